/*
 * Binds TopData entries into header rows with an icon and a name. It also holds a fixed list of
 * five header entries, each pairing a label and icon with a target activity class and an optional
 * extras bundle.
 */
package com.ixleno.original.aiui.adapter.aiDraw

import androidx.core.os.bundleOf

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.aiui.activity.aiDraw.AIDrawHbActivity
import com.ixleno.original.aiui.activity.aiDraw.AIDrawSoleActivity
import com.ixleno.original.aiui.activity.aiDraw.AIImageEditActivity
import com.ixleno.original.aiui.activity.aiDraw.AIWallpaperActivity
import com.ixleno.original.network.bean.TopData

class AIDrawHeaderAdapter : BaseQuickAdapter<TopData, BaseViewHolder>(R.layout.item_ai_draw_header_list) {
    var selectedPosition = -1
    /**
     * The two AIWallpaperActivity entries differ only by their "type" extra (1 versus 2). Entries
     * given null carry no extras at all.
     */
    val headerItems= listOf(
        TopData("海报设计", R.mipmap.icon_ai_draw_d, AIDrawHbActivity::class.java,null),
        TopData("AI壁纸", R.mipmap.icon_ai_draw_a, AIWallpaperActivity::class.java, bundleOf("type" to 1)),
        TopData("AI头像", R.mipmap.icon_ai_draw_b, AIWallpaperActivity::class.java, bundleOf("type" to 2)),
        TopData("LOGO设计", R.mipmap.icon_ai_draw_c, AIDrawSoleActivity::class.java, bundleOf("key" to 2)),
        TopData("AI改图", R.mipmap.icon_ai_draw_e, AIImageEditActivity::class.java,null),
    )

    /**
     * Only the icon and the name are shown here; the activity class and bundle stay on the item
     * for whoever handles the click.
     */
    override fun convert(holder: BaseViewHolder, item: TopData) {
        holder.setImageResource(R.id.ivIcon, item.iconRes)
        holder.setText(R.id.tvName, item.name)
    }
}
