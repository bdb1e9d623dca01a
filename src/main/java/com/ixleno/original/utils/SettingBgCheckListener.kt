/*
 * Adapts a CompoundButton toggle to a handler function. Every checked change passes the views,
 * adapter, items and BooleanRef held from the constructor, along with the button and its new
 * state, to handleVideoBgSwitch.
 */
package com.ixleno.original.utils

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixleno.original.aiui.adapter.rv.VideoRatioAdapter2
import kotlin.jvm.internal.Ref

class SettingBgCheckListener( // 回调所需的视图和状态，通过构造函数传入
    val owner: Ref.BooleanRef,
    val recyclerView: RecyclerView,
    val adapter: VideoRatioAdapter2,
    val items: List<*>,
    val tvPreviewTitle: View,
    val mPreviewImageView: ImageView
    ) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The BooleanRef is passed by reference, so anything the handler writes to it is visible
        // to other code holding the same ref.
        `VideoSettingBgDialog$showSettingBgDialog$1`.handleVideoBgSwitch(
            owner,
            recyclerView,
            adapter,
            items,
            tvPreviewTitle,
            mPreviewImageView,
            buttonView,
            isChecked
        )
    }
}
