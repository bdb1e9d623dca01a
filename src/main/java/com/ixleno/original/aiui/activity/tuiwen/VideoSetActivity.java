/*
 * Collects novel text for text-to-video and shows one-line summaries of the current voice,
 * background music, aspect ratio and subtitle, and drawing settings, each read from stored
 * settings. Tapping a settings row opens its own screen, and events posted on the RxBus "refresh"
 * tag redraw the matching summary while this activity is registered. "Next" runs a chain of gates:
 * non-empty text, then login, then a quota request (checkQuota), then an active-task and VIP check
 * (submitText). Only after all of them pass does it send the storyboard request and open
 * StoryboardActivity with the parsed result.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.FuelBagActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.extract.ExtractCopyActivity;
import com.ixleno.original.manager.AnchorManager2;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VideoWorkManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.ChatApi;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.network.bean.SoundsBean;
import com.ixleno.original.network.bean.StoryboardBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.HashMap;
import java.util.List;

import app.callback.ItemClickListener;
import app.callback.RequestCallback;

/**
 * 功能描述：分镜设置页面
 */
public class VideoSetActivity extends BaseActivity {

    /**
     * Label attached to every analytics event sent from submitText, for both success and
     * sensitive-word or failure outcomes.
     */
    private final String eventLabel = "小说推文-分镜";

    private LinearLayout rootLayout;

    private TextView titleText18;
    private EditText inputEditText;

    private RelativeLayout inputMenuLayout;
    private TextView sizeText;

    private LinearLayout anchorLayout;
    private LinearLayout musicLayout;
    private LinearLayout srtLayout;
    private LinearLayout drawLayout;

    private TextView nextText;
    private TextView anchorText;

    private TextView musicText;
    private TextView srtText;
    private TextView drawText;

    private ImageView backImage;

    private TextView linkText;
    private TextView audioText;

    private ImageView deleteView;

