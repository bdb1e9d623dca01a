/*
 * Lets the user pick a local audio or video file, turns its speech into text through RecordTrans,
 * and shows the text in an editable box that can be copied to the clipboard. A picked file arrives
 * as an RxBus "refresh" event, which posts message 1000 to the handler. The handler looks the file
 * path up in a JSON history kept through SPUtils: a hit shows the stored text, a miss starts
 * recognition. The recognition callback saves the result to that history and posts message 2000 to
 * show it. Picking a file and copying both require login and VIP status.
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

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.fragment.BaseLoadingFragment;
import com.ixleno.original.manager.bean.LocalMusic;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.rxbus.CreativeWorkState;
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.ixleno.original.LogPrinter.Logger2;

import app.callback.ItemClickListener;
import app.callback.RecordCallback;

public class VideoCopyExtractFragment extends BaseLoadingFragment {

    private LinearLayout addLayout;
    private LinearLayout choiceLayout;

    private TextView nameText;
    private TextView timeText;
    private TextView supportText;
    private TextView tipText;

    private LinearLayout bottomLayout;

    private EditText resultEditText;

    private LinearLayout resultLayout;
    private LinearLayout clearTextLayout;
    private GradientView sureView;

    private LinearLayout vipLayout;
    RecordTrans recordTrans;

    /**
     * Path of the file now being handled, set by handler message 1000; it is also the lookup key
     * in the history and the link saved with the result.
     */
    String currentLink;
    /**
     * Passes recognized text from the recognition callback to handler message 2000, which puts it
     * in the edit box.
     */
    String resultText;

    String contentText;

    /**
     * Preference key under which the JSON history array of link/content records is stored.
     */
    private String linkDataKey = "audioLinkData";
    /**
     * In-memory copy of the stored history, reloaded in message 1000 before any lookup;
     * saveHistory appends to this copy, so a file must be processed through 1000 first for earlier
     * records to be kept.
     */
    String linkHistoryJson = "[]";

    /**
     * Static, so it is shared by every instance; saveHistory overwrites it with the remote limit
     * on each call.
     */
    private static int maxHistorySize = 10;

    @SuppressLint("ClickableViewAccessibility")
    private void initContent(){
        // Every callback state dismisses the loading dialog before its code is checked, so any
        // reported state, not only success or error, hides it.
        recordTrans = new RecordTrans(getActivity(), new RecordCallback() {

            @Override
            public void onRecordResult(int stateCode, String data) {
                dismissLoading();
                if (stateCode == 2) {
                    // 识别成功
                    if (!TextUtils.isEmpty(data)) {
                        // Removes every bracketed segment, e.g. "hi[0.5] there" becomes "hi
                        // there"; the pattern needs at least one character between the brackets,
                        // so "[]" stays.
                        data = data.replaceAll("\\[[^\\]]+\\]", "");
                    }

                    //添加次数
                    int savaNum = (int) SPUtils.get("RemoveCopyExtraction", 0) + 1;
                    // The usage count is incremented and stored before the coin deduction and the
                    // history save, only on state 2, so cached results from the history never
                    // count or cost.
                    SPUtils.put("RemoveCopyExtraction", savaNum);
                    CoinManager.getInstance().deductOne(false);
                    // Saved before the display message is posted, so choosing the same file again
                    // finds this text without new recognition.
                    saveHistory(currentLink, data);
                    resultText = data;
                    handler.sendEmptyMessage(2000);
                }else if (stateCode == 4) {
                    // 出错
                    failed = true;
                    // State 4 marks the run as failed and shows the message text; state 3 only
                    // shows the message.
                    showToast(data);
                }else if (stateCode == 3) {
                    showToast(data);
                }
            }

        });

        supportText.setText(Html.fromHtml("支持<font color='#3170F3'>mp4/mp3/acc/opus</font>"));
        // While the edit box can scroll vertically, the parent is told not to intercept touches so
        // dragging scrolls the text; ACTION_UP hands touches back. Returning false lets the
        // EditText still handle the event itself.
        resultEditText.setOnTouchListener((v, event) -> {
            boolean isScroll = Utils.canVerticalScroll(resultEditText);
            Logger2.log(isScroll);
            if (isScroll) {
                //让父布局不要处理触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //让父布局恢复处理触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }

            }else {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // Setting a listener makes the layout clickable, so it takes taps itself; the listener
        // only records the tap for tracking.
        resultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });

        long b =  1024 * 1024;
        // Converts the remote byte limit to whole megabytes by integer division, e.g. 52428800 /
        // 1048576 = 50; 11010048 bytes (10.5 MB) shows as 10.
        long size= RemoteConfig.getInstance().getMaxFileSize() / b;
        RemoteConfig.getInstance().getExtractCopyFileTime();
        tipText.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n2.提取文案的音视频大小需小于"+ size+"MB");
    }

    /**
     * Stops with a toast if the file is missing, and stops if the usage limit check returns true;
     * only then shows loading and starts recognition, whose result returns through the callback in
     * initContent.
     */
    private void parseAudio(String path) {
        if (!FileUtil.isExist(path)) {
            showToast("文件不存在，或不支持");
            return;
        }
        if (Utils.limitToRemoveCopyExtraction(requireActivity())){
            return;
        }

        showLoading("解析中...");
        recordTrans.startRecordTrans(path, true);
    }

    private void onClick(View v) {
        if (v.getId() == R.id.m_add_ll || v.getId() == R.id.m_choice_ll) {
            // Without the storage permission the user is sent to a permission screen and the tap
            // ends there; it must be repeated after granting.
            boolean readFilePermission = PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (!readFilePermission){
                ArrayList<String> permissionDesc = new ArrayList<>();
                permissionDesc.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> permissions  = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(), permissionDesc, permissions);
                return;
            }

            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.goLogin(getActivity());
                return;
            }
            boolean vip = VipManager2.getInstance().isVip();
            if (vip) {
                // The maximum audio-to-text duration from remote config goes to the picker under
                // the extra "key".
                Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                intent.putExtra("key", RemoteConfig.getInstance().getMaxAudioToTextDuration());
                startActivity(intent);
            }else {
                // Taps closer than 500 ms apart are ignored so the VIP dialog does not open twice;
                // position 1 is the second button, "开通", which opens the VIP center.
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                            }
                        }
                    });
                }
            }
        }else if (v.getId() == R.id.m_clear_txt_ll) {
            resultEditText.setText("");
        }else if (v.getId() == R.id.m_sure_tv) {
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.goLogin(getActivity());
                return;
            }
            //判断是否vip
            boolean vip = VipManager2.getInstance().isVip();
            if (!vip) {
                ToastUtils.showToast(getActivity(), "请开通会员再使用!");
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                return;
            }

            // Copies whatever is in the edit box, including user edits, not the stored resultText;
            // blank or whitespace-only text is rejected.
            contentText = resultEditText.getText().toString();
            if (StringUtil.isEmptyTrim(contentText)) {
                ToastUtils.showToast(getActivity(), "无效文案");
                return;
            }
            UmengUtil.useEvent("","文案提取,本地音视频-复制文案");
            ClipboardHelper.getInstance().copyWithPermission(requireContext(), contentText);
        }else if (v.getId() == R.id.m_vip_ll) {
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.goLogin(getActivity());
                return;
            }
            showToast("请开通会员再使用");
            startActivity(new Intent(getActivity(), VipCenterActivity.class));
            UmengUtil.useEvent("","文案提取,本地音视频-开通会员");
        }
    }

    /**
     * The on*Click wrappers each run the shared dispatcher first and record the tracking click
     * after it, including when the dispatcher returns early.
     */
    private void onSureClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClearClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onChoiceClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAddClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    //保存链接&结果
    private void saveHistory(String link, String content) {
        // Example: with a limit of 10 and 10 stored records, the new one makes 11 and the loop
        // drops index 0 once, the oldest. If the limit falls to 5, it drops until 5 remain; a
        // limit of 0 or less saves an empty array. Any JSON error is only printed, and nothing is
        // saved.
        maxHistorySize = RemoteConfig.getInstance().getRecognizerNumbers();
        try {
            JSONArray history = new JSONArray(linkHistoryJson);
            JSONObject newRecord = new JSONObject();
            newRecord.put("link", link);
            newRecord.put("content", content);

            // 添加新记录
            history.put(newRecord);

            // 检查并移除旧记录
            while (history.length() > maxHistorySize) {
                history.remove(0); // 移除最旧的记录
            }

            // 保存更新后的数据
            SPUtils.putLink(linkDataKey, history.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVipClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    boolean failed = false;

    /**
     * Built without a Looper argument, so it runs on the looper of the thread that creates the
     * fragment; message 2000 uses it to move the recognition result into the views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    currentLink = (String) msg.obj;
                    linkHistoryJson = (String) SPUtils.getLink(linkDataKey, "[]");
                    JSONObject foundRecord = null;
                    try {
                        JSONArray historyArray = new JSONArray(linkHistoryJson);
                        // 检查链接是否已经存在
                        for (int i = 0; i < historyArray.length(); i++) {
                            JSONObject record = historyArray.getJSONObject(i);
                            String link = record.getString("link");
                            // Both sides are trimmed before comparing, and the first matching
                            // record wins. A record without a "link" string throws, which ends the
                            // search in the catch without starting recognition.
                            if (currentLink.trim().equals(link.trim())) {
                                foundRecord = record;
                                break;
                            }
                        }
                        if (foundRecord != null) {
                            // 链接存在，展示对应的文案信息
                            String content = foundRecord.getString("content");

                            // VIP users get the result layout hidden and others get it shown, both
                            // here and in case 2000; a "pay_vip_success" event hides it later.
                            if (VipManager2.getInstance().isVip()) {
                                resultLayout.setVisibility(View.GONE);
                            }else {
                                resultLayout.setVisibility(View.VISIBLE);
                            }

                            resultEditText.setText(content);
                        }else {
                            parseAudio(currentLink);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;
                case 2000:
                    if (VipManager2.getInstance().isVip()) {
                        resultLayout.setVisibility(View.GONE);
                    }else {
                        resultLayout.setVisibility(View.VISIBLE);
                    }
                    resultEditText.setText(resultText);
                    break;
            }
            return false;
        }
    });


    /**
     * Must run before initContent, which uses supportText, tipText, resultEditText and
     * resultLayout.
     */
    private void bindViews(View v) {
        resultEditText = v.findViewById(R.id.m_result_et);
        addLayout = v.findViewById(R.id.m_add_ll);
        choiceLayout = v.findViewById(R.id.m_choice_ll);
        nameText = v.findViewById(R.id.m_name_tv);
        timeText = v.findViewById(R.id.m_time_tv);
        supportText = v.findViewById(R.id.support_tv);
        tipText = v.findViewById(R.id.m_tip_tv);
        bottomLayout = v.findViewById(R.id.m_bottom_ll);
        resultLayout = v.findViewById(R.id.m_result_ll);
        clearTextLayout = v.findViewById(R.id.m_clear_txt_ll);
        sureView = v.findViewById(R.id.m_sure_tv);
        vipLayout = v.findViewById(R.id.m_vip_ll);
        addLayout.setOnClickListener(view -> onAddClick(view));
        choiceLayout.setOnClickListener(view -> onChoiceClick(view));
        clearTextLayout.setOnClickListener(view -> onClearClick(view));
        sureView.setOnClickListener(view -> onSureClick(view));
        vipLayout.setOnClickListener(view -> onVipClick(view));

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against a container.
        View m_rootView = inflater.inflate(R.layout.fragment_extract_copy_video,null);
        // Registered before the views are bound; unregistered in onDestroy.
        RxBus.get().register(this);//注册rxbus
        bindViews(m_rootView);
        initContent();
        return m_rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState bean) {
        String badeType = bean.type;
        // Only "update_audio" events whose trade number is "video" or "audio" are handled as a
        // picked file; the others are ignored.
        if (badeType.equals("update_audio")) {
            Mp3Info mp3Info = bean.getMp3Info();
            String tradeNo = bean.getTradeNo();
            if (tradeNo.equals("video") || tradeNo.equals("audio")) {
                nameText.setText(mp3Info.getTitle());
                timeText.setText("时长："+ LocalMusic.formatTime((int) mp3Info.getDuration()));
                // Swaps the empty "add" area for the card showing the chosen file's name and
                // duration.
                choiceLayout.setVisibility(View.VISIBLE);
                addLayout.setVisibility(View.GONE);
                //友盟统计
                UmengUtil.extractEvent("本地短视频-" + mp3Info.getDuration() / 1000 + "s");

                // The file URL is handed to the handler as message 1000 rather than processed
                // here, so lookup and recognition go through the same path as the rest of the
                // flow.
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = mp3Info.getUrl();;
                handler.sendMessage(msg);
            }
        }else if (badeType.equals("pay_vip_success")){
            resultLayout.setVisibility(View.GONE);
        }
    }
}
