/*
 * Binds CreativeVideoWorkBean rows into a BaseQuickAdapter list. Each row shows the task name, a
 * category tag looked up in the nested AiEffectType table, a status label, a thumbnail and the
 * creation time. The download view appears only for finished tasks. The nested holder looks up the
 * row's views once so convert can reuse them when a row is recycled. loadVideoFrame is a separate
 * helper that draws one frame of a video URL into any ImageView through Glide.
 */
package com.ixleno.original.aiui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.manager.TaskTimer;
import com.ixleno.original.network.bean.CreativeVideoWorkBean;

import java.security.MessageDigest;
import com.ixleno.original.LogPrinter.AppLog;

public class AdapterModule extends BaseQuickAdapter<CreativeVideoWorkBean, AdapterModule.CreativeWorkViewHolder> {

    /**
     * Uses the item_work_list layout and registers the more icon and the download view as child
     * click targets, so the adapter's child-click listener receives taps on them.
     */
    public AdapterModule() {
        super(R.layout.item_work_list);
        addChildClickViewIds(R.id.iv_more, R.id.tvWorkDownLoad);
    }

    /**
     * Registers no child click views, so taps on the more and download views do not reach the
     * child-click listener unless the caller registers them.
     */
    public AdapterModule(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull CreativeWorkViewHolder holder, CreativeVideoWorkBean item) {
        holder.nameView.setText(item.getTaskname()); // 名称
        // The tool type string is parsed as an integer, so a non-numeric value throws
        // NumberFormatException. A code with no match yields an empty string and hides the tag:
        // tooltype "3" shows the IMGTOVIDEO label, while "9" hides the tag.
        String temp = AiEffectType.fromCode(Integer.parseInt(item.getTooltype())); // 分类Tag
        if (TextUtils.isEmpty(temp)) {
            holder.tagView.setVisibility(View.GONE);
        } else {
            holder.tagView.setText(temp);
            holder.tagView.setVisibility(View.VISIBLE);
        }

        // Status strings are compared exactly and case-sensitively, and a null status throws. Only
        // SUCCEEDED shows the download view and loads the real image URL, with the default work
        // mipmap as placeholder.
        if (item.getTaskstatus().equals("SUCCEEDED")) { // 已生成

            holder.downloadView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.GONE);
            holder.statusView.setText("已完成");

            // 加载图片
            GlideImageLoader.getInstance(getContext())
                    .placeholder(R.mipmap.ic_work_df)
                    .load(item.getImgurl())
                    .into(holder.thumbView);
        } else {

            // An unfinished row hides the download view and loads the static default image, so a
            // recycled row does not keep the previous item's thumbnail.
            holder.downloadView.setVisibility(View.GONE);

            // 使用静态占位图
            Glide.with(getContext())
                    .load(R.mipmap.ic_work_df)
                    .into(holder.thumbView);

            if (item.getTaskstatus().equals("RUNNING")) { // 生成中

                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.GONE);
                holder.statusView.setText("生成中...");
            } else if (item.getTaskstatus().equals("FAILED")) { // 生成失败

                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.VISIBLE);
                holder.statusView.setText("生成失败");
            } else if (item.getTaskstatus().equals("PENDING")) { // 排队中

                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.GONE);
                holder.statusView.setText("排队中...");

            } else { // 其他状态
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.GONE);
                holder.statusView.setText(TaskTimer.VIDEO_SYNTHESIS);
            }
        }

        holder.descView.setText(item.getCreatetime());
    }

    /**
     * Glide's frameOf takes the time in microseconds, so 2000000 asks for the frame at about two
     * seconds. OPTION_CLOSEST asks the retriever for the frame nearest that time rather than a
     * nearby key frame.
     */
    @SuppressLint("CheckResult")
    public void loadVideoFrame(final Context context, String url, ImageView imageView, long frameTime) {
        AppLog.Logger2.log("frameTimeMicros = " + frameTime);
        RequestOptions options = RequestOptions.frameOf(frameTime);
        options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transformation returns the decoded bitmap unchanged. Its cache-key contribution is
        // the package name plus a fixed suffix, so it is the same for every call.
        options.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);

    }

    static class CreativeWorkViewHolder extends BaseViewHolder {
        private final TextView nameView;
        private final TextView statusView;
        private final TextView descView;
        private final TextView errorView;
        private final TextView tagView;
        private final ImageView thumbView;

        private final ImageView moreView;
        private final View downloadView;

        public CreativeWorkViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = findView(R.id.tv_name);
            statusView = findView(R.id.tv_status);
            descView = findView(R.id.tv_desc);
            errorView = findView(R.id.err_tv);
            tagView = findView(R.id.tvWorkTag);
            thumbView = findView(R.id.iv);
            moreView = findView(R.id.iv_more);
            downloadView = findView(R.id.tvWorkDownLoad);
        }
    }

    public enum AiEffectType {
        HANGEWEAR(1, "换装相关"),
        ABOUTFACE(2, "人脸相关"),
        IMGTOVIDEO(3, "图生视频"),
        IMGTOSING(4, "照片唱歌"),
        IMGTODANCE(5, "照片跳舞"),
        IMGTOVIDEOBYHUOSHAN(6, "图生视频");

        private final int code;
        private final String description;

        AiEffectType(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Scans the constants in declaration order and returns the first match's description. When
         * no code matches it returns an empty string rather than null, so convert can test the
         * result with TextUtils.isEmpty.
         */
        public static String fromCode(int code) {
            for (AiEffectType type : AiEffectType.values()) {
                if (type.getCode() == code) {
                    return type.getDescription();
                }
            }
            return "";
        }
    }
}
