/*
 * Screen that turns one reference photo plus a text prompt into a generated picture. A photo
 * chosen in the media picker is base64-encoded and sent to a content check, and only a passing
 * photo is moved from checkingMedia into selectedMedia through the handler, on the thread that
 * created the fragment. Styles loaded from the server fill two shared lists: shownStyles for the
 * main grid (first eight plus a "more" tile) and allStyles for the bottom-sheet dialog. The ratio
 * list and the 0–99 intensity seek bar supply the rest. Submitting first uploads the photo, then
 * sends prompt, intensity, uploaded URL, style id and resolution, and opens the result screen on
 * success.
 */
package com.ixleno.original.aiui.fragment;

import app.callback.RequestCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawResultActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.AiDrawStyleAdapter;
import com.ixleno.original.aiui.adapter.rv.TextRatioAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.AiDocumentManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.AIDrawBean;
import com.ixleno.original.network.bean.AiDrawInfo2;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.FreeNumBean;
import com.ixleno.original.network.bean.ImgCensor;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.TxImgStyleBean;
import com.ixleno.original.network.BaiduNlpClient;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.ConsumeRepository;
import com.ixleno.original.network.AiChatService;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.PicCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixleno.original.LogPrinter.LogUtils2;

/**
 * showLoading and dismissLoading are overridden with a full-screen dialog that can't be cancelled;
 * showToast and postDelayed come from the base class.
 */
public class ImageToImageFragment extends BaseFragment {


    private RecyclerView styleRv;
    private RecyclerView ratioRv;
    private TextView aisleTv2;
    private TextView aisleTv;
    private TextView intensityTv;
    private EditText inputEt;
    private TextView numberTv;
    private TextView addImageTv;
    private ImageView upImageIv;
    private ImageView addIv;
    private ImageView subtractIv;
    private AppCompatSeekBar intensitySeekBar;
    private TextView submitTv;
    private TextRatioAdapter ratioAdapter;
    private TextView styleTv2;
    /**
     * Cap enforced by the input watcher; the counter under the input shows "current/255".
     */
    private final int maxLength = 255;
    private TextView clearTv;
    private ZLoadingDialog zLoadingDialog;
    CommonDialog.Builder<CommonDialog.Builder<?>> styleDialog;
    /**
     * Backing list of the main style grid. The adapter is handed this same list object, so
     * loadStyles clears and refills it in place and then only needs a notify.
     */
    ArrayList<TextBean> shownStyles = new ArrayList<>();
    /**
     * Every style the server returned; the style dialog's adapter reads this list directly.
     */
    ArrayList<TextBean> allStyles = new ArrayList<>();
    private AiDrawStyleAdapter dialogStyleAdapter;
    private NestedScrollView scrollView;
    /**
     * Address returned by the photo upload in submit; sent as inputUrl in the drawing request.
     */
    private String imageUrl = null;

