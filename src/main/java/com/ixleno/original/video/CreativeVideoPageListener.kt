/*
 * Keeps CutState's selected start in step with the ViewPager page and refreshes the newly shown
 * template fragment.
 */
package com.ixleno.original.video

import androidx.viewpager.widget.ViewPager
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.creativeVideo.ui.fragment.TemplateListFragment
import kotlin.jvm.internal.Ref

class CreativeVideoPageListener(
    private val startIndex: Ref.IntRef,
    private val list: ArrayList<TemplateListFragment>
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The page index is offset by the shared start index; for example, a start index of 3 and
        // position 2 select 5.
        CutState.selectStart(startIndex.element + position)
        // Positions beyond the fragment list are skipped without error.
        list.getOrNull(position)?.refreshList()
    }
}