    /**
     * Prefill text from the "content" intent extra; it can be null, and it is read only in
     * initView.
     */
    String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_set;
    }

    @Override
    protected void initView() {
        initViews();
        // Registration lets onRefresh receive "refresh" events; it is undone in onDestroy, so the
        // bus keeps no reference to a finished activity.
        RxBus.get().register(this);
        setTitleBarImmersion(rootLayout);
        content = getIntent().getStringExtra("content");

        titleText18.setText("文生视频");

        inputMenuLayout.setVisibility(View.VISIBLE);
        inputEditText.setText(content);
        // The TextWatcher is added only after setText, so the prefill does not trigger it; the
        // counter is set here by hand. With null or empty content the counter keeps its layout
        // text.
        if (StringUtil.isNotEmpty(content)) {
            // A 120-character prefill shows "120/5000". The 5000 is only displayed; nothing here
            // enforces it.
            sizeText.setText(String.format("%d/%s", content.length(), "5000"));
        }
        // refreshAnchorText below reads getAnchorList straight after this call, so it uses
        // whatever list the manager holds at that moment.
        AnchorManager2.getInstance().loadAnchorList(null);

        nextText.setText("下一步");

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the whole editor text rather than the changed range, so clearing through
                // the delete button shows "0/5000".
                sizeText.setText(String.format("%d/%s", inputEditText.getText().toString().length(), "5000"));
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        refreshAnchorText();
        refreshMusicText();
        refreshSrtText();

        // refreshDrawText reads and stores this same setting again in its own condition.
        isLocalPainting = CommonSetting.instance().getIsPaintingSettingsLocal();
        refreshDrawText();
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText18 = findViewById(R.id.m_title_tv);
        inputEditText = findViewById(R.id.et);
        inputMenuLayout = findViewById(R.id.rl_intput_menu);
        sizeText = findViewById(R.id.m_size_tv);
        anchorLayout = findViewById(R.id.m_anchor_ll);
        musicLayout = findViewById(R.id.m_music_ll);
        srtLayout = findViewById(R.id.m_srt_ll);
        drawLayout = findViewById(R.id.m_draw_ll);
        nextText = findViewById(R.id.m_next_tv);
        anchorText = findViewById(R.id.m_anchor_tv);
        musicText = findViewById(R.id.m_music_tv);
        srtText = findViewById(R.id.m_srt_tv);
        drawText = findViewById(R.id.m_draw_tv);
        backImage = findViewById(R.id.m_back_iv);
        linkText = findViewById(R.id.m_link_tv);
        audioText = findViewById(R.id.m_audio_tv);
        deleteView = findViewById(R.id.m_delete_tv);
        // Every listener goes through a small wrapper that runs onViewClicked first and then
        // reports the click to the tracker.
        backImage.setOnClickListener(view -> onBackClicked(view));
        linkText.setOnClickListener(view -> onLinkClicked(view));
        audioText.setOnClickListener(view -> onAudioClicked(view));
        deleteView.setOnClickListener(view -> onDeleteClicked(view));
        anchorLayout.setOnClickListener(view -> onAnchorClicked(view));
        musicLayout.setOnClickListener(view -> onMusicClicked(view));
        srtLayout.setOnClickListener(view -> onSrtClicked(view));
        drawLayout.setOnClickListener(view -> onDrawClicked(view));
        nextText.setOnClickListener(view -> onNextClicked(view));
    }

    // Each click is handled and then reported to the analytics tracker
    private void onBackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLinkClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAudioClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAnchorClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onMusicClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSrtClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDrawClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onNextClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; after this, no more refresh events reach the
        // destroyed views.
        RxBus.get().unregister(this);
    }

    private void refreshDrawText() {
        // The condition assigns: it stores the current local-painting setting into the field and
        // branches on the stored value.
        if (isLocalPainting = CommonSetting.instance().getIsPaintingSettingsLocal()) {
            drawText.setText("本地上传");
        } else if (selectedStyle != null) {
            // selectedStyle stays null until a "refresh_draw" event arrives while local painting
            // is off. A style named "A" then shows "A｜AI绘画".
            drawText.setText(selectedStyle.getStyleName() + "｜AI绘画");
        } else {
            drawText.setText("无｜AI绘画");
        }
    }

    private void refreshSrtText() {
        String isOpen = CommonSetting.instance().getIsSrt() ? "开" : "关";
        // Indexes the ratio list with the stored ratio position, so that position must lie inside
        // the list or get throws.
        TextBean currentRatio = DataManager.getInstance().getRatioList().get(CommonSetting.instance().getVideoRadioPosition());
        srtText.setText(String.format("%s | 字幕：%s", currentRatio.title, isOpen));
    }

    private void refreshMusicText() {
        String backgroundMusicName = CommonSetting.instance().getBackgroundMusicName();
        // Shows "无" when no name is stored or background music is switched off, even if an old
        // name is still saved.
        if (StringUtil.isEmpty(backgroundMusicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            backgroundMusicName = "无";
        }
        musicText.setText(String.format("%s | 音量：%s", backgroundMusicName, CommonSetting.instance().getBackgroundMusicVolume()));
    }

    private void refreshAnchorText() {
        List<SoundsBean> anchorList = AnchorManager2.getInstance().getAnchorList();
        // Defaults are index 0 and speed 50 when nothing is saved. The cast requires the stored
        // values to be Integers.
        int position = (int) SPUtils.get("anchor_index", 0);
        int speed = (int) SPUtils.get("anchor_speed", 50);
        // The anchor list must already hold an entry at the saved index, or get throws, for
        // example when the list is still empty.
        String anchorName = anchorList.get(position).getAnchor().getName();
        anchorText.setText(String.format("%s | 语速：%s", anchorName, speed + ""));
    }

    /**
     * Runs on the main thread, so it may update views directly. A type that matches no case is
     * ignored.
     */
    @Subscribe(tags = {
            @Tag("refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        // refresh.type must not be null, because switching on a null String throws
        // NullPointerException.
        final String type = refresh.type;
        switch (type) {
            case "refresh_anchor":
                refreshAnchorText();
                break;
            case "music":
                refreshMusicText();
                break;
            case "refresh_srt":
                refreshSrtText();
                break;
            case "refresh_draw":
                // When local painting is on, selectedStyle keeps its earlier value rather than
                // being cleared; the summary still shows "本地上传".
                isLocalPainting = CommonSetting.instance().getIsPaintingSettingsLocal();
                if (!isLocalPainting) {
                    selectedStyle = refresh.getDataInfo();
                }
                refreshDrawText();
                break;
        }
    }

    /**
     * Dispatches on the view id. The shared Intent is filled in only by the link and audio
     * branches.
     */
    private void onViewClicked(View view) {
        Intent intent = new Intent();
        final int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_link_tv) {
            intent.setClass(VideoSetActivity.this, ExtractCopyActivity.class);
            // The link and audio entries open the same screen and differ only in the "index"
            // extra: 0 here, 1 for audio.
            intent.putExtra("index", 0);
            startActivity(intent);
        } else if (id == R.id.m_audio_tv) {
            intent.setClass(VideoSetActivity.this, ExtractCopyActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
        } else if (id == R.id.m_delete_tv) {
            inputEditText.setText("");
        } else if (id == R.id.m_anchor_ll) {
            startActivity(new Intent(this, TwAnchorActivity.class));
        } else if (id == R.id.m_music_ll) {
            startActivity(new Intent(this, MusicActivity.class));
        } else if (id == R.id.m_srt_ll) {
            startActivity(new Intent(this, SrtActivity.class));
        } else if (id == R.id.m_draw_ll) {
            startActivity(new Intent(this, DrawActivity.class));
        } else if (id == R.id.m_next_tv) {
            // Gates run in order, empty text first and login second, and each one returns early;
            // quota is checked only for a logged-in user with text.
            String inputText = inputEditText.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                showToast("请输入小说内容");
                return;
            }
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int which) {
                        // which is 1 for the second button, "登录". Cancelling just closes the tip.
                        if (which == 1) {
                            Utils.goLogin(VideoSetActivity.this);
                        }
                    }
                });
                return;
            }
            checkQuota(inputText);
        }
    }

    /**
     * Carried into StoryboardActivity.launch; it may still be null there.
     */
    private DrawStylesInfo.DataInfo selectedStyle;
    private boolean isLocalPainting;

    /**
     * Sends request "1172" with an empty JSON object. Both remaining values must parse as integers
     * and both must be above 0, so a reply of video "30" and images "0" does not proceed. A null
     * or non-numeric value makes parseInt throw.
     */
    private void checkQuota(String inputText) {
        HashMap<String, String> maps = new HashMap<>();
        ApiClient.requestTranslate(VideoSetActivity.this, "1172", new Gson().toJson(maps), new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                com.ixleno.original.network.bean.Data dataBean = GsonUtils.jsonToBean(data, com.ixleno.original.network.bean.Data.class);
                final com.ixleno.original.network.bean.Data data1 = dataBean.data;
                final String remain_today_video_duration = data1.remain_today_video_duration;
                final String remain_today_aiimg_num = data1.remain_today_aiimg_num;
                if (Integer.parseInt(remain_today_video_duration) > 0 && Integer.parseInt(remain_today_aiimg_num) > 0) {
                    submitText(inputText);
                } else {
                    // Out of quota, a VIP is sent to buy a fuel pack, and anyone else to the VIP
                    // center.
                    if (VipManager2.getInstance().isVip()) {
                        showToast("请购买加油包后再使用");
                        startActivity(new Intent(VideoSetActivity.this, FuelBagActivity.class));
                    } else {
                        showToast("请开通会员后再使用");
                        startActivity(new Intent(VideoSetActivity.this, VipCenterActivity.class));
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                // An empty error message is replaced by a generic retry message.
                if (StringUtil.isEmpty(error)) {
                    showToast("请求失败，请稍后重试");
                } else {
                    showToast(error);
                }
            }
        });
    }

    /**
     * Runs only after quota passed. It refuses while VideoWorkManager reports an active task and
     * checks VIP again, because quota alone does not require membership here.
     */
    private void submitText(String inputText) {
        if (VideoWorkManager.getInstance().hasActiveTask()) {
            ToastUtils.show("已有正在执行的任务");
            return;
        }

        if (!VipManager2.getInstance().isVip()) {
            showToast("请开通会员后再使用");
            startActivity(new Intent(VideoSetActivity.this, VipCenterActivity.class));
            return;
        }
        // Every callback below dismisses this loading dialog first, so it never stays open after
        // the request ends.
        showLoading("分镜中...");
        HashMap<String, String> maps = new HashMap<>();
        maps.put("type", "1");
        maps.put("text", inputText);
        ChatApi.sendRequestBean(VideoSetActivity.this, "1034", maps, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                dismissLoading();
                // A TypeToken is needed because the generic list type would otherwise be erased
                // and Gson could not build StoryboardBean items.
                final BaseNetListBean2<StoryboardBean> storyBoardList = (BaseNetListBean2<StoryboardBean>) GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetListBean2<StoryboardBean>>() {
                }.getType());
                // Hands over the storyboard items, the chosen style, the original text and a mode
                // label.
                StoryboardActivity.launch(VideoSetActivity.this, storyBoardList.getData(), selectedStyle, inputText, "高级创作");
                UmengUtil.useEventMapUserUse(LoginManager.userid, "成功", eventLabel);
            }

            @Override
            public void onFailed(String error, List<String> list) {
                dismissLoading();
                // Shows the first flagged word. A null or empty list throws, and the exception is
                // caught so only the toast and analytics event are skipped.
                try {
                    showToast("敏感词：" + list.get(0));
                    UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + list.get(0), eventLabel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                dismissLoading();
                if (StringUtil.isEmpty(error)) {
                    // An empty error message is taken to mean the text contains sensitive words.
                    showToast("文本包含敏感词，请修改后进行下一步");
                } else {
                    showToast(error);
                }
                // Logs the raw error even when it is empty, so the event can carry an empty label.
                UmengUtil.useEventMapUserUse("-1", LoginManager.userid, error, eventLabel);
            }
        });
    }

}
