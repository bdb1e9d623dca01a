/*
 * Lets a signed-in member paste a short-video or post link, send it for parsing, and then either
 * extract the spoken text from the media or pick images from the post and save them to the
 * gallery. Every bound click goes through a small wrapper into onClick, which branches on the view
 * id. The extract branch first looks the trimmed link up in a history kept in preferences under
 * LINK_DATA_KEY, and calls requestExtract only when no entry matches. Media links then go to
 * RecordTrans, whose success callback saves history, counts the use and posts to handler to show
 * the text. Image results fill a grid whose selection lives in the EXTRACT_PIC_SELECT preference.
 */
package com.ixleno.original.aiui.extract;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.main.OriginalActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.rv.ExtractCopyPicsAdapter;
import com.ixleno.original.aiui.fragment.BaseLoadingFragment;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.ExtractCopyDataInfo;
import com.ixleno.original.network.VideoLinkParser;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.DownloadUtil;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.RecordTrans;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.ixleno.original.LogPrinter.Logger2;

import app.callback.ItemClickListener;
import app.callback.RecordCallback;

public class ExtractCopyFragment extends BaseLoadingFragment {

    /**
     * Built once in initListeners and used by requestExtract only for type 1 results; its callback
     * is where a successful extraction gets recorded.
     */
    RecordTrans recordTrans;
    /**
     * The link as read at the last extract click, not the live box text; the success callback
     * saves history under this value, so edits made after the click do not change the saved key.
     */
    String linkText;
    /**
     * True while a request for the current link is in flight or the link was answered from
     * history. Any edit to the link box, the clear button and every requestExtract outcome reset
     * it, so a later click does a fresh history lookup.
     */
    boolean isLinkParsed = false;
    /**
     * Text shown in the result box, filled either from a history hit or from the RecordTrans
     * success data.
     */
    String resultContent;

