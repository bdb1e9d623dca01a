/*
 * Fills a dialog with two single-choice lists, aspect ratios and durations, each backed by a list
 * from DataManager and seeded with the position stored in CommonSetting. Tapping an item only
 * moves the highlighted position inside that list's adapter, and nothing is stored until save is
 * pressed. Save copies both adapter positions back into CommonSetting, posts a CreativeWorkState
 * on the "refresh" tag, and dismisses the dialog. The close button dismisses without writing
 * anything. Both buttons also report the click to the tracking helper.
 */
package com.ixleno.original.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hwangjr.rxbus.RxBus
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.ixleno.original.aiui.adapter.RatioAdapter2
import com.ixleno.original.aiui.adapter.TimeAdapter
import com.ixleno.original.manager.DataManager
import com.ixleno.original.network.bean.TextBean
import com.ixleno.original.rxbus.CreativeWorkState

/**
 * Binds the video ratio and duration selection dialog; saving stores both positions
 * and posts a "refresh" event.
 */
class SettingVideoBindView(layoutResId: Int) : OnBindView<CustomDialog?>(layoutResId) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        val videoRatioAdapterV3 = RatioAdapter2()
        // With a null view, no adapter is attached and neither button gets a listener.
        if (v != null) {
            v.findViewById<RecyclerView>(R.id.rv_radio).setAdapter(videoRatioAdapterV3)
            val ratioIconList: MutableList<TextBean?> =
                DataManager.getInstance().ratioIconList as MutableList<TextBean?>

            // The stored selection is set before setList, so the first bind already highlights the
            // saved choice.
            videoRatioAdapterV3.setSelectedPosition(CommonSetting.instance().videoRadioPosition)
            videoRatioAdapterV3.setList(ratioIconList)
            videoRatioAdapterV3.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    videoRatioAdapterV3.setSelectedPosition(position)
                }
            })
        }

        val videoTimeAdapterV3 = TimeAdapter()
        if (v != null) {
            v.findViewById<RecyclerView>(R.id.rvTime).setAdapter(videoTimeAdapterV3)
            val delayList: MutableList<TextBean?> =
                DataManager.getInstance().delayList as MutableList<TextBean?>
            videoTimeAdapterV3.setSelectedPosition(CommonSetting.instance().videoTimePosition)
            videoTimeAdapterV3.setList(delayList)
            videoTimeAdapterV3.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    videoTimeAdapterV3.setSelectedPosition(position)
                }
            })
            // Positions are read from the adapters when save is clicked, so every tap made since
            // the dialog opened is what gets stored.
            v.findViewById<View?>(R.id.tv_save).setOnClickListener(View.OnClickListener {
                CommonSetting.instance().videoRadioPosition =
                    videoRatioAdapterV3.getSelectedPosition()
                CommonSetting.instance().videoTimePosition =
                    videoTimeAdapterV3.getSelectedPosition()
                RxBus.get().post("refresh", CreativeWorkState("srt"))

                if ((dialog != null)) {
                    dialog.dismiss()
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(it)
            })
            // Closing drops any taps, since the pending choices live only in the two adapters.
            v.findViewById<View?>(R.id.ivClose).setOnClickListener(View.OnClickListener {
                if ((dialog != null)) {
                    dialog.dismiss()
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(it)
            })
        }
    }
}
