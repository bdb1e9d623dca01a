/*
 * Lets the user enter an article request, pick one of three length ranges and generate a catalog
 * of title and content entries through the streaming chat client. requestGenerate resets all
 * accumulated data, sets state 1 and sends the request with the shared CatalogStreamCallback.
 * StreamResultRunnable fills currentEntry, currentText and cataMaps as chunks arrive, while
 * resultEditText types them out. Once the stream has closed and typing is done, state 2 makes
 * dismissLoading schedule submitCatalog, which posts the catalog and outline on RxBus and moves
 * the host activity to page 1. The stream classes in this package read and write the
 * package-private fields directly.
 */
package com.ixleno.original.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.LongTextWriteActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.OptionAdapter;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.ChatRequestClient;
import com.ixleno.original.network.bean.LongTextCataBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ChatCallback;
import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;

public class LongTextCatalogFragment extends BaseFragment{
    private TextView sizeTextView;
    private EditText inputEditText;
    private GridViewForScrollView tableGridView;
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private NestedScrollView scrollView;
    private LongTextWriteActivity writeActivity;
    /**
     * Package-private so the stream callback classes can type into it and set its stream listener.
     */
    StreamEditText resultEditText;
    private LottieAnimationView animationView;
    private TextView deleteTextView;
    private TextView createTextView;
    OptionAdapter rangeAdapter;
    /**
     * Filled by StreamResultRunnable from outline chunks; null until one arrives.
     */
    String outline;
    /**
     * Created once and reused by every request, so all streams share one CatalogStreamCallback.
     */
    private ChatCallback streamCallback;
    /**
     * Set when the server flags illegal text; it blocks handleClose, the state-2 path of
     * dismissLoading and submitCatalog. It is cleared on each new request.
     */
    boolean stopped = false;
    private String query;
    private String selectedRange;
    /**
     * Order must match the adapter positions; requestGenerate maps each label to a prompt id by
     * exact string match.
     */
    String[] rangeOptions = new String[]{"3000左右","5000左右","10000左右"};
    /**
     * Cleared on every reset and refilled with only the query before each request.
     */
    HashMap<String, String> conditionsMap = new HashMap<>();

    /**
     * Holds 0 after a reset, 1 while generating, 2 once the text is fully typed and the catalog
     * can be submitted, and 3 after a failure; dismissLoading acts on it.
     */
    int state =0;
    /**
     * Type of the text run being accumulated; it starts at title so that a first title chunk
     * continues this run rather than closing an empty one.
     */
    String currentType = "title";
    Map<String,String> currentEntry = new HashMap<>();
    /**
     * StreamResultRunnable replaces this object on a type change; resetState clears it in place.
     */
    StringBuilder currentText = new StringBuilder();
    List<LongTextCataBean> cataList = new ArrayList<>();
    /**
     * Each map holds title and content keys and is added when its content run begins;
     * submitCatalog converts the list to cataList.
     */
    List<Map<String,String>> cataMaps = new ArrayList<>();
    private boolean isFirst = true;

    public static LongTextCatalogFragment newInstance() {
        LongTextCatalogFragment fragment = new LongTextCatalogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_long_text_catalog, null);
        
        bindViews(view);

        // Paired with the unregister in onDestroy.
        RxBus.get().register(this);