    private static final String LINK_DATA_KEY = "LINK_DATA"; // 存储链接和内容的SP键
    /**
     * Snapshot of the saved history read at each extract click; saveLinkHistory appends to this
     * snapshot rather than re-reading preferences, so the click must come before the save.
     */
    private String historyJson = "[]";
    private EditText linkEditText;
    /**
     * 提取的文案
     */
    private EditText resultEditText;
    private TextView subtitleText;
    private TextView tipText;
    private LinearLayout resultLayout;
    private LinearLayout vipLayout;
    private GradientView rewriteButton;
    private LinearLayout selectLayout;
    private ImageView selectPicImage;
    private GradientView extractButton;
    private LinearLayout bottomLayout;
    private LinearLayout picLayout;
    private LinearLayout createBottomLayout;
    private TextView createText;
    private RecyclerView picRecyclerView;
    private LinearLayout clearLinkLayout;
    private LinearLayout clearTxtLayout;
    private ConstraintLayout exampleLayout;
    private GradientView sureButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_extract_copy_link, null);
        // Paired with unregister in onDestroy; onRefresh uses resultLayout, which bindViews
        // assigns on this same main-thread pass before any event can arrive.
        RxBus.get().register(this);
        bindViews(v);
        initListeners();
        return v;
    }

    /**
     * Looks up every view and wires its click to the matching wrapper; initListeners depends on
     * these fields, so this must run first.
     */
    private void bindViews(View view) {
        linkEditText = view.findViewById(R.id.m_link_et);
        resultEditText = view.findViewById(R.id.m_result_et);
        subtitleText = view.findViewById(R.id.m_subtitle_tv);
        tipText = view.findViewById(R.id.m_tip_tv);
        resultLayout = view.findViewById(R.id.m_result_ll);
        vipLayout = view.findViewById(R.id.m_vip_ll);
        rewriteButton = view.findViewById(R.id.m_rewrite_tv);
        extractButton = view.findViewById(R.id.m_extract_tv);
        bottomLayout = view.findViewById(R.id.m_bottom_ll);
        picLayout = view.findViewById(R.id.m_pic_ll);
        picRecyclerView = view.findViewById(R.id.m_recycler_view);
        selectPicImage = view.findViewById(R.id.m_select_pic);
        createBottomLayout = view.findViewById(R.id.m_create_bottom_ll);
        createText = view.findViewById(R.id.m_create_tv);

        clearLinkLayout = view.findViewById(R.id.m_clear_link_ll);
        clearTxtLayout = view.findViewById(R.id.m_clear_txt_ll);
        exampleLayout = view.findViewById(R.id.m_example_ll);
        extractButton = view.findViewById(R.id.m_extract_tv);
        sureButton = view.findViewById(R.id.m_sure_tv);
        selectLayout = view.findViewById(R.id.m_select_ll);

        clearLinkLayout.setOnClickListener(this::onClearLinkClick);
        clearTxtLayout.setOnClickListener(this::onClearTxtClick);
        exampleLayout.setOnClickListener(this::onExampleClick);
        extractButton.setOnClickListener(this::onExtractClick);
        sureButton.setOnClickListener(this::onSureClick);
        vipLayout.setOnClickListener(this::onVipClick);
        rewriteButton.setOnClickListener(this::onRewriteClick);
        selectLayout.setOnClickListener(this::onSelectClick);
        createText.setOnClickListener(this::onCreateClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending result message so handleMessage cannot update views of a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Only the "pay_vip_success" type does anything: the result layout shown to non-members is
     * hidden once payment succeeds. Other types are ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        switch (refresh.type) {
            case "pay_vip_success":
                resultLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets up the extraction callback, the link watcher, the scroll handling of the result box and
     * the size tip, and starts in the state with only the extract button visible.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        recordTrans = new RecordTrans(getActivity(), new RecordCallback() {
            @Override
            public void onRecordResult(int status, String data) {
                dismissLoading();
                // Statuses 3 and 4 both show data as a toast, 2 records a success, and any other
                // status only dismisses the loading shown by requestExtract.
                if (status == 3) {
                    showExtractToast(data);
                } else if (status == 2) { // 成功
                    // Keeps a running count of successful extractions in preferences; with no
                    // stored value the default 0 makes the first success store 1.
                    SPUtils.put("RemoveCopyExtraction", ((Integer) SPUtils.get("RemoveCopyExtraction", 0)) + 1);
                    CoinManager.getInstance().deductOne(false);
                    // Adding to history here is what lets the next click on the same link skip the
                    // network, because requestExtract leaves isLinkParsed false after success.
                    saveLinkHistory(linkText, data);
                    resultContent = data;
                    // The message value is never read; handleMessage treats every message the
                    // same, and the view updates happen there rather than in this callback.
                    handler.sendEmptyMessage(1000);
                } else if (status == 4) {
                    showExtractToast(data);
                }
            }
        });

        linkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the link, including setText from the example or clear actions,
                // invalidates the earlier result so the next extract click checks again.
                isLinkParsed = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        resultEditText.setOnTouchListener(this::onResultTouch);
        // Integer division truncates to whole megabytes: 52428800 gives 50, and 1572864 gives 1.
        final long maxSize = RemoteConfig.getInstance().getMaxFileSize() / 1024 / 1024;
        RemoteConfig.getInstance().getExtractCopyFileTime();
        tipText.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白；或者提取图文链接中的图片\n2.提取文案的音视频大小需小于" + maxSize + "MB");
        resultLayout.setOnClickListener(view -> GravityEngineAutoTrackHelper.trackViewOnClick(view, ""));
        // Created once here but attached to the RecyclerView only when an image result arrives in
        // requestExtract.
        picAdapter = new ExtractCopyPicsAdapter(requireContext());
        rewriteButton.setVisibility(View.GONE);
        extractButton.setVisibility(View.VISIBLE);
    }

    ExtractCopyPicsAdapter picAdapter;
    /**
     * URLs of the last image result; select-all stores this whole list, and item clicks compare
     * their selection count against its size.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Mirrors whether the select-all icon is checked; it is reset on every extract click and when
     * the link is cleared.
     */
    boolean allPicsSelected = false;

    /**
     * Built with no explicit Looper, so it runs on the looper of the thread that creates the
     * fragment. It shows resultContent, swaps the extract button for the rewrite button, and shows
     * the member prompt only to non-members.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (VipManager2.getInstance().isVip()) {
                resultLayout.setVisibility(View.GONE);
            } else {
                resultLayout.setVisibility(View.VISIBLE);
            }
            resultEditText.setText(resultContent);
            rewriteButton.setVisibility(View.VISIBLE);
            extractButton.setVisibility(View.GONE);
            return false;
        }
    });

    /**
     * Each on...Click wrapper passes the view to onClick and then reports the click for tracking;
     * onClick is reached only through these wrappers.
     */
    private void onClearLinkClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onRewriteClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSureClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onVipClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onExtractClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onCreateClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onExampleClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * When the result box can still scroll, the parent is told not to steal the gesture until the
     * finger lifts; otherwise the parent may scroll. Returning false lets the EditText handle the
     * touch itself.
     */
    private boolean onResultTouch(View v, MotionEvent event) {
        boolean b = Utils.canVerticalScroll(resultEditText);
        Logger2.log(b);
        if (b) {
            // 禁止父布局拦截滑动事件，由输入框自身滚动
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 抬起时恢复父布局拦截
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            // 允许父布局拦截滑动事件
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    private void onClearTxtClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSelectClick(View v) {
        onClick(v);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * One handler for every clickable view, branching on its id; every branch that opens a paid
     * feature checks membership itself.
     */
    private void onClick(View v) {
        int id = v.getId();
        // Returns the screen to its start state: link and parse flag cleared, extract button back,
        // the media layout shown instead of the image grid, and select-all unchecked.
        if (id == R.id.m_clear_link_ll) {
            isLinkParsed = false;
            linkEditText.setText("");
            rewriteButton.setVisibility(View.GONE);
            extractButton.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            picLayout.setVisibility(View.GONE);
            createBottomLayout.setVisibility(View.VISIBLE);
            createText.setVisibility(View.GONE);
            allPicsSelected = false;
            selectPicImage.setImageResource(R.mipmap.icon_extract_pic_unselected);
        } else if (id == R.id.m_clear_txt_ll) {
            resultEditText.setText("");
        } else if (id == R.id.m_example_ll) {
            // Copies the sample link from the subtitle into the box; the text watcher then clears
            // isLinkParsed.
            String str = subtitleText.getText().toString();
            linkEditText.setText(str);
        } else if (id == R.id.m_extract_tv) {
            linkText = linkEditText.getText().toString();
            // Re-reads history on every click so saveLinkHistory later appends to the latest saved
            // list.
            historyJson = (String) SPUtils.getLink(LINK_DATA_KEY, "[]");
            // Starting an extraction always clears any image selection left from the previous
            // result.
            SPUtils.put("EXTRACT_PIC_SELECT", GsonUtils.beanToJson(new ArrayList<>()));
            allPicsSelected = false;
            selectPicImage.setImageResource(R.mipmap.icon_extract_pic_unselected);
            if (StringUtil.isEmpty(linkText)) {
                ToastUtils.show(getActivity(), "请粘贴短视频分享链接");
                return;
            }
            if (!LoginManager.getInstance().isLoggedIn()) {
                Utils.goLogin(requireActivity());
                return;
            }
            if (VipManager2.getInstance().isVip()) {
                if (!isLinkParsed) {
                    try {
                        JSONArray jsonArray = new JSONArray(historyJson);
                        JSONObject foundItem = null;
                        // Compares trimmed strings and stops at the first match, so if a link was
                        // saved twice its oldest stored content is the one shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            String savedLink = item.getString("link");
                            if (linkEditText.getText().toString().trim().equals(savedLink.trim())) {
                                foundItem = item;
                                break;
                            }
                        }
                        // A hit shows the cached text directly: no request is made, no loading is
                        // shown and no use is counted.
                        if (foundItem != null) {
                            isLinkParsed = true;
                            resultContent = foundItem.getString("content");
                            if (VipManager2.getInstance().isVip()) {
                                resultLayout.setVisibility(View.GONE);
                            } else {
                                resultLayout.setVisibility(View.VISIBLE);
                            }
                            resultEditText.setText(resultContent);
                            rewriteButton.setVisibility(View.VISIBLE);
                            extractButton.setVisibility(View.GONE);
                            return;
                        }
                        // The flag is set before the request so repeated clicks during the request
                        // do not start a second one; requestExtract clears it again on every
                        // outcome.
                        if (!isLinkParsed) {
                            isLinkParsed = true;
                            UmengUtil.useEvent("", "文案提取,短视频链接-提取文案");
                            requestExtract();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The link was already resolved and not edited since, so the existing
                    // resultContent is shown again without any request.
                    if (VipManager2.getInstance().isVip()) {
                        resultLayout.setVisibility(View.GONE);
                    } else {
                        resultLayout.setVisibility(View.VISIBLE);
                    }
                    resultEditText.setText(resultContent);
                    rewriteButton.setVisibility(View.VISIBLE);
                    extractButton.setVisibility(View.GONE);
                }
            } else {
                // Clicks within 500 ms are ignored so the dialog is not stacked; index 1 is the
                // second button, which opens the member center.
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
        } else if (id == R.id.m_sure_tv) {
            // Copying needs both login and membership; the copied text is what is currently in the
            // box, including any edits the user made.
            if (!LoginManager.getInstance().isLoggedIn()) {
                showExtractToast("请先登录");
                Utils.goLogin(getActivity());
                return;
            }
            if (!VipManager2.getInstance().isVip()) {
                ToastUtils.show(getActivity(), "请开通会员再使用!");
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                return;
            }
            copyText = resultEditText.getText().toString();
            if (StringUtil.isEmpty(copyText)) {
                ToastUtils.show(getActivity(), "无效文案");
                return;
            }
            UmengUtil.useEvent("", "文案提取,短视频链接-复制文案");
            ClipboardHelper.getInstance().copyWithPermission(requireContext(), copyText);
        } else if (id == R.id.m_vip_ll) {
            showExtractToast("请开通会员再使用");
            startActivity(new Intent(getActivity(), VipCenterActivity.class));
            UmengUtil.useEvent("", "文案提取,短视频链接-开通会员");
        } else if (id == R.id.m_rewrite_tv) {
            if (!VipManager2.getInstance().isVip()) {
                ToastUtils.show(getActivity(), "请开通会员再使用!");
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                return;
            }
            Intent in = new Intent(getActivity(), OriginalActivity.class);
            // Passes the box's current text, user edits included, rather than resultContent.
            in.putExtra("ExtractCopyText", resultEditText.getText().toString());
            startActivity(in);
            UmengUtil.useEvent("", "文案提取,短视频链接-改写文案");
        } else if (id == R.id.m_select_ll) {
            // Select-all stores the whole picUrls list as the selection; with no images it only
            // flips the icon and the flag, and the stored list is left as it was.
            if (!allPicsSelected) { // 全选
                allPicsSelected = true;
                if (picUrls.size() > 0) {
                    SPUtils.put("EXTRACT_PIC_SELECT", GsonUtils.beanToJson(picUrls));
                }
                selectPicImage.setImageResource(R.mipmap.icon_extract_pic_selected);
            } else { // 全不选
                allPicsSelected = false;
                SPUtils.put("EXTRACT_PIC_SELECT", GsonUtils.beanToJson(new ArrayList<>()));
                selectPicImage.setImageResource(R.mipmap.icon_extract_pic_unselected);
            }
            // Refreshes the grid so every item redraws against the updated selection.
            picAdapter.notifyDataSetChanged();
        } else if (id == R.id.m_create_tv) {
            if (!VipManager2.getInstance().isVip()) {
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                showExtractToast("请开通会员再使用");
                return;
            }
            // Without the storage permission the user is sent to the permission screen with a
            // reason string, and nothing is downloaded.
            if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> notices = new ArrayList<>();
                notices.add("存储权限用于保存无水印图片到本地sd卡");
                ArrayList<String> list = new ArrayList<>();
                list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getContext(), notices, list);
                return;
            }
            // The selection comes from preferences, not from the adapter, so it matches the latest
            // item or select-all click.
            final String listString = (String) SPUtils.get("EXTRACT_PIC_SELECT", "[]");
            final List<String> list = GsonUtils.jsonToList(listString, String.class);
            if (list.isEmpty()) {
                showExtractToast("请选择要保存的图片");
                return;
            }
            showLoading("保存图片中...");
            // 每次保存重新计数已完成的图片
            downloadedCount = 0;
            for (int i = 0; i < list.size(); i++) {
                try {
                    String str = list.get(i);
                    // Numbers are added before the string join, so time 1000 with i 2 gives
                    // "1002play.png"; each index shifts the value so names in one batch differ.
                    String base = System.currentTimeMillis() + i + "play.png";
                    DownloadUtil.get().download(new URL(str), CommonConfig.getTmpPath(), base, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadFailed(Exception e) {
                            dismissLoading();
                            showResToast(R.string.download_failed);
                        }

                        @Override
                        public void onDownloadSuccess(File file) {
                            // Above Android 10 the image is decoded and saved through FileUtil. On
                            // older versions it is inserted with MediaStore and a scan broadcast
                            // is sent so the gallery picks it up.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                                FileUtil.saveImageToGallery2(getContext(), bitmap);

                            } else {
                                //将图片保存到系统相册
                                try {
                                    MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(),
                                            file.getAbsolutePath(), base, null);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                //通知系统相册刷新
                                BaseApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://" + file.getAbsolutePath())));

                            }
                            // The temp copy is removed after it is saved; base is the same name
                            // that was passed to the download.
                            FileUtil.delFile(CommonConfig.getTmpPath() + base);
                            downloadedCount++;
                            // With three images, the third success brings the count to 3, which
                            // closes loading and shows the completion toast once.
                            if (downloadedCount >= list.size()) {
                                dismissLoading();
                                showExtractToast("文件已添加到相册！");
                            }
                        }

                        @Override
                        public void onDownloading(final int progress) {
                            Logger2.log("progress = " + progress);
                        }
                    });
                } catch (MalformedURLException e) {
                    // A bad URL closes the loading dialog, but the loop goes on to the remaining
                    // URLs.
                    dismissLoading();
                    e.printStackTrace();
                }
            }
            UmengUtil.useEvent("", "文案提取,短视频链接-保存图片");
        }
    }

    /**
     * Holds the last text checked for copying; it is set only in the copy branch.
     */
    String copyText;
    private int downloadedCount = 0;

    /**
     * Parses the link in the box, then follows the result type: type 1 starts text extraction,
     * type 2 shows the image grid, and anything else shows a failure toast.
     */
    private void requestExtract() {
        // When the limit check stops the request, no loading is shown and the parse flag is cleared.
        if (Utils.limitToRemoveCopyExtraction(requireActivity())) {
            isLinkParsed = false;
            return;
        }
        showLoading("解析中...");
        new VideoLinkParser(getActivity()).fetchVideoLink(linkEditText.getText().toString(), new app.callback.RequestCallback() {
            @Override
            public void onFailed(String data) {
                dismissLoading();
                isLinkParsed = false;
                showExtractToast(data);
            }

            @Override
            public void onSuccess(String data) {
                // Cleared at once, so the next click for this link goes through the history
                // lookup, which the RecordTrans success fills.
                isLinkParsed = false;
                try {
                    ExtractCopyDataInfo result = new Gson().fromJson(data, ExtractCopyDataInfo.class);
                    // The code is turned into a string before the compare, so a numeric 0 becomes
                    // "0"; a null parse result also falls to the failure toast.
                    if (result != null && TextUtils.equals("0", result.getCode() + "")) {
                        if (result.getData().getType() == 1) {
                            bottomLayout.setVisibility(View.VISIBLE);
                            picLayout.setVisibility(View.GONE);
                            // Loading stays open here; the RecordTrans callback dismisses it when
                            // its result arrives.
                            recordTrans.startRecordTrans(result.getData().getPlayAddr(), false);
                        } else if (result.getData().getType() == 2) {
                            bottomLayout.setVisibility(View.GONE);
                            picLayout.setVisibility(View.VISIBLE);
                            createBottomLayout.setVisibility(View.GONE);
                            createText.setVisibility(View.VISIBLE);
                            dismissLoading();
                            // Replaces the earlier list, so select-all and the item count check
                            // use only this result's images.
                            picUrls = result.getData().getPics();
                            picAdapter.setData(picUrls);
                            // A new listener is set for each image result; each click toggles one
                            // URL in the stored selection.
                            picAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(RecyclerView parent, View view, int position) {
                                    final String item = picAdapter.getItem(position);
                                    final String listString = (String) SPUtils.get("EXTRACT_PIC_SELECT", "[]");
                                    final List<String> list = GsonUtils.jsonToList(listString, String.class);
                                    if (list.contains(item)) {
                                        list.remove(item);
                                        selectPicImage.setImageResource(R.mipmap.icon_extract_pic_unselected);
                                        allPicsSelected = false;
                                    } else {
                                        list.add(item);
                                        // Example: with 3 images and 2 already chosen, adding the
                                        // third makes the sizes equal and checks select-all;
                                        // removing any item unchecks it.
                                        if (picUrls.size() == list.size()) {
                                            selectPicImage.setImageResource(R.mipmap.icon_extract_pic_selected);
                                            allPicsSelected = true;
                                        }
                                    }
                                    picAdapter.notifyDataSetChanged(); // 刷新列表以显示新的选中状态
                                    SPUtils.put("EXTRACT_PIC_SELECT", GsonUtils.beanToJson(list));
                                }
                            });
                            picRecyclerView.setAdapter(picAdapter);
                            // Three columns; the adapter and the layout manager are set again on
                            // every image result.
                            picRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                        } else {
                            dismissLoading();
                            showExtractToast("解析失败");
                        }
                    } else {
                        dismissLoading();
                        showExtractToast("解析失败");
                    }
                } catch (Exception e) {
                    // Errors such as a missing data object end here: loading closes with no toast,
                    // and isLinkParsed is already false.
                    dismissLoading();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Appends a link/content pair to the history snapshot and trims it from the front to the
     * remote limit, so the oldest entries go first.
     */
    private void saveLinkHistory(String link, String content) {
        final int recognizerNumbers = RemoteConfig.getInstance().getRecognizerNumbers();
        try {
            JSONArray jsonArray = new JSONArray(historyJson);

            JSONObject newItem = new JSONObject();
            newItem.put("link", link);
            newItem.put("content", content);

            jsonArray.put(newItem);
            // With a limit of 3 and 3 saved entries, the new one makes 4 and index 0, the oldest,
            // is removed; a limit of 0 or less leaves an empty list.
            while (jsonArray.length() > recognizerNumbers) {
                jsonArray.remove(0);
            }
            // Stored through putLink under the same key that getLink reads in the extract branch.
            SPUtils.putLink(LINK_DATA_KEY, jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
