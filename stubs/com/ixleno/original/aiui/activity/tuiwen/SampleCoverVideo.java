// Stand-in for GSYVideoPlayer's sample player with a cover image (outside code, not served): a plain
// StandardGSYVideoPlayer, since the player itself is a stand-in view; the cover shows its placeholder.
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private String coverUrl;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCover(String url, int placeholderRes) {
        coverUrl = url;
        ImageView cover = new ImageView(getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setImageResource(placeholderRes);
        setThumbImageView(cover);
    }

    public void setCoverImage(String url, int placeholderRes) {
        loadCover(url, placeholderRes);
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public SeekBar getBottomSeekBar() {
        return getProgressBar();
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
    }
}
