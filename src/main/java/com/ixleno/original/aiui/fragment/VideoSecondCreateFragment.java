package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The first page of VideoSecondCreationActivity (视频画面二创), written from its caller in its
 * plainest form: it takes the video link the activity resolved and shows it.
 */
public class VideoSecondCreateFragment extends Fragment {
    private TextView linkTv;
    private String videoUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        linkTv = new TextView(inflater.getContext());
        linkTv.setPadding(40, 40, 40, 40);
        showLink();
        return linkTv;
    }

    /** Called by the activity with the link of the picked or pasted video. */
    public void submitVideoCreate(String url) {
        videoUrl = url;
        showLink();
    }

    private void showLink() {
        if (linkTv != null) {
            linkTv.setText(videoUrl == null ? "视频画面二创" : videoUrl);
        }
    }
}
