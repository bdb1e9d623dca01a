/*
 * Fills a ratio-setting dialog's view by handing a fresh VideoRatioAdapter2 and the preview
 * ImageView to VideoSettingRatioDialog, so later preview() calls read that adapter's selection and
 * draw on that image. The position saved in CommonSetting selects a row and sets the preview ratio
 * before the list data is loaded. Taps only move the adapter's selection and re-preview. The save
 * button writes the selection back, posts a refresh event and closes the dialog.
 */
package com.ixleno.original.utils

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hwangjr.rxbus.RxBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.ixleno.original.aiui.adapter.rv.VideoRatioAdapter2
import com.ixleno.original.manager.DataManager
import com.ixleno.original.rxbus.CreativeWorkState
import com.chad.library.adapter.base.listener.OnItemClickListener

class SettingBgDialogBinder(style:Int):OnBindView<CustomDialog>(style) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        val videoRatioAdapter2 = VideoRatioAdapter2()
        // This runs before the null check on v, so the adapter is handed over even when no view is
        // bound.
        VideoSettingRatioDialog.setRatioAdapter(videoRatioAdapter2)
        if (v != null) {
            v.findViewById<View>(R.id.ivClose).setOnClickListener {
                dialog?.dismiss()
                GravityEngineAutoTrackHelper.trackViewOnClick(it)
            }
            val mRecyclerView = v.findViewById<RecyclerView>(R.id.rv_radio)
            val ivPreViewPic = v.findViewById<ImageView>(R.id.ivPreViewPic)
            VideoSettingRatioDialog.setPreViewPicBg(ivPreViewPic)
            mRecyclerView.adapter = videoRatioAdapter2
            val list = DataManager.getInstance().ratioIconList
            val videoRadioPosition = CommonSetting.instance().videoRadioPosition
            videoRatioAdapter2.selectedPosition = videoRadioPosition
            // The saved position indexes the list directly: a saved 2 selects row 2 and previews
            // list[2].title, while a position at or past the list size throws here.
            val ratio = list[videoRadioPosition].title
            VideoSettingRatioDialog.setViewRatio(ratio, ivPreViewPic)
            videoRatioAdapter2.setNewData(list)
            v.findViewById<View>(R.id.tv_save).setOnClickListener {
                // Only Save persists the choice; closing through ivClose leaves CommonSetting as
                // it was.
                CommonSetting.instance().videoRadioPosition = videoRatioAdapter2.selectedPosition
                //保存设置
                RxBus.get().post("refresh", CreativeWorkState("srt"))
                dialog?.dismiss()
                GravityEngineAutoTrackHelper.trackViewOnClick(it)
            }
            //预览一下选中比例
            VideoSettingRatioDialog.preview()
            //监听
            videoRatioAdapter2.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Same rule as BgRatioItemClickListener: a tap on the selected row is ignored,
                    // so preview() runs only on a real change.
                    if (videoRatioAdapter2.selectedPosition == position) {
                        return;
                    }
                    videoRatioAdapter2.selectedPosition = position
                    VideoSettingRatioDialog.preview()
                }
            })
        }
    }
}
