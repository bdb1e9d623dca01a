/*
 * Serves as the item click listener for a tab list. It holds everything a tab switch needs and
 * passes every click, along with that state, to handleTabClick.
 */
package com.ixleno.original.video

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixleno.original.aiui.adapter.rv.WatermarkTabAdapter
import com.ixleno.original.network.bean.HzTypeResultBean
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.listener.OnItemClickListener
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * fragments is star-projected, so this class can only read its elements as Any? and cannot add to
 * it.
 */
class UserManager(
    private val bean: HzTypeResultBean,
    private val adapter: WatermarkTabAdapter,
    // Holder of a variable shared with the enclosing scope
    private val listener: Ref.IntRef,
    private val activity: FragmentActivity,
    private val indicator: MagicIndicator,
    private val pager: ViewPager,
    private val fragments: ArrayList<*>
) : OnItemClickListener {

    /**
     * The adapter parameter is the one the click came from and shadows the stored
     * WatermarkTabAdapter. That is why the call below reads the field through this.adapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The IntRef is handed over as the same object, so any write to its element is seen by the
        // scope that shares it.
        handleTabClick(
            bean = bean,
            localAdapter = this.adapter,
            listener = this.listener,
            activity = activity,
            indicator = indicator,
            pager = pager,
            fragments = fragments,
            adapter = adapter,
            view = view,
            position = position
        )
    }
}
