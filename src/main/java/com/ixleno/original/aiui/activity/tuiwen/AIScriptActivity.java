/*
 * Screen where the user writes or picks a story text and sends it for AI script creation. initView
 * binds views through findViews, fills three built-in examples and shows them in a horizontal
 * list; tapping one copies its text into the input. Every click goes through a small wrapper that
 * calls onViewClicked and then logs the click with GravityEngineAutoTrackHelper. The create action
 * checks for text and login, then calls Utils.writeRequestHelp, and on success jumpToScriptResult
 * opens ScriptResultActivity. A picked image goes to CropActivity, and a later "refresh" bus event
 * of type "camera_sysc" loads the stored cropped text into the input.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.activity.CropActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.CommonTemplateAdapter;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;

public class AIScriptActivity extends BaseAILoadActivity {
    private LinearLayout rootLayout;
    private TextView titleTv;
    private TextView rightTv;
    private TextView sizeTv;
    private ChineseNumberEditText inputEdit;
    private RecyclerView exampleRecycler;
    private boolean hasPendingRequest = false;
    /**
     * Filled from the picker result under request code 66; only the first entry's path is used.
     */
    ArrayList<Media> selectedMedia;  //选择的媒体文件
    private View backView;
    private View rightView;
    private View deleteView;
    private View photoFetchView;
    private View createView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_text;
    }

    private void onPhotoFetchClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDeleteClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * One-based number of the example last tapped, or -1 after the text is cleared; it only feeds
     * the analytics label. Typing by hand does not reset it.
     */
    int exampleIndex = -1;

    private void onHistoryClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCreateClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        // Must run first, because every later step uses the view fields it sets.
        findViews();
        // Paired with the unregister in onDestroy; without it onRefresh never receives "refresh"
        // events.
        RxBus.get().register(this);
        Utils.setStatusBar(this, rootLayout);
        titleTv.setText("AI剧本创作");
        rightTv.setText("历史记录");

        inputEdit.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int length) {
                // Only the counter text is built here, e.g. 250 characters shows "250/1000".
                sizeTv.setText(length + "/1000");
            }
        });
        inputEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Takes the parent's scrolling away only while the input can scroll itself, and
                // hands it back on ACTION_UP.
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(inputEdit)) {
                        //事件拦截，通知父布局不要拦截该事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        //结束滑动后，通知父布局恢复原来的状态
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the edit text still handle the touch for its own scrolling
                // and cursor.
                return false;
            }
        });

        // The examples list must be filled before the adapter receives it below.
        initExamples();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        exampleRecycler.setLayoutManager(layoutManager);

        exampleAdapter = new CommonTemplateAdapter(this);
        exampleAdapter.setItems(examples);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Adapter positions start at 0, so tapping the second card stores 2.
                exampleIndex = position + 1;
                inputEdit.setText(examples.get(position).content);
            }
        });
        exampleRecycler.setAdapter(exampleAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        if (requestCode == 66) {
            if (data != null) {
                // The picked media arrive under the "select_result" extra.
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    // Kept in a field and passed to CropActivity under "imagePath".
                    imagePath = selectedMedia.get(0).path;
                    intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else if (resultCode != RESULT_CANCELED) {
                // A null result that is no cancel shows the error tip and skips cropping.
                showToast("视频文件出错，请重新选择文件！");
                return;
            }
        }
    }

    String imagePath;
    CommonTemplateAdapter exampleAdapter;
    List<ExampleBean> examples = new ArrayList<>();
    /**
     * Captured at create time so the writeRequestHelp callback can use it later in
     * jumpToScriptResult.
     */
    String inputText;

    /**
     * The order of the adds fixes the mapping from list position to example number: positions 0, 1
     * and 2 become 1, 2 and 3.
     */
    private void initExamples() {
        ExampleBean bean = new ExampleBean();
        bean.title = "民间故事";
        bean.subtitle = "民间故事，黑猫传说";
        bean.content = "小镇上有个传说，每当有人许愿，就会有一个神秘的黑猫出现。一个孤独的白发苍苍的老伯许愿希望能有家人。黑猫来了，第二天，他的孩子们都回到了家。但老人已经去世，孩子们围坐在他的床边，泪水涟涟。";

        ExampleBean bean1 = new ExampleBean();
        bean1.title = "情感创作";
        bean1.subtitle = "咖啡馆里的她";
        bean1.content = "她坐在咖啡馆的角落，望着窗外的雨滴。那年，他也是这样的一个雨天，穿着蓝色的雨衣，递给她一杯热咖啡。“再见”，他留下这句话，就再也没有出现。今天，她再次点了一杯同样的咖啡，却尝到了不同的滋味";

        ExampleBean bean2 = new ExampleBean();
        bean2.title = "小说创作";
        bean2.subtitle = "我的世界，音乐既是生活";
        bean2.content = "他是个流浪汉，每天在街头弹吉他。人们匆匆走过，很少有人停下来听。一天，一个小女孩放下了一枚硬币，问道：“你为什么每天都在这里弹琴？”他微笑着回答：“因为这里是我的世界，我的音乐是生活。";

        examples.add(bean);
        examples.add(bean1);
        examples.add(bean2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Dispatches by view id; an id not listed here does nothing.
     */
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                startActivity(new Intent(this, HistoryRecordsActivity.class));
                break;
            case R.id.m_delete_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // The text and exampleIndex are reset only when the tip callback reports
                        // position 1.
                        if (position == 1) {
                            exampleIndex = -1;
                            inputEdit.setText("");
                        }
                    }
                });
                break;
            case R.id.m_create_tv:
                // The empty check runs before the login check, so empty input shows the toast even
                // when the user is logged out.
                inputText = inputEdit.getText().toString();
                if (StringUtil.isEmpty(inputText)) {
                    ToastUtils.show(this, "请输入您的文章需求!");
                    return;
                }

                if (!LoginManager.getInstance().isLoggedIn()) {
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // Only position 1 of the tip starts the login flow; any other position
                            // just closes the prompt.
                            if (position == 1) {
                                Utils.goLogin(AIScriptActivity.this);
                            }
                        }
                    });
                    return;
                }
                // The creation only goes ahead from onSuccess. In onFailure, code 5 shows a toast
                // and opens VipCenterActivity, code 3 only shows a toast, and any other code does
                // nothing.
                Utils.writeRequestHelp(1, new WriteHelpCallback() {
                    @Override
                    public void onSuccess(int msg) {
                        jumpToScriptResult();
                    }

                    @Override
                    public void onFailure(int msg) {
                        if (msg == 5) {
                            showToast(R.string.trial_procedure);
                            startActivity(new Intent(AIScriptActivity.this, VipCenterActivity.class));
                        } else if (msg == 3) {
                            showToast(R.string.today_trial_procedure);
                        }
                    }
                });

                break;
            case R.id.photo_fetch_ll:
                // The picked image comes back through onActivityResult.
                DialogUtils.showSelectImageDialog(this);
                break;
        }
    }

    /**
     * Logs an analytics event, then opens the result screen. With exampleIndex 2 the label is
     * "AI剧本创作,创作,示例2"; with -1 it is "AI剧本创作,创作".
     */
    private void jumpToScriptResult() {
        String eventInfo = "";
        String eventLabel = "";
        eventLabel = "AI剧本创作," + "创作";
        if (exampleIndex == -1) {
            eventLabel = eventLabel + "";
        } else {
            eventLabel = eventLabel + ",示例" + exampleIndex;
        }
        UmengUtil.useEvent(eventInfo, eventLabel);

        ParamsInfos paramsInfos = new ParamsInfos();
        // Uses the text captured when create was tapped, not the input's current contents.
        paramsInfos.content = inputText;
        paramsInfos.promptId = "31";
        paramsInfos.isUsePlate = "YES";
        // The same text is sent twice: inside ParamsInfos under "key_index" and as plain text
        // under "content".
        Intent intent = new Intent(this, ScriptResultActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "AI剧本创作");
        intent.putExtra("content", inputText);
        startActivity(intent);
    }

    private void loadCropText() {
        // Reads the cropped text saved under "crop_txt", with an empty string as the default.
        String cropTxt = (String) SPUtils.get("crop_txt", "");
        // Stored text replaces the input only when it is not empty. Otherwise the current input
        // stays.
        if (StringUtil.isNotEmpty(cropTxt)) {
            inputEdit.setText(cropTxt);
        }
        int i = inputEdit.getText().toString().length();
        if (i < 0) {
            i = 0;
        }
        // Places the cursor at the end of whatever text is now in the input, e.g. 40 characters
        // puts it at 40.
        inputEdit.setSelection(i);
    }

    private void findViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        rightTv = findViewById(R.id.m_right_tv);
        sizeTv = findViewById(R.id.m_size_tv);
        inputEdit = findViewById(R.id.m_input_et);
        exampleRecycler = findViewById(R.id.example_rv);
        backView = findViewById(R.id.m_back_iv);
        // m_right_tv is bound twice: rightTv sets its label and rightView takes its click.
        rightView = findViewById(R.id.m_right_tv);
        deleteView = findViewById(R.id.m_delete_ll);
        photoFetchView = findViewById(R.id.photo_fetch_ll);
        createView = findViewById(R.id.m_create_tv);
        // Each lambda goes to a wrapper that runs onViewClicked and then logs the click.
        backView.setOnClickListener(view -> onBackClicked(view));
        rightView.setOnClickListener(view -> onHistoryClicked(view));
        deleteView.setOnClickListener(view -> onDeleteClicked(view));
        photoFetchView.setOnClickListener(view -> onPhotoFetchClicked(view));
        createView.setOnClickListener(view -> onCreateClicked(view));
    }

    private void onBackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs on the main thread because loadCropText changes the input view.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState workState) {
        // Any other event type is ignored.
        if (workState.type.equals("camera_sysc")) {
            loadCropText();
        }
    }
}
