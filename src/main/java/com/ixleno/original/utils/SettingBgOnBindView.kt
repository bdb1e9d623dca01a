/*
 * Binds a custom dialog for choosing a video aspect ratio and an optional video background. The
 * ratio adapter and preview image are registered with VideoSettingBgDialog first, then the ratio
 * list, switch and preview are seeded from CommonSetting. Switch toggles and ratio clicks change
 * only local state and views, either requesting background data or recomputing the preview.
 * Nothing is persisted until save stores the ratio, switch state and chosen background, posts a
 * refresh event and dismisses, so closing discards changes.
 */
package com.ixleno.original.utils

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hwangjr.rxbus.RxBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.ixleno.original.aiui.adapter.rv.VideoRatioAdapter2
import com.ixleno.original.manager.DataManager
import com.ixleno.original.rxbus.CreativeWorkState
import com.suke.widget.SwitchButton
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * @ClassName: SettingBgOnBindView
 */
class SettingBgOnBindView(layoutId:Int):OnBindView<CustomDialog>(layoutId) {
    override fun onBind(
        dialog: CustomDialog?,
        v: View?,
    ) {
        val videoRatioAdapter = VideoRatioAdapter2()
        // A new adapter is made on each bind and handed to VideoSettingBgDialog before any
        // requestData or preview call below.
        VideoSettingBgDialog.setRatioAdapter(videoRatioAdapter)
        //设置view的相关点击
        v?.let { view ->
            view.findViewById<View>(R.id.ivClose)
                .setOnClickListener { dialog?.dismiss() }
            val groupVideobg = view.findViewById<View>(R.id.groupVideobg)
            val rvRadio = view.findViewById<RecyclerView>(R.id.rv_radio)
            val previewPic = view.findViewById<ImageView>(R.id.ivPreViewPic)
            VideoSettingBgDialog.setPreViewPicBg(previewPic)
            //设置显示比例选项recyclerView的adapter
            rvRadio.adapter = videoRatioAdapter

            val videoRadioList = DataManager.getInstance().ratioList
            //比例选择框的当前默认position
            val videoRadioPosition = CommonSetting.instance().videoRadioPosition
            // The stored position indexes straight into ratioList, so it has to lie within the
            // list's bounds.
            videoRatioAdapter.setSelectedPosition(videoRadioPosition)
            //根据默认选框的position设置显示的比例
            val viewRatio = videoRadioList[videoRadioPosition].title
            //根据比例来设置预览的长宽
            VideoSettingBgDialog.setViewRatio(viewRatio, previewPic)
            //首先就是根据当前选择的比例来决定布局显示
            val isShowBg =
                videoRadioList[videoRadioPosition].id == 1 || videoRadioList[videoRadioPosition].id == 3
            // The background group is shown only for ratio ids 1 and 3; for example, a stored item
            // with id 2 hides it.
            groupVideobg.visibility = if (isShowBg) View.VISIBLE else View.GONE
            videoRatioAdapter.setList(videoRadioList)
            val button = view.findViewById<SwitchButton>(R.id.m_switch_iv)
            //获取是否要设置背景
            val rvVideoBg = view.findViewById<RecyclerView>(R.id.rvVideoBg)
            val isVideoBg = CommonSetting.instance().isVideoBg
            // A working copy of the switch state, shared by the switch listener, ratio clicks and
            // save, while CommonSetting keeps the old value until save.
            var isVideoBgInner = isVideoBg
            // Checked is set before the listener is attached, so this initial state fires no
            // request; the first load happens further down.
            button.isChecked = isVideoBg
            val listener = SwitchButton.OnCheckedChangeListener { _, isChecked ->
                isVideoBgInner = isChecked
                rvVideoBg.visibility = if (isChecked) View.VISIBLE else View.GONE
                // Reads the adapter's live selection rather than the stored position, so a ratio
                // picked earlier in this dialog is used.
                val selectPosition = videoRatioAdapter.getSelectedPosition()
                if (isChecked) {
                    VideoSettingBgDialog.requestData(
                        view,
                        "${videoRadioList[selectPosition].id}"
                    )
                } else {
                    VideoSettingBgDialog.setViewRatio(videoRadioList[selectPosition].title, previewPic)
                    VideoSettingBgDialog.preview()
                }
            }
            button.setOnCheckedChangeListener(
                listener
            )
            view.findViewById<View>(R.id.tv_save)
                .setOnClickListener {
                    CommonSetting.instance().isVideoBg = isVideoBgInner
                    CommonSetting.instance().setVideoRadioPosition(videoRatioAdapter.getSelectedPosition())
                    // If the background adapter is null, only the ratio and switch state are
                    // saved.
                    val adapter = VideoSettingBgDialog.getAdapter()
                    adapter?.apply {
                        CommonSetting.instance().videoBgPosition= selectedPosition
                        val uniqueNo = getItem(selectedPosition).uniqueNo
                        CommonSetting.instance().videoBgUniqueNo = uniqueNo
                         // 更新VideoBgUrl
                        if(uniqueNo == "上传背景"){
                            CommonSetting.instance().videoBgUrl = getItem(0).url
                        }
                    }
                    // Notifies subscribers of the "refresh" tag with a CreativeWorkState carrying
                    // "srt".
                    RxBus.get().post("refresh", CreativeWorkState("srt"))
                    dialog?.dismiss()
                }
            // 初始化之后，首先判断是否需要绑定相应的视频背景请求数据
            val isNeedViewBg =
                videoRadioList[videoRadioPosition].id == 1 || videoRadioList[videoRadioPosition].id == 3
            // Initial load uses the saved values: background data is requested only if the saved
            // switch is on and the saved ratio id is 1 or 3; otherwise the preview is drawn
            // directly.
            if (CommonSetting.instance().isVideoBg && isNeedViewBg) {
                VideoSettingBgDialog.requestData(
                    view,
                    "${videoRadioList[videoRadioPosition].id}"
                )
            } else {
                VideoSettingBgDialog.preview()
            }
            videoRatioAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    parent: BaseQuickAdapter<*, *>,
                    itemView: View,
                    position: Int
                ) {
                    // Tapping the ratio that is already selected does nothing; for example,
                    // tapping position 2 while 2 is selected skips all work.
                    if (videoRatioAdapter.getSelectedPosition() != position) {
                        videoRatioAdapter.setSelectedPosition(position)
                        val isShowBg =
                            videoRadioList[position].id == 1 || videoRadioList[position].id == 3
                        groupVideobg.visibility = if (isShowBg) View.VISIBLE else View.GONE

                        // Uses the unsaved switch state, so the background list appears only when
                        // the switch is on in this dialog and the new ratio's id is 1 or 3.
                        if (isShowBg && isVideoBgInner) {
                            rvVideoBg.visibility = View.VISIBLE
                            VideoSettingBgDialog.requestData(
                                view,
                                "${videoRadioList[position].id}"
                            )
                        } else {
                            rvVideoBg.visibility = View.GONE
                            VideoSettingBgDialog.setViewRatio(videoRadioList[position].title, previewPic)
                            VideoSettingBgDialog.preview()
                        }
                    }
                }
            })

        }
    }
}