    /**
     * Only used by dismissLoading, which calls cancel on it whenever a loading dialog is closed.
     */
    AiChatService loadingHelper = new AiChatService();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null root, so the layout's root attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_ai_draw_image_to_image, null);
        bindViews(view);
        // Registration happens here and is undone in onDestroyView, so onRefresh can be delivered
        // while the view is alive.
        RxBus.get().register(this);
        // Must run after bindViews, because it configures the views that bindViews stores in
        // fields.
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops the drawing request's callback from calling requireActivity on a
        // detached fragment, where it would throw.
        cancelRequests();
    }

    /**
     * Runs on the main thread for events posted under the "refresh" tag; only the "userinfo" type
     * is handled, by re-reading membership state.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {

        if (refresh.type.equals("userinfo")) {

            refreshVipState();
        }
    }

    private void onRatioItemClick(RecyclerView parent, View v, int position) {

        // The selected ratio is read later by submit through getSelectedBean.
        ratioAdapter.selectPosition(position);
    }

    /**
     * Holds only the drawing request started in submit; the upload step before it is not tracked
     * here.
     */
    private Disposable requestDisposable;

    /** Cancels the drawing request still in flight, if any. */
    private void cancelRequests() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    /**
     * Two chained requests: upload the chosen photo, then request the drawing with the uploaded
     * URL. The loading dialog stays open across both and is closed by whichever callback ends the
     * chain.
     */
    private void submit() {

        String toString = inputEt.getText().toString();
        // Rejects empty or whitespace-only prompts before any network work.
        if (StringUtil.isEmptyTrim(toString)) {
            showToast("请输入具体描述");
            return;
        }
        // selectedMedia is only set after the photo passed the content check, so an unchecked or
        // rejected pick stops here.
        if (selectedMedia == null || selectedMedia.size() <= 0) {
            showToast("请上传参考图！");
            return;
        }
        showLoading("生成中...");
        // A fresh random id per submit is passed to the upload together with the photo path.
        final UUID uuid = UUID.randomUUID();
        AiDocumentManager.getInstance(requireActivity()).exportAiDraw(requireActivity(), selectedMedia.get(0).path, uuid.toString(), new RequestCallback() {
                    @Override
                    public void onFailed(String info) {

                        LogUtils2.Logger2.log(info);
                        dismissLoading();
                        showToast(info);
                    }

                    @Override
                    public void onSuccess(String info) {
                        LogUtils2.Logger2.log(info);
                        imageUrl = info;
                        LogUtils2.Logger2.log(imageUrl);

                        // The prompt is read again here, when the upload finishes, so edits made
                        // while uploading are included.
                        String prompt = inputEt.getText().toString();
                        final HashMap<String, Object> params = new HashMap<>();
                        params.put("prompt", prompt);
                        // Sent as the label's text, which mirrors the seek bar, e.g. "42".
                        params.put("denoisingStrength", intensityTv.getText().toString());
                        params.put("inputUrl", imageUrl);
                        // Once the style dialog has been opened, dialogStyleAdapter exists and its
                        // selection wins; before that the main grid's selection is used.
                        params.put("styles", "" + (dialogStyleAdapter != null ? dialogStyleAdapter.getSelectedItem().styleId : styleAdapter.getSelectedItem().styleId));
                        // Ratio text is reshaped for the request, e.g. "768x1024" becomes
                        // "768:1024".
                        params.put("resolution", ratioAdapter.getSelectedBean().text.replace("x", ":"));
                        requestDisposable = NetRequestHelper.requestWithMap(requireActivity(), "13022", params, new RequestCallback() {
                            @Override
                            public void onFailed(String info) {

                                dismissLoading();
                                showToast(info);
                                LogUtils2.Logger2.log(info);
                            }

                            @Override
                            public void onSuccess(String info) {
                                LogUtils2.Logger2.log(info);
                                // Loading is closed before parsing, so a success or an error
                                // message both leave the screen usable.
                                dismissLoading();

                                final AIDrawBean aiDrawResult = GsonUtils.jsonToBean(info, AIDrawBean.class);
                                // The code is compared as text, so code 0 becomes "0" and counts
                                // as success; any other code shows the server message.
                                if (TextUtils.equals("0", "" + aiDrawResult.getCode())) {

                                    // The balance is consumed and refreshed only after a
                                    // successful result.
                                    new ConsumeRepository(requireActivity()).consumeAndRefresh(4);
                                    final AiDrawInfo2 drawInfo = new AiDrawInfo2();
                                    drawInfo.setPic_url(aiDrawResult.getData().getResults());
                                    drawInfo.setPrompt(prompt);
                                    drawInfo.setId(-999 + "");
                                    // The result screen receives a fresh AiDrawInfo2 built from
                                    // the response URL and the prompt captured above.
                                    final Intent intent = new Intent(requireActivity(), AIDrawResultActivity.class);
                                    intent.putExtra("key", drawInfo);
                                    startActivity(intent);
                                } else {
                                    showToast(aiDrawResult.getMessage());

                                }
                            }
                        });
                    }
                }
        );
    }


    /**
     * The photo that passed the content check; submit uses its first entry. Null until a check
     * passes, and reset to null on rejection or read failure.
     */
    ArrayList<Media> selectedMedia;
    /**
     * Photo currently being checked; it is copied into selectedMedia only when the handler
     * receives the pass message.
     */
    private ArrayList<Media> checkingMedia;


    /**
     * First fetches an access token, then passes it with the image to checkImageCensor. The
     * loading dialog opened here is closed by whichever step ends the chain.
     */
    private void detectImage(String imageBase64) {
        showLoading("图片检测中...");
        final BaiduNlpClient baiduNlpClient = new BaiduNlpClient(requireContext());
        baiduNlpClient.fetchAccessToken(new RequestCallback() {

            @Override
            public void onSuccess(String info) {

                // Loading stays visible; the censor step dismisses it or leaves that to the
                // handler.
                checkImageCensor(info, imageBase64);
            }

            @Override
            public void onFailed(String info) {

                dismissLoading();
                showToast(info);
            }
        });
    }

    private void checkImageCensor(String accessToken, String imageBase64) {
        final BaiduNlpClient baiduNlpClient = new BaiduNlpClient(requireContext());
        baiduNlpClient.censorImage(accessToken, imageBase64, new RequestCallback() {
            @Override
            public void onSuccess(String result) {

                final Gson gson = new Gson();
                final ImgCensor imgCensor = gson.fromJson(result, ImgCensor.class);
                // Only this exact conclusion counts as a pass; any other conclusion is treated as
                // a rejection.
                if (imgCensor.conclusion.equals("合规")) {
                    // Handing off through the handler runs the view updates on the fragment's
                    // thread rather than the callback's.
                    handler.sendEmptyMessage(1000);
                } else {
                    // Clearing the selection forces a new pick before submit accepts the form.
                    selectedMedia = null;
                    dismissLoading();
                    showToast("图片存在违规内容,请重新上传!");
                }
            }

            @Override
            public void onFailed(String info) {

                dismissLoading();
                showToast(info);
            }
        });
    }

    private AiDrawStyleAdapter styleAdapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public ImageToImageFragment() {

    }

    /**
     * Shows a consent tip first; the picker opens only when the second button (index 1) is chosen.
     */
    private void pickImage() {

        Utils.showTip(requireActivity(), "请上传清晰照片，并确保照片已获得本人授权同意！", "拒绝", "同意",
                new app.callback.ItemClickListener() {
                    @Override
                    public void onItemsClick(int index) {

                        if (index == 1) {
                            final Intent intent = new Intent();
                            intent.setClass(requireActivity(), PickerActivity.class);
                            intent.putExtra("select_mode", 100);//设置选择类型
                            intent.putExtra("max_select_count", 1);  //设置选择数量
                            // Request code 900 is the one onActivityResult checks to read the
                            // picked media.
                            startActivityForResult(intent, 900);
                        }
                    }
                });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showStyleDialog(Activity activity) {
        // Built only once and reused; the dialog adapter is created inside this branch, which is
        // also what switches submit to use the dialog's selection.
        if (styleDialog == null) {
            (styleDialog = new CommonDialog.Builder<>(activity)).setLayout(R.layout.dialog_select_ai_style).setGravity(Gravity.BOTTOM).setAnimStyle(com.ixleno.original.aiui.dialog.DialogAnimations.SLIDE_BOTTOM).setCanceledOnTouchOutside(true).setCancelable(true);
            final RecyclerView recyclerView = styleDialog.findViewById(R.id.recycler_view);
            dialogStyleAdapter = new AiDrawStyleAdapter(requireContext());
            dialogStyleAdapter.setData(allStyles);
            dialogStyleAdapter.setOnItemClickListener((parent, view, position) -> {
                onDialogStyleClick(parent, view, position);
            });
            recyclerView.setAdapter(dialogStyleAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setItemAnimator(null);
            styleDialog.setOnClickListener(R.id.iv_close, (dlg, v) -> {
                dismissDialog(dlg, v);
            });
        } else {
            if (dialogStyleAdapter != null) {
                // Reopening just redraws, picking up selection changes made from the main grid or
                // a reload of allStyles.
                dialogStyleAdapter.notifyDataSetChanged();
            }
        }
        styleDialog.show();
    }


    @SuppressLint("NotifyDataSetChanged")
    private void applyStyles(List<TxImgStyleBean> datalist) {
        for (int i = 0; i < datalist.size(); i++) {
            TxImgStyleBean data = datalist.get(i);
            TextBean styleBean = new TextBean();
            styleBean.styleId = data.getStyleId();
            styleBean.title = data.getTitle();
            styleBean.imgUrl = data.getUrl();
            if (i < 8) {
                shownStyles.add(styleBean);
            }
            allStyles.add(styleBean);

        }

        // loadStyles only calls this with two or more entries, so index 0 exists and the first
        // style starts selected.
        shownStyles.get(0).selected = true;
        if (allStyles.size() > 8) {
            TextBean moreStyle = new TextBean();
            // The -99 id is the marker onStyleItemClick checks to open the dialog instead of
            // selecting.
            moreStyle.id = -99;
            moreStyle.title = "更多风格";
            moreStyle.imgId = R.mipmap.ic_ai_draw_example;

            shownStyles.add(moreStyle);

        }
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Asynchronous: this starts before initViews creates styleAdapter, hence the null checks on
     * it, and the adapter still sees the filled lists because it shares the same list objects.
     */
    private void loadStyles() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("content", "txImg2ImgStyleMs");
        NetRequestHelper.requestTranslate(requireActivity(), "1185", GsonUtils.beanToJson(map), new RequestCallback() {
            @Override
            public void onSuccess(String result) {

                LogUtils2.Logger2.log(result);

                // The style lists are cleared before any early return, so an empty or missing
                // response leaves the grid empty.
                shownStyles.clear();
                allStyles.clear();
                if (StringUtil.isEmpty(result)) {
                    showToast("请联系客服 ImgStyle is null");
                    return;
                }
                final Type type = new TypeToken<BaseNetListBean2<TxImgStyleBean>>() {
                }.getType();
                // The list is parsed through a TypeToken so Gson builds TxImgStyleBean items
                // instead of generic maps.
                final List<TxImgStyleBean> datalist = ((BaseNetListBean2) GsonUtils.buildGson().fromJson(result, type)).getData();
                if (datalist.isEmpty()) {
                    showToast("请联系客服 ImgStyle is null");
                    return;
                }
                // A single server style is replaced by the built-in defaults; only shownStyles is
                // filled, so allStyles stays empty in that case.
                if (datalist.size() == 1) {

                    shownStyles.addAll(defaultStyles());
                    if (styleAdapter != null) {
                        styleAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                applyStyles(datalist);
            }
        });
    }

    /**
     * Maps a dialog pick onto the main grid: positions 0–7 select the same tile, anything further
     * selects index 8, the "more" tile. Example: position 10 marks tile 8 and shows that style's
     * title.
     */
    private void onDialogStyleClick(RecyclerView parent, View view, int position) {
        TextBean styleBean = dialogStyleAdapter.getItem(position);
        LogUtils2.Logger2.log("position = " + position);
        if (position < 8) {
            styleAdapter.selectItem(position);
        } else {
            styleAdapter.selectItem(8);
        }
        dialogStyleAdapter.selectItem(position);
        styleTv2.setText(styleBean.title);

        styleDialog.dismiss();

    }

    /**
     * Delegates to the shared helper with only the path; a read failure surfaces as an exception
     * that onActivityResult catches.
     */
    static String toBase64(String path, boolean includePrefix) throws IOException {

        return PicCheckUtils.INSTANCE.imagePathToBase64(path);
    }

    /**
     * Handler(Callback) binds to the looper of the thread creating the fragment, so messages from
     * network callbacks are handled there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            // 1000: the picked image passed the content check
            if (msg.what == 1000) {
                // Promotes the checked photo to the one submit will use, then shows it in place of
                // the add hint.
                selectedMedia = checkingMedia;
                dismissLoading();
                addImageTv.setVisibility(View.GONE);
                GlideImageLoader.with(requireContext()).asBitmap().load(selectedMedia.get(0).path).into(upImageIv);
            }
            return false;
        }
    });

    /**
     * Request code 900 carries the picker result; 1000 arrives after the storage-permission flow
     * and retries the pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.Logger2.log("requestCode = " + requestCode + ";resultCode = " + resultCode);
        if (requestCode == 900) {
            if (data != null) {
                final ArrayList<Media> media = data.getParcelableArrayListExtra("select_result");
                if (media != null && !media.isEmpty()) {
                    // A new pick replaces the candidate and clears the current selection until it
                    // passes.
                    checkingMedia = media;
                    selectedMedia = null;
                } else {
                    // An empty or missing result rechecks the current photo, so cancelling the
                    // picker keeps it only if it passes again.
                    checkingMedia = selectedMedia;
                }
                // With nothing to check, no dialog or request is started.
                if (checkingMedia != null && !checkingMedia.isEmpty()) {
                    try {
                        String base64 = toBase64(checkingMedia.get(0).path, true);

                        detectImage(base64);

                    } catch (Exception e) {
                        LogUtils2.Logger2.logError(e.getMessage());
                        selectedMedia = null;
                        showToast("图片读取失败,请重新上传!");
                    }
                }
            }
        } else if (requestCode == 1000) {
            // Continues straight to the picker when access is now granted.
            final boolean granted = PermissionUtils.checkPermission(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE");
            if (granted) {
                pickImage();
            } else {
                showToast("本功能需要SD卡写入读取权限");
            }
        }
    }

    /**
     * Fallback grid used when the server returns exactly one style: nine entries, each built with
     * a nested TextBean except the last, which passes null.
     */
    private List<TextBean> defaultStyles() {
        final ArrayList<TextBean> styles = new ArrayList<>();
        styles.add(new TextBean(401, "不限定", R.mipmap.ic_ai_draw_example, true, new TextBean(202, "怪兽风格", R.mipmap.ic_ai_draw_example)));
        styles.add(new TextBean(201, "日系动漫", R.mipmap.ic_ai_draw_example, new TextBean(301, "游戏卡通手绘", R.mipmap.ic_ai_draw_example)));
        styles.add(new TextBean(101, "水墨", R.mipmap.ic_ai_draw_example, new TextBean(102, "概念艺术", R.mipmap.ic_ai_draw_example)));
        styles.add(new TextBean(103, "油画", R.mipmap.ic_ai_draw_example, new TextBean(104, "水彩画", R.mipmap.ic_ai_draw_example)));
        styles.add(new TextBean(106, "厚涂", R.mipmap.ic_ai_draw_example, new TextBean(107, "插图", R.mipmap.ic_ai_draw_example)));
        styles.add(new TextBean(108, "剪纸风格", R.mipmap.ic_ai_draw_example, new TextBean(109, "印象派", R.mipmap.ic_ai_draw_example)));
        styles.add(new TextBean(110, "2.5D人物", R.mipmap.ic_ai_draw_example, new TextBean(111, "肖像画", R.mipmap.ic_ai_draw_example)));
        styles.add(new TextBean(112, "黑白素描", R.mipmap.ic_ai_draw_example, new TextBean(113, "赛博朋克", R.mipmap.ic_ai_draw_example)));
        styles.add(new TextBean(114, "科幻风格", R.mipmap.ic_ai_draw_example, null));

        return styles;
    }


    /**
     * Three ratio options with the square one preselected; each "WxH" text is turned into "W:H" by
     * submit.
     */
    private List<TextBean> defaultRatios() {
        final ArrayList<TextBean> ratios = new ArrayList<>();
        final TextBean ratio1 = new TextBean(0, "方图", "768x768", R.mipmap.ai_draw_img_ratio_1);
        ratio1.selected = true;
        ratios.add(ratio1);
        ratios.add(new TextBean(0, "竖图", "768x1024", R.mipmap.ai_draw_img_ratio_2));
        ratios.add(new TextBean(0, "横图", "1024x768", R.mipmap.ai_draw_img_ratio_3));
        return ratios;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {

        // Started first so the request is in flight while the rest of the views are configured.
        loadStyles();

        styleAdapter = new AiDrawStyleAdapter(requireContext());
        styleAdapter.setData(shownStyles);
        styleAdapter.setOnItemClickListener((parent, view, position) -> {
            onStyleItemClick(parent, view, position);
        });
        styleRv.setAdapter(styleAdapter);
        styleRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        styleRv.setItemAnimator(null);

        ratioAdapter = new TextRatioAdapter(getContext());
        ratioAdapter.setData(defaultRatios());
        ratioAdapter.setOnItemClickListener((recyclerView, view, position) -> {
            onRatioItemClick(recyclerView, view, position);
        });
        ratioRv.setAdapter(ratioAdapter);
        ratioRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String toString = inputEt.getText().toString();
                // Example: pasting 300 characters cuts the text to 255 and shows a notice. setText
                // fires this watcher again, and that second pass is under the cap and sets the
                // counter to "255/255".
                if (toString.length() > maxLength) {
                    toString = toString.substring(0, maxLength);
                    inputEt.setText(toString);
                    DialogUtils.showSimpleMessageDialog(requireActivity(), null, "您输入的字数超过最大支持字数" + maxLength + "字，已经为您截短！");
                }
                numberTv.setText(toString.length() + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returns false so the EditText still handles the touch after onInputTouch adjusts the
        // parent.
        inputEt.setOnTouchListener((view, me) -> {
            onInputTouch(view, me);
            return false;
        });

        refreshVipState();
        // Range 0–99, matching the clamps in handleClick.
        intensitySeekBar.setMax(99);

        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                intensityTv.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });

        // onProgressChanged only fires on change, so the label is set once to the starting
        // progress here.
        intensityTv.setText(String.valueOf(intensitySeekBar.getProgress()));
    }

    /**
     * Fetches the remaining free count and writes it into aisleTv2. It bails out when the fragment
     * is not visible, both before the request and inside each callback.
     */
    private void loadFreeNum() {

        if (!isVisible()) {
            return;
        }
        final AiChatService aiChatService = new AiChatService();
        aiChatService.getFreeTimes(new RequestCallback() {
            @Override
            public void onFailed(String info) {

                if (!isVisible()) {
                    return;
                }
                // Posted to the UI thread so the label is set there whatever thread the callback
                // uses.
                requireActivity().runOnUiThread(() -> {
                    resetFreeNumText();
                });
            }

            @Override
            @SuppressLint("StringFormatMatches")
            public void onSuccess(String info) {

                if (!isVisible()) {
                    return;
                }
                freeNumBean = GsonUtils.jsonToBean(info, FreeNumBean.class);
                requireActivity().runOnUiThread(() -> {
                    updateFreeNumText();
                });
            }

            private void updateFreeNumText() {

                // Kept in a field by onSuccess; a missing data part shows "0" instead.
                if (null == freeNumBean) {
                    return;
                }
                if (freeNumBean.getData() == null) {
                    aisleTv2.setText(getString(R.string._60s_0, "0"));
                } else {
                    aisleTv2.setText(getString(R.string._60s_0, freeNumBean.getData().getResults()));
                }
            }

            private void resetFreeNumText() {
                aisleTv2.setText(getString(R.string._60s_0, "0"));
            }
        });
    }


    /**
     * Both branches hide both labels; members additionally get a free-count load one second later.
     */
    private void refreshVipState() {

        if (VipManager2.getInstance().isVip()) {
            aisleTv.setVisibility(View.GONE);
            aisleTv2.setVisibility(View.GONE);
            // Delayed 1000 ms and run through loadFreeNum, which skips the request if the fragment
            // is no longer visible by then.
            postDelayed(() -> {
                loadFreeNum();
            }, 1000);

        } else {
            aisleTv.setVisibility(View.GONE);
            aisleTv2.setVisibility(View.GONE);
        }
    }


    /**
     * Last parsed free-count response; shared between onSuccess and updateFreeNumText.
     */
    FreeNumBean freeNumBean;

    /**
     * This and the other on*Click methods all route through handleClick, which dispatches on the
     * view id, and then report the click to the tracking helper.
     */
    private void onSubmitClick(View view) {

        handleClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAddIntensityClick(View view) {

        handleClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * While the input can scroll vertically, the parent is told not to intercept, so drags scroll
     * the text rather than the page; the hold is released on ACTION_UP.
     */
    private boolean onInputTouch(View view, MotionEvent me) {

        if (Utils.canVerticalScroll(inputEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (me.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private void onClearClick(View view) {

        handleClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Single dispatch on view id, so a click handler's name does not decide the action: what runs
     * depends only on which view was tapped.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.clear_tv) {
            inputEt.setText("");
        } else if (id == R.id.rewrite_intensity_subtract_iv) {
            // Clamped at the bottom, e.g. progress 0 stays 0.
            int progress = intensitySeekBar.getProgress() - 1;
            if (progress < 0) {
                progress = 0;
            }
            intensitySeekBar.setProgress(progress);
        } else if (id == R.id.rewrite_intensity_add_iv) {
            // Clamped at the top, e.g. progress 99 stays 99.
            int progress = intensitySeekBar.getProgress() + 1;
            if (progress > 99) {
                progress = 99;
            }
            intensitySeekBar.setProgress(progress);
        } else if (id == R.id.submit_gv) {
            // Logged-in members reach submit; logged-in non-members get a notice and the
            // membership screen; everyone else is sent to login. Any exception here shows a
            // generic error toast.
            try {
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    if (VipManager2.getInstance().isVip()) {
                        if (VipManager2.getInstance().isVip() || CoinManager.getInstance().getCoinCount() > 0) {
                            UmengUtil.useEvent("", "AI绘画,图生图-生成作品");
                            submit();
                        } else {
                            showToast("该功能仅会员可使用，开通会员立即解锁！");
                            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                        }
                    } else {
                        showToast("该功能仅会员可使用，开通会员立即解锁！");
                        startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                    }
                    return;
                }
                // Reached only when no user is logged in.
                Utils.goLogin(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
                showToast("数据异常，请稍后再试！");
            }

        } else if (id == R.id.up_image_iv) {
            // Without the storage permission, the user is sent to the permission flow with an
            // explanation and the pick stops; onActivityResult code 1000 retries it.
            final boolean granted = PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE");
            if (!granted) {
                final ArrayList<String> tips = new ArrayList<>();
                tips.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                final ArrayList<String> permission = new ArrayList<>();
                permission.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                Utils.goPermission(getActivity(), tips, permission);
                return;
            }
            pickImage();
        }
    }

    private void onUpImageClick(View view) {

        handleClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Close handler for the style dialog; null-guarded because the dialog instance is passed in by
     * the listener.
     */
    private static void dismissDialog(CommonDialog dlg, View view) {

        if (dlg != null) {
            dlg.dismiss();
        }
    }

    private void onAddImageClick(View view) {

        handleClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The -99 "more" tile opens the full dialog and leaves the grid selection unchanged; any other
     * tile becomes the selected style and its title is shown.
     */
    private void onStyleItemClick(RecyclerView parent, View view, int position) {

        TextBean styleBean = styleAdapter.getItem(position);
        if (-99 == styleBean.id) {

            showStyleDialog(requireActivity());
        } else {
            styleAdapter.selectItem(position);
            styleTv2.setText(styleBean.title);
        }
    }

    /**
     * Looks up all views and attaches click listeners. The subtract button is wired through
     * onAddImageClick, which ends in handleClick, where its view id makes it lower the intensity.
     */
    private void bindViews(View view) {


        scrollView = view.findViewById(R.id.nested_scrollview);
        styleRv = view.findViewById(R.id.style_rv);
        ratioRv = view.findViewById(R.id.picture_scale_rv);
        aisleTv = view.findViewById(R.id.aisle_tv);
        aisleTv2 = view.findViewById(R.id.aisle_tv2);
        intensityTv = view.findViewById(R.id.show_rewrite_intensity_tv);
        intensitySeekBar = view.findViewById(R.id.rewrite_intensity_seek_bar);
        inputEt = view.findViewById(R.id.input_et);
        numberTv = view.findViewById(R.id.number_tv);
        addImageTv = view.findViewById(R.id.add_image_tv);
        upImageIv = view.findViewById(R.id.up_image_iv);
        styleTv2 = view.findViewById(R.id.style_tv2);
        submitTv = view.findViewById(R.id.submit_gv);
        subtractIv = view.findViewById(R.id.rewrite_intensity_subtract_iv);
        addIv = view.findViewById(R.id.rewrite_intensity_add_iv);
        clearTv = view.findViewById(R.id.clear_tv);

        submitTv.setOnClickListener((v) -> {
            onSubmitClick(v);
        });
        upImageIv.setOnClickListener((v) -> {
            onUpImageClick(v);
        });
        subtractIv.setOnClickListener((v) -> {
            onAddImageClick(v);
        });
        addIv.setOnClickListener((v) -> {
            onAddIntensityClick(v);
        });
        clearTv.setOnClickListener((v) -> {
            onClearClick(v);
        });
    }

    @Override
    public void dismissLoading() {

        if (zLoadingDialog != null) {
            zLoadingDialog.dismiss();
            if (loadingHelper != null) {
                loadingHelper.cancel();
            }

        }
    }

    @Override
    public void showLoading(String tip) {

        zLoadingDialog = new ZLoadingDialog(requireContext());
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.parseColor("#3A9FFB"))
                .setHintText(tip)
                .setHintTextSize(16)
                .setDurationTime(0.5)
                .setCancelable(false)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the dialog is the user's only way to close it early.
                        dismissLoading();

                        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
        zLoadingDialog.setCanceledOnTouchOutside(false);
        zLoadingDialog.setCancelable(false);
        zLoadingDialog.setHintTextColor(Color.parseColor("#ffffff"));
        zLoadingDialog.show();
    }
}
