/*
 * Builds the text-to-image screen: the user writes a prompt of up to 255 characters, picks a style
 * from a grid or a bottom-sheet dialog, picks an image ratio, and submits. Submitting is gated on
 * login and VIP status. It sends the prompt, the style id and the ratio as one request; on success
 * it opens the result screen with the returned picture. The style lists are filled from a server
 * call made while the view is created. The grid adapter and the dialog adapter are kept in step by
 * index on every pick. RxBus "refresh" events either re-check VIP state or open a prompt-writing
 * screen whose reply comes back through onActivityResult.
 */
package com.ixleno.original.aiui.fragment;

import app.callback.RequestCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawCursesActivity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawResultActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.rv.AiDrawExampleAdapter;
import com.ixleno.original.aiui.adapter.rv.AiDrawStyleAdapter;
import com.ixleno.original.aiui.adapter.rv.TextRatioAdapter;
import com.ixleno.original.aiui.adapter.CommonTemplateAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.CoinManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.AIDrawBean;
import com.ixleno.original.network.bean.AiDrawInfo;
import com.ixleno.original.network.bean.AiDrawInfo2;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.FreeNumBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.TxImgStyleBean;
import com.ixleno.original.network.AiChatService;
import com.ixleno.original.network.ApiClient;
import com.ixleno.original.network.ConsumeRepository;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import app.callback.ItemClickListener;
import com.ixleno.original.aiui.dialog.DialogAnimations;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixleno.original.LogPrinter.Logger;

public class AiDrawTextFragment extends BaseFragment {

    /**
     * A new dialog is created on every showLoading call, and dismissLoading closes whichever one
     * was created last.
     */
    private ZLoadingDialog zLoadingDialog;

    /**
     * Holds the latest generateImage request so that onDestroy can dispose it through
     * cancelRequests.
     */
    private Disposable generateDisposable;

    /** Cancels the drawing request still in flight, if any. */
    private void cancelRequests() {
        if (generateDisposable != null && !generateDisposable.isDisposed()) {
            generateDisposable.dispose();
        }
    }

    private NestedScrollView scrollView;

    private EditText inputEditText;

    /**
     * 文本输入最大长度
     */
    private final int maxLength = 255;

    private TextView numberText;

    /**
     * 关键词示例列表
     */
    private RecyclerView exampleRecyclerView;
    private AiDrawExampleAdapter exampleAdapter;

    /**
     * 风格列表
     */
    private RecyclerView styleRecyclerView;
    private AiDrawStyleAdapter styleAdapter;
    /**
     * Backs the style grid: at most eight server styles plus a trailing "more styles" tile with id
     * -99. When the server returns exactly one style, it holds the built-in defaults instead.
     */
    ArrayList<TextBean> styleList = new ArrayList<>();
    /**
     * Every server style, in server order, for the style dialog; its first eight entries are the
     * same objects as styleList's first eight.
     */
    ArrayList<TextBean> allStyleList = new ArrayList<>();

    /**
     * 图片比例
     */
    private RecyclerView ratioRecyclerView;
    private TextRatioAdapter ratioAdapter;

    private TextView aisleText;

    private TextView aisleCountText;

    private TextView styleText;

    private TextView submitView;

    private GradientView clearView;

    List<ExampleBean> exampleList = new ArrayList<>();

    CommonTemplateAdapter examplePromptAdapter;
    /**
     * Stays -1 until an example card is tapped; after that it holds the card's 1-based position,
     * which is appended to the analytics label on submit.
     */
    int selectedExampleIndex = -1;

    /**
     * Built lazily on the first tap of the "more styles" tile and reused afterwards; while it is
     * null, generateImage reads the style from the grid adapter.
     */
    CommonDialog.Builder<CommonDialog.Builder<?>> styleSelectDialog;
    private AiDrawStyleAdapter styleSelectAdapter;

    /**
     * Only used to cancel a request in dismissLoading; loadFreeNum creates its own AiChatService
     * for each call.
     */
    AiChatService freeNumRequester = new AiChatService();


