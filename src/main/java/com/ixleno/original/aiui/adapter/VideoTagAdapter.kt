/*
 * Binds VideoTagData items into list rows that show each video's cover image. Rows support
 * load-more paging, and taps on the more button are reported as child clicks.
 */
package com.ixleno.original.aiui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixleno.original.R
import com.ixleno.original.network.bean.VideoTagData
import com.ixleno.original.utils.GlideUtils
import com.ixleno.original.widget.CircleImageView

class VideoTagAdapter : BaseQuickAdapter<VideoTagData, BaseViewHolder>(R.layout.item_good_mixed_custom),
    LoadMoreModule {
    init {
        // Registers ivMore so its taps go to the adapter's child-click listener rather than the
        // row click.
        addChildClickViewIds(R.id.ivMore)

    }

    override fun convert(holder: BaseViewHolder, data: VideoTagData) {
        //加载视频封面
        val ivCover = holder.getView<CircleImageView>(R.id.ivCover)
        // With no cover URL, Glide decodes a bitmap frame from the video itself. It uses the local
        // file, or the remote videoUrl when localPath is empty. frame() takes microseconds, so
        // 1000000 picks the frame at one second.
        if (data.coverUrl.isEmpty()) {
            //截取视频的某一帧作为封面
            Glide.with(ivCover).asBitmap()
                .load(data.localPath.ifEmpty { data.videoUrl })
                .frame(1000000)
                .placeholder(R.drawable.bg_loading_img)
                .into(ivCover)
        }else{
            GlideUtils.loadImage(context,data.coverUrl,ivCover)
        }
    }
}
