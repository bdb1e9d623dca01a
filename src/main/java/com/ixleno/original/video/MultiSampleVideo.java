package com.ixleno.original.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The player view of list rows and dialogs: the standard player with a cover taken from a url. */
public class MultiSampleVideo extends StandardGSYVideoPlayer {
    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image (or the video's first frame) at url as the cover, res while it loads. */
    public void loadCoverImage(String url, int res) {
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(url).placeholder(res).error(res).into(cover);
        setThumbImageView(cover);
    }

    public void setThumbImage(String url, int res) {
        loadCoverImage(url, res);
    }

    public SeekBar getBottomSeekBar() {
        return getProgressBar();
    }

    public void startPlay() {
        startPlayLogic();
    }
}
