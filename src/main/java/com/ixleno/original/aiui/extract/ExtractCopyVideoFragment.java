/*
 * Lets a user pick a local video, converts its audio to text through RecordTrans, and shows that
 * text for copying. An RxBus "refresh" event of type "update_audio" with path "video" fills in the
 * title and duration and posts message 1000 with the media URL. The handler looks that URL up in a
 * JSON list of link/content pairs stored through SPUtils, then either shows the cached text or
 * calls extractFile to start recognition. On success the RecordTrans callback cleans the text,
 * consumes quota, saves it with saveLink and posts message 2000 to display it. mediaUrl, linkJson
 * and resultContent are fields shared by the handler, the callback and saveLink, and saveLink
 * appends to the linkJson that message 1000 last loaded.
 */
package com.ixleno.original.aiui.extract;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.bean.LocalMusic;
import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.ai.chat.BaseLoadingView;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.api.QuotaManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.api.ChargeManager;
import com.ixleno.original.event.EventMessage;
import app.callback.ItemClickListener;
import app.callback.RecordCallback;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.RecordTrans;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixleno.original.LogPrinter.LogUtil;

public class ExtractCopyVideoFragment extends BaseLoadingView {
    RecordTrans recordTrans;
    private LinearLayout choiceLayout;
    private LinearLayout addLayout;
    private LinearLayout resultLayout;
    private EditText resultEdit;
    private TextView tipText, supportText;
    private LinearLayout vipLayout, clearTxtLayout;
    private GradientView sureView;
    private LinearLayout bottomLayout;
    private TextView nameText;
    private TextView timeText;
    /**
     * Key under which the JSON array of {"link", "content"} objects is stored; the handler and
     * saveLink both use it.
     */
    private String linkDataKey = "audioLinkData";
    /**
     * Static, so it is shared by all instances; saveLink replaces it with the remote-configured
     * count before each save.
     */
    private static int maxLinkCount = 10; //最大输出链接数
    /**
     * Holds the last array text read in message 1000; saveLink builds on this copy, so a save
     * before any lookup starts from an empty array.
     */
    String linkJson = "[]";
    String mediaUrl;
    boolean isFinished = false;
    String resultContent;
    /**
     * Message 1000 carries a media path in obj and triggers the cache lookup or extraction;
     * message 2000 shows resultContent.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1000) {
                mediaUrl = (String) msg.obj;
                // Re-read on every lookup so results saved since the previous lookup are found.
                linkJson = (String) SPUtils.getLink(linkDataKey, "[]");
                try {
                    JSONArray jsonArray = new JSONArray(linkJson);
                    JSONObject targetObject = null;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String link = jsonObject.getString("link");
                        // Both sides are trimmed, so stray whitespace still matches; the loop
                        // stops at the first match, which is the oldest entry for that link.
                        if (mediaUrl.trim().equals(link.trim())) {
                            targetObject = jsonObject;
                            break;
                        }
                    }

                    if (targetObject != null) {
                        String content = targetObject.getString("content");
                        // For VIP users resultLayout is hidden; for others it stays visible and
                        // its empty click listener absorbs taps meant for the views beneath it.
                        if (ChargeManager.getInstance().isVip()) {
                            resultLayout.setVisibility(View.GONE);
                        } else {
                            resultLayout.setVisibility(View.VISIBLE);
                        }
                        resultEdit.setText(content);
                    } else {
                        // Cache miss: the text arrives later through the RecordTrans callback,
                        // which posts message 2000.
                        extractFile(mediaUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 2000) {
                if (ChargeManager.getInstance().isVip()) {
                    resultLayout.setVisibility(View.GONE);
                } else {
                    resultLayout.setVisibility(View.VISIBLE);
                }
                resultEdit.setText(resultContent);
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        View view = inflater.inflate(R.layout.fragment_extract_copy_video, null);
        RxBus.get().register(this);
        initViews(view);
        // Must run after initViews, because it sets text and listeners on views that initViews
        // looks up.
        initRecorder();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage eventMessage) {
        String eventType = eventMessage.eventType;
        if (eventType.equals("update_audio")) {
            Mp3Info mp3Info = eventMessage.getMp3Info();
            String musicPx = eventMessage.getMusicPath();
            if (musicPx.equals("video")) {
                nameText.setText(mp3Info.getTitle());
                timeText.setText("时长：" + LocalMusic.formatTime((int) mp3Info.getDuration()));
                choiceLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
                String uri = "本地短视频-" + (mp3Info.getDuration() / 1000) + "s";
                UmengUtil.extractEvent(uri);
                // Lookup goes through the handler instead of a direct call, so it runs in a later
                // pass of the handler's message loop.
                Message message = new Message();
                message.what = 1000;
                message.obj = mp3Info.getUrl();
                handler.sendMessage(message);
            }
        } else if (eventType.equals("pay_vip_success")) {
            resultLayout.setVisibility(View.GONE);
        }
    }

    String copyText;

    /**
     * Add and choice clicks check storage permission first, then login, then VIP or remaining
     * quota; each failed check returns after redirecting.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_add_ll || id == R.id.m_choice_ll) {
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> permissionDesc = new ArrayList<>();
                permissionDesc.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(), permissionDesc, permissions);
                return;
            }
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(getActivity());
                return;
            }
            // Non-VIP users can still add media while QuotaManager reports a count above zero.
            if (ChargeManager.getInstance().isVip() || QuotaManager.getInstance().getCount() > 0) {
                Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                intent.putExtra("type", "video");
                startActivity(intent);
            } else {
                // Ignores repeat taps within 500 ms so repeated tips do not stack.
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // Position 1 matches the second button label, "开通", which opens the
                            // VIP center.
                            if (position == 1) {
                                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                            }
                        }
                    });
                }
            }
        } else if (id == R.id.m_clear_txt_ll) {
            resultEdit.setText("");
        } else if (id == R.id.m_sure_tv) {
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(getActivity());
                return;
            }
            // Copying is reserved for VIP users; everyone else is sent to the VIP center instead.
            if (ChargeManager.getInstance().isVip()) {
                copyText = resultEdit.getText().toString();
                // Empty text is rejected before anything is written to the clipboard.
                if (StringUtil.isEmpty(copyText)) {
                    ToastUtils.showToast(getActivity(), "无效文案");
                    return;
                }
                UmengUtil.useEvent("", "文案提取,本地音视频-复制文案");

                ClipboardHelper.getInstance().copyWithPermission(requireContext(), copyText);
                ToastUtils.showToast(getActivity(), "复制文案成功!");
            } else {
                ToastUtils.showToast(getActivity(), "请开通会员再使用!");
                Intent intent = new Intent(getActivity(), VipCenterActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.m_vip_ll) {
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(getActivity());
                return;
            }
            showToast("请开通会员再使用");
            Intent intent = new Intent(getActivity(), VipCenterActivity.class);
            startActivity(intent);
            String uri = "文案提取,本地音视频-开通会员";
            UmengUtil.useEvent("", uri);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecorder() {//初始化监听
        // The callback hides the loading view for every state. State 2 carries the recognised text
        // in the taskId argument, while states 3 and 4 carry a message that is only toasted.
        recordTrans = new RecordTrans(getActivity(), new RecordCallback() {
            @Override
            public void onRecordResult(int state, String taskId) {
                hideLoading();
                if (state == 3) {
                    showToast(taskId);
                } else if (state == 2) {
                    String removeBracketsContent = taskId;
                    if (!TextUtils.isEmpty(taskId)) {
                        // Removes every bracketed run of one or more characters; for example
                        // "[00:01]你好[笑]" becomes "你好". An empty "[]" is left, because the pattern
                        // needs at least one character inside.
                        removeBracketsContent = taskId.replaceAll("\\[[^\\]]+\\]", "");
                    }
                    // Each successful extraction increments this stored count by one.
                    int num = (int) SPUtils.get("RemoveCopyExtraction", 0);
                    num = num + 1;
                    SPUtils.put("RemoveCopyExtraction", num);

                    QuotaManager.getInstance().consumeQuota(false);
                    // The text is cached under the current mediaUrl, so selecting the same file
                    // again shows it without a new extraction.
                    saveLink(mediaUrl, removeBracketsContent);
                    resultContent = removeBracketsContent;
                    handler.sendEmptyMessage(2000);
                } else if (state == 4) {
                    isFinished = true;
                    showToast(taskId);
                }
            }
        });

        supportText.setText(Html.fromHtml("支持<font color='#3170F3'>mp4/mp3/acc/opus</font>"));
        // Lets the result box scroll inside a scrolling parent; see onEditTouch.
        resultEdit.setOnTouchListener((v, event) -> onEditTouch(v, event));
        // 拦截点击，避免传递到下层视图
        resultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Converts bytes to whole megabytes by integer division; for example, 52428800 gives 50
        // and 52428799 gives 49.
        long size = RemoteConfig.getInstance().getMaxFileSize();
        size = size / (1024 * 1024);
        long time = RemoteConfig.getInstance().getExtractCopyFileTime();
        time = time / (60 * 1000);
        tipText.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n2.提取文案的音视频大小需小于" + size + "M");
    }


    /**
     * The path must exist, and Utils.limitToRemoveCopyExtraction returning true stops the call;
     * only after both checks does loading show and recognition start.
     */
    private void extractFile(String content) {
        if (!FileUtil.isExist(content)) {
            showToast("文件不存在，或不支持");
            return;
        }
        if (Utils.limitToRemoveCopyExtraction(requireActivity())) {
            return;
        }
        showLoading("解析中...");
        recordTrans.startRecordTrans(content, true);
    }

