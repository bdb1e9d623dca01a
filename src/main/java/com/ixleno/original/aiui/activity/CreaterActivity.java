/*
 * Builds a form screen from the CreaterInfo list passed in the starting Intent, keeps one answer
 * string per entry, and on the create button sends the answers on to ResultShowActivity. initView
 * adds one row per entry. Text entries get an input row. Choice entries (type 1) get an inline
 * option grid when there is only one of them, or a compact row that opens a bottom dialog when
 * there are two or more. Every text watcher, grid tap and dialog confirm writes into the shared
 * answers list at the entry's promptIndex. Submission reads that list only after every slot passes
 * the blank check, the user is logged in and Utils.writeRequestHelp reports success.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.original.aiui.dialog.DialogAnimations;

import app.callback.ItemClickListener;
import app.callback.WriteHelpCallback;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.adapter.OptionAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.CreaterInfo;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.ChineseNumberEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.annotation.NonNull;

public class CreaterActivity extends BaseAILoadActivity{
    private TextView rightTextView;
    private LinearLayout contentLayout;
    private LinearLayout buildSetupLayout;
    private LinearLayout rootLayout;
    private TextView titleTextView;
    private View rightView;
    private View backView;
    private View createView;
    /**
     * Passed through unchanged into the submitted ParamsInfos.
     */
    String promptId;
    String title;

    /**
     * Required extra: initView calls size() on it straight away, before any row is built.
     */
    List<CreaterInfo> creaters;
    /**
     * One slot per entry, addressed by each entry's promptIndex rather than by its position in
     * creaters. Each promptIndex must therefore lie in 0..creaters.size()-1, and two entries
     * sharing one would leave another slot unset.
     */
    List<String> answers = new ArrayList<>();
    /**
     * Holds the last non-blank generated text that the handler accepted before opening the result
     * screen.
     */
    String result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creater2;
    }

    @Override
    protected void initView() {
        initViews();

        ImmersionBar.with(this).
                titleBar(rootLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        title = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        creaters = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        titleTextView.setText(title);
        rightTextView.setText("历史记录");

        // 1是选择，其他是填空
        answers .addAll(Arrays.asList(new String[creaters.size()]));
        // The number of choice entries picks one layout for all of them. With two type-1 entries
        // both become value rows; with exactly one it becomes an inline grid.
        int count = 0;
        for (CreaterInfo info : creaters){
            if (info.type == 1){
                count++;
            }
        }
        // k only decides whether a row shows the top spacer; answers are keyed by promptIndex.
        for (int k = 0; k < creaters.size();k++){
            if (creaters.get(k).type == 1){
                if (count >= 2){
                    addValueItem(k,creaters.get(k));
                }else {
                    addTableItem(k,creaters.get(k));
                }
            }else {
                addInputItem(k,creaters.get(k));
            }
        }
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTextView = findViewById(R.id.m_title_tv);
        buildSetupLayout = findViewById(R.id.build_setup_ll);
        contentLayout = findViewById(R.id.layout);
        rightTextView = findViewById(R.id.m_right_tv);
        // rightView is the same view as rightTextView, so the history button gets a single click
        // listener.
        rightView = findViewById(R.id.m_right_tv);
        backView = findViewById(R.id.m_back_iv);
        createView = findViewById(R.id.m_create_tv);
        rightView.setOnClickListener(view -> onRightClicked(view));

        backView.setOnClickListener(view -> onBackClicked(view));
        createView.setOnClickListener(view -> onCreateClicked(view));
    }

    /**
     * The three click handlers share onViewClicked, which dispatches on the view id, and then
     * report the click to the tracking helper.
     */
    private void onRightClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCreateClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Adds a free-text row to contentLayout and mirrors every edit into answers at the entry's
     * promptIndex.
     */
    private void addInputItem(int index,CreaterInfo createrInfo){
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        View space = rootView.findViewById(R.id.space);
        TextView nameTv = rootView.findViewById(R.id.m_name_tv);
        ImageView starIv = rootView.findViewById(R.id.m_star_iv);
        EditText inputEt = rootView.findViewById(R.id.m_input_et);
        TextView sizeTv = rootView.findViewById(R.id.m_size_tv);
        // Only the row built for the first entry in creaters shows the leading spacer.
        if (index == 0){
            space.setVisibility(View.VISIBLE);
        }else {
            space.setVisibility(View.GONE);
        }
        nameTv.setText(createrInfo.title);
        if (createrInfo.isShowStar){
            starIv.setVisibility(View.VISIBLE);
        }else {
            starIv.setVisibility(View.GONE);
        }
        inputEt.setHint(createrInfo.hintStr);
        // The counter starts at 0/limit. The LengthFilter is applied only for a positive limit, so
        // a limit of 0 shows a 0/0 counter without capping the text.
        if (createrInfo.isLimitNumber){
            sizeTv.setVisibility(View.VISIBLE);
            sizeTv.setText("0/"+createrInfo.limit);
            if (createrInfo.limit > 0){
                inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(createrInfo.limit)});
            }
        }else {
            sizeTv.setVisibility(View.GONE);
        }
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // For numeric entries the limit doubles as a maximum value. With limit 50, typing
                // 75 resets the text to "50". That setText fires this callback again, and on the
                // second pass 50 is not above the limit, so it stops.
                if (createrInfo.isNumber && createrInfo.limit > 0){
                    try {
                        int num = Integer.parseInt(s.toString());
                        if (num > createrInfo.limit){
                            inputEt.setText(createrInfo.limit+"");
                            inputEt.setSelection(inputEt.getText().length());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (createrInfo.isLimitNumber){
                    sizeTv.setText(s.length()+"/"+createrInfo.limit);
                }
                // The answer is read back from the field rather than from s, so after a clamp it
                // holds the clamped text.
                answers.set(createrInfo.promptIndex,inputEt.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (createrInfo.isNumber){
            inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        inputEt.setMinHeight(Utils.dip2px(this,createrInfo.inputHeight));
        // Lets a multi-line field scroll its own text inside the scrolling page.
        inputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only while the field's content can scroll is the parent stopped from
                // intercepting the gesture. The lock is released on ACTION_UP so later touches
                // reach the parent again.
                if (Utils.canVerticalScroll(inputEt)) {
                    //禁止ScrollView拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //事件处理完之后需要释放，不影响别的事件的处理
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for focus, the
                // cursor and scrolling.
                return false;
            }
        });
        contentLayout.addView(rootView);
    }
    /**
     * Adds a compact choice row to buildSetupLayout, shows its current answer, and opens the
     * option dialog when the value text is tapped.
     */
    private void addValueItem(int index,CreaterInfo createrInfo){
        buildSetupLayout.setVisibility(View.VISIBLE);
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_table2, null);
        View space = rootView.findViewById(R.id.space);
        TextView nameTv = rootView.findViewById(R.id.m_name_tv);
        ImageView starIv = rootView.findViewById(R.id.m_star_iv);
        TextView valueTv = rootView.findViewById(R.id.value_tv);
        if (index == 0){
            space.setVisibility(View.VISIBLE);
        }else {
            space.setVisibility(View.GONE);
        }
        nameTv.setText(createrInfo.title);
        if (createrInfo.isShowStar){
            starIv.setVisibility(View.VISIBLE);
        }else {
            starIv.setVisibility(View.GONE);
        }
        // Requires a non-empty infos array. The first option becomes the default answer, so the
        // entry counts as filled before any tap.
        answers.set(createrInfo.promptIndex,createrInfo.infos[0]);
        valueTv.setText(answers.get(createrInfo.promptIndex));
        valueTv.setOnClickListener(v -> onValueClicked(valueTv,createrInfo,v));
        buildSetupLayout.addView(rootView);
    }

    private void onValueClicked(TextView valueTv, CreaterInfo createrInfo, View v) {
        showEditDialog(valueTv, createrInfo);
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Adds a single choice entry as an inline option grid in contentLayout, with an optional
     * custom-text area below it.
     */
    private void addTableItem(int index,CreaterInfo createrInfo){
        // Hides the value-row container, which holds no rows when only one choice entry exists.
        buildSetupLayout.setVisibility(View.GONE);
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_table, null);
        View space = rootView.findViewById(R.id.space);
        TextView nameTv = rootView.findViewById(R.id.m_name_tv);
        ImageView starIv = rootView.findViewById(R.id.m_star_iv);
        GridViewForScrollView tableGv = rootView.findViewById(R.id.m_table_gv);
        ConstraintLayout customCl = rootView.findViewById(R.id.custom_cl);
        ChineseNumberEditText inputEt = rootView.findViewById(R.id.m_input_et);
        TextView sizeTv = rootView.findViewById(R.id.m_size_tv);
        if (index == 0){
            space.setVisibility(View.VISIBLE);
        }else {
            space.setVisibility(View.GONE);
        }
        nameTv.setText(createrInfo.title);
        if (createrInfo.isShowStar){
            starIv.setVisibility(View.VISIBLE);
        }else {
            starIv.setVisibility(View.GONE);
        }
        // Seeds the answer with the first option, as in addValueItem.
        answers.set(createrInfo.promptIndex,createrInfo.infos[0]);
        OptionAdapter adapter = new OptionAdapter(this);
        adapter.setData(createrInfo.infos);
        tableGv.setAdapter(adapter);
        tableGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid is redrawn only when the selection actually changes; tapping the
                // selected option again just re-runs the answer logic below.
                if (adapter.selectedPosition != position) {
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                }
                String s = createrInfo.infos[position];
                if ("自定义".equals(s)){
                    customCl.setVisibility(View.VISIBLE);
                    // Choosing the custom option stores the custom text already typed, if any, and
                    // the answer is then updated whenever the custom text's length changes. The
                    // listener is replaced on each selection.
                    inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onLengthChanged(int numStr) {
                            sizeTv.setText(numStr+"/"+createrInfo.limit);
                            answers.set(createrInfo.promptIndex,inputEt.getText().toString());
                        }
                    });
                    if (!StringUtil.isEmpty(inputEt.getText().toString())) {
                        answers.set(createrInfo.promptIndex,inputEt.getText().toString());
                    }
                }else {
                    // Picking a listed option hides the custom area and stores the option text.
                    // Custom text already typed stays in the field for a later switch back.
                    customCl.setVisibility(View.GONE);
                    answers.set(createrInfo.promptIndex,s);
                }
                GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        contentLayout.addView(rootView);
    }

    /**
     * Shows a bottom sheet listing the entry's options and updates both answers and the row's
     * value text.
     */
    private void showEditDialog(TextView valueTv,CreaterInfo createrInfo){
        CommonDialog.Builder builder = new CommonDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_table);
        TextView nameTv = (TextView) builder.findViewById(R.id.m_name_tv);
        GridViewForScrollView tableGv = (GridViewForScrollView) builder.findViewById(R.id.m_table_gv);
        ConstraintLayout customCl = (ConstraintLayout) builder.findViewById(R.id.custom_cl);
        ChineseNumberEditText inputEt = (ChineseNumberEditText) builder.findViewById(R.id.m_input_et);
        TextView sizeTv = (TextView) builder.findViewById(R.id.m_size_tv);
        // The sheet can be dismissed by back, by an outside touch or by the close icon; only the
        // ok button runs onDialogConfirm.
        builder.setGravity(Gravity.BOTTOM)
                .setAnimStyle(DialogAnimations.BOTTOM)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.close_iv,(dialog, v) -> dismissDialog(dialog, v))
                .setOnClickListener(R.id.ok_tv,(dialog, v) -> onDialogConfirm(createrInfo,inputEt,valueTv,dialog, v))
        ;
        nameTv.setText(createrInfo.title);
        // Opening the dialog keeps the stored answer; the first option is used only when none is
        // set yet. The row's text is
        // refreshed only when an option is tapped or the dialog is confirmed.
        if (answers.get(createrInfo.promptIndex) == null) {
            answers.set(createrInfo.promptIndex,createrInfo.infos[0]);
        }
        OptionAdapter adapter = new OptionAdapter(this);
        adapter.setType(1);
        adapter.setData(createrInfo.infos);
        tableGv.setAdapter(adapter);
        tableGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.selectedPosition != position) {
                    adapter.selectedPosition = position;
                    adapter.notifyDataSetChanged();
                }
                String s = createrInfo.infos[position];
                // In the dialog, choosing the custom option only shows the area and keeps the
                // counter current. The custom text becomes the answer only when the ok button is
                // pressed.
                if ("自定义".equals(s)){
                    customCl.setVisibility(View.VISIBLE);
                    inputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onLengthChanged(int numStr) {
                            sizeTv.setText(numStr+"/"+createrInfo.limit);
                        }
                    });
                }else {
                    customCl.setVisibility(View.GONE);
                    // A listed option is stored at once, so closing the dialog without confirming
                    // still keeps the last option tapped.
                    answers.set(createrInfo.promptIndex,s);
                }
                // After a custom tap, the row still shows the previous answer, since that answer
                // is unchanged until confirm.
                valueTv.setText(answers.get(createrInfo.promptIndex));
                GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        builder.show();
    }

    private void onDialogConfirm(CreaterInfo createrInfo,ChineseNumberEditText inputEt,TextView valueTv, CommonDialog dialog, View v) {
        // Stores the custom input's text as the answer when the custom field is shown, then
        // closes the dialog.
        if (inputEt.isShown()) {
            answers.set(createrInfo.promptIndex,inputEt.getText().toString());
        }
        // isShown is false while the custom area is GONE, so a listed option stays the answer.
        // Confirming with empty custom text stores an empty string, which the create button's
        // blank check later rejects.
        valueTv.setText(answers.get(createrInfo.promptIndex));
        if (dialog != null){
            dialog.dismiss();
        }
    }


    /**
     * Used by the close icon. It leaves answers as they are, including any option already tapped.
     */
    private static void dismissDialog(CommonDialog dialog, View v) {
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Turns posted messages into UI: what 1000 carries generated text, 2500 a message to show as
     * is, and 3000 the text that was refused.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Ignores messages that arrive once the activity is finishing, so no dialog or
            // activity is started from a closing screen.
            if (isFinishing()) {
                return false;
            }
            if (msg.what == 1000){
                String s = (String) msg.obj;
                // A blank result is shown as a refusal tip instead of opening the result screen.
                if (StringUtil.isEmptyTrim(s)){
                    Utils.showTip(CreaterActivity.this,"创作内容违规，请重试!","取消","知道了",null);
                }else {
                    CreaterActivity.this.result = s;
                    Intent intent = new Intent();
                    intent.setClass(CreaterActivity.this, ResultShowActivity.class);
                    intent.putExtra("result", result);
                    startActivity(intent);
                }
            }else if (msg.what == 2500){
                String s = (String) msg.obj;
                Utils.showTip(CreaterActivity.this,s,"取消","知道了",null);
            }else if (msg.what == 3000){
                String s = (String) msg.obj;
                // Long refused text is shortened to its first and last six characters. A
                // 20-character string shows characters 0–5, then "...", then characters 14–19.
                // Strings of 15 characters or fewer are quoted whole.
                if (s.length() > 15){
                    Utils.showTip(CreaterActivity.this,"'"+s.substring(0,6)+"..."+s.substring(s.length()-6,s.length())+"'"+"以上内容含有违规，请修改后重试!","取消","知道了",null);
                }else {
                    Utils.showTip(CreaterActivity.this,"'"+s+"'"+"以上内容含有违规，请修改后重试!","取消","知道了",null);
                }

            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none is handled after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles the history, back and create buttons by view id.
     */
    private void onViewClicked(View v) {
        int id = v.getId();
         if (id == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_create_tv) {
            // Checks the answers in promptIndex order, and the first one StringUtil.isEmptyTrim
            // rejects stops the submission with a single toast.
            for (int i = 0;i<answers.size();i++){
                if (StringUtil.isEmptyTrim(answers.get(i))){
                    ToastUtils.showToast(CreaterActivity.this,"请输入你想输入的内容！");
                    return;
                }
            }
            // A logged-out user gets a two-button tip instead of a submission.
            if (!LoginManager.getInstance().isLoggedIn()){
                Utils.showTip(CreaterActivity.this,"您尚未登录，请先登录!","取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 is the second button, the login one; the cancel button does
                        // nothing here.
                        if (position == 1){
                            Utils.goLogin(CreaterActivity.this);
                        }
                    }
                });
            }else {
                // Only a successful writeRequestHelp call leads to submitAnswers. On failure,
                // codes 3 and 5 show a toast, 5 also opens VipCenterActivity, and any other code
                // shows nothing.
                Utils.writeRequestHelp(1, new WriteHelpCallback() {
                    @Override
                    public void onSuccess(int acquireTimes) {
                        submitAnswers();
                    }

                    @Override
                    public void onFailure(int code) {
                        if (code == 3){
                            ToastUtils.showToastRes(CreaterActivity.this, R.string.today_trial_procedure);
                        }else if(code == 5) {
                            ToastUtils.showToastRes(CreaterActivity.this, R.string.trial_procedure);
                            startActivity(new Intent(CreaterActivity.this, VipCenterActivity.class));
                        }
                    }
                });
            }

        }
    }

    /**
     * Packs the answers into a ParamsInfos with empty content and hands it to ResultShowActivity.
     */
    private void submitAnswers(){
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = promptId;
        // Works on a copy, so the quoting below leaves the answers list unchanged if the user
        // comes back and submits again.
        List<String> conditions = new ArrayList<>(answers);
        for (int i = 0;i<conditions.size();i++){
            String s = conditions.get(i);
            // Each answer is wrapped in double quotes, so 300 becomes "300" with the quotes
            // included in the string.
            conditions.set(i,"\""+s+"\"");
        }
        paramsInfos.conditions = conditions;
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key","1038");
        // ParamsInfos is passed as an Intent extra, so it must be Serializable or Parcelable for
        // this putExtra call to compile.
        intent.putExtra("key_index",paramsInfos);
        startActivity(intent);
    }
}
