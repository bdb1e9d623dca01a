/*
 * Fills the backdrop RecyclerView from an API result and wires up selection. On success it reuses
 * or creates the adapter held on VideoSettingBgDialog and tags it with the selected ratio title.
 * It loads the records and puts an upload entry in front of them, using the background saved
 * locally for that ratio. It then restores the saved selection and previews it. Its click listener
 * opens the album for the upload entry and previews any other backdrop by its unique number.
 */
package com.ixleno.original.utils

import androidx.recyclerview.widget.RecyclerView
import com.ixleno.original.aiui.adapter.VideoBackdropAdapter
import com.ixleno.original.aiui.dialog.LoadingDialog3
import com.ixleno.original.network.bean.BaseDataResultBean
import com.ixleno.original.network.bean.TextBean
import com.ixleno.original.network.bean.VideoBackdropBean
import app.callback.ApiCallback
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.View

class VideoBackdropCallback(private val showLoading: LoadingDialog3?, private val rvVideoBg: RecyclerView) : ApiCallback<BaseDataResultBean<VideoBackdropBean>> {
    override fun onSuccess(it: BaseDataResultBean<VideoBackdropBean>?) {
        showLoading?.dismiss()
        it?.run {
            // The adapter is kept on VideoSettingBgDialog so that CropResultCallback can later
            // update item 0 of this same instance.
            val videoBackdropAdapter = if (VideoSettingBgDialog.adapter == null) {
                VideoSettingBgDialog.adapter = VideoBackdropAdapter();VideoSettingBgDialog.adapter
            } else VideoSettingBgDialog.adapter
            if (videoBackdropAdapter != null) {
                rvVideoBg.adapter = videoBackdropAdapter
                // The ratio title taken from the ratio list's selected item is the key for
                // getLocalBgUrl and setLocalBgUrl.
                VideoSettingBgDialog.ratioAdapter?.let { ratioAdapter ->
                    videoBackdropAdapter.ratioTitle = (ratioAdapter.getItem(ratioAdapter.selectedPosition) as TextBean).title
                }
                videoBackdropAdapter.setList(record)
                // Inserted after setList, so every record shifts down by one: record k sits at
                // position k+1, and position 0 is the upload entry.
                videoBackdropAdapter.addData(0, VideoBackdropBean().apply {
                    name = "上传背景";uniqueNo = "上传背景"
                    url = CommonSetting.instance().getLocalBgUrl(videoBackdropAdapter.ratioTitle)
                })
                // A saved value of 0 means the upload entry; any other value is a position in the
                // shifted list.
                val videoBgPosition = CommonSetting.instance().videoBgPosition
                videoBackdropAdapter.selectedPosition = videoBgPosition
                // With no records, nothing is previewed, even when the upload entry is selected.
                if (!record.isNullOrEmpty()) {
                    if (videoBgPosition == 0) {
                        VideoSettingBgDialog.preview(url = CommonSetting.instance().getLocalBgUrl(videoBackdropAdapter.ratioTitle))
                    } else VideoSettingBgDialog.preview(bgNo = videoBackdropAdapter.getItem(videoBgPosition).uniqueNo)
                }
                videoBackdropAdapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        videoBackdropAdapter.selectedPosition = position
                        // The upload entry is found by its name, not by its position.
                        if (videoBackdropAdapter.getItem(position).name == "上传背景") {
                            // Only a click on the upload entry saves a position here; other clicks
                            // leave videoBgPosition unchanged.
                            CommonSetting.instance().videoBgPosition = 0
                            VideoSettingBgDialog.albumImage(view);return
                        }
                        var bgNo = videoBackdropAdapter.getItem(position).uniqueNo
                        if (bgNo.isNullOrEmpty()) {
                            // An entry with an empty unique number falls back to position 1, the
                            // first record after the upload entry.
                            bgNo = videoBackdropAdapter.getItem(1).uniqueNo
                        }
                        VideoSettingBgDialog.preview(bgNo = bgNo)
                    }
                })
            }
        }
    }
    override fun onError(msg: String?) {
        // On error the dialog closes and the list keeps whatever it showed before.
        showLoading?.dismiss()
    }
}
