/*
 * Backs a ViewPager with a fixed list of TemplateListFragment pages and matching titles, keeping
 * only the visible page resumed and giving each page an id built from sessionId.
 */
package com.ixleno.original.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixleno.original.creativeVideo.ui.fragment.TemplateListFragment

/**
 * pageFragments and titles are read at the same position, so titles needs at least as many entries
 * as pageFragments. With sessionId 1000, page 2 gets id 1002, the value FragmentPagerAdapter
 * stores that page's fragment under.
 */
internal class HzTypePagesAdapter(
    private val pageFragments: ArrayList<TemplateListFragment>,
    private val titles: List<String>,
    private val sessionId: Long,
    manager: FragmentManager
) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = pageFragments.size

    override fun getItem(position: Int): Fragment = pageFragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    // Item ids are offset by the session id so pages of different sessions don't collide
    override fun getItemId(position: Int): Long = sessionId + position
}
