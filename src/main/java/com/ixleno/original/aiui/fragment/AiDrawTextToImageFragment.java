/*
 * Runs the text-to-image drawing screen: the user types or picks a prompt, chooses a style and an
 * aspect ratio, and submits them to the drawing service. Styles come from a network request that
 * fills two shared lists: a short grid on the screen and a full list shown in a bottom dialog, and
 * the two stay in step through index-based selection. Submitting checks login and, for non-VIP
 * users, the remaining draw count before it sends the request and opens the result screen. VIP
 * status drives a delayed free-count lookup, and RxBus "refresh" events can either redo that
 * lookup or open a prompt-writing screen whose text returns through onActivityResult.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AIDrawCursesActivity;
import com.ixleno.original.aiui.activity.AIDrawResultActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.PromptAdapter;
import com.ixleno.original.aiui.adapter.rv.ExampleTextAdapter;
import com.ixleno.original.aiui.adapter.rv.RatioAdapter;
import com.ixleno.original.aiui.adapter.rv.StyleAdapter;
import com.ixleno.original.aiui.dialog.ToastUtil;
import com.ixleno.original.aiui.dialog.BottomStyleDialog;
import com.ixleno.original.network.bean.AIDrawBean;
import com.ixleno.original.network.bean.AiDrawInfo;
import com.ixleno.original.network.bean.BaseNetListBean2;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.FreeNumBean;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.TxImgStyleBean;
import com.ixleno.original.api.LoadingDialog;
import com.ixleno.original.api.AiDrawApi;
import com.ixleno.original.api.NetworkApi;
import com.ixleno.original.api.callback.ResultCallback;
import com.ixleno.original.api.callback.ItemsClickListener;
import com.ixleno.original.LogPrinter.LogUtil;
import com.ixleno.original.manager.ChatApi;
import com.ixleno.original.manager.DrawCountManager;
import com.ixleno.original.manager.PayManager;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AiDrawTextToImageFragment extends BaseFragment {
    /**
     * Stores the list entry as a Parcelable under the argument key "key", so it can survive the
     * fragment being recreated.
     */
    public static AiDrawTextToImageFragment newInstance(AiDrawInfo.ListDTO param) {
        final Bundle args = new Bundle();
        args.putParcelable("key", param);
        final AiDrawTextToImageFragment fragment = new AiDrawTextToImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.input_et)
    EditText mInputEt;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.style_rv)
    RecyclerView mStyleRv;
    @BindView(R.id.picture_scale_rv)
    RecyclerView mPictureScaleRv;
    @BindView(R.id.example_rv)
    RecyclerView mExampleRv;
    @BindView(R.id.aisle_tv)
    TextView mAisleTv;
    @BindView(R.id.aisle_tv2)
    TextView mAisleTv2;
    @BindView(R.id.style_tv2)
    TextView mStyleTv2;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;

    /**
     * Adapter for the suggestion strings from resources; initViews later gives the same
     * RecyclerView a PromptAdapter and a new layout manager.
     */
    private ExampleTextAdapter exampleAdapter;
    private StyleAdapter styleAdapter;
    private RatioAdapter ratioAdapter;

    /**
     * Upper bound on prompt characters; the input watcher enforces it and the counter label shows
     * it as the denominator, e.g. "12/255".
     */
    private final int MAX_TEXT_LENGTH = 255;
    private StyleAdapter dialogStyleAdapter;
    BottomStyleDialog.Builder<BottomStyleDialog.Builder<?>> styleDialog;
    /**
     * Grid data for the screen: at most the first 8 server styles plus a trailing "more styles"
     * entry with id -99, or the built-in defaults when the server returns exactly one style.
     */
    ArrayList<TextBean> styleList = new ArrayList<>();
    /**
     * Every server style in server order; the dialog adapter shows this list, so its first 8
     * indexes line up with styleList.
     */
    ArrayList<TextBean> allStyleList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_ai_draw_text_to_image, null);
        ButterKnife.bind(this, inflate);
        // Registered here and unregistered in onDestroy; onRefresh only gets events between those
        // two calls.
        RxBus.get().register(this);
        initViews();
        return inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.INSTANCE.log("requestCode = "+requestCode+";resultCode = "+resultCode);
        // Request code 1 matches the startActivityForResult call in onRefresh, and result code 1
        // means the prompt screen sent text back under "TEXT".
        if (requestCode == 1 && resultCode == 1 && data != null) {
            String txt = data.getStringExtra("TEXT");
            mInputEt.setText(txt);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        dismissLoading();
    }

    @Subscribe(
            tags = @Tag(value = "refresh"),
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CreativeWorkState event) {
        String type = event.type;
        // Both branches compare against event.type directly, so an event with a null type would
        // throw here.
        if (type.equals("userinfo")) {
            refreshAisleInfo();
        } else if (type.equals("draw_desc_generator")) {
            // Request code 1 routes the returned text into the input field through
            // onActivityResult.
            startActivityForResult(new Intent(requireActivity(),AIDrawCursesActivity.class),1);
        }
    }

    private void loadStyles() {
        HashMap<String, Object> map = new HashMap<>();
        // The request body is {"content":"txImgStyleMs"}, sent as JSON under request id "1185".
        map.put("content", "txImgStyleMs");
        NetworkApi.request(requireActivity(), "1185", GsonUtils.beanToJson(map), new ResultCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.INSTANCE.log(s);
                // Both lists are cleared before any early return, so a failed or empty reply
                // leaves them empty and does not keep older entries.
                styleList.clear();
                allStyleList.clear();
                if (StringUtil.isEmpty(s)) {
                    showToast("请联系客服 ImgStyle is null");
                    return;
                }
                BaseNetListBean2<TxImgStyleBean> bean = GsonUtils.buildGson().fromJson(s, new TypeToken<BaseNetListBean2<TxImgStyleBean>>() {
                }.getType());
                List<TxImgStyleBean> data = bean.getData();
                // An empty list shows a toast and leaves the grid empty; exactly one style
                // switches to the built-in list, and allStyleList stays empty on that path.
                if (data.isEmpty()) {
                    showToast("请联系客服 ImgStyle is null");
                    return;
                } else if (data.size() == 1) {//只返回一个风格时使用内置风格列表
                   styleList.addAll(defaultStyles());
                   if (styleAdapter != null) {
                       styleAdapter.notifyDataSetChanged();
                   }
                    return;
                }
                populateStyles(data);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void populateStyles(List<TxImgStyleBean> data) {
        // With 12 server styles, indexes 0 to 7 go to both lists and 8 to 11 only to allStyleList,
        // so styleList ends with 8 styles plus the "more" entry at index 8.
        for (int i = 0; i < data.size(); i++) {
            TxImgStyleBean value = data.get(i);
            TextBean textBean = new TextBean();
            textBean.styleId = value.getStyleId();
            textBean.title = value.getTitle();
            textBean.imgUrl = value.getUrl();
            if (i < 8) {
                styleList.add(textBean);
            }
            allStyleList.add(textBean);
        }
        // Marks the first server style as selected by default; if data were empty this would
        // throw, but loadStyles returns before calling here in that case.
        styleList.get(0).selected = true;
        TextBean textBean = new TextBean();
        // The id -99 is the marker onStyleClick checks to open the full-style dialog instead of
        // selecting this cell.
        textBean.id = -99;
        textBean.title = "更多风格";
        textBean.imgId = R.mipmap.ic_ai_draw_example;
        styleList.add(textBean);
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the fallback grid of nine entries; each of the first eight is constructed with a
     * second TextBean, and the last passes null there.
     */
    private List<TextBean> defaultStyles() {
        ArrayList<TextBean> list = new ArrayList<>();
        TextBean item202 = new TextBean(202, "怪兽风格", R.mipmap.ic_ai_draw_example);
        TextBean item401 = new TextBean(401, "不限定", R.mipmap.ic_ai_draw_example, true, item202);
        list.add(item401);
        TextBean item301 = new TextBean(301, "游戏卡通手绘", R.mipmap.ic_ai_draw_example);
        TextBean item201 = new TextBean(201, "日系动漫", R.mipmap.ic_ai_draw_example, item301);
        list.add(item201);
        TextBean item102 = new TextBean(102, "概念艺术", R.mipmap.ic_ai_draw_example);
        TextBean item101 = new TextBean(101, "水墨", R.mipmap.ic_ai_draw_example, item102);
        list.add(item101);
        TextBean item104 = new TextBean(104, "水彩画", R.mipmap.ic_ai_draw_example);
        TextBean item103 = new TextBean(103, "油画", R.mipmap.ic_ai_draw_example, item104);
        list.add(item103);
        TextBean item107 = new TextBean(107, "插图", R.mipmap.ic_ai_draw_example);
        TextBean item106 = new TextBean(106, "厚涂", R.mipmap.ic_ai_draw_example, item107);
        list.add(item106);
        TextBean item109 = new TextBean(109, "印象派", R.mipmap.ic_ai_draw_example);
        TextBean item108 = new TextBean(108, "剪纸风格", R.mipmap.ic_ai_draw_example, item109);
        list.add(item108);
        TextBean item111 = new TextBean(111, "肖像画", R.mipmap.ic_ai_draw_example);
        TextBean item110 = new TextBean(110, "2.5D人物", R.mipmap.ic_ai_draw_example, item111);
        list.add(item110);
        TextBean item113 = new TextBean(113, "赛博朋克", R.mipmap.ic_ai_draw_example);
        TextBean item112 = new TextBean(112, "黑白素描", R.mipmap.ic_ai_draw_example, item113);
        list.add(item112);
        TextBean item114 = new TextBean(114, "科幻风格", R.mipmap.ic_ai_draw_example, null);
        list.add(item114);
        return list;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Starts the async style load first; styleAdapter is assigned below, and the callback
        // checks it for null before notifying.
        loadStyles();
        //example
        String[] example = getResources().getStringArray(R.array.ai_draw_example);
        exampleAdapter = new ExampleTextAdapter(requireContext());
        exampleAdapter.setData(Arrays.asList(example));
        exampleAdapter.setOnItemClickListener((recyclerView, view, position) -> {
            onExampleSelected(recyclerView, view, position);
        });
        mExampleRv.setAdapter(exampleAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        mExampleRv.setLayoutManager(linearLayoutManager);
        //styles
        styleAdapter = new StyleAdapter(requireContext());
        // The adapter gets the same styleList instance that loadStyles fills, so a notify call is
        // enough to show the loaded styles.
        styleAdapter.setData(styleList);
        styleAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onStyleClick(recyclerView, itemView, position));
        mStyleRv.setAdapter(styleAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mStyleRv.setLayoutManager(gridLayoutManager);
        // Removing the item animator stops the change animation from playing on every selection
        // refresh.
        mStyleRv.setItemAnimator(null);
        //图片尺寸
        ratioAdapter = new RatioAdapter(getContext());
        ratioAdapter.setData(buildRatioList());
        ratioAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onRatioClick(recyclerView, itemView, position));
        mPictureScaleRv.setAdapter(ratioAdapter);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mPictureScaleRv.setLayoutManager(linearLayoutManager2);
        //输入字数检查
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s, so after a truncating setText the nested
                // callback sees the already-shortened text.
                String text = mInputEt.getText().toString();
                // Pasting 300 characters keeps the first 255, and setText fires this callback
                // again; on that pass the length is 255, so only the counter updates.
                if (text.length() > MAX_TEXT_LENGTH) {
                    text = text.substring(0, MAX_TEXT_LENGTH);
                    mInputEt.setText(text);
                    ToastUtil.showMessage(requireActivity(), null, "您输入的字数超过最大支持字数255字，已经为您截短！");
                }
                mNumberTv.setText(text.length() + "/" + MAX_TEXT_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mInputEt.setOnTouchListener((v, event) -> onInputTouch(v, event));
        refreshAisleInfo();
        initPromptExamples();
//prompt
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // Replaces the horizontal manager set above; the setAdapter call at the end of this method
        // then puts the prompt examples in mExampleRv.
        mExampleRv.setLayoutManager(linearLayoutManager1);
        promptAdapter = new PromptAdapter(getActivity());
        promptAdapter.setMode(1);
        promptAdapter.setItems(promptExamples);
        promptAdapter.setItemsClickListener(new ItemsClickListener() {
            @Override
            public void onItemsClick(int point) {
                // Stored one-based for the analytics label, so tapping the second example gives
                // selectedExample 2 and the label suffix ",示例2".
                selectedExample = (point + 1);
                //第一个示例切换为横图，其余切换为方图
                if (point == 0) {
                    // Ratio indexes follow buildRatioList: 0 is square 768x768, 1 portrait
                    // 768x1024, 2 landscape 1024x768.
                    ratioAdapter.select(2);
                } else {
                    ratioAdapter.select(0);
                }
                mInputEt.setText(promptExamples.get(point).subtitle);
                //风格恢复为默认
                styleAdapter.select(0, 1);
                mStyleTv2.setText(styleList.isEmpty() ? "不限定" : styleList.get(0).title);
            }
        });
        mExampleRv.setAdapter(promptAdapter);
    }

    private List<TextBean> buildRatioList() {
        ArrayList<TextBean> list = new ArrayList<>();
        // The text field holds "widthxheight"; submitGenerate turns it into the resolution value
        // by replacing "x" with ":", e.g. "1024x768" becomes "1024:768".
        TextBean item1 = new TextBean(0, "方图", "768x768", R.mipmap.ai_draw_img_ratio_1);
        // Square starts selected, so a submit without touching the ratio row sends "768:768".
        item1.selected = true;
        list.add(item1);
        TextBean item2 = new TextBean(0, "竖图", "768x1024", R.mipmap.ai_draw_img_ratio_2);
        list.add(item2);
        TextBean item3 = new TextBean(0, "横图", "1024x768", R.mipmap.ai_draw_img_ratio_3);
        list.add(item3);
        return list;
    }

    private void onRatioClick(RecyclerView parent, View itemView, int position) {
        ratioAdapter.select(position);
    }

    private void onStyleClick(RecyclerView parent, View itemView, int position) {
        TextBean item = styleAdapter.getItem(position);
        // Only the "more styles" entry carries id -99; any other cell is selected in place and its
        // title shown in the style label.
        if (item.id != -99) {
            styleAdapter.select(position, 1);
            mStyleTv2.setText(item.title);
            return;
        }
        showStyleDialog(requireActivity());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showStyleDialog(Activity activity) {
        // The dialog and its adapter are built once and reused; later calls only refresh the
        // adapter so it reflects allStyleList as it is now.
        if (styleDialog == null) {
            styleDialog = new BottomStyleDialog.Builder<>(activity);
            styleDialog.setContentView(R.layout.dialog_select_ai_style)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.BottomAnimStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            RecyclerView recyclerView = (RecyclerView) styleDialog.findViewById(R.id.recycler_view);
            dialogStyleAdapter = new StyleAdapter(requireContext());
            // The dialog lists allStyleList, so its positions are indexes into the full server
            // list and not into the grid.
            dialogStyleAdapter.setData(allStyleList);
            dialogStyleAdapter.setOnItemClickListener((recyclerView1, itemView, position) -> onDialogStyleClick(recyclerView1, itemView, position));
            recyclerView.setAdapter(dialogStyleAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setItemAnimator(null);
            styleDialog.setOnClickListener(R.id.iv_close, (dialog, views) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

        } else {
            if (dialogStyleAdapter != null) {
                dialogStyleAdapter.notifyDataSetChanged();
            }
        }
        styleDialog.show();
    }

    private void onDialogStyleClick(RecyclerView recyclerView, View itemView, int position) {
        TextBean item = dialogStyleAdapter.getItem(position);
        LogUtil.INSTANCE.log("position = "+position);
        // Dialog positions 0 to 7 are the same styles as grid cells 0 to 7; any later style, e.g.
        // dialog position 10, highlights grid cell 8, the "more" entry, while the label shows its
        // real title.
        if (position < 8) {
            styleAdapter.select(position, 1);
        } else {
            styleAdapter.select(8, 1);
        }
        // The dialog adapter keeps the exact choice, which submitGenerate reads once the dialog
        // exists.
        dialogStyleAdapter.select(position, 1);
        mStyleTv2.setText(item.title);
        styleDialog.dismiss();
    }

    /**
     * Three fixed prompt examples built by initPromptExamples; the PromptAdapter shows this list,
     * and the click handler looks up the subtitle by position.
     */
    List<ExampleBean> promptExamples = new ArrayList<>();
    PromptAdapter promptAdapter;

    private void initPromptExamples() {
        ExampleBean exampleBean = new ExampleBean();
        exampleBean.subtitle = "以“太空探索”为主题的作品，要求作品中包含星球、飞船和宇航员等元素。";
        ExampleBean exampleBean2 = new ExampleBean();
        exampleBean2.subtitle = "一个女孩手捧鲜花的场景，要求女孩的形象可爱，插画风格明显。";
        ExampleBean exampleBean3 = new ExampleBean();
        exampleBean3.subtitle = "帮我画一个喝奶茶的甄嬛，扁平插画，可爱";
        promptExamples.add(exampleBean);
        promptExamples.add(exampleBean2);
        promptExamples.add(exampleBean3);
    }

    /**
     * Minus one means no example was picked; the analytics label omits the example suffix in that
     * case.
     */
    int selectedExample = -1;

    private boolean onInputTouch(View v, MotionEvent event) {
        // While the input can scroll its own text, the parent NestedScrollView is stopped from
        // taking the gesture, and control goes back to it when the finger lifts.
        if (Utils.canVerticalScroll(mInputEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the touch normally for cursor placement
        // and scrolling.
        return false;
    }

    private void refreshAisleInfo() {
        if (VipManager.getInstance().isVip()) {
            mAisleTv.setVisibility(View.VISIBLE);
            mAisleTv2.setVisibility(View.VISIBLE);
            // The free-count lookup runs one second later and is skipped there if the fragment is
            // no longer visible by then.
            postDelayed(() -> {
                refreshFreeNum();
            }, 1000);
        } else {
            mAisleTv.setVisibility(View.GONE);
            mAisleTv2.setVisibility(View.GONE);
        }
    }

    private void refreshFreeNum() {
        // Visibility is checked before the request and again in each callback, because the reply
        // can arrive after the user has left the screen.
        if (!isVisible()) {
            return;
        }
        AiDrawApi api = new AiDrawApi();
        api.getFreeNum(new ResultCallback() {
            private void updateFreeNum(FreeNumBean freeNumBean) {
                if (freeNumBean == null) {
                    return;
                }
                // A reply with no data object shows a count of "0" in the same string format as a
                // normal result.
                if (freeNumBean.getData() == null) {
                    mAisleTv2.setText(getString(R.string._60s_0,"0"));
                    return;
                }
                mAisleTv2.setText(getString(R.string._60s_0,freeNumBean.getData().getResults()));
            }

            private void showDefaultFreeNum() {
                mAisleTv2.setText(getString(R.string._60s_0,"0"));
            }

            @Override
            public void onFailed(String s) {
                if (!isVisible()) {
                    return;
                }
                // A failed request shows the same zero count as a reply without data.
                post(()->showDefaultFreeNum());
            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(String s) {
                if (!isVisible()) {
                    return;
                }
                // Parsing runs in the callback, and only the view update is handed to post.
                FreeNumBean freeNumBean = GsonUtils.jsonToBean(s, FreeNumBean.class);
                post(() -> updateFreeNum(freeNumBean));
            }
        });
    }

    @OnClick({R.id.clear_tv, R.id.submit_gv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_tv://清空
                Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemsClickListener() {
                    @Override
                    public void onItemsClick(int point) {
                        // Only index 1, the second of the two buttons, clears the text; the other
                        // choice does nothing.
                        if (point != 1) {
                            return;
                        }
                        mInputEt.setText("");
                    }
                });
                break;
            case R.id.submit_gv:
                if (ChatApi.getInstance().isLogin()) {
                    // Non-VIP users with a count of zero or less go to the VIP page; VIP users
                    // always reach submitGenerate whatever their count.
                    if (!VipManager.getInstance().isVip() && DrawCountManager.getInstance().getCount() <= 0) {//非会员且剩余次数为0，进入会员页
                        startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                    } else {//会员或有剩余次数，开始生成作品
                        // The event label adds ",示例N" only when an example was tapped, e.g.
                        // "AI绘画,文生图-生成作品,示例1".
                        UmengUtil.useEvent("", "AI绘画,文生图-生成作品" + (selectedExample == -1 ? "" : (",示例" + selectedExample)));
                        submitGenerate();
                    }
                } else {
                    Utils.goLogin(getActivity());
                }
                break;
        }
    }

    private void submitGenerate() {
        String prompt = mInputEt.getText().toString();
        // An empty prompt stops here with a toast, before the loading dialog or any request.
        if (StringUtil.isEmpty(prompt)) {
            showToast("请输入具体描述");
            return;
        }
        showLoading("生成中");
        HashMap<String, Object> map = new HashMap<>();
        map.put("prompt", prompt);//描述
        // Once the dialog has been opened, the style id comes from the dialog's selection; until
        // then it comes from the main grid.
        map.put("styles", dialogStyleAdapter != null ? dialogStyleAdapter.getSelectedItem().styleId + "" : styleAdapter.getSelectedItem().styleId + "");//风格
        map.put("resolution", ratioAdapter.getSelectedItem().text.replace("x", ":"));//尺寸
        AiDrawApi api = new AiDrawApi();
        api.generate(map, new ResultCallback() {
            private void refreshAisle() {
                refreshAisleInfo();
            }

            @Override
            public void onFailed(String s) {
                hideLoading();
                showToast(s);
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                // This substring check runs before JSON parsing, so a reply that mentions
                // illegalTexts never reaches the code checks below.
                if (s.contains("illegalTexts")) {
                    showToast("您输入的内容包含敏感词，请重新输入");
                    return;
                }
                AIDrawBean aiDrawBean = GsonUtils.jsonToBean(s, AIDrawBean.class);
                // Code 200 opens the result screen with the service result under "TITLE" and the
                // submitted prompt under "TEXT"; code 406 opens payment; any other code shows the
                // server message.
                if (aiDrawBean.getCode() == 200) {
                    new LoadingDialog(requireActivity()).show(4);
                    Intent intent = new Intent(requireActivity(), AIDrawResultActivity.class);
                    intent.putExtra("TITLE", aiDrawBean.getData().getResults());
                    intent.putExtra("TEXT",prompt);
                    startActivity(intent);
                    // Refreshes the VIP free-count label after a successful draw, since the draw
                    // may have used a free use.
                    post(()->refreshAisle());
                } else if (aiDrawBean.getCode() == 406) {//打开支付页
                    PayManager.getInstance().openPay(requireActivity(), ChatApi.getInstance().VIP_SOURCE);
                } else {
                    showToast(aiDrawBean.getMessage());
                }
            }
        });
    }

    private void onExampleSelected(RecyclerView recyclerView, View itemView, int position) {
        List<String> list = exampleAdapter.getList();
        if (list == null) {
            return;
        }
        // Puts the chosen suggestion into the input and moves the cursor to its end, so further
        // typing adds to the suggestion.
        mInputEt.setText(list.get(position));
        int length = mInputEt.getText().toString().length();
        mInputEt.setSelection(length);
    }
}
