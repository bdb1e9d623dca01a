/*
 * Binds creative video tasks into list rows showing name, estimated duration, tool-type tag,
 * status text and a thumbnail. ToolType maps the item's numeric tool-type string to a label, and
 * the task status string decides which views show and whether the row gets the result image or a
 * default picture. The no-argument constructor also registers the more and download views for
 * child clicks. loadVideoFrame is a separate helper that draws one frame of a video URL into an
 * ImageView through Glide.
 */
package com.ixleno.original.aiui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.ImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.manager.TaskTimer;
import com.ixleno.original.network.bean.CreatveVideoWorkItem;

import java.security.MessageDigest;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * 创作视频适配器
 */
public class CreativeVideoWorkAdapter2 extends BaseQuickAdapter<CreatveVideoWorkItem, CreativeVideoWorkAdapter2.WorkViewHolder> {

    // 使用枚举类
    public enum ToolType {
        /**
         * Each constant pairs the numeric code stored on a work item with the label shown in the
         * tag view.
         */
        HANGEWEAR(1, "换装相关"),
        ABOUTFACE(2, "人脸相关"),
        IMGTOVIDEO(3, "图生视频"),
        IMGTOSING(4, "照片唱歌"),
        IMGTODANCE(5, "照片跳舞"),
        /**
         * Shares its label with IMGTOVIDEO, so codes 3 and 6 show the same tag text.
         */
        IMGTOVIDEOBYHUOSHAN(6, "图生视频"),
        GALLERYFILM(7, "故事成片");

        private final int code;
        private final String description;

        ToolType(int code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * Linear scan over the constants; an unmatched code such as 9 returns an empty string,
         * which convert treats as "hide the tag".
         */
        public static String fromCode(int code) {
            for (ToolType toolType : ToolType.values()) {
                if (toolType.getCode() == code) {
                    return toolType.getDescription();
                }
            }
            return "";
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    public CreativeVideoWorkAdapter2() {
        super(R.layout.item_work_creative_video_list);
        // Child clicks are registered only in this constructor; the layout-id constructor
        // registers none.
        addChildClickViewIds(R.id.iv_more,R.id.tvWorkDownLoad);
    }

    /**
     * Used when a caller supplies its own layout, which still has to contain every id
     * WorkViewHolder looks up.
     */
    public CreativeVideoWorkAdapter2(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull CreativeVideoWorkAdapter2.WorkViewHolder holder, CreatveVideoWorkItem item) {
        holder.nameText.setText(item.getTaskname());

        // Null, zero or negative estimates hide the duration; the status branches below may change
        // this visibility again.
        if (item.getEstimatedTime() != null && item.getEstimatedTime() > 0) {//显示预计时长
            holder.durationText.setVisibility(View.VISIBLE);
            holder.durationText.setText(okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(item.getEstimatedTime()));
        } else {
            holder.durationText.setVisibility(View.GONE);
        }
        if (item.getTooltype() != null) {//显示工具类型
            // The tool type must be a numeric string, since Integer.parseInt throws
            // NumberFormatException on anything else.
            String tooltype = CreativeVideoWorkAdapter2.ToolType.fromCode(Integer.parseInt(item.getTooltype()));
            if (TextUtils.isEmpty(tooltype)) {
                holder.tagText.setVisibility(View.GONE);
            } else {
                holder.tagText.setText(tooltype);
                holder.tagText.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tagText.setVisibility(View.GONE);
        }
        // Task status must be non-null here. Example: a SUCCEEDED item with an estimate of 30
        // first shows durationText above, then hides it on the next line.
        if (item.getTaskstatus().equals("SUCCEEDED")) {//生成成功直接展现图片
            holder.durationText.setVisibility(View.GONE);
            holder.downloadView.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            holder.errorText.setVisibility(View.GONE);
            // The text is set even though statusText is hidden in this branch.
            holder.statusText.setText("已完成");
            // Only finished tasks load their image URL; ic_work_df stays as placeholder until it
            // arrives.
            ImageLoader.with(getContext()).placeholder(R.mipmap.ic_work_df).
                    load(item.getImgurl()).into(holder.thumbImage);
        } else {//其他状态均为显示默认图
            holder.downloadView.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.ic_work_df).into(holder.thumbImage);
            if (item.getTaskstatus().equals("RUNNING")) {
                holder.durationText.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.errorText.setVisibility(View.GONE);
                holder.statusText.setText("生成中...");
            } else if (item.getTaskstatus().equals("FAILED")) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.durationText.setVisibility(View.GONE);
                holder.errorText.setVisibility(View.VISIBLE);
                holder.statusText.setText("生成失败");
            } else if (item.getTaskstatus().equals("PENDING")) {
                holder.durationText.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.errorText.setVisibility(View.GONE);
                holder.statusText.setText("排队中...");
            } else {
                holder.durationText.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.errorText.setVisibility(View.GONE);
                holder.statusText.setText(TaskTimer.currentStage);
            }
        }
        // The create time is written last, whatever the status.
        holder.descText.setText(item.getCreatetime());
    }

    //获取资源封面
    @SuppressLint("CheckResult")
    public void loadVideoFrame(final Context context, String videoUrl, ImageView imageView, long frameTimeMicros) {
        // frameTimeMicros picks the frame position inside the video, in microseconds.
        AppLog.Logger2.log("frameTimeMicros = " + frameTimeMicros);
        // 配置 Glide 加载选项
        com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.frameOf(frameTimeMicros);
        options.set(com.bumptech.glide.load.resource.bitmap.VideoDecoder.FRAME_OPTION, 3);
        // The transform hands back the decoded bitmap unchanged; its cache key is the package name
        // plus a fixed suffix, so every call shares the same transformation key.
        options.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });

        // 使用 Glide 加载视频帧并显示到 ImageView
        Glide.with(context)
                .asBitmap()
                .load(videoUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Fields are private yet readable by convert because the holder is nested in the adapter; each
     * id must exist in the bound layout.
     */
    static class WorkViewHolder extends BaseViewHolder {
        private final TextView nameText;
        private final TextView statusText;
        private final TextView descText;
        private final TextView errorText;
        private final TextView tagText;
        private final ImageView thumbImage;
        private final ImageView moreImage;
        private final View downloadView;
        private final TextView durationText;

        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = findView(R.id.tv_name);
            statusText = findView(R.id.tv_status);
            descText = findView(R.id.tv_desc);
            errorText = findView(R.id.err_tv);
            tagText = findView(R.id.tvWorkTag);
            thumbImage = findView(R.id.iv);
            moreImage = findView(R.id.iv_more);
            downloadView = findView(R.id.tvWorkDownLoad);
            durationText = findView(R.id.tvEstimatedDuration);
        }
    }
}
