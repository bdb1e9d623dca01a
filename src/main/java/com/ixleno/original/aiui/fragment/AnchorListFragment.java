/*
 * Shows one tab of voice anchors, lets the user preview their samples, and saves the chosen anchor
 * before closing the host screen. Loading is lazy: onCreateView registers with RxBus, onLazyLoad
 * wires the listeners and starts an auto refresh, the refresh job reads the list on a thread pool,
 * and then it builds the adapter on the UI thread. For type "9" the choice goes through a bottom
 * dialog that also picks an emotion sample and its degree. A confirmed choice is written to
 * AnchorManager and CommonSetting, posts a "refresh" event and finishes the activity, which must
 * be a SelectDubbingActivity because the speed is read from it by a cast.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.mingyang.common.utils.GsonHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.SelectDubbingActivity;
import com.ixleno.original.aiui.adapter.AnchorAdapter;
import com.ixleno.original.aiui.adapter.EmotionAdapter;
import com.ixleno.original.manager.AnchorManager;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.network.bean.AnchorDetail;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.tts.AnchorVoiceConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.CustomDialogUtils;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.LogPrinter.Logger2;

import app.callback.AudioItemListener;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * @Description:播音员列表页面
 */
public class AnchorListFragment extends BaseFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    View useView;
    AnchorAdapter anchorAdapter;
    /**
     * Backing list for the adapter, and adapter positions index into it. For type "0" the saved
     * list is appended to it. For other types it is replaced by the list from AnchorManager.
     * onRefresh later clears and refills it in place.
     */
    List<AnchorVoiceConfig> collectedAnchors = new ArrayList<>();
    /**
     * Null until the refresh job copies it from the arguments, so checks made before that see no
     * type.
     */
    String type;
    /**
     * Pager found on the host activity, not in this fragment's view. Its current index is stored
     * with the chosen row and compared when the list is rebuilt.
     */
    ViewPager viewPager;
    /**
     * Created on the first dialog and reused by every later one.
     */
    private EmotionAdapter emotionAdapter;
    /**
     * Degree that will be saved on confirm. Each dialog opening overwrites the initial 50 with the
     * stored setting, and it then follows the seek bar.
     */
    private int voiceDegree = 50;

    /**
     * The type goes into the arguments under "type", so it survives re-creation, and the refresh
     * job reads it back.
     */
    public static AnchorListFragment newInstance(String type) {
        AnchorListFragment fragment = new AnchorListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the use button. It commits the row selected in the adapter, except on type "9" with
     * samples, where it opens the emotion dialog and lets that dialog commit.
     */
    private void useAnchor(View v) {
        if (anchorAdapter == null || anchorAdapter.getSelectedPosition() < 0) {
            showToast("请选择配音主播");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The selected position indexes collectedAnchors, the same list that was handed to the
        // adapter.
        AnchorVoiceConfig config = collectedAnchors.get(anchorAdapter.getSelectedPosition());
        Logger2.log("选择的主播:" + GsonHolder.gson.toJson(config));

        List<AnchorDetail.SampleBean> sample = config.getDetail().getSample();
        // The check needs a non-empty sample list. A type "9" anchor without samples falls through
        // and is committed as a plain anchor.
        if (TextUtils.equals("9", type) && sample != null && !sample.isEmpty()) {//多情绪
            showEmotionDialog(anchorAdapter.getSelectedPosition());
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Saves the tab index and row, which the delayed block in initListeners uses to scroll
        // back to this row next time.
        if (viewPager != null) {
            int currentTab = viewPager.getCurrentItem();
            int selectedPosition = anchorAdapter.getSelectedPosition();

            AnchorManager.getInstance().saveTabPosition(currentTab, selectedPosition);
        }

        int speedProgress = ((SelectDubbingActivity) getActivity()).getSpeedProgress();
        AnchorManager.getInstance().setAnchorSpeed(speedProgress);//语速

        AnchorManager.getInstance().setCurrentAnchor(config);
        AnchorManager.getInstance().setDisabled(false);
        // A plain anchor turns emotion off, with style "0" and degree "0", so a later emotion
        // dialog opens with its seek bar at 0.
        CommonSetting.instance().setIsVoiceEmotion(false);
        CommonSetting.instance().setVoiceEmotion("0");
        CommonSetting.instance().setAnchorType(config.getDetail().getAnchor().getLg());
        CommonSetting.instance().setVoiceDegree("0");
        // Posted on the "refresh" tag with type "anchor". This fragment's own onRefresh ignores
        // it, because that handler only acts on "ANCHOR_COLLECT_DATA".
        RxBus.get().post("refresh", new CreativeWorkState("anchor"));
        getActivity().finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs from onLazyLoad. The listener set here fires once through autoRefresh at the end, and
     * that single run loads the data and builds the whole list UI.
     */
    private void initListeners() {
        viewPager = requireActivity().findViewById(R.id.viewpager);
        useView.setOnClickListener(v -> useAnchor(v));

        refreshLayout.setEnableLoadMore(false);//禁用加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The list is read off the main thread, and all view work is posted back to the UI
                // thread below.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (getArguments() != null) {
                            type = getArguments().getString("type");
                        }
                        // 根据type加载主播数据
                        if ("0".equals(type)) {
                            // Reads the JSON saved under "ANCHOR_COLLECT_DATA". The "[]" default
                            // yields an empty list when nothing has been saved yet.
                            List<AnchorVoiceConfig> saveAnchorList = GsonUtils.jsonToList((String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]"), AnchorVoiceConfig.class);
                            collectedAnchors.addAll(saveAnchorList);
                        } else {
                            Logger2.log("mType" + type);
                            collectedAnchors = AnchorManager.getInstance().getAnchorsByType(type);
                        }

                        // UI线程更新列表，并打印日志
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                    @Override
                                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                        super.getItemOffsets(outRect, view, parent, state);
                                        // 给item增加底部10dp间距
                                        outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10.0f));
                                    }
                                });

                                // The adapter is created here, so code that runs before this, such
                                // as useAnchor, sees a null adapter and shows the "please choose"
                                // toast.
                                anchorAdapter = new AnchorAdapter(getActivity());
                                recyclerView.setAdapter(anchorAdapter);
                                anchorAdapter.setItems(collectedAnchors);
                                anchorAdapter.setType(type);
                                anchorAdapter.notifyDataSetChanged();

                                // 设置播放监听
                                anchorAdapter.setPlayListener(new AudioItemListener() {
                                    @Override
                                    public void onPlay(String url, boolean isPlay) {
                                        // Any preview that is playing is stopped before a new one
                                        // starts, so at most one sample plays at a time.
                                        MusicPlayer.stop();
                                        if (isPlay) {
                                            MusicPlayer.play(url,
                                                    new MediaPlayer.OnPreparedListener() {
                                                        @Override
                                                        public void onPrepared(MediaPlayer mp) {
                                                            mp.start();
                                                        }
                                                    },
                                                    new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mp) {
                                                            // When a sample finishes, the playing marker is
                                                            // cleared so the row no longer shows as playing.
                                                            resetSelection();
                                                        }
                                                    });
                                            // Volume and speed come from AnchorManager and are
                                            // applied after play is called.
                                            MusicPlayer.setVolume(AnchorManager.getInstance().getAnchorVolume());
                                            MusicPlayer.setSpeed(AnchorManager.getInstance().getAnchorSpeed());
                                        } else {
                                            MusicPlayer.stop();
                                        }
                                    }

                                    @Override
                                    public void onAnchorSelected(int position) {
                                        if (TextUtils.equals("9", type)) {
                                            showEmotionDialog(position);
                                            return;
                                        }

                                        int speedProgress = ((SelectDubbingActivity) getActivity()).getSpeedProgress();
                                        AnchorManager.getInstance().setAnchorSpeed(speedProgress);//语速

                                        AnchorVoiceConfig config = collectedAnchors.get(position);
                                        AnchorManager.getInstance().setCurrentAnchor(config);
                                        AnchorManager.getInstance().setDisabled(false);
                                        RxBus.get().post("refresh", new CreativeWorkState("anchor"));
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onPositionSelected(int position) {
                                        anchorAdapter.setSelectedPosition(position);
                                    }
                                });

                                // 延迟滚动到记录的位置
                                recyclerView.postDelayed(() -> {
                                    Logger2.log("sssbbb1 " + viewPager.getCurrentItem() + ";;sssbbb2 " + AnchorManager.getInstance().getTabPosition());
                                    // The row is restored only on the tab whose index matches the
                                    // saved one. Other tabs keep no selection.
                                    if (viewPager == null || viewPager.getCurrentItem() != AnchorManager.getInstance().getTabPosition()) {
                                        return;
                                    }

                                    int position = AnchorManager.getInstance().getListPosition();
                                    Logger2.log("sssbbb3 " + position);
                                    // The selection is set before the bounds check, so an
                                    // out-of-range saved position still reaches the adapter. Only
                                    // the scroll is skipped.
                                    anchorAdapter.setSelectedPosition(position);

                                    // 校验位置有效性，避免越界
                                    int itemCount = recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
                                    // For example, with 5 items and a saved position of 7, the
                                    // code returns here without scrolling.
                                    if (position < 0 || position >= itemCount) {
                                        return;
                                    }

                                    // 精准滚动
                                    layoutManager.scrollToPositionWithOffset(position, 0);
                                    // On the next frame, if the first fully visible row is still
                                    // above the target, for example because the list cannot scroll
                                    // the last rows to the top, scrollToPosition brings the row
                                    // into view instead.
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (layoutManager.findFirstCompletelyVisibleItemPosition() < position) {
                                                recyclerView.scrollToPosition(position);
                                            }
                                        }
                                    });
                                }, 200L);
                            }
                        });

                        // This runs on the worker thread right after the UI work is posted, so it
                        // can finish before the list exists. Disabling refresh afterwards makes
                        // this load happen only once.
                        refreshLayout.finishRefresh(true);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
            }
        });
        refreshLayout.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout parameters come from the layout file
        // alone.
        View view = inflater.inflate(R.layout.fragment_anchor_list_new, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        useView = view.findViewById(R.id.tv_use);
        // Registers this fragment for the "refresh" events handled in onRefresh.
        RxBus.get().register(this);
        // viewCreated and lazyLoadIfVisible belong to BaseFragment, and loading starts in
        // onLazyLoad below.
        viewCreated = true;
        lazyLoadIfVisible();
        return view;
    }

    @Subscribe(
            tags = {
                    @Tag("refresh")
            }, thread = EventThread.MAIN_THREAD
    )
    @SuppressLint("NotifyDataSetChanged")
    public void onRefresh(CreativeWorkState refresh) {
        if (refresh.type.equals("ANCHOR_COLLECT_DATA")) {
            if ("0".equals(type)) {
                collectedAnchors.clear();
                List<AnchorVoiceConfig> saveAnchorList = GsonUtils.jsonToList((String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]"), AnchorVoiceConfig.class);
                collectedAnchors.addAll(saveAnchorList);
            }
            if (anchorAdapter != null) {
                anchorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resetSelection();
    }

    /**
     * Shared by the completion callbacks, onStop and emotion item clicks. It stops the player and
     * sets the playing row to -1.
     */
    public void resetSelection() {
        MusicPlayer.stop();
        if (anchorAdapter != null) {
            anchorAdapter.setPlayingPosition(-1);//清除播放位置
            anchorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        initListeners();
    }

    /**
     * Opens the emotion picker for the anchor at this position in collectedAnchors. Confirm and
     * cancel are wired inside, and confirm commits the choice.
     */
    final void showEmotionDialog(final int position) {
        CustomDialogUtils.show(R.layout.dialog_emotion, false, CustomDialog.ALIGN.BOTTOM,
                new CustomDialogUtils.OnBindViewCallback() {
                    @SuppressLint({"SetTextI18n", "DefaultLocale"})
                    @Override
                    public void onBind(CustomDialog customDialog, View v) {
                        AnchorVoiceConfig config = collectedAnchors.get(position);
                        List<AnchorDetail.SampleBean> sample = config.getDetail().getSample();
                        TextView titleTextView = v.findViewById(R.id.tvName);
                        // With three samples on a special-type anchor, the title reads
                        // "Name(3种情绪)".
                        if (config.isSpecialType() && sample != null) {
                            titleTextView.setText(String.format("%s(%d种情绪)", config.getDetail().getAnchor().getName(), sample.size()));
                        } else {
                            titleTextView.setText(config.getDetail().getAnchor().getName());
                        }
                        SeekBar seekBar = v.findViewById(R.id.sbEmotionValue);
                        TextView tvEmotionValue = v.findViewById(R.id.tvEmotionValue);
                        View groupView = v.findViewById(R.id.groupSetView);
                        RecyclerView rvEmotion = v.findViewById(R.id.rvEmotion);
                        Button btnCancel = v.findViewById(R.id.btnCancel);
                        Button btnSure = v.findViewById(R.id.btnSure);
                        // The stored degree must be a decimal integer string. After useAnchor it
                        // is "0".
                        voiceDegree = Integer.parseInt(CommonSetting.instance().getVoiceDegree());
                        seekBar.setProgress(voiceDegree);
                        tvEmotionValue.setText(voiceDegree + "");
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                tvEmotionValue.setText(progress + "");
                                // Dragging updates both the label and voiceDegree, which confirm
                                // then saves.
                                voiceDegree = progress;
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
                            }
                        });

                        // One adapter is reused across dialogs, so its selectedPosition is
                        // cleared on every opening.
                        if (emotionAdapter == null) {
                            emotionAdapter = new EmotionAdapter(R.layout.item_emotion_view);
                        }
                        emotionAdapter.selectedPosition = -1;
                        rvEmotion.setAdapter(emotionAdapter);
                        emotionAdapter.setNewData(sample);
                        // The degree controls are shown only when the first sample has a degree.
                        if (emotionAdapter.getItem(0) == null || StringUtil.isEmpty((emotionAdapter.getItem(0)).getDegree())) {
                            groupView.setVisibility(View.GONE);
                        } else {
                            groupView.setVisibility(View.VISIBLE);
                        }
                        emotionAdapter.setOnItemClickListener((Adapter, view, p) -> {
                            // Marks the tapped sample and redraws the list so the mark shows.
                            // Confirm reads this same index.
                            emotionAdapter.selectedPosition = p;
                            emotionAdapter.notifyDataSetChanged();
                            AnchorDetail.SampleBean item = emotionAdapter.getItem(p);
                            String degree = item.getDegree();

                            // Stops the previous preview before the tapped sample starts.
                            resetSelection();
                            if (StringUtil.isEmpty(degree)) {
                                groupView.setVisibility(View.GONE);
                                // A sample without a degree counts as 0 and hides the degree
                                // controls.
                                degree = "0";
                            } else {
                                groupView.setVisibility(View.VISIBLE);
                            }
                            // A degree of "80" moves the seek bar to 80, and its listener then
                            // updates the label and voiceDegree.
                            voiceDegree = Integer.parseInt(degree);
                            seekBar.setProgress(voiceDegree);
                            // The loading indicator stays up until onPlayPrepared dismisses it.
                            showLoading("加载中...");
                            MusicPlayer.play(item.getUrl(),
                                mp -> onPlayPrepared(mp),
                                mp -> onPlayComplete(mp)
                            );
                        });

                        btnCancel.setOnClickListener(v1 -> dismissDialog(customDialog, v1));
                        btnSure.setOnClickListener(v1 -> confirmEmotion(config, v1));
                    }

                    private void onPlayPrepared(MediaPlayer mp) {
                        dismissLoading();
                        mp.start();
                    }

                    private void onPlayComplete(MediaPlayer mp) {
                        resetSelection();
                    }

                    // Commits the anchor with the chosen emotion style and degree, then closes the
                    // host activity.
                    private void confirmEmotion(AnchorVoiceConfig config, View v) {
                        // Checks the anchor position this dialog was opened for.
                        if (position < 0) {
                            showToast("请先选择主播");
                            GravityEngineAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // selectedPosition stays -1 until a sample is tapped. This check expects
                        // getItem to return null in that case and stops with the "please choose an
                        // emotion" toast.
                        if (emotionAdapter.getItem(emotionAdapter.selectedPosition) == null) {
                            showToast("请选择情绪");
                            GravityEngineAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        if (viewPager != null) {
                            int currentTab = viewPager.getCurrentItem();
                            // The dialog position is saved, not the adapter's selection, so the
                            // list scrolls back to this anchor.
                            int selectedPosition = position;
                            AnchorManager.getInstance().saveTabPosition(currentTab, selectedPosition);
                        }

                        int speedProgress = ((SelectDubbingActivity) getActivity()).getSpeedProgress();
                        AnchorManager.getInstance().setAnchorSpeed(speedProgress);//语速

                        // Fetched again by the same position, so currentAnchor and config refer to
                        // the same entry.
                        AnchorVoiceConfig currentAnchor = collectedAnchors.get(position);
                        AnchorManager.getInstance().setCurrentAnchor(currentAnchor);
                        AnchorManager.getInstance().setDisabled(false);
                        String anchorType = config.getDetail().getAnchor().getLg();
                        CommonSetting.instance().setAnchorType(anchorType);
                        // Emotion is turned on with the chosen sample's style, and the degree is
                        // saved as a string, for example 80 becomes "80".
                        CommonSetting.instance().setIsVoiceEmotion(true);
                        AnchorDetail.SampleBean item = emotionAdapter.getItem(emotionAdapter.selectedPosition);
                        CommonSetting.instance().setVoiceEmotion(item.getStyle());
                        CommonSetting.instance().setVoiceDegree(voiceDegree + "");
                        RxBus.get().post("refresh", new CreativeWorkState("anchor"));
                        getActivity().finish();
                        GravityEngineAutoTrackHelper.trackViewOnClick(v);
                    }

                    // Closes only the dialog. Nothing is saved and the activity stays open.
                    private void dismissDialog(CustomDialog customDialog, View v) {
                        customDialog.dismiss();
                        GravityEngineAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

}
