/*
 * Lists generated work tasks with name, creation time, cover and a status line chosen from the
 * task's status code. Finished tasks load their cover URL; all others show the default cover and a
 * status text, with the error view shown only for failures. The no-argument constructor registers
 * the more button for child clicks, so callers receive taps on it through the base adapter's
 * child-click listener. A separate helper loads a single video frame into an image view.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.manager.TaskTimer;
import com.ixleno.original.network.bean.WorkTaskBean;

import java.security.MessageDigest;

import androidx.annotation.NonNull;
import com.ixleno.original.LogPrinter.LogUtils2;

public class WorkListAdapter extends BaseQuickAdapter<WorkTaskBean, WorkListAdapter.WorkViewHolder> {

    public WorkListAdapter() {
        super(R.layout.item_work_list);
        // Only this constructor registers the more button, so an adapter built with a custom
        // layout gets no child-click events from it.
        addChildClickViewIds(R.id.iv_more);
    }

    public WorkListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull WorkViewHolder holder, WorkTaskBean item) {
        holder.nameView.setText(item.getTaskName());
        // Status 1 is finished, 2 generating, 0 failed and 3 queued. Any other value shows the
        // current stage text held in TaskTimer, which all such rows share.
        if (item.getStatus() == 1) {
            holder.statusView.setVisibility(View.GONE);
            holder.errorView.setVisibility(View.GONE);
            holder.statusView.setText("已完成");
            GlideImageLoader.with(getContext()).placeholder(R.mipmap.ic_work_df).load(item.getCoverUrl()).into(holder.coverView);
        } else {
            // The default cover is loaded explicitly so a recycled holder does not keep a previous
            // task's cover.
            Glide.with(getContext()).load(R.mipmap.ic_work_df).into(holder.coverView);
            if (item.getStatus() == 2) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.GONE);
                holder.statusView.setText("生成中...");
            } else if (item.getStatus() == 0) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.VISIBLE);
                holder.statusView.setText("生成失败");
            }  else if (item.getStatus() == 3) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.GONE);
                holder.statusView.setText("排队中...");
            } else {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errorView.setVisibility(View.GONE);
                holder.statusView.setText(TaskTimer.currentStage);
            }
        }
        holder.descView.setText(item.getCreateTime());
    }

    /**
     * Decodes the frame closest to frameTimeMicros from the media at the given uri as a bitmap.
     * The attached transformation returns the bitmap unchanged. Its disk cache key is built from
     * the package name plus a fixed suffix, so every call shares that part of the key, and an
     * encoding failure is only printed.
     */
    @SuppressLint("CheckResult")
    public void loadRotatedImage(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        LogUtils2.log("frameTimeMicros = " + frameTimeMicros);
        BaseRequestOptions options = RequestOptions.frameOf(frameTimeMicros); //视频帧转成bitmap
        // 3 = MediaMetadataRetriever.OPTION_CLOSEST
        options.set(VideoDecoder.FRAME_OPTION, 3);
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
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);

    }

    /**
     * Looks up the row views once when the holder is created, so each bind reuses them.
     */
    static class WorkViewHolder extends BaseViewHolder {
        private final TextView nameView;
        private final TextView statusView;
        private final TextView descView;
        private final TextView errorView;
        private final ImageView coverView;
        private final ImageView moreView;

        public WorkViewHolder(@NonNull View view) {
            super(view);
            nameView = findView(R.id.tv_name);
            statusView = findView(R.id.tv_status);
            descView = findView(R.id.tv_desc);
            errorView = findView(R.id.err_tv);
            coverView = findView(R.id.iv);
            moreView = findView(R.id.iv_more);
        }
    }
}
