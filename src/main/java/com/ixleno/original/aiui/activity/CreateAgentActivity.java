/*
 * A form for creating or editing a stored agent profile: name, a voice chosen on
 * AnchorListActivity, a speech speed from a seek bar, and three text fields. All agents are kept
 * as one JSON list in SPUtils under "AGENT_INFO_KEY". A non-empty "type" extra selects edit mode
 * for the entry at "index". Saving checks login, then non-empty fields, then runs a remote
 * sensitivity check, and only on success replaces or prepends the entry, writes the list back and
 * posts events. The activity registers with RxBus in initView and unregisters in onDestroy, and
 * receives the chosen voice through the "refresh" tag.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.AgentInfoBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.SensitivityCheckUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.List;

import app.callback.ItemClickListener;
import app.callback.RequestCallback;

public class CreateAgentActivity extends BaseActivity {

    /**
     * Used both as the header text and as the page label in the sensitive-word analytics event.
     */
    public static final String TITLE = "创建智能体";
    private TextView titleText2;
    private LinearLayout rootLayout;

    private LinearLayout agentNameLayout;
    private ChineseNumberEditText nameEdit;
    private View anchorLayout;
    private TextView anchorText;
    private SeekBar speedBar;
    private TextView speedText;

    private LinearLayout describeLayout;
    private ChineseNumberEditText describeEdit;
    private LinearLayout introduceLayout;
    private ChineseNumberEditText introduceEdit;
    private LinearLayout preambleLayout;
    private ChineseNumberEditText preambleEdit;
    private View backView;
    private View createView;
    /**
     * Starts at 2 for a new agent. In edit mode it is replaced by the saved speed, and afterwards
     * by the seek bar's progress.
     */
    private int voiceSpeed = 2;
    private String anchorName;
    private String anchorId;
    /**
     * agentInfo is the object that gets saved, while editingAgent only prefills the form. An edit
     * therefore replaces the stored entry with agentInfo as a whole.
     */
    private AgentInfoBean agentInfo = new AgentInfoBean();
    private AgentInfoBean editingAgent = new AgentInfoBean();
    /**
     * Stays an empty list when nothing has been stored yet.
     */
    private List<AgentInfoBean> agentList = new ArrayList<>();
    int editIndex;
    /**
     * Non-empty means edit mode, and it decides on save whether to replace at editIndex or insert
     * at the front.
     */
    private String editType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_agent;
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText2 = findViewById(R.id.m_title_tv);
        agentNameLayout = findViewById(R.id.m_agent_name_ll);
        nameEdit = findViewById(R.id.m_agent_name_et);
        anchorText = findViewById(R.id.m_anchor_tv);
        speedBar = findViewById(R.id.m_speed_bar);
        speedText = findViewById(R.id.m_speed_tv);

        describeLayout = findViewById(R.id.m_describe_ll);
        describeEdit = findViewById(R.id.m_describe_et);
        introduceLayout = findViewById(R.id.m_introduce_ll);
        introduceEdit = findViewById(R.id.m_introduce_et);
        preambleLayout = findViewById(R.id.m_preamble_ll);
        preambleEdit = findViewById(R.id.m_preamble_et);

        backView = findViewById(R.id.m_back_iv);
        anchorLayout = findViewById(R.id.m_anchor_ll);
        createView = findViewById(R.id.m_create_tv);
        // All three click handlers go through onViewClicked, which branches on the view id. Each
        // then reports the click to analytics.
        backView.setOnClickListener(this::onBackClick3);
        anchorLayout.setOnClickListener(this::onAnchorClick);
        createView.setOnClickListener(this::onCreateClick);
    }

    private void onCreateClick(View view) {
        CreateAgentActivity.this.onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAnchorClick(View view) {
        CreateAgentActivity.this.onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick3(View view) {
        CreateAgentActivity.this.onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView() {
        bindViews();
        ImmersionBar.with(this).titleBar(rootLayout).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        // Registration must happen before AnchorListActivity can post a voice choice, otherwise
        // onRefresh would miss it.
        RxBus.get().register(this);
        titleText2.setText(TITLE);
        Intent intent = getIntent();
        editType = intent.getStringExtra("type");
        // An empty stored string means no saved agents, and the list then stays empty.
        if (!"".equals(SPUtils.get("AGENT_INFO_KEY", ""))) {
            agentList = GsonUtils.jsonToList((String) SPUtils.get("AGENT_INFO_KEY", ""), AgentInfoBean.class);
        }
        if (!StringUtil.isEmpty(editType)) {
            // The index defaults to 0 and must address an existing entry, because agentList.get
            // throws for any index outside the list.
            editIndex = getIntent().getIntExtra("index", 0);
            editingAgent = agentList.get(editIndex);
            nameEdit.setText(editingAgent.getName());
            anchorName = editingAgent.getAnchorName();
            anchorText.setText(anchorName);
            anchorId = editingAgent.getAnchorId();
            voiceSpeed = editingAgent.getSpeed();

            describeEdit.setText(editingAgent.getDescribe());
            introduceEdit.setText(editingAgent.getIntroduce());
            preambleEdit.setText(editingAgent.getPreamble());
        } else {
            // For a new agent the voice label is blank, so the save check forces a voice to be
            // chosen first.
            anchorText.setText("");
        }
        // The progress is set before the listener is attached, which is why the label is filled in
        // by hand here.
        speedBar.setProgress(voiceSpeed);
        speedText.setText(voiceSpeed + "");
        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressNum, boolean b) {
                // Progress maps directly to speed: dragging to 5 sets voiceSpeed to 5 and the
                // label to "5".
                voiceSpeed = progressNum;
                speedText.setText(voiceSpeed + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                GravityEngineAutoTrackHelper.trackViewOnClick(seekBar, "");
            }
        });
        // While the field can scroll vertically, the parent is told not to intercept touches so
        // the drag scrolls the text instead of the enclosing layout. The request is cleared on
        // ACTION_UP. Returning false leaves normal EditText handling in place.
        nameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_agent_name_et && Utils.canVerticalScroll(nameEdit)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Same scroll handoff as the name field, applied to the description field.
        describeEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_describe_et && Utils.canVerticalScroll(describeEdit)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Same scroll handoff, applied to the introduction field.
        introduceEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_introduce_et && Utils.canVerticalScroll(introduceEdit)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Same scroll handoff, applied to the opening-line field.
        preambleEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_preamble_et && Utils.canVerticalScroll(preambleEdit)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            // Leaving through the back icon still publishes the current speed and voice, even when
            // nothing was saved.
            publishInfoUpdate();
            finish();
        } else if (id == R.id.m_anchor_ll) {
            startActivity(new Intent(this, AnchorListActivity.class));
        } else if (id == R.id.m_create_tv) {
            // When the user is not logged in, the save is aborted. Choosing the second dialog
            // button (position 1) opens the login flow.
            if (!LoginManager.getInstance().isLoggedIn()) {
                String tips = "您尚未登录，请先登录!";
                Utils.showTip(this, tips, "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(CreateAgentActivity.this);
                        }
                    }
                });
                return;
            }
            // Checks run in this order: name, voice, description, introduction, opening line. The
            // first one that is blank after trimming shows a toast and stops the save.
            if (StringUtil.isEmptyTrim(nameEdit.getText().toString())) {
                showToast("请输入智能体名称!");
                return;
            }
            if (StringUtil.isEmptyTrim(anchorText.getText().toString())) {
                showToast("请选择音色!");
                return;
            }
            if (StringUtil.isEmptyTrim(describeEdit.getText().toString())) {
                showToast("请输入智能体设定的描述!");
                return;
            }
            if (StringUtil.isEmptyTrim(introduceEdit.getText().toString())) {
                showToast("请输入介绍词!");
                return;
            }
            if (StringUtil.isEmptyTrim(preambleEdit.getText().toString())) {
                showToast("请输入开场白!");
                return;
            }
            // The anchor name is not copied yet. It is set only after the sensitivity check
            // passes.
            agentInfo.setName(nameEdit.getText().toString());
            agentInfo.setAnchorId(anchorId);
            agentInfo.setSpeed(voiceSpeed);
            agentInfo.setDescribe(describeEdit.getText().toString());
            agentInfo.setIntroduce(introduceEdit.getText().toString());
            agentInfo.setPreamble(preambleEdit.getText().toString());
            // The whole agent is serialised to JSON and checked asynchronously, so the list is
            // changed only inside the callback.
            SensitivityCheckUtils.sensitivityCheckNew(this, GsonUtils.beanToJson(agentInfo), new RequestCallback() {
                @Override
                public void onFailed(String code, List<String> msg) {
                    // On failure the loading indicator is dismissed, the first flagged word is
                    // shown and logged with the user id, and any exception here is only printed.
                    dismissLoading();
                    try {
                        if (msg != null && !msg.isEmpty()) {
                            showToast("敏感词：" + msg.get(0));
                            UmengUtil.useEventMapUserUse("-1", LoginManager.userid, "敏感词" + msg.get(0), TITLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String result) {
                    agentInfo.setAnchorName(anchorText.getText().toString());
                    // In edit mode the entry at editIndex is overwritten. A new agent goes to
                    // index 0, so the list stays newest first.
                    if (!StringUtil.isEmpty(editType)) {
                        agentList.set(editIndex, agentInfo);
                    } else {
                        agentList.add(0, agentInfo);
                    }
                    // The full list is rewritten on each save, and the next launch reads it back
                    // from this key.
                    SPUtils.put("AGENT_INFO_KEY", GsonUtils.beanToJson(agentList));
                    publishInfoUpdate();
                    // Listeners on the "refresh" tag get "agent_ok". This activity's own onRefresh
                    // ignores it because its type is not "anchor".
                    RxBus.get().post("refresh", new CreativeWorkState("agent_ok"));
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does the same as the back icon and finishes directly, without the default
        // back handling.
        publishInfoUpdate();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed activity receives no further
        // events.
        RxBus.get().unregister(this);
    }

    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CreativeWorkState refresh) {
        // Only "anchor" events are handled. The voice name arrives in vipLabel and its id in
        // loginTag, and both are kept for saving and for publishInfoUpdate.
        if (refresh.type.equals("anchor")) {
            anchorName = refresh.vipLabel;
            anchorId = refresh.loginTag;
            anchorText.setText(anchorName);
        }
    }

    /**
     * Copies the current speed, voice name and voice id into CommonSetting, then posts
     * "UPDATE_INFO" on the "refresh" tag. It is called on back and after a successful save. The
     * anchor fields are null if no voice was loaded or chosen.
     */
    public void publishInfoUpdate() {
        CommonSetting.instance().setVoiceSpeed(voiceSpeed);
        CommonSetting.instance().setAnchorName(anchorName);
        CommonSetting.instance().setAnchorID(anchorId);
        RxBus.get().post("refresh", new CreativeWorkState("UPDATE_INFO"));
    }
}