    /**
     * While the EditText can scroll, the parent is told not to intercept touches until the finger
     * lifts. Returning false lets the EditText still handle the event itself.
     */
    private boolean onEditTouch(View view, MotionEvent event) {
        boolean canScroll = Utils.canVerticalScroll(resultEdit);
        LogUtil.log(canScroll);
        if (canScroll) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * Each click listener is a thin wrapper that forwards to onClick, which branches on the view
     * id.
     */
    private void initViews(View view) {
        resultEdit = view.findViewById(R.id.m_result_et);
        addLayout = view.findViewById(R.id.m_add_ll);
        choiceLayout = view.findViewById(R.id.m_choice_ll);

        nameText = view.findViewById(R.id.m_name_tv);
        timeText = view.findViewById(R.id.m_time_tv);
        supportText = view.findViewById(R.id.support_tv);

        tipText = view.findViewById(R.id.m_tip_tv);
        bottomLayout = view.findViewById(R.id.m_bottom_ll);
        resultLayout = view.findViewById(R.id.m_result_ll);
        clearTxtLayout = view.findViewById(R.id.m_clear_txt_ll);
        sureView = view.findViewById(R.id.m_sure_tv);
        vipLayout = view.findViewById(R.id.m_vip_ll);

        addLayout.setOnClickListener(this::onAddClick);
        choiceLayout.setOnClickListener(this::onChoiceClick);
        clearTxtLayout.setOnClickListener(this::onClearClick);
        sureView.setOnClickListener(this::onSureClick);
        vipLayout.setOnClickListener(this::onVipClick);
    }

    /**
     * Appends the new pair to the array parsed from linkJson, then drops entries from the front
     * until the length is within maxLinkCount. For example, with a limit of 10, an array of 10
     * grows to 11 and loses index 0. A limit of 0 would empty the array.
     */
    private void saveLink(String link, String content) {
        maxLinkCount = RemoteConfig.getInstance().getRecognizerNumbers();
        try {
            JSONArray jsonArray = new JSONArray(linkJson);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("link", link);
            jsonObject.put("content", content);
            jsonArray.put(jsonObject);

            // 维持最多设置数量的链接
            while (jsonArray.length() > maxLinkCount) {
                // 移除最旧的链接
                jsonArray.remove(0);
            }

            // The array is written back here; linkJson itself is not updated until the next
            // message 1000 re-reads it.
            SPUtils.putLink(linkDataKey, jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to onClick, which handles this id the same way as the choice layout.
     */
    private void onAddClick(View view) {
        onClick(view);
    }

    private void onClearClick(View view) {
        onClick(view);
    }

    private void onSureClick(View view) {
        onClick(view);
    }

    private void onChoiceClick(View view) {
        onClick(view);
    }

    private void onVipClick(View view) {
        onClick(view);
    }
}