    @SuppressLint("NotifyDataSetChanged")
    private void fillStyleList(List<TxImgStyleBean> list) {
        // Example: 20 server styles give a grid of 9 items (the first 8 plus the "more" tile) and
        // a dialog list of 20. Its only caller passes lists with at least two items, so get(0)
        // below has an element.
        for (int i = 0; i < list.size(); i++) {
            TxImgStyleBean item = list.get(i);
            TextBean textBean = new TextBean();
            textBean.styleId = item.getStyleId();
            textBean.title = item.getTitle();
            textBean.imgUrl = item.getUrl();
            if (i < 8) {
                styleList.add(textBean);
            }
            allStyleList.add(textBean);
        }

        styleList.get(0).selected = true;

        // The -99 id is what onStyleItemClick checks to open the dialog instead of selecting a
        // style.
        TextBean style = new TextBean();
        style.id = -99;
        style.title = "更多风格";
        style.imgId = R.mipmap.ic_ai_draw_example;

        styleList.add(style);

        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }
    }

    public AiDrawTextFragment() {
        // Required empty public constructor
    }

    /**
     * Same as newInstanceWithPrompt with no prompt, so the input box starts empty.
     */
    public static AiDrawTextFragment newInstance(
            AiDrawInfo.ListDTO listDTO) {
        return newInstanceWithPrompt(listDTO, null);
    }

    /**
     * Nine fixed entries used when the server returns a single style; each entry is built with a
     * second TextBean, and the last one gets null. No "more" tile is appended, and allStyleList is
     * not filled on this path.
     */
    private List<TextBean> buildDefaultStyles() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(401, "不限定", R.mipmap.ic_ai_draw_example, true,
                new TextBean(202, "怪兽风格", R.mipmap.ic_ai_draw_example)));
        list.add(new TextBean(201, "日系动漫", R.mipmap.ic_ai_draw_example,
                new TextBean(301, "游戏卡通手绘", R.mipmap.ic_ai_draw_example)));
        list.add(new TextBean(101, "水墨", R.mipmap.ic_ai_draw_example,
                new TextBean(102, "概念艺术", R.mipmap.ic_ai_draw_example)));
        list.add(new TextBean(103, "油画", R.mipmap.ic_ai_draw_example,
                new TextBean(104, "水彩画", R.mipmap.ic_ai_draw_example)));
        list.add(new TextBean(106, "厚涂", R.mipmap.ic_ai_draw_example,
                new TextBean(107, "插图", R.mipmap.ic_ai_draw_example)));
        list.add(new TextBean(108, "剪纸风格", R.mipmap.ic_ai_draw_example,
                new TextBean(109, "印象派", R.mipmap.ic_ai_draw_example)));
        list.add(new TextBean(110, "2.5D人物", R.mipmap.ic_ai_draw_example,
                new TextBean(111, "肖像画", R.mipmap.ic_ai_draw_example)));
        list.add(new TextBean(112, "黑白素描", R.mipmap.ic_ai_draw_example,
                new TextBean(113, "赛博朋克", R.mipmap.ic_ai_draw_example)));
        list.add(new TextBean(114, "科幻风格", R.mipmap.ic_ai_draw_example, null));
        return list;
    }


    /**
     * Both branches hide the free-count views; only VIP users also get loadFreeNum scheduled,
     * about one second later.
     */
    private void updateVipState() {
        if (VipManager2.getInstance().isVip()) {
            aisleText.setVisibility(View.GONE);
            aisleCountText.setVisibility(View.GONE);
            postDelayed(() -> loadFreeNum(), 1000);
        } else {
            aisleText.setVisibility(View.GONE);
            aisleCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Submit checks login first (not logged in goes to the login flow), then VIP (non-VIP gets a
     * toast and the VIP center) before generateImage runs.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_gv) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                if (!VipManager2.getInstance().isVip()) {
                    showToast("该功能仅会员可使用，开通会员立即解锁！");
                    startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                } else {
                    if (VipManager2.getInstance().isVip() || CoinManager.getInstance().getCoinCount() > 0) {
                        // Example: after tapping the second example card, selectedExampleIndex is
                        // 2 and ",示例2" is appended to the event label.
                        UmengUtil.useEvent("", "AI绘画,文生图-生成作品" + (selectedExampleIndex == -1 ? "" : ",示例" + selectedExampleIndex));
                        generateImage();
                    } else {
                        showToast("该功能仅会员可使用，开通会员立即解锁！");
                        startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                    }
                }
            } else {
                Utils.goLogin(getActivity());
            }
        } else if (id == R.id.clear_tv) {
            // The callback clears the input only when it receives id 1; any other id leaves the
            // text as it is.
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int id) {
                    if (id == 1) {
                        inputEditText.setText("");
                    }
                }
            });
        }
    }

    /**
     * Runs the click logic first and then reports the click to the tracking helper; onClearClick
     * follows the same order.
     */
    private void onSubmitClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 文字示例的点击事件
     */
    private void onExampleClick(RecyclerView parent, View view, int position) {
        // Copies the tapped example string into the input and moves the cursor to its end. Setting
        // the text also runs the TextWatcher, which updates the counter.
        if (exampleAdapter.getData() != null) {
            inputEditText.setText(exampleAdapter.getData().get(position));
            int len = inputEditText.getText().toString().length();
            inputEditText.setSelection(len);
        }

    }


    private void onClearClick(View view) {
        handleClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 图片比例的点击事件
     */
    private void onRatioClick(RecyclerView parent, View view, int position) {
        // The chosen ratio is read back later in generateImage through getSelectedBean.
        ratioAdapter.selectPosition(position);
    }

    /**
     * 更多风格列表的点击事件
     */
    private void onStyleDialogItemClick(RecyclerView parent, View view, int position) {
        TextBean data = styleSelectAdapter.getItem(position);
        Logger.log("position = " + position);
        Logger.log("position = " + position);
        // The grid shows only indices 0 to 7 as styles, with the "more" tile at 8. A dialog pick
        // at 0 to 8 highlights the same grid index, and anything higher highlights index 8.
        // Example: dialog position 12 highlights the "more" tile, while styleText shows the chosen
        // style's title.
        if (position < 9) {
            styleAdapter.selectItem(position);
        } else {
            styleAdapter.selectItem(8);
        }
        styleSelectAdapter.selectItem(position);

        styleText.setText(data.title);
        styleSelectDialog.dismiss();
    }


    /**
     * Matches the dialog's click-listener shape so it can be passed as a method reference for the
     * close icon; a null dialog is ignored.
     */
    private static void dismissDialog(CommonDialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Skips the call when the fragment is not visible. Otherwise it shows the free-use count in
     * aisleCountText through the _60s_0 format string.
     */
    private void loadFreeNum() {
        if (!isVisible()) return;
        AiChatService model = new AiChatService();
        model.getFreeTimes(new RequestCallback() {
            private void showFreeNum(FreeNumBean model) {
                if (model == null) return;
                if (model.getData() == null) {
                    // A response without data shows "0", the same value the failure path shows.
                    aisleCountText.setText(getString(R.string._60s_0, "0"));
                } else {
                    aisleCountText.setText(getString(R.string._60s_0, model.getData().getResults()));
                }
            }

            private void resetFreeNum() {
                aisleCountText.setText(getString(R.string._60s_0, "0"));
            }

            @Override
            public void onFailed(String msg) {
                // Visibility is checked again because the reply arrives after the view may have
                // gone; the text update itself is posted to the UI thread.
                if (!isVisible()) return;
                requireActivity().runOnUiThread(this::resetFreeNum);
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(String result) {
                if (!isVisible()) return;
                FreeNumBean model = GsonUtils.jsonToBean(result, FreeNumBean.class);
                requireActivity().runOnUiThread(() -> showFreeNum(model));
            }
        });
    }

    private void bindViews(View view) {
        // Must run before initViews, which uses every field assigned here.
        scrollView = view.findViewById(R.id.nested_scrollview);
        inputEditText = view.findViewById(R.id.input_et);
        exampleRecyclerView = view.findViewById(R.id.example_rv);
        styleRecyclerView = view.findViewById(R.id.style_rv);
        ratioRecyclerView = view.findViewById(R.id.picture_scale_rv);
        numberText = view.findViewById(R.id.number_tv);
        aisleText = view.findViewById(R.id.aisle_tv);
        aisleCountText = view.findViewById(R.id.aisle_tv2);
        styleText = view.findViewById(R.id.style_tv2);
        submitView = view.findViewById(R.id.submit_gv);
        clearView = view.findViewById(R.id.clear_tv);

        submitView.setOnClickListener(this::onSubmitClick);
        clearView.setOnClickListener(this::onClearClick);
    }

    /**
     * While the input can still scroll vertically, the parent NestedScrollView is told not to
     * steal the gesture until the finger lifts. Returning false lets the EditText handle the touch
     * itself.
     */
    private boolean onEditTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(inputEditText)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Requests the style list from the server; the result decides which of the three ways the grid
     * is filled.
     */
    private void loadStyleList() {
        HashMap params = new HashMap<>();
        params.put("content", "txImgStyleMs");
        ApiClient.requestTranslate(requireActivity(), "1185", GsonUtils.beanToJson(params), new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.log(result);
                // Both style lists are emptied before the result is checked, so an empty or failed
                // response leaves the grid with no items.
                styleList.clear();
                allStyleList.clear();
                // An empty body stops here after the clear, so the grid ends up with no items.
                if (StringUtil.isEmpty(result)) {
                    showToast("请联系客服 ImgStyle is null");
                    return;
                }
                Type type = new TypeToken<BaseNetListBean2<TxImgStyleBean>>() {
                }.getType();
                BaseNetListBean2<TxImgStyleBean> data = GsonUtils.buildGson().fromJson(result, type);
                List<TxImgStyleBean> temp = data.getData();
                // Exactly one style falls back to the built-in defaults; two or more go through
                // fillStyleList, which also adds the "more" tile.
                if (temp.isEmpty()) {
                    showToast("请联系客服 ImgStyle is null");
                } else if (temp.size() == 1) {
                    styleList.addAll(buildDefaultStyles());
                    if (styleAdapter != null) {
                        styleAdapter.notifyDataSetChanged();
                    }
                } else {
                    fillStyleList(temp);
                }
            }
        });
    }

    /**
     * A prompt that is empty or only whitespace stops with a toast before the loading dialog is
     * shown or any request is sent.
     */
    private void generateImage() {
        String text = inputEditText.getText().toString();

        if (StringUtil.isEmptyTrim(text)) {
            showToast("请输入具体描述");
            return;
        }
        showLoading("生成中");
        HashMap params = new HashMap<>();
        params.put("prompt", text);
        // Once the dialog exists, its adapter's selection is used. The two adapters are kept in
        // step by index, so both normally point at the same style.
        params.put("styles", "" + (styleSelectAdapter != null ? styleSelectAdapter.getSelectedItem().styleId : styleAdapter.getSelectedItem().styleId));
        // Example: the "横图" ratio with text "1024x768" is sent as "1024:768".
        params.put("resolution", ratioAdapter.getSelectedBean().text.replace("x", ":"));
        generateDisposable = ApiClient.requestWithMap(requireContext(), "13023", params, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                dismissLoading();
                showToast(result);
            }

            @Override
            public void onFailed(String errCode, List<String> problems) {
                dismissLoading();
                if (problems != null && !problems.isEmpty()) {
                    String badword = problems.get(0);
                    showToast("敏感词：" + badword);
                    Utils.illegalMessageCode(problems, inputEditText, text);
                }
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                AIDrawBean response = GsonUtils.jsonToBean(result, AIDrawBean.class);
                // The code is compared as a string, so only a code that prints as "0" counts as
                // success; any other code shows the server message.
                if (TextUtils.equals("0", "" + response.getCode())) {
                    // This runs only on success, before the result screen opens.
                    new ConsumeRepository(requireActivity()).consumeAndRefresh(4);

                    AiDrawInfo2 info = new AiDrawInfo2();
                    info.setPic_url(response.getData().getResults());
                    info.setPrompt(text);
                    info.setId("-999");

                    //跳转到作品详情
                    Intent intent = new Intent(requireActivity(), AIDrawResultActivity.class);
                    intent.putExtra("key", info);
                    startActivity(intent);
                } else
                    showToast(response.getMessage());
            }
        });
    }

    private void initExamples() {
        ExampleBean exampleBean1 = new ExampleBean();
        exampleBean1.subtitle = "以“太空探索”为主题的作品，要求作品中包含星球、飞船和宇航员等元素。";
        ExampleBean exampleBean2 = new ExampleBean();
        exampleBean2.subtitle = "一个女孩手捧鲜花的场景，要求女孩的形象可爱，插画风格明显。";
        ExampleBean exampleBean3 = new ExampleBean();
        exampleBean3.subtitle = "帮我画一个喝奶茶的甄嬛，扁平插画，可爱";
        // Clearing first keeps the list at exactly three entries if this runs again.
        exampleList.clear();
        exampleList.add(exampleBean1);
        exampleList.add(exampleBean2);
        exampleList.add(exampleBean3);
    }

    /**
     * 风格选择列表的点击事件
     */
    private void onStyleItemClick(RecyclerView parent, View view, int position) {
        // The tile with id -99 opens the style dialog instead of being selected. Any other tile
        // updates the label, the grid and, if it exists, the dialog at the same index.
        TextBean data = styleAdapter.getItem(position);
        if (-99 != data.id) {
            styleText.setText(data.title);
            styleAdapter.selectItem(position);
            if (styleSelectAdapter != null) {
                styleSelectAdapter.selectItem(position);
            }
        } else {
            showStyleDialog(requireActivity());
        }
    }

    /**
     * Order matters: examples pick ratios by index, where 0 is square 768x768, 1 is portrait
     * 768x1024 and 2 is landscape 1024x768. The square ratio starts selected.
     */
    private List<TextBean> buildRatioList() {
        List<TextBean> list = new ArrayList<>();
        TextBean textBean1 = new TextBean(0, "方图", "768x768", R.mipmap.ai_draw_img_ratio_1);
        textBean1.selected = true;
        list.add(textBean1);

        list.add(new TextBean(0, "竖图", "768x1024", R.mipmap.ai_draw_img_ratio_2));

        list.add(new TextBean(0, "横图", "1024x768", R.mipmap.ai_draw_img_ratio_3));
        return list;
    }

    /**
     * The prompt is stored only when it is non-empty, so initViews fills the input only for a real
     * prompt.
     */
    public static AiDrawTextFragment newInstanceWithPrompt(
            AiDrawInfo.ListDTO listDTO, String prompt) {
        Bundle args = new Bundle();
        args.putParcelable("key", listDTO);
        if (!TextUtils.isEmpty(prompt)) {
            args.putString("prompt", prompt);
        }
        AiDrawTextFragment fragment = new AiDrawTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showStyleDialog(Activity activity) {

        if (styleSelectDialog == null) {
            styleSelectDialog = new CommonDialog.Builder<>(activity);
            styleSelectDialog.setContentView(R.layout.dialog_select_ai_style)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(DialogAnimations.BOTTOM_SLIDE)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            RecyclerView recyclerView = styleSelectDialog.findViewById(R.id.recycler_view);

            styleSelectAdapter = new AiDrawStyleAdapter(requireContext());
            styleSelectAdapter.setData(allStyleList);
            // It starts at the grid's pick: both lists hold the same leading styles.
            styleSelectAdapter.selectItem(allStyleList.indexOf(styleAdapter.getSelectedItem()));
            styleSelectAdapter.setOnItemClickListener((r, v, p) -> onStyleDialogItemClick(r, v, p));
            recyclerView.setAdapter(styleSelectAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setItemAnimator(null);

            styleSelectDialog.setOnClickListener(R.id.iv_close, AiDrawTextFragment::dismissDialog);
        } else {
            if (styleSelectAdapter != null) {
                styleSelectAdapter.notifyDataSetChanged();
            }
        }

        styleSelectDialog.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {

        // The style request is started first. Its result may arrive after the adapters below are
        // built, which is why the fill paths call notifyDataSetChanged when styleAdapter is not
        // null.
        loadStyleList();

        //加载关键词示例
        int dataArrayId = R.array.ai_draw_example;
        String[] example = getResources().getStringArray(dataArrayId);
        exampleAdapter = new AiDrawExampleAdapter(requireContext());
        // This adapter and its layout manager are replaced further down by examplePromptAdapter on
        // the same RecyclerView, so the example cards are what the list finally shows.
        exampleAdapter.setData(Arrays.asList(example));
        exampleAdapter.setOnItemClickListener(this::onExampleClick);
        exampleRecyclerView.setAdapter(exampleAdapter);
        exampleRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));


        styleAdapter = new AiDrawStyleAdapter(requireContext());
        styleAdapter.setData(styleList);
        styleAdapter.setOnItemClickListener(this::onStyleItemClick);
        styleRecyclerView.setAdapter(styleAdapter);
        styleRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        styleRecyclerView.setItemAnimator(null);


        ratioAdapter = new TextRatioAdapter(getContext());
        ratioAdapter.setData(buildRatioList());
        ratioAdapter.setOnItemClickListener(this::onRatioClick);
        ratioRecyclerView.setAdapter(ratioAdapter);
        ratioRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));


        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = inputEditText.getText().toString();
                // Example: pasting 300 characters cuts the text to 255 and shows a notice. The
                // setText call fires this watcher again with the shorter text, and the counter
                // ends at "255/255".
                if (text.length() > maxLength) {
                    text = text.substring(0, maxLength);
                    inputEditText.setText(text);
                    DialogUtils.showSimpleMessageDialog(requireActivity(), null, "您输入的字数超过最大支持字数255字，已经为您截短！");
                }
                numberText.setText(text.length() + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputEditText.setOnTouchListener(this::onEditTouch);

        // A prompt passed through newInstanceWithPrompt is placed in the input with the cursor at
        // its end; the watcher above updates the counter.
        Bundle args = getArguments();
        if (args != null) {
            String prompt = args.getString("prompt");
            if (!TextUtils.isEmpty(prompt)) {
                inputEditText.setText(prompt);
                inputEditText.setSelection(inputEditText.getText().length());
            }
        }

        // Runs after the views are bound, because it changes the visibility of the free-count
        // views.
        updateVipState();
        initExamples();
        exampleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        examplePromptAdapter = new CommonTemplateAdapter(getActivity());
        examplePromptAdapter.setDisplayMode(1);
        examplePromptAdapter.setItems(exampleList);
        examplePromptAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // The first example also switches to the landscape ratio at index 2; the others
                // switch back to square at index 0. Every example resets the style to the first
                // grid entry in both adapters.
                selectedExampleIndex = position + 1;
                // The first example uses the landscape ratio at index 2 (1024x768); the others use
                // the square ratio at index 0. The style is also reset to the grid's first one.
                if (position == 0) {
                    ratioAdapter.selectPosition(2);
                } else {
                    ratioAdapter.selectPosition(0);
                }
                inputEditText.setText(exampleList.get(position).subtitle);
                styleAdapter.selectItem(0);
                if (styleSelectAdapter != null) {
                    styleSelectAdapter.selectItem(0);
                }
                // Falls back to the "不限定" label when the style list has not loaded yet.
                styleText.setText(styleList.isEmpty() ? "不限定" : styleList.get(0).title);
            }

        });
        exampleRecyclerView.setAdapter(examplePromptAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode = " + requestCode + ";resultCode = " + resultCode);
        // Request code 1 is the one used by onRefresh for the description screen; only result code
        // 1 with data replaces the input text from the "TEXT" extra.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("TEXT");
                inputEditText.setText(text);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initViews uses them, and the bus is registered here so the
        // "refresh" events reach onRefresh while the fragment lives.
        View rootView = inflater.inflate(R.layout.fragment_ai_draw_text_to_image, null);
        bindViews(rootView);
        RxBus.get().register(this);
        initViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters the bus and disposes any generate request that is still pending.
        super.onDestroy();
        RxBus.get().unregister(this);
        cancelRequests();
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState state) {
        String type = state.type;
        if (type.equals("userinfo")) {
            updateVipState();
        } else if (type.equals("draw_desc_generator")) {
            startActivityForResult(new Intent(requireActivity(), AIDrawCursesActivity.class), 1);
        }
    }


    @Override
    public void dismissLoading() {
        if (zLoadingDialog != null) {
            zLoadingDialog.dismiss();
            if (freeNumRequester != null) {
                freeNumRequester.cancel();
            }
        }
    }

    @Override
    public void showLoading(String tip) {
        zLoadingDialog = new ZLoadingDialog(requireContext());
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.parseColor("#3A9FFB")).setHintText(tip).setHintTextSize((float) 16).setDurationTime(0.5)
                .setCancelable(false).setDialogBackgroundColor(Color.parseColor("#cc111111")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
