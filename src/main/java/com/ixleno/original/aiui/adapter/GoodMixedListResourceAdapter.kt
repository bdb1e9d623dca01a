/*
 * Binds each Resource to a row holding an inline video player and a checkbox, and keeps a single
 * selection through selectedPosition. Each bind resets and sets up the player, wires its start and
 * fullscreen buttons, then restores the checkbox state. Checking or unchecking updates the item's
 * isChecked flag, rebinds the affected rows and posts a "refresh" event on RxBus that carries
 * whether a row is now selected. getCheckedItems reads the isChecked flags back out.
 */
package com.ixleno.original.aiui.adapter

import android.view.View
import android.widget.CheckBox
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hwangjr.rxbus.RxBus
import com.ixleno.original.R
import com.ixleno.original.manager.VideoManager
import com.ixleno.original.network.bean.Resource
import com.ixleno.original.rxbus.BusFlags
import com.ixleno.original.video.MultiSampleVideo

class GoodMixedListResourceAdapter : BaseQuickAdapter<Resource, BaseViewHolder>(R.layout.item_good_mixed_resouce) {
    companion object {
        private const val PLAY_TAG = "GoodMixedListResourceAdapter"
    }

    /**
     * Index of the selected row, or -1 when none is selected; every bind shares it, so checking
     * one row can clear another.
     */
    private var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: Resource) {
        val player = holder.getView<MultiSampleVideo>(R.id.videoPlayer)
        // Views are recycled, so the player is released before setUp to drop any state left from
        // the row it showed before.
        player.release()
        player.setUp(item.videourl, false, "")
        player.titleTextView.visibility = View.GONE
        player.backButton.visibility = View.GONE
        player.fullscreenButton.visibility = View.GONE
        player.totalTimeTextView.visibility = View.GONE
        player.bottomSeekBar.visibility = View.INVISIBLE
        // The play tag and position together mark which list row this player belongs to.
        player.setPlayTag(PLAY_TAG)
        player.setPlayPosition(getItemPosition(item))
        player.setThumbImage(item.coverurl, android.R.color.darker_gray)
        // VideoManager.stopAll runs before this player starts. A player whose currentState is 0
        // opens its fullscreen window before startPlay; otherwise startPlay runs in place.
        player.startButton.setOnClickListener { view ->
            VideoManager.stopAll()
            if (player.currentState == 0) {
                player.startWindowFullscreen(context, false, true)
            }
            player.startPlay()
            GravityEngineAutoTrackHelper.trackViewOnClick(view)
        }
        player.fullscreenButton.setOnClickListener { view ->
            player.startWindowFullscreen(player.context, false, true)
            GravityEngineAutoTrackHelper.trackViewOnClick(view)
        }
        player.setVideoAllCallBack(object : com.shuyu.gsyvideoplayer.listener.VideoAllCallBack {
            override fun onStartPrepared(url: String?, vararg objects: Any) {}
            override fun onPrepared(url: String?, vararg objects: Any) {}
            override fun onClickStartIcon(url: String?, vararg objects: Any) {}
            override fun onClickStartError(url: String?, vararg objects: Any) {}
            override fun onClickStop(url: String?, vararg objects: Any) {}
            override fun onClickStopFullscreen(url: String?, vararg objects: Any) {}
            override fun onClickResume(url: String?, vararg objects: Any) {}
            override fun onClickResumeFullscreen(url: String?, vararg objects: Any) {}
            override fun onClickSeekbar(url: String?, vararg objects: Any) {}
            override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any) {}
            override fun onAutoComplete(url: String?, vararg objects: Any) {}
            override fun onComplete(url: String?, vararg objects: Any) {}
            override fun onEnterFullscreen(url: String?, vararg objects: Any) {}
            override fun onQuitFullscreen(url: String?, vararg objects: Any) {}
            override fun onQuitSmallWidget(url: String?, vararg objects: Any) {}
            override fun onEnterSmallWidget(url: String?, vararg objects: Any) {}
            override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any) {}
            override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any) {}
            override fun onTouchScreenSeekLight(url: String?, vararg objects: Any) {}
            // onPlayError is the only callback with behaviour: it releases the player. Every other event
            // is ignored.
            override fun onPlayError(url: String?, vararg objects: Any) {
                player.release()
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any) {}
            override fun onClickBlank(url: String?, vararg objects: Any) {}
            override fun onClickBlankFullscreen(url: String?, vararg objects: Any) {}
        })

        // The position is captured at bind time and used by the listener below; each selection
        // change rebinds the row, which captures it again.
        val position = holder.bindingAdapterPosition
        val checkBox = holder.getView<CheckBox>(R.id.checkBox)
        // The listener is removed before isChecked is set, so restoring a recycled row's state
        // does not run the selection logic or post events.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = position == selectedPosition
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Example: with row 2 selected and row 5 checked, row 2's flag is cleared and the
                // row is rebound, which unchecks its box; selectedPosition becomes 5 and the event
                // says a row is selected.
                if (selectedPosition != -1 && selectedPosition != position) {
                    // 不相等则说明当前已经有选中项 则取消上一次选中，记录新的选中者
                    data[selectedPosition].isChecked = false
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = position
                item.isChecked = true
                notifyItemChanged(position, "checked")
                RxBus.get().post("refresh", BusFlags(true, true))
            } else {
                // 取消选中
                if (position == selectedPosition) {
                    selectedPosition = -1
                    item.isChecked = false
                    notifyItemChanged(position, "checked")
                    RxBus.get().post("refresh", BusFlags(false, true))
                }
            }
            GravityEngineAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }

    /**
     * 获取选中的项
     */
    fun getCheckedItems() = arrayListOf<Resource>().apply {
        // Built from the isChecked flags rather than from selectedPosition, so the result is an
        // empty list when no item is flagged.
        data.forEach {
            if (it.isChecked) {
                add(it)
            }
        }
    }
}
