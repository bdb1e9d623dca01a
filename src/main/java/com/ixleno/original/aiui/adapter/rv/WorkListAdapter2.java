/*
 * Binds WorkTaskBean3 items to list rows, filling a name, an estimated wait, a category tag,
 * status text, a cover image and the creation time. The status code picks which of these views
 * show and what the cover shows. Every branch of convert sets the visibility of the download,
 * status and error views, and every branch sets the cover, so a recycled row keeps no state from
 * the item it showed before. formatEstimatedDuration builds the red-digit wait text used by
 * convert. loadVideoFrame is a separate helper that shows one frame of a video, and CreationType
 * maps numeric codes to display names.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.LogPrinter.LogUtils2;
import com.ixleno.original.manager.TaskTimer;
import com.ixleno.original.network.bean.WorkTaskBean3;
import com.ixleno.original.utils.StringUtil;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.annotation.NonNull;

public class WorkListAdapter2 extends BaseQuickAdapter<WorkTaskBean3, WorkListAdapter2.ItemViewHolder> {


    public WorkListAdapter2() {
        super(R.layout.item_work_list);
        // Clicks on the more icon and the download view go to the adapter's child-click listener;
        // the constructor that takes a layout registers no child views.
        addChildClickViewIds(R.id.iv_more,R.id.tvWorkDownLoad);
    }

    public WorkListAdapter2(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Builds the text as "预计等待" plus seconds, or minutes, or minutes and seconds. For example, 45
     * gives "45秒", 120 gives "2分钟" and 125 gives "2分钟5秒". Any value under 60, including zero or a
     * negative, takes the seconds-only form.
     */
    public static SpannableString formatEstimatedDuration(int seconds) {

        String time;
        if (seconds < 60) {
            time = seconds + "秒";
        } else {
            int minutes = seconds / 60;
            int remainingSeconds = seconds % 60;
            if (remainingSeconds == 0) {
                time = minutes + "分钟";
            } else {
                time = minutes + "分钟" + remainingSeconds + "秒";
            }
        }


        String fullStr = "预计等待" + time;

        SpannableString spannableString = new SpannableString(fullStr);


        // Each run of digits gets its own span, so in "预计等待2分钟5秒" both the 2 and the 5 turn red
        // while the unit characters keep the view's color. A minus sign would not match the
        // pattern and stays uncolored.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(fullStr);
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3333")),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @SuppressLint("CheckResult")
    public void loadVideoFrame(final Context context, String videoPath, ImageView imageView, long frameTimeMicros) {
        LogUtils2.log("frameTimeMicros = "+frameTimeMicros  );

        // The frame time is in microseconds, so a frame two seconds in is 2000000.
        com.bumptech.glide.request.RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(com.bumptech.glide.load.resource.bitmap.VideoDecoder.FRAME_OPTION, 3);

        // 不改变图片，只参与缓存键
        requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(){

            @Override
            protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The bytes added to the disk cache key are the same for every call, whatever
                    // the video path or frame time.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // asBitmap makes Glide decode the video into one still bitmap at the requested frame
        // rather than load it as animated content.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(videoPath)
                .apply(requestOptions)
                 .into(imageView);



    }

    @Override
    protected void convert(@NonNull ItemViewHolder holder, WorkTaskBean3 item) {

        holder.nameView.setText(item.getTaskName());


        // The duration shows only for a positive whole number of seconds; an empty or other value
        // hides it.
        if( item.estimatedDuration!= null&& StringUtil.isNumeric(item.estimatedDuration)&& Integer.parseInt(item.estimatedDuration)>0){
            // The same value is checked again in the status block below, which can hide this view
            // after it is shown here.
            holder.estimatedDurationView.setVisibility(View.VISIBLE);
            SpannableString spannableString = formatEstimatedDuration(Integer.parseInt(item.estimatedDuration));
            holder.estimatedDurationView.setText(spannableString);

        }else{
            holder.estimatedDurationView.setVisibility(View.GONE);
        }


        // The tag shows only when typeName is non-empty. If the category title for the item's
        // fcode is "全部", the row shows typeName itself; otherwise it shows the category title.
        if(TextUtils.isEmpty(item.typeName)){
            holder.tagView.setVisibility(View.GONE);
        }else{
            String title = VideoCategory.titleForFcode(item.getFcode());
            if(title.equals("全部")){
                if(!TextUtils.isEmpty(item.typeName)){
                    holder.tagView.setText(item.typeName);
                }else{
                    holder.tagView.setText(title);
                }
            }else{
                holder.tagView.setText(title);
            }
            holder.tagView.setVisibility(View.VISIBLE);
        }

        // This block runs after the duration block and overrides its visibility. Completed and
        // failed items always hide the duration. Other statuses show it only when it is positive.
        if(item.getStatus() == 1){//s已完成
            holder.estimatedDurationView.setVisibility(View.GONE);
            // Only completed items show the download view and load their own cover URL, with the
            // default image as placeholder while it loads.
            holder.downloadView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.GONE);
            holder.errView.setVisibility(View.GONE);
            holder.statusView.setText("已完成");
           GlideImageLoader.with(getContext())
                    .placeholder(R.mipmap.ic_work_df)
                    .load(item.getCoverUrl())
                    .into(holder.coverView);

        }else{
            //未完成
            holder.estimatedDurationView.setVisibility(item.estimatedDuration != null && StringUtil.isNumeric(item.estimatedDuration) && Integer.parseInt(item.estimatedDuration) > 0 ? View.VISIBLE : View.GONE);
            holder.downloadView.setVisibility(View.GONE);

            // Unfinished items always show the default image, which replaces any cover a recycled
            // row was showing.
            com.bumptech.glide.Glide.with(getContext())
                    .load(R.mipmap.ic_work_df)
                    .into(holder.coverView);



            if(item.getStatus() == 2) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errView.setVisibility(View.GONE);
                // While generating, the row shows the server's progress text when there is one,
                // else "生成中...".
                if (TextUtils.isEmpty(item.taskProgress)) {
                    holder.statusView.setText("生成中...");
                } else {
                    holder.statusView.setText(item.taskProgress);
                }

            }else if(item.getStatus() == 0){//失败
                holder.estimatedDurationView.setVisibility(View.GONE);

                holder.statusView.setVisibility(View.VISIBLE);
                // Only failed items show the error view; every other branch hides it.
                holder.errView.setVisibility(View.VISIBLE);
                holder.statusView.setText("生成失败");
            }else  if(item.getStatus() == 3){
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errView.setVisibility(View.GONE);
                holder.statusView.setText("排队中...");
            }else{
                holder.statusView.setVisibility(View.VISIBLE);
                holder.errView.setVisibility(View.GONE);
                // Any status other than 0 to 3 shows the shared static TaskTimer.currentStage, so
                // all such rows show the same text.
                holder.statusView.setText(TaskTimer.currentStage);
            }


        }
        // The creation time is set for every status.
        holder.descView.setText(item.getCreateTime());


    }


    /**
     * Looks up the row's views once when the holder is made, and convert reuses them on each bind.
     */
    static class ItemViewHolder extends BaseViewHolder{

        private final TextView estimatedDurationView ;
        private final TextView nameView ;
        private final TextView statusView;
        private final TextView descView;
        private final TextView errView;
        private final TextView tagView;
        private final ImageView coverView;
        private final ImageView moreView;
        private final View downloadView;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            estimatedDurationView = findView(R.id.tvEstimatedDuration);
            nameView = findView(R.id.tv_name);
            statusView = findView(R.id.tv_status);
            descView = findView(R.id.tv_desc);
            errView = findView(R.id.err_tv);
            coverView = findView(R.id.iv);
            tagView = findView(R.id.tvWorkTag);
            moreView = findView(R.id.iv_more);
            downloadView = findView(R.id.tvWorkDownLoad);
        }

    }

    /**
     * Pairs each creation code with its display name. SECONDCREATION and VFX share the description
     * "视频二创", so codes 4 and 7 show the same text.
     */
    public enum CreationType {
        IMGVIDEO(1, "图文成片"),
        STORYVIDEO(2, "小说推文"),
        GIFTVIDEO(3, "表情包推文"),
        SECONDCREATION(4, "视频二创"),
        COMICVIDEO(5, "漫画推文"),
        EDITVIDEO(6, "视频编辑"),
        VFX(7, "视频二创"),
        NEWYER(8, "新年推文"),
        BACKGROUND(9, "更换背景"),
        MIXEDCUTS(10, "混剪推文"),
        IMG2VIDEO(11,"图生视频"),
        IMG_RILLING(12,"滚动推文"),
        IMG_CHAT_RILLING(13,"聊天推文"),
        VIDEO_ADD_SUBTITLE(14,"视频添加字幕"),
        GOODSMIXCLIP(15,"好物混剪");


        private final int code;
        private final String description;

        CreationType(int code, String description) {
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
         * Scans the values in order and returns the first description whose code matches. An
         * unknown code such as 16 returns an empty string rather than null.
         */
        public static String fromCode(int code) {
            for (CreationType type : values()) {
                if (type.getCode() == code) {
                    return type.getDescription();
                }
            }
            return "";
        }
    }
}
