/*
 * Collects a cover URL and the watermark settings, then submits a remake task for one video link
 * with request cmd 13016. The cover arrives over RxBus: the fragment registers when its view is
 * created and unregisters when the view is destroyed, and onRefresh stores the URL and updates the
 * cover label. The activity calls submitVideoCreate with the chosen link, and on success the works
 * screen opens on its first tab.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.VideoSecondCoverKt;
import com.ixleno.original.aiui.activity.VideoSecondCreatSettingActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.manager.FontManager;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.RequestCallback;

/**
 * The first page of VideoSecondCreationActivity (视频画面二创): the video's own frames remade with
 * the cover (VideoSecondCoverActivity) and the watermark (VideoSecondCreatSettingActivity) set here;
 * the activity hands in the link of the picked or pasted video and the task is created.
 */
public class VideoSecondCreateFragment extends Fragment {
    private TextView linkTv;
    private TextView coverTv;
    /**
     * Empty until the cover screen posts one; sent as is in the request and passed back to the
     * cover screen when it is opened.
     */
    private String coverUrl = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_second_create, container, false);
        linkTv = view.findViewById(R.id.tv_link);
        coverTv = view.findViewById(R.id.tv_cover);
        coverTv.setOnClickListener(v -> VideoSecondCoverKt.startVideoSecondCover(requireContext(), coverUrl));
        view.findViewById(R.id.tv_mark).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), VideoSecondCreatSettingActivity.class)));
        // Paired with unregister in onDestroyView, so onRefresh only runs while coverTv belongs to
        // a live view.
        RxBus.get().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    /** The cover screen posts the uploaded cover, or "" when it was removed. */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        if ("cover".equals(refresh.type)) {
            // A null URL is stored as "", which the label treats as no cover.
            coverUrl = refresh.url == null ? "" : refresh.url;
            coverTv.setText(coverUrl.isEmpty() ? "封面设置" : "封面已设置");
        }
    }

    /** Called by the activity with the link of the picked or pasted video: creates the task. */
    public void submitVideoCreate(String url) {
        linkTv.setText(url);
        List<String> videoUrls = new ArrayList<>();
        videoUrls.add(url);
        Map<String, Object> params = new HashMap<>();
        // videoUrl is sent as a list even though it holds only this one link.
        params.put("videoUrl", videoUrls);
        params.put("type", "6");
        params.put("cover", coverUrl);
        // Watermark fields are sent only when marking is on; otherwise the request carries no mark
        // keys at all.
        if (CommonSetting.instance().getIsMark()) {
            params.put("markText", FontManager.getInstance().getWatermarkName());
            params.put("markPosition", CommonSetting.instance().getMarkReqPosition());
            params.put("markSize", CommonSetting.instance().getSrtMarkSize());
            params.put("markColor", CommonSetting.instance().getMarkSrtColor());
            params.put("markAlpha", CommonSetting.instance().getSrtMarkAlpha());
        }
        ApiClient.requestWithMap(requireActivity(), "13016", params, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                // The callback can arrive after the fragment is detached, when requireContext()
                // and requireActivity() would throw, so it returns early then.
                if (!isAdded()) return;
                Toast.makeText(requireContext(), "任务创建成功", Toast.LENGTH_SHORT).show();
                WorksActivity.startWithTab(requireActivity(), 0);
            }

            @Override
            public void onFailed(String message) {
                if (!isAdded()) return;
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
