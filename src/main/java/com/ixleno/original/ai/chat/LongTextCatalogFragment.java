/*
 * Collects an article request and a target length, then, after a login and quota check, streams a
 * table of contents from the server into a typing editor. Streamed JSON events drive two things at
 * once: text typed on screen and "title"/"content" pairs gathered into a list of maps. The
 * `streamState` field, shared by the stream callbacks and `updateState`, decides which layout is
 * shown. It also decides when the gathered pairs are turned into catalog beans, posted on RxBus
 * under "refresh", and the host activity moved to page 1. Views must be bound in `onCreateView`
 * before any click or stream callback runs.
 */
package com.ixleno.original.ai.chat;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.LongTextWriteActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.network.bean.LongTextCataBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatStrInfo;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.ui.adapter.ValueAdapter;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.api.ChargeManager;
import com.ixleno.original.adevent.ChatClient;
import app.callback.ItemClickListener;
import com.ixleno.original.adevent.ApiCallbacks.RequestHandler;
import com.ixleno.original.adevent.ApiCallbacks.PageLayout;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import streaming.sse.MethodNode;
import com.ixleno.original.LogPrinter.LogUtil;

/**
 * Relies on `post`, `postDelayed`, `destroyed`, `showTip` and `showError` inherited from
 * `ChatFragment`.
 */
public class LongTextCatalogFragment extends ChatFragment {
    private LongTextWriteActivity activity;

