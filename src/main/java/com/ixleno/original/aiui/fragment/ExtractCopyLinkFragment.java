/*
 * Turns a pasted short-video share link into either extracted copy text or a watermark-free video,
 * depending on the "key" argument stored in fromType. onExtractClick checks the input, reloads the
 * saved link cache and hands control to ExtractLinkStartCallback. That callback either reuses a
 * cached result or calls checkPermissionAndExtract, which shows loading and starts
 * requestWatermarkRemoval or requestCopyExtraction. Each request parses the server reply with
 * Gson: type 1 is a video whose play address goes to ServerRecordTrans or to the link result page,
 * and type 2 is a set of pictures. Results pass through the shared fields content, description,
 * fromCache, cachedLinksJson and inputLink, and end in openResultPage.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.TipUtils;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.extract.ExtractResultActivity;
import com.ixleno.original.aiui.extract.ExtractResultPicsActivity;
import com.ixleno.original.aiui.extract.ExtractViewUtilsKt;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.ExtractCopyDataInfoNew;
import com.ixleno.original.network.VideoLinkParser;
import com.ixleno.original.utils.HandlerUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.ServerRecordTrans;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixleno.original.callback.ActivityCallback2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import app.callback.OnConfirmListener;
import app.callback.RecordCallback;
import app.callback.RequestCallback;

public class ExtractCopyLinkFragment extends BaseLoadingFragment {
    /**
     * Holds the same preference key string that onExtractClick and saveLinkCache pass as a
     * literal.
     */
    private static final String LINK_DATA_KEY = "EXTRACT_LINK_DATA";
    /**
     * fromType value that switches the screen into watermark mode; initViews, the request
     * callbacks, checkPermissionAndExtract and ExtractLinkStartCallback all compare against it.
     */
    public static final String WATERMARK_REMOVE_TYPE = "去水印-链接";
    private String description;
    /**
     * Text handed to the result page: the transcript for type 1, the picture addresses joined by
     * "|" for type 2, or the content of a cache entry.
     */
    String content;
    String copyText;
    public final String EXTRACT_SOURCE_TAG = "文案提取-链接";
    String fromType;

    EditText linkEditText;
    TextView tipText;
    LinearLayout tipLayout;
    GradientView extractButton;
    /**
     * JSON array of {link, content} objects; reloaded from preferences on every extract click,
     * searched by ExtractLinkStartCallback and appended to by saveLinkCache.
     */
    String cachedLinksJson = "[]";
    /**
     * Link captured at click time; it becomes the cache key when transcription finishes, even if
     * the field was edited meanwhile.
     */
    String inputLink;
    ServerRecordTrans recordTrans;
    List<String> picList;
    /**
     * Set true on a cache hit or just before a copy request starts, and cleared by any edit and by
     * each successful response. While it is true, ExtractLinkStartCallback reopens the result page
     * with the current content instead of requesting again.
     */
    boolean fromCache = false;

    private static void showNoCopyToast() {
        ToastUtils.show("该资源无文案");
    }

    /**
     * Watermark mode: only type 1 replies open a result here, through ExtractViewUtilsKt, while
     * type 2 replies follow the same picture path as copy extraction.
     */
    private void requestWatermarkRemoval() {
        String link = linkEditText.getText().toString();
        VideoLinkParser parser = new VideoLinkParser(getActivity());
        parser.fetchVideoLink(link, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Utils.toolUsedSuccessfully();
                fromCache = false;
                try {
                    Gson gson = new Gson();
                    ExtractCopyDataInfoNew share = gson.fromJson(result, ExtractCopyDataInfoNew.class);
                    // A null reply or any code other than "0" only hides the loading dialog, with
                    // no message.
                    if (share == null ||!TextUtils.equals("0", share.getCode())) {
                        dismissLoading();
                        return;
                    }

                    if (share.getData().getType() == 1) {
                        if (WATERMARK_REMOVE_TYPE.equals(fromType)) {
                            UmengUtil.useEventMapUserUse(UserInfoManager.userid, "成功",fromType);
                            dismissLoading();
                            ExtractCopyDataInfoNew.DataDTO baseFileInfo = share.getData();
                            // A size of exactly "0.0" is refused as an unsupported link; loading
                            // was already dismissed just above.
                            if (TextUtils.equals("0.0",baseFileInfo.size)){
                                showToast("不支持的视频链接");
                                return;
                            }
                            String playAddr = baseFileInfo.getPlayAddr();
                            ExtractViewUtilsKt.startExtractLinkResult(requireActivity(),baseFileInfo.getDesc(),playAddr,baseFileInfo.getCover(), baseFileInfo.size);

                        }else {
                            // Outside watermark mode the video goes to transcription, and loading
                            // stays up until the recordTrans callback dismisses it.
                            recordTrans.startRecordTrans(share.getData().getPlayAddr(), false);

                        }
                    } else if (share.getData().getType() == 2) {
                        ExtractCopyDataInfoNew.DataDTO baseFileInfo = share.getData();
                        description = baseFileInfo.getDesc();

                        dismissLoading();
                        content = "";
                        // Joins the pictures with "|", for example ["a","b","c"] becomes "a|b|c";
                        // an empty list leaves content empty, so openResultPage shows the no-copy
                        // toast.
                        for (String pic : share.getData().getPics()) {
                            if (StringUtil.isEmpty(content)) {
                                content = pic;
                            } else {
                                content = content + "|" + pic;
                            }
                        }
                        openResultPage(2);

                    }
                } catch (Exception e) {
                    // Any exception, such as a missing data object or picture list, only hides
                    // loading.
                    dismissLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msgCode, String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onFailed(String info) {
                dismissLoading();
                showToast(info);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View rootView) {
        linkEditText = rootView.findViewById(R.id.m_link_et);
        tipText = rootView.findViewById(R.id.m_tip_tv);
        extractButton = rootView.findViewById(R.id.m_extract_tv);
        tipLayout = rootView.findViewById(R.id.m_tip_ll);
        LinearLayout clearButton = rootView.findViewById(R.id.m_clear_link_ll);
        GradientView copyButton = rootView.findViewById(R.id.m_copy_tv);
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromType = arguments.getString("key");
        }
        clearButton.setOnClickListener(this::onClearClick);
        extractButton.setOnClickListener(this::onExtractClick);
        copyButton.setOnClickListener(ExtractCopyLinkFragment::onCopyClick);

        // Transcription callback: code 2 is success and codes 3 and 4 are failures; any other code
        // only dismisses loading.
        recordTrans = new ServerRecordTrans(getActivity(), new RecordCallback() {
            @Override
            public void onRecordResult(int suc, String mContent) {
                if (suc == 2) {
                    UmengUtil.useEventMapUserUse(UserInfoManager.userid, "成功", EXTRACT_SOURCE_TAG);
                    // Success deducts through CoinManager, then saves the result for this link so
                    // the same link later opens without a request.
                    CoinManager.getInstance().deductOne(true);
                    saveLinkCache(inputLink, mContent);
                    content = mContent;
                    openResultPage(1);
                } else if (suc == 3 || suc == 4) {
                    if (mContent.contains("视频超出")) {
                        // Converts the byte limit to whole megabytes with integer division, for
                        // example 104857600 bytes gives 100.
                        long maxSize = RemoteConfig.getInstance().getMaxFileSize() / (1024 * 1024);

                        showToast("视频超出" + maxSize + "MB，暂不支持提取");
                    } else {
                        showToast(mContent);
                    }
                    UmengUtil.useEventMapUserUse("-1", UserInfoManager.userid, mContent, EXTRACT_SOURCE_TAG);
                }
                dismissLoading();
            }
        });
        linkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit means the held content no longer matches the field, so a cache lookup
                // or request is needed again.
                fromCache = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Watermark mode hides the size tip and relabels the button; the other mode shows the
        // megabyte limit computed the same way as in the failure toast.
        if (WATERMARK_REMOVE_TYPE.equals(fromType)) {
            tipLayout.setVisibility(View.GONE);
            extractButton.setText("去水印");

        }else {
            long maxSize = RemoteConfig.getInstance().getMaxFileSize() / (1024 * 1024);
            RemoteConfig.getInstance().getExtractCopyFileTime();
            tipText.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n2.提取文案的音视频大小需小于" + maxSize + "MB");
            tipLayout.setVisibility(View.VISIBLE);
            extractButton.setText("提取文案");
        }
    }

    /**
     * Type 1 opens ExtractResultActivity and any other type opens ExtractResultPicsActivity. An
     * empty content, or content equal to the no-copy message, shows a toast posted through
     * HandlerUtils instead.
     */
    final void openResultPage(int type) {
        if (TextUtils.isEmpty(content) || TextUtils.equals("该资源无文案", content)) {
            HandlerUtils.post(ExtractCopyLinkFragment::showNoCopyToast);
        } else {
            Utils.toolUsedSuccessfully();
            Class<?> targetClass = type == 1 ? ExtractResultActivity.class : ExtractResultPicsActivity.class;
            Intent intent = new Intent(getActivity(), targetClass);
            intent.putExtra("type", type);
            intent.putExtra("content", content);
            intent.putExtra("mFrom", fromType);
            intent.putExtra("DES", description);
            startActivity(intent);
        }
    }

    /**
     * Same parsing as requestWatermarkRemoval, except that a type 1 video always goes to
     * transcription.
     */
    private void requestCopyExtraction() {
        VideoLinkParser parser = new VideoLinkParser(getActivity());
        parser.fetchVideoLink(linkEditText.getText().toString(), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                fromCache = false;
                try {
                    Gson gson = new Gson();
                    ExtractCopyDataInfoNew share = gson.fromJson(result, ExtractCopyDataInfoNew.class);
                    if (share == null ||!TextUtils.equals("0", share.getCode())) {
                        dismissLoading();
                        return;
                    }

                    if (share.getData().getType() == 1) {
                        recordTrans.startRecordTrans(share.getData().getPlayAddr(), false);
                    } else if (share.getData().getType() == 2) {
                        ExtractCopyDataInfoNew.DataDTO baseFileInfo = share.getData();
                        description = baseFileInfo.getDesc();
                        dismissLoading();
                        content = "";
                        for (String pic : share.getData().getPics()) {
                            if (StringUtil.isEmpty(content)) {
                                content = pic;
                            } else {
                                content = content + "|" + pic;
                            }
                        }
                        openResultPage(2);

                    }
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorInfo) {
                showToast(errorInfo);
                dismissLoading();
            }
        });
    }

    private static void onCopyClick(View v) {
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void onClearClick(View v) {
        linkEditText.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks run in order: empty input asks for a pasted link, then text without "http" is
     * refused. Text that merely contains "http" somewhere, such as a whole share message, passes.
     */
    private void onExtractClick(View v) {
        inputLink = linkEditText.getText().toString();
        // Reloaded on each click so the callback searches the entries stored by earlier
        // extractions.
        cachedLinksJson = (String) SPUtils.getLink("EXTRACT_LINK_DATA", "[]");
        if (StringUtil.isEmpty(inputLink)) {
            TipUtils.showTip(getActivity(), "请粘贴短视频分享链接");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!inputLink.contains("http")) {
            showToast("请输入视频链接");
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The rest of the flow continues in ExtractLinkStartCallback once Utils.userTools
        // confirms.
        Utils.userTools(requireActivity(), new ExtractLinkStartCallback(this));
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    private void saveLinkCache(String link, String content) {
        // The limit comes from remote config; with a limit of 3 and three stored entries, the
        // fourth append removes index 0, the oldest.
        int maxCache = RemoteConfig.getInstance().getRecognizerNumbers();
        try {
            // Builds on the copy loaded at click time rather than reading preferences again.
            JSONArray jsonArray = new JSONArray(cachedLinksJson);
            JSONObject entry = new JSONObject();
            entry.put("link", link);
            entry.put("content", content);
            jsonArray.put(entry);
            // drop the oldest entries until the cache fits the limit
            while (jsonArray.length() > maxCache) jsonArray.remove(0);
            SPUtils.putLink("EXTRACT_LINK_DATA", jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A second userTools gate; when the copy-extraction limit check returns true, it stops before
     * any loading or request.
     */
    final void checkPermissionAndExtract() {
        Utils.userTools(requireActivity(), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (Utils.limitToRemoveCopyExtraction(requireActivity()))return;

                showLoading("解析中...");
                if (WATERMARK_REMOVE_TYPE.equals(fromType)){
                    requestWatermarkRemoval();
                }else {
                    requestCopyExtraction();
                }
            }
        });
    }

    /**
     * Stores the mode string under "key", which initViews reads back into fromType.
     */
    public static ExtractCopyLinkFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        ExtractCopyLinkFragment fragment = new ExtractCopyLinkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_extract_copy_link_hwhj, null);
        // Registered here and unregistered only in onDestroy, not when the view is destroyed.
        RxBus.get().register(this);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