        initViews();
        return view;
    }

    private void bindViews(View view) {
        sizeTextView = view.findViewById(R.id.m_size_tv);
        inputEditText = view.findViewById(R.id.m_input_et);
        tableGridView = view.findViewById(R.id.m_table_gv);
        firstLayout = view.findViewById(R.id.m_first_ll);
        secondLayout = view.findViewById(R.id.m_second_ll);
        scrollView = view.findViewById(R.id.nested_scrollview);
        resultEditText = view.findViewById(R.id.m_result_et);
        animationView = view.findViewById(R.id.animation_view);
        deleteTextView = view.findViewById(R.id.m_delete_tv);
        createTextView = view.findViewById(R.id.m_create_tv);
        deleteTextView.setOnClickListener(this::onDeleteClick);
        createTextView.setOnClickListener(this::onCreateClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideGeneratingTip();
        RxBus.get().unregister(this);
        // Cancels outstanding chat requests before the result widget is reset.
        ChatRequestClient.getInstance().cancelAll();
        releaseStream();
    }

    /**
     * True only from createStreamCallback until the state changes to finished or failed.
     */
    public boolean isGenerating() {
        return state == 1;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        // The host must be LongTextWriteActivity, or the cast throws ClassCastException; the tip
        // and the page switch both use it.
        writeActivity = (LongTextWriteActivity) getActivity();
        // Matches the adapter's initial selection at position 0.
        selectedRange = rangeOptions[0];
        rangeAdapter = new OptionAdapter(requireContext());
        rangeAdapter.setSelectedPosition(0);
        rangeAdapter.setOptions(rangeOptions);
        tableGridView.setAdapter(rangeAdapter);
        tableGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (rangeAdapter.selectedPosition != (position)) {
                    rangeAdapter.selectedPosition = (position);
                    rangeAdapter.notifyDataSetChanged();
                }
                selectedRange = rangeAdapter.getItem(position).toString();
                GravityEngineAutoTrackHelper.trackListView(parent,view,position);
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full current length over 500, recomputed on every change.
                sizeTextView.setText(inputEditText.getText().toString().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only when the input can scroll does it keep the parent scroll view from taking
                // the gesture; returning false lets the EditText still handle the event.
                if (Utils.canVerticalScroll(inputEditText)) {
                    // 禁止父scrollView拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // 手指离开后恢复父scrollView对触摸事件的拦截
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        resultEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void onDeleteClick(View view) {
        handleClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void onCreateClick(View view) {
        handleClick(view);

        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.m_delete_tv) {
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index == 1) {
                        inputEditText.setText("");
                    }
                }
            });
        } else if (id == R.id.m_create_tv) {
            query = inputEditText.getText().toString();
            // Checks run in order: blank query, then login, then the check in
            // Utils.writeRequestHelp, and only its success starts generation.
            if (StringUtil.isEmptyTrim(query)) {
                ToastUtils.show(requireContext(),"请输入您的文章需求!");
            } else if (!LoginManager.getInstance().isLoggedIn()){
                Utils.goLogin(requireActivity());
            }else {
                Utils.writeRequestHelp(1, new WriteHelpCallback() {
                    @Override
                    public void onSuccess(int from) {
                        requestGenerate();
                    }

                    @Override
                    public void onFailure(int from) {
                        // Failure codes 3 and 5 show a toast, and 5 also opens the VIP centre;
                        // other codes do nothing.
                        switch (from){
                            case 3:

                                showToast(R.string.today_trial_procedure);
                                break;
                            case 5:

                                showToast(R.string.trial_procedure);
                                startActivity(new Intent(requireContext() , VipCenterActivity.class));
                                break;
                        }
                    }
                });


            }
        }
    }

    /**
     * Joins the non-blank flagged words, trimmed, with the ideographic comma, so ["a", " ", "b "]
     * gives the prefix followed by a、b. With no usable words it falls back to message, then to a
     * fixed default.
     */
    final String buildIllegalMessage(List<String> illegalTexts, String message) {
        StringBuilder builder = new StringBuilder();
        if (illegalTexts != null) {
            for (String text : illegalTexts) {
                if (StringUtil.isEmptyTrim(text)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(text.trim());
            }
        }
        if (builder.length() > 0) {
            return "包含敏感词：" + builder;
        }
        if (!StringUtil.isEmptyTrim(message)) {
            return message;
        }
        return "内容包含敏感词，请修改后重试";
    }

    @Override
    public void dismissLoading() {
        // State 1: hides the animation and swaps the input layout for the result layout.
        if ( state==1) {
            postHideAnimation();
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
        } else if (state==2) {
            if (stopped) return;
            // State 2 submits after 1000 ms; submitCatalog checks destroyed and stopped again when
            // it runs.
            postDelayed(this::submitCatalog,1000);
        } else if (state==3) {

            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(String title) {
        postShowAnimation();
    }

    private void postShowAnimation() {
        post(this::showAnimation);
    }

    private void postHideAnimation() {
        post(this::hideAnimation);
    }

    private void showAnimation() {

        if (animationView != null) {

            animationView.setVisibility(View.VISIBLE);

            // Restarts from frame 0 only when not already playing, so repeated showLoading calls
            // do not restart it.
            if (!animationView.isAnimating()) {

                animationView.setProgress(0f);

                animationView.playAnimation();

            }

        }

    }

    private void hideAnimation() {

        if (animationView != null) {

            if (animationView.isAnimating()) {

                animationView.cancelAnimation();

            }

            animationView.setVisibility(View.GONE);

        }

    }
    public void requestGenerate() {
        // Clears previous results first, including conditionsMap, so only the new query is sent.
        resetState();
        showGeneratingTip();
        postShowAnimation();

        // 开始发送数据
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        // A range that matches none of the three labels leaves promptId unset.
        if (selectedRange.equals("3000左右")){
            paramsInfos.promptId ="11185";
        }else if (selectedRange.equals("5000左右")){
            paramsInfos.promptId="11186";
        }else if (selectedRange.equals("10000左右")){
            paramsInfos.promptId="11187";
        }
        conditionsMap.put("query",query);
        paramsInfos.conditionsMap = conditionsMap;


        List<ChatCallback> callbacks = new ArrayList<>();
        // Sets state 1 before the request is sent, so arriving chunks find the fragment
        // generating.
        callbacks.add(createStreamCallback());
        ChatRequestClient.getInstance().requestLongTextCata(getActivity(),paramsInfos, "", callbacks);
    }
    private ChatCallback createStreamCallback() {
        state = 1;
        stopped = false;
        showLoading("生成中...");
        if (streamCallback == null) {
            streamCallback = new CatalogStreamCallback(this);
        }
        return streamCallback;
    }
    void hideGeneratingTip() {
        if (writeActivity == null || writeActivity.isActivityDead()) return;
        writeActivity.dismissLoading();
    }
    private void showGeneratingTip() {
        if (writeActivity == null || writeActivity.isActivityDead()) return;
        writeActivity.showLoading("生成中");
    }
    private void submitCatalog() {
        if (destroyed) return;
        if (stopped) return;
        // A JSON round trip turns each title and content map into a LongTextCataBean through GSON
        // field mapping.
        cataList = GsonUtils.jsonToList(GsonUtils.beanToJson(cataMaps),LongTextCataBean.class);
        CreativeWorkState state = new CreativeWorkState("LONG_TEXT_CATA");
        state.setIndex(1);
        state.setOutline(outline);
        state.setCataList(cataList);
        // Subscribers to the refresh tag receive the outline and the catalog with index 1; the
        // host then moves to page 1.
        RxBus.get().post("refresh", state);
        writeActivity.setCurrentPage(1);
    }
    /**
     * Used by requestGenerate; unlike releaseStreamAndReset, it neither cancels requests nor
     * touches the tip, the animation or the layouts.
     */
    private void resetState() {
        state = 0;
        stopped = false;
        outline = null;
        currentType = "title";
        currentText.setLength(0);
        currentEntry.clear();
        cataList.clear();
        cataMaps.clear();
        conditionsMap.clear();
        releaseStream();
    }
    /**
     * Same data reset as resetState, plus cancelling requests, hiding the tip and animation, and
     * restoring the input layout; the null checks allow calls before the views are bound.
     */
    public void releaseStreamAndReset() {
        state = 0;
        stopped = false;
        outline = null;
        currentType = "title";
        currentText.setLength(0);
        currentEntry.clear();
        cataList.clear();
        cataMaps.clear();
        conditionsMap.clear();
        ChatRequestClient.getInstance().cancelAll();
        hideGeneratingTip();
        postHideAnimation();
        releaseStream();
        if (firstLayout != null) {
            firstLayout.setVisibility(View.VISIBLE);
        }
        if (secondLayout != null) {
            secondLayout.setVisibility(View.GONE);
        }
    }
    private void releaseStream() {
        if (resultEditText == null) return;
        // The stream listener is removed before the reset so that neither StreamCloseListener nor
        // IllegalTextListener runs on the cleared widget.
        resultEditText.setOnStreamListener(null);
        resultEditText.reset();
        resultEditText.setText("");
        resultEditText.setSend(false);
    }


    /**
     * True once dismissLoading at state 1 has shown the result layout, until a failure or
     * releaseStreamAndReset hides it.
     */
    public boolean isResultVisible() {
        return secondLayout != null && secondLayout.getVisibility() == View.VISIBLE;
    }
}