    /**
     * These labels fill the size grid and are also compared literally in `requestCatalog` to
     * choose a prompt id, so editing one text means editing both places.
     */
    String[] sizeOptions = new String[]{"3000左右","5000左右","10000左右"};
    private GridViewForScrollView tableGv;
    private TextView sizeTv;
    private EditText inputEt;
    private String inputText;
    private TextView deleteTv,createTv;
    private LinearLayout firstLayout,secondLayout;
    private LottieAnimationView animationView;
    private NestedScrollView scrollView;
    private StreamEditText resultEt;
    ValueAdapter valueAdapter;
    /**
     * Starts as the first option in `setupViews` and is replaced by the tapped grid item's string.
     */
    private String selectedSize;
    /**
     * One map is reused for every request; its "query" entry is overwritten each time
     * `requestCatalog` runs.
     */
    HashMap<String, String> conditions = new HashMap<>();
    public static LongTextCatalogFragment newInstance() {
        LongTextCatalogFragment fragment = new LongTextCatalogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_long_text_catalog, null);
        initViews(view);
        // Registration is paired with the unregister in `onDestroy`.
        RxBus.get().register(this);
        // Must follow `initViews`, because it attaches adapters and listeners to the views found
        // there.
        setupViews();
        return view;
    }

    private void initViews(View rootView) {
        tableGv = rootView.findViewById(R.id.m_table_gv);
        sizeTv = rootView.findViewById(R.id.m_size_tv);

        inputEt = rootView.findViewById(R.id.m_input_et);
        firstLayout = rootView.findViewById(R.id.m_first_ll);
        secondLayout = rootView.findViewById(R.id.m_second_ll);

        scrollView = rootView.findViewById(R.id.nested_scrollview);
        resultEt = rootView.findViewById(R.id.m_result_et);
        animationView = rootView.findViewById(R.id.animation_view);

        deleteTv = rootView.findViewById(R.id.m_delete_tv);
        createTv = rootView.findViewById(R.id.m_create_tv);

        // Both buttons funnel into `handleClick`, which tells them apart by view id.
        deleteTv.setOnClickListener(this::onDeleteClick);
        createTv.setOnClickListener(this::onCreateClick);

    }
    @SuppressLint("ClickableViewAccessibility")
    public void setupViews() {
        // `loadCatalog` later calls `selectPage` on this reference, so the host activity must be a
        // `LongTextWriteActivity` or this cast throws.
        activity = (LongTextWriteActivity) getActivity();
        selectedSize= sizeOptions[0];
        valueAdapter = new ValueAdapter(requireContext());
        // Pre-selecting position 0 keeps the highlighted cell in step with `selectedSize =
        // sizeOptions[0]`.
        valueAdapter.setSelected(0);
        valueAdapter.setData(sizeOptions);
        tableGv.setAdapter(valueAdapter);

        tableGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is only refreshed when the selection actually moves; for example,
                // tapping position 2 highlights it and sets `selectedSize` to "10000左右".
                if (valueAdapter.selectedPosition != position){
                    valueAdapter.selectedPosition = position;
                    valueAdapter.notifyDataSetChanged();
                }
                selectedSize = valueAdapter.getItem(position).toString();
            }
        });

        this.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live character count against 500, e.g. 42 typed characters display
                // "42/500"; nothing here stops input past 500.
                sizeTv.setText(inputEt.getText().toString().length()+"/500");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the input can scroll itself, the parent is told not to intercept the
                // gesture, so the outer scroll view does not steal it; on `ACTION_UP` interception
                // is allowed again.
                if (Utils.canVerticalScroll(inputEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the `EditText` still receive and handle the touch normally.
                return false;
            }
        });
        this.resultEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                StreamEditText text = resultEt;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    private void onDeleteClick(View view) {
        handleClick(view);
    }

    private void onCreateClick(View view) {
        handleClick(view);
    }

    private void handleClick(View view){
        if (view.getId() == R.id.m_delete_tv){
            // Index 1 is the second button ("清空"), so only that choice clears the input;
            // cancelling leaves the text untouched.
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空",new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index==1){
                        inputEt.setText("");
                    }
                }
            });
        }else if (view.getId()==R.id.m_create_tv){
            // Stored in a field because `requestCatalog`, run later from the quota callback, sends
            // this text as the "query" condition.
            inputText = this.inputEt.getText().toString();
            if (StringUtil.isEmpty(inputText)){
                ToastUtils.show(requireContext(), "请输入您的文章需求!");
            }else {
                if (UserManager.getInstance().isLogin()){
                    // The quota check decides whether the request goes out: success starts
                    // `requestCatalog`; error 5 shows a tip and opens the VIP center, error 3 only
                    // shows a tip, and any other code is ignored.
                    Utils.writeRequestHelp(1, new RequestHandler() {
                        @Override
                        public void onSuccess(int feature) {
                            requestCatalog();
                        }
                        @Override
                        public void onError(int errorCode){
                            switch (errorCode){
                                case 5:{
                                    showTip(R.string.trial_procedure);
                                    Intent intent=new Intent(requireContext(), VipCenterActivity.class);
                                    startActivity(intent);
                                    break;
                                }
                                case 3:{
                                    showTip(R.string.today_trial_procedure);
                                    break;
                                }
                            }
                        }
                    });
                }else {
                    // Without a login nothing is requested; the user is sent to the login flow
                    // instead.
                    Utils.goLogin(requireActivity());
                }
            }

        }
    }

    public void requestCatalog(){
        // The loading animation stays visible until the first `updateState` call with
        // `streamState` 1, which `createPageLayout` makes right below.
        postShowAnimation();
        ParamsInfos body = new ParamsInfos();
        body.content = "";
        // Maps the chosen length label to a prompt id; a label matching none of the three leaves
        // `promptId` at whatever `ParamsInfos` defaults to.
        if (selectedSize.equals("3000左右")){
            body.promptId = "11185";
        }else if (selectedSize.equals("5000左右")){
            body.promptId = "11186";
       } else if (selectedSize.equals("10000左右")){
           body.promptId = "11187";
        }
        conditions.put("query",inputText);
        body.conditionsMap = conditions;
        List<PageLayout> pageLayoutList = new ArrayList<>();
        // `createPageLayout` resets all parsing state, so it has to run before the stream starts
        // delivering events.
        pageLayoutList.add(createPageLayout());
        ChatClient.getInstance().requestLongTextCataStream(
                body,
                "",
                pageLayoutList
        );
    }

    private PageLayout pageLayout;
    private int streamState=0;//0：初始状态 1：正在打印 2：打印完成 3：打印错误
    /**
     * Section type currently being accumulated in `contentBuilder`; starts as "title" so the first
     * title chunks simply append.
     */
    String currentType = "title";
    /**
     * One title/content pair; it is added to `cataMaps` when its content begins, and is still
     * filled in through that same reference afterwards.
     */
    Map<String, String> currentMap = new HashMap<>();
    private StringBuilder contentBuilder = new StringBuilder();
    List<LongTextCataBean> cataList = new ArrayList<>();
    List<Map<String, String>> cataMaps = new ArrayList<>();
    /**
     * Filled from an event whose "plateform" is "outline" and handed on as the export path in
     * `loadCatalog`.
     */
    private String outlineText;

    /**
     * Each request clears the gathered sections and switches to state 1, so `updateState` hides
     * the animation and shows the result layout. The listener object is built once and reused, and
     * it reads these fields, which is why they are reset here rather than inside it.
     */
    private PageLayout createPageLayout() {
        streamState = 1;
        currentType = "title";
        currentMap = new HashMap<>();
        contentBuilder = new StringBuilder();
        cataMaps.clear();
        outlineText = null;
        updateState();
        if (pageLayout == null) {
            pageLayout = new PageLayout() {
                @Override
                public void onMessage(MethodNode eventSource, String id, String type, String data) {
                    // Each event is handled inside a posted `Runnable`; `updateState` is re-run
                    // first, so the layouts follow whatever state the previous event left.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateState();
                            if (resultEt == null) return;
                            try {
                                LogUtil.log(data);
                                JSONObject o = new JSONObject(data);
                                String code = o.getString("code");
                                String chatType = o.has("type") ?o.getString("type"):null;
                                String chatPlatform = o.has("plateform") ?o.getString("plateform"):null;
                                String message = o.has("message") ?o.getString("message"):null;
                                LogUtil.log("currentThread2:" + Thread.currentThread().getName());
                                LogUtil.log("type:"+chatType);
                                // Code 406 ends the stream silently in the error state. Code 400
                                // types the server message, or a default one, after 30 ms. If that
                                // message is "次数已用完", the VIP center opens at index 1 and the
                                // activity finishes; the VIP and non-VIP paths differ only in the
                                // toast text.
                                if ("406".equals(code)){
                                    streamState = 3;
                                    eventSource.cancel();
                                    return;
                                }else if ("400".equals(code)){
                                    streamState = 3;
                                    eventSource.cancel();
                                    String errorMsg = StringUtil.isEmpty(message)?"服务器错误，请修改后重试!":message;
                                    postDelayed(() -> {
                                        typeText(errorMsg);
                                    },30);
                                    if ("次数已用完".equals(errorMsg)) {
                                        if  (ChargeManager.getInstance().isVip()) {
                                            com.hjq.toast.ToastUtils.show(R.string.today_trial_procedure);
                                            Intent intent = new Intent();
                                            intent.setClass(requireActivity(), VipCenterActivity.class);
                                            intent.putExtra("index", 1);
                                            startActivity(intent);
                                            requireActivity().finish();
                                        }else {
                                            com.hjq.toast.ToastUtils.show(R.string.trial_procedure);
                                            Intent intent = new Intent();
                                            intent.setClass(requireActivity(), VipCenterActivity.class);
                                            intent.putExtra("index", 1);
                                            startActivity(intent);
                                            requireActivity().finish();
                                        }
                                    }
                                    eventSource.cancel();
                                }else if ("用户id不存在".equals(message)) {
                                    streamState = 3;
                                    eventSource.cancel();
                                    Utils.goLogin(requireActivity());
                                    requireActivity().finish();
                                }
                                else if (!"200".equals(code)) {
                                    streamState = 3;
                                    showError(message);
                                }
                                // Example trace: "title" chunks "Ch" and "1" build "Ch1". The
                                // first "content" chunk stores title "Ch1" in `currentMap`,
                                // appends that map to `cataMaps`, and starts a fresh builder with
                                // the chunk. The next "title" chunk stores the content text in the
                                // same map and begins a new map. Newlines are stripped from the
                                // stored text.
                                if ("title".equals(chatType) || "content".equals(chatType)) {
                                    StreamChatStrInfo chatInfo = GsonUtils.jsonToBean(data, StreamChatStrInfo.class);
                                    // Chunks that fail to parse or carry a code other than 200 are
                                    // dropped: not typed and not gathered.
                                    if (chatInfo == null || chatInfo.code != 200) {
                                        return;
                                    }
                                    // On screen each newline is doubled for spacing, while the
                                    // gathered catalog text has newlines removed.
                                    postDelayed(() -> {
                                        typeText(chatInfo);
                                    },30);
                                    if (!chatType.equals(currentType)) {
                                        if ("title".equals(chatType)) {
                                            currentMap.put(currentType, contentBuilder.toString().replace("\n", ""));
                                            currentMap = new HashMap<>();
                                        } else if ("content".equals(chatType)) {
                                            currentMap.put(currentType, contentBuilder.toString().replace("\n", ""));
                                            cataMaps.add(currentMap);
                                        }
                                        contentBuilder = new StringBuilder();
                                        currentType = chatType;
                                        contentBuilder.append(chatInfo.getChatInfo());
                                        // Returning here matters: the first chunk of a new section
                                        // is already in the fresh builder, and falling through
                                        // would append it twice.
                                        return;
                                    }
                                    contentBuilder.append(chatInfo.getChatInfo());
                                }else if ("outline".equals(chatPlatform)){
                                    outlineText = o.getString("data");
                                }
                            }catch (Exception e){
                                // Any parse failure, including a missing "code", cancels the
                                // stream. The payload is then read as an error bean; with code 200
                                // the first result is typed, and if that lookup throws, the bean's
                                // message is typed instead.
                                LogUtil.log(e.getMessage());
                                eventSource.cancel();
                                StreamChatErrInfo errInfo = GsonUtils.jsonToBean(data, StreamChatErrInfo.class);
                                if (errInfo == null || errInfo.getCode() != 200) {
                                    return;
                                }
                                try {
                                    resultEt.setTypingText(errInfo.getData().getResults().get(0));
                                }catch (Exception e2){
                                    resultEt.setTypingText(errInfo.getMessage());
                                }
                            }

                        }
                    });
                }

                @Override
                public void onError(String body, List<String> information, String errorMsg) {
                    if (resultEt == null) return;
                    updateState();
                    resultEt.setSend(false);
                    resultEt.setTypingText(errorMsg);
                    if (information != null) {
                        for (String msg : information) {
                            resultEt.setTypingText(msg);
                        }
                    }
                    resultEt.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onStreamFinish() {
                            Utils.illegalMessageCode(information, resultEt, resultEt.getText().toString());
                        }
                    });
                    resultEt.setTypingText("");
                }

                @Override
                public void onStart() {
                    if (resultEt == null) return;
                    updateState();
                    resultEt.setSend(false);
                }

                @Override
                public void onClose() {
                    LogUtil.log("onClose");
                    // Saves the last open section. If it is a content section, its map is already
                    // in `cataMaps`, so the final chapter's content lands there.
                    currentMap.put(currentType, contentBuilder.toString().replace("\n", ""));
                    postDelayed(() -> {
                        // The 2-second delay gives the typing editor time before completion is
                        // decided in `resetStream`.
                        resetStream();
                    },2000);
                }

                // Skips completion after an error. If text is still being typed, state 2 is
                // deferred to the editor's finish callback; otherwise it is set at once. Either
                // way `updateState` then schedules `loadCatalog`.
                private void resetStream() {
                    if (resultEt == null ) return;
                    if (streamState == 3) return;
                    updateState();
                    resultEt.setSend(false);
                    LogUtil.log(resultEt.isTyping());
                    if (resultEt.isTyping()) {
                        resultEt.setOnStreamListener(new StreamEditText.OnStreamListener() {
                            @Override
                            public void onStreamFinish() {
                                LogUtil.log("onClose");
                                streamState = 2;
                                updateState();
                            }
                        });
                    } else {
                        LogUtil.log("打印结束");
                        streamState = 2;
                        updateState();
                    }

                }

                private void typeText(StreamChatStrInfo info) {
                    // Doubles newlines only for display; the raw chunk goes into `contentBuilder`
                    // separately.
                    resultEt.setTypingText(info.getChatInfo().replace("\n","\n\n"));

                }
                private void typeText(String errorMsg) {
                    resultEt.setTypingText(errorMsg);
                }
            };
        }
        return pageLayout;
    }
    @Override
    public void updateState() {
        if (streamState == 1) {
            postHideAnimation();
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
        }else if (streamState== 2) {
            postDelayed(() -> loadCatalog(),1000);
        }else if (streamState== 3) {
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
        }
    }
    private void postShowAnimation() {
        post(this::showAnimation);
    }
    private void postHideAnimation() {
        post(this::hideAnimation);
    }
    /**
     * The animation is rewound to 0 and started only when it is not already playing, so repeated
     * calls do not restart it mid-play.
     */
    private void showAnimation() {
        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);
            if (!animationView.isAnimating()) {
                animationView.setProgress(0.0F);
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

    /**
     * The `destroyed` check stops a delayed call from touching the activity after teardown. The
     * maps go through a JSON round trip, so their "title" and "content" keys become the JSON
     * property names that the `LongTextCataBean` list is read from.
     */
    private void loadCatalog() {
        if (destroyed) return;
        cataList = GsonUtils.jsonToList(GsonUtils.beanToJson(cataMaps),LongTextCataBean.class);
        EventMessage eventMessage = new EventMessage("LONG_TEXT_CATA");
        eventMessage.setPosition(1);
        eventMessage.setExportPath(outlineText);
        eventMessage.setCatalogs(cataList);
        // Subscribers registered for the "refresh" tag receive the catalog, outline and position
        // 1; the host is then moved to page 1.
        RxBus.get().post("refresh",eventMessage);
        activity.selectPage(1);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Cancels any running stream so no further callbacks arrive for this fragment, then clears
        // the typing editor.
        ChatClient.getInstance().cancel();
        if (resultEt != null) {
            resultEt.reset();
        }
    }

}
