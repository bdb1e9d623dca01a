/*
 * Provides the text-to-image screen for LOGO and poster drawing. The user types a description,
 * picks a painting style and an image size, and submits a paid drawing request. onCreateView binds
 * the views and then runs setupInput. setupInput fills the input, builds the size options and
 * asynchronously loads the style list and sample prompts. The style choice lives in two adapters
 * that are kept in step: a grid showing at most eight entries and a lazily built bottom dialog
 * listing every style. requestDraw reads the selected style, preferring the dialog adapter once it
 * exists, and on success opens AIDrawResultActivity.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawResultActivity;
import com.ixleno.original.aiui.adapter.rv.CartoonTweetStyleAdapter;
import com.ixleno.original.aiui.adapter.rv.TextSamplesRVAdapter;
import com.ixleno.original.aiui.adapter.rv.TextRatioAdapter;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.DataManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.AICopyWritingStyleScaleExample;
import com.ixleno.original.network.bean.AIDrawBean;
import com.ixleno.original.network.bean.AiDrawInfo2;
import com.ixleno.original.network.bean.PaintingStyleBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger2;

import app.callback.ApiCallback;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class TextToImageFragment extends BaseFragment {

    /**
     * Read from the "key" argument: 2 selects the LOGO hint and "logoDesigned" styles. Any other
     * value, including the default 0 when no arguments were set, keeps the layout's hint and loads
     * "aiPoster" styles.
     */
    private int drawType;
    private String prompt;
    private TextSamplesRVAdapter textSamplesAdapter;
    private NestedScrollView scrollView;
    private ChineseNumberEditText inputEditText;
    private RecyclerView exampleRecycler;
    private RecyclerView styleRecycler;
    private RecyclerView pictureScaleRecycler;
    private View pictureScaleView;
    private TextView numberText;
    private View clearView;
    private View submitView;
    /**
     * Built once on first use by showStyleDialog and reused afterwards, so the dialog adapter and
     * its selection survive between openings.
     */
    private com.ixleno.original.aiui.dialog.CommonDialog.Builder<com.ixleno.original.aiui.dialog.CommonDialog.Builder<?>> dialog;//风格选择弹窗
    /**
     * Holds the in-flight drawing request so that dismissLoading and onDestroy can dispose of it.
     */
    private Disposable requestDisposable;

    /**
     * Cap shared by the input view, the truncation in limitInputLength and the "n/500" counter.
     */
    private final int maxLength = 500;

    // 主页面显示的风格列表（最多8个）
    private final ArrayList<PaintingStyleBean> displayStyles = new ArrayList<>();
    // 所有风格列表（用于弹窗显示）
    private final ArrayList<PaintingStyleBean> allStyles = new ArrayList<>();
    // 弹窗中的适配器，用于同步选中状态
    private CartoonTweetStyleAdapter dialogStyleAdapter;
    // 主页面的适配器
    private CartoonTweetStyleAdapter styleAdapter;
    // 主页面的图片样式显示
    private TextView styleNameText;
    // 图片尺寸选择
    private TextRatioAdapter resolutionAdapter;
    private final ArrayList<TextBean> resolutions = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * Needs inputEditText and numberText already bound, since limitInputLength writes the counter;
     * onCreateView calls bindViews first for this reason.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupInput() {
        inputEditText.setMaxLength(maxLength);
        Bundle arguments = getArguments();
        if (arguments != null) {
            prompt = arguments.getString("prompt", "");
            drawType = arguments.getInt("key");
            if (drawType == 2) {
                inputEditText.setHint("""
                        请输入您对LOGO的需求，格式：\
                        品牌名+ 行业（如'云端科技'）、\
                        核心元素（如云朵）、\
                        主色调（如蓝色）、\
                        使用场景（如APP图标）。
                        请不要输入色情涉恐政内容，否则平台不予展示，严重会被封号哦。\
                        """);
            } else if (drawType == 3) {
                inputEditText.setHint("""
                        请输入您对海报的需求，格式：\
                        主题 / 用途（如新品发布会）+ 配色（如莫兰迪色系）+ 元素（如山水、人物）。
                        请不要输入色情涉恐涉政内容，否则平台不予展示，严重会被封号哦。\
                        """);
            }

        }
        // The watcher re-checks the length on every edit, including setText calls made by this
        // class, such as loading a prompt, picking a sample or clearing.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitInputLength();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputEditText.setOnTouchListener(this::onInputTouch);
        // setText here fires the watcher, so an initial prompt longer than 500 characters is cut
        // and the notice dialog is shown.
        if (!TextUtils.isEmpty(prompt)) {
            inputEditText.setText(prompt);
        }
        // Called again explicitly because an empty prompt never triggers the watcher; this sets
        // the counter to "0/500".
        limitInputLength();
        setupResolutions();
        // Must come after setupResolutions: sample clicks in the loaded data call
        // resolutionAdapter, and the null check there only skips the step.
        loadStyles();
    }

    private void submit() {
        requestDraw();
    }

    /**
     * 限制输入长度
     */
    private void limitInputLength() {
        if (inputEditText == null) return;
        String currentText = inputEditText.getText().toString();
        if (currentText.length() > maxLength) {
            //截取前500个字符
            String limitedText = currentText.substring(0, maxLength);
            inputEditText.setText(limitedText);
            DialogUtils.showSimpleMessageDialog(requireActivity(), null, "您输入的字数超过最大支持字数500字，已经为您截短！");
            currentText = limitedText;
        }
        int length = currentText.length();
        numberText.setText(length + "/" + maxLength);
    }

    /**
     * 处理主页风格列表，最多显示8个
     */
    private void populateStyles(List<PaintingStyleBean> styles) {
        styleAdapter = new CartoonTweetStyleAdapter();
        // 保存所有风格
        allStyles.clear();
        if (styles != null) {
            allStyles.addAll(styles);
        }
        // 显示前8个风格，最后一个显示"更多风格"
        displayStyles.clear();
        // With 12 styles, the first 8 are copied; with 5 styles, all 5 are copied. Either way the
        // last copied slot is then overwritten.
        if (allStyles.size() >= 8) {
            for (int i = 0; i < 8; i++) {
                displayStyles.add(allStyles.get(i));
            }
        } else {
            displayStyles.addAll(allStyles);
        }
        // 添加"更多风格"选项
        if (!displayStyles.isEmpty()) {
            // 用更多风格替换最后一个风格
            int lastIndex = displayStyles.size() - 1;
            // Id -999 marks the placeholder; onStyleItemClick uses it to open the dialog instead
            // of selecting a style.
            PaintingStyleBean moreStyle = new PaintingStyleBean(-999, "更多风格");
            moreStyle.setIcon(displayStyles.get(lastIndex).getIcon());
            displayStyles.set(lastIndex, moreStyle);
        }
        // 更新适配器数据
        styleAdapter.setList(displayStyles);
        // The label is only filled if the adapter already reports a selection after setList.
        PaintingStyleBean selectedItem = styleAdapter.getSelectedItem();
        if (selectedItem != null) {
            styleNameText.setText(selectedItem.getStyleName());
        }
        // 设置点击事件
        styleAdapter.setOnItemClickListener(this::onStyleItemClick);
        // 设置到RecyclerView
        styleRecycler.setAdapter(styleAdapter);
        // Four columns, so eight entries fill two rows.
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 4);
        styleRecycler.setLayoutManager(manager);
    }

    /**
     * 显示风格选择弹窗
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showStyleDialog(Activity activity, boolean isShowDialog) {
        if (dialog == null) {
            // 创建弹窗
            dialog = new com.ixleno.original.aiui.dialog.CommonDialog.Builder<>(activity);
            dialog.setContentView(R.layout.dialog_select_ai_style)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(com.ixleno.original.aiui.dialog.DialogAnimations.BOTTOM)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            // 初始化RecyclerView
            RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
            // 设置风格适配器
            dialogStyleAdapter = new CartoonTweetStyleAdapter();
            // The dialog lists every style, so its positions index allStyles. The first entries
            // match the main grid because both lists start with the same styles, so the dialog
            // starts at the grid's pick.
            dialogStyleAdapter.setList(allStyles); // 显示所有风格
            // Copies the grid position straight across; positions line up because the grid is a
            // prefix of allStyles, apart from the placeholder slot.
            dialogStyleAdapter.setSelectedPosition(styleAdapter.getSelectedPosition());
            dialogStyleAdapter.setOnItemClickListener(this::onDialogStyleClick);
            recyclerView.setAdapter(dialogStyleAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setItemAnimator(null); // 关闭动画
            // 设置关闭按钮点击事件
            dialog.setOnClickListener(R.id.iv_close, TextToImageFragment::dismissDialog);
        } else if (dialogStyleAdapter != null) {
            // 如果弹窗已存在，更新适配器选中状态
            dialogStyleAdapter.notifyDataSetChanged();
        }
        if (isShowDialog) dialog.show();
    }

    /**
     * 提交按钮被点击
     */
    private void onSubmitClick(View v) {
        submit();
        // Click tracking runs after submit(), which itself may return early or start a request.
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 主页风格项点击
     */
    private void onStyleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PaintingStyleBean item = styleAdapter.getItem(position);
        // A real style updates the label and both adapters at the same index. The -999 placeholder
        // leaves the selection unchanged and opens the full dialog.
        if (item.getId() != -999) {
            styleNameText.setText(item.getStyleName());
            styleAdapter.setSelectedPosition(position);
            if (dialogStyleAdapter != null) {
                dialogStyleAdapter.setSelectedPosition(position);
            }
        } else {
            // 最后一个，显示所有风格
            showStyleDialog(requireActivity(), true);
        }
    }

    /**
     * 分辨率项点击回掉
     */
    private void onResolutionClick(RecyclerView adapter, View view, int position) {
        resolutionAdapter.selectPosition(position);
    }


    /**
     * 弹窗中风格项点击
     */
    private void onDialogStyleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PaintingStyleBean item = dialogStyleAdapter.getItem(position);
        Logger2.log("position = " + position);
        // 更新主页面和弹窗的选中状态
        if (position < 8) {
            styleAdapter.setSelectedPosition(position);
        } else {
            // 如果选择的是弹窗中的风格（非前8个），则将主页面的"更多风格"选中
            styleAdapter.setSelectedPosition(7);
        }
        dialogStyleAdapter.setSelectedPosition(position);
        styleNameText.setText(item.getStyleName());
        // Closes the dialog after each pick, so one tap both selects and returns to the form.
        dialog.dismiss();
    }

    /**
     * 创建实例，可以把传入的内容设置到输入框里面
     *
     * @param key    类型，2=LOGO，3=海报
     * @param prompt 输入框的初始内容，可以为空
     */
    public static TextToImageFragment newInstance(int key, String prompt) {
        TextToImageFragment fragment = new TextToImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        if (prompt != null) bundle.putString("prompt", prompt);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showClearDialog() {
        Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new app.callback.ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Position 1 is the second button, "清空"; any other answer leaves the text
                // unchanged.
                if (position == 1) inputEditText.setText("");
            }
        });
    }

    /**
     * 请求ai绘图接口
     */
    private void requestDraw() {
        String description = inputEditText.getText().toString();
        if (StringUtil.isEmpty(description.trim())) {
            showToast("描述不能为空白内容");
            return;
        }
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            Utils.goLogin(getActivity());
            return;
        }
        if (!VipManager2.getInstance().isVip()) {
            Utils.goVipCenter(requireActivity(), 0);
            showToast("请开通会员");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("prompt", description);
        // 获取选中的风格
        PaintingStyleBean item = dialogStyleAdapter != null ? dialogStyleAdapter.getSelectedItem() : styleAdapter != null ? styleAdapter.getSelectedItem() : null;
        if (item == null) {
            showToast("请选择绘画风格");
            return;
        }
        map.put("styles", item.getStyleId());
        map.put("styleName", item.getStyleName());
        TextBean selectedBean = resolutionAdapter.getSelectedBean();
        if (selectedBean != null && selectedBean.text != null) {
            // Turns a size label into a ratio string, for example "768x1024" becomes "768:1024".
            map.put("resolution", selectedBean.text.replace("x", ":"));
        } else {
            showToast("请选择画图尺寸");
            return;
        }
        // The loading view goes up only after all checks pass. Each callback below calls
        // dismissLoading first, which also disposes requestDisposable.
        showLoading("生成中");
        requestDisposable = ApiClient.requestWithMap(requireContext(), "13023", map, new app.callback.RequestCallback() {
            @Override
            public void onFailed(String map) {
                dismissLoading();
                showToast(map);
            }

            @Override
            public void onFailed(String code, List<String> map) {
                dismissLoading();
                if (map == null || map.isEmpty()) return;
                showToast("敏感词：" + map.get(0));
                Utils.illegalMessageCode(map, inputEditText, description);
            }

            @Override
            public void onSuccess(String map) {
                dismissLoading();
                AIDrawBean bean = GsonUtils.jsonToBean(map, AIDrawBean.class);
                // A code of "0" counts as success. Any other code shows the server message and
                // stays on this screen.
                if ("0".equals(bean.getCode())) {
                    AiDrawInfo2 info = new AiDrawInfo2();
                    info.setPic_url(bean.getData().getResults());
                    info.setPrompt(description);
                    info.setId("-999");
                    // The ctag is copied only when present, so AiDrawInfo2 keeps its own default
                    // otherwise.
                    if (bean.getData() != null && StringUtil.isNotEmpty(bean.getData().getCtag())) {
                        info.setCtag(bean.getData().getCtag());
                    }
                    Intent intent = new Intent(requireActivity(), AIDrawResultActivity.class);
                    intent.putExtra("key", info);
                    startActivity(intent);
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    private static void dismissDialog(com.ixleno.original.aiui.dialog.CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hiding the loading view also drops the pending request, so callers cannot leave a
     * subscription open after the spinner goes away.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (requestDisposable != null) {
            ApiClient.dispose(requestDisposable);
            requestDisposable = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment container attaches the returned view.
        View inflate = inflater.inflate(R.layout.fragment_ai_draw_text_to_image, null);
        bindViews(inflate);
        // Registered here and unregistered in onDestroy, so onRefresh receives events only within
        // that span.
        RxBus.get().register(this);
        setupInput();

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Disposes a request still running when the fragment is destroyed, so its callbacks do not
        // touch views that are gone.
        if (requestDisposable != null) {
            ApiClient.dispose(requestDisposable);
            requestDisposable = null;
        }
    }


    private void bindViews(View root) {
        scrollView = root.findViewById(R.id.nested_scrollview);
        inputEditText = root.findViewById(R.id.input_et);
        exampleRecycler = root.findViewById(R.id.example_rv);
        styleRecycler = root.findViewById(R.id.style_rv);
        pictureScaleRecycler = root.findViewById(R.id.picture_scale_rv);
        pictureScaleView = root.findViewById(R.id.picture_scale_tv);
        numberText = root.findViewById(R.id.number_tv);
        styleNameText = root.findViewById(R.id.style_tv2);
        clearView = root.findViewById(R.id.clear_tv);
        submitView = root.findViewById(R.id.submit_gv);
        clearView.setOnClickListener(this::onClearClick);
        submitView.setOnClickListener(this::onSubmitClick);
    }

    // 初始化图片尺寸选项
    private void setupResolutions() {
        // Rebuilt on every setupInput call. resolutions is cleared first, so the three options are
        // never duplicated.
        resolutionAdapter = new TextRatioAdapter(requireContext());
        resolutions.clear();
        TextBean bean = new TextBean(0, "方图", "768x768", R.mipmap.ai_draw_img_ratio_1);
        // The square 768x768 option starts selected, so a size is chosen even if the user never
        // taps one.
        bean.selected = true;
        resolutions.add(bean);
        resolutions.add(new TextBean(0, "竖图", "768x1024", R.mipmap.ai_draw_img_ratio_2));
        resolutions.add(new TextBean(0, "横图", "1024x768", R.mipmap.ai_draw_img_ratio_3));
        resolutionAdapter.setData(resolutions);
        resolutionAdapter.setOnItemClickListener(this::onResolutionClick);
        pictureScaleRecycler.setAdapter(resolutionAdapter);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        pictureScaleRecycler.setLayoutManager(layoutManager);
    }

    /**
     * While the input can scroll vertically, the parent is asked not to intercept touches, so
     * dragging scrolls the text rather than the NestedScrollView. The request is released on
     * ACTION_UP.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (com.ixleno.original.utils.Utils.canVerticalScroll(inputEditText)) {
            //解决和scroller冲突
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the event normally, for the cursor, focus
        // and selection.
        return false;
    }

    // 示例
    private void showTextSamples(List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamples) {
        // Null or empty samples leave the example row without an adapter.
        if (textSamples == null || textSamples.isEmpty()) return;
        exampleRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        textSamplesAdapter = new TextSamplesRVAdapter();
        textSamplesAdapter.setList(new ArrayList<>(textSamples));
        textSamplesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                textSamplesAdapter.setSelectedPosition(position);
                AICopyWritingStyleScaleExample.TextSamplesBean bean = textSamples.get(position);
                // Filling the input goes through the watcher, so a long sample is truncated and
                // counted as well.
                inputEditText.setText(bean.getDesc());
                // 更新样式选择
                PaintingStyleBean selectedStyle = null;
                if (styleAdapter != null) {
                    // Tries the eight-entry grid first. On a miss it builds the dialog silently,
                    // without showing it, and searches every style there.
                    selectedStyle = styleAdapter.selectByStyleId(bean.getStyleId());
                    if (selectedStyle == null) {
                        // 如果主页面的前8个风格中没有找到，从所有风格中查找
                        showStyleDialog(requireActivity(), false);
                        if (dialogStyleAdapter != null) {
                            selectedStyle = dialogStyleAdapter.selectByStyleId(bean.getStyleId());
                        }
                    }
                }
                // 如果找到了样式，更新显示和弹窗选中状态
                if (selectedStyle != null) {
                    styleNameText.setText(selectedStyle.getStyleName());
                    // Needs both adapters. This is always true after the fallback above, but not
                    // when the style was found in the grid before the dialog was ever built.
                    if (styleAdapter != null && dialogStyleAdapter != null) {
                        // 更新主页面和弹窗的选中状态
                        dialogStyleAdapter.selectByStyleId(bean.getStyleId());
                        // Example: if the style sits at grid index 3, that cell is selected. A
                        // style found only in allStyles gives -1, so the last grid cell, the "more
                        // styles" slot, is marked.
                        int indexInMainList = displayStyles.indexOf(selectedStyle);
                        if (indexInMainList >= 0 && indexInMainList < 8) {
                            styleAdapter.setSelectedPosition(indexInMainList);
                        } else {
                            // 如果不在主页面显示范围内，将"更多风格"选中
                            styleAdapter.setSelectedPosition(displayStyles.size() - 1);
                        }
                    }
                }
                // 更新分辨率选择
                if (resolutionAdapter != null) {
                    // Sets the size option that matches the sample's resolution id.
                    resolutionAdapter.selectByResolution(bean.getResolutionId());
                }
            }

        });
        exampleRecycler.setAdapter(textSamplesAdapter);
    }

    private void loadStyles() {
        // Only drawType 2 asks for LOGO styles; every other value asks for poster styles.
        String type = drawType == 2 ? "logoDesigned" : "aiPoster";
        DataManager.getInstance().loadCopywritingStyle(type, new ApiCallback<AICopyWritingStyleScaleExample>() {
            @Override
            public void onSuccess(AICopyWritingStyleScaleExample result) {
                List<PaintingStyleBean> styles = result.getStyles();
                List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamples = result.getTextSamples();
                Logger2.log("获取绘画风格成功: styles=" +
                        (styles != null ? styles.size() : 0) + ", samples=" +
                        (textSamples != null ? textSamples.size() : 0));
                // 处理风格列表，最多显示8个
                populateStyles(styles);
                // 展示示例
                showTextSamples(textSamples);
            }

            @Override
            public void onError(String error) {
                // On failure the error is only logged. The grid, the dialog and the samples stay
                // empty, and submitting then stops at the style check.
                Logger2.error("获取绘画风格失败：" + error);
            }
        });
    }

    private void onClearClick(View v) {
        // Opens a confirmation dialog; the text is cleared only if the user confirms.
        showClearDialog();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives CreativeWorkState events posted on the "refresh" tag, delivered on the main thread
     * while the fragment is registered.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState entry) {
        entry.type.equals("draw_desc_generator");
    }
}
