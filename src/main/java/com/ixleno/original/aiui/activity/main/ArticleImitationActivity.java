/*
 * Runs a screen where the user enters a theme and a source text, then requests a generated
 * imitation that opens on a results screen. The source text can be typed, loaded from a txt, doc
 * or docx file through the system picker, or picked from a short list of files loaded before. A
 * file is read on a plain background thread while a loading indicator shows. The text is then
 * posted back to the UI thread, where non-blank text fills the content box and is stored in the
 * history list. Each click first goes to a small wrapper, which sends it to one id-based
 * dispatcher and then reports it to the tracking helper.
 */
package com.ixleno.original.aiui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.activity.HistoryRecordsActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.aiui.dialog.HistoryFileDialog;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.HistoryFileInfoBean;
import com.ixleno.original.network.bean.ParamsInfos;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.utils.WordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.ItemsClickListener;
import app.callback.WriteHelpCallback;

public class ArticleImitationActivity extends BaseActivity {

    private static final String[] mimeTypes = {
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "text/plain"
    };

    private TextView topTv, historyTv, sizeTv, createTv;

    private EditText themeInput, contentInput;

    private LinearLayout rootLayout;

    private ImageView deleteIv;

    private TextView titleTv, historyLinkTv;

    private View backView, historyLinkView, topView, historyClickView, deleteView, createView;

    /**
     * Reloaded from Utils on each history-button click, and replaced by the trimmed list after
     * each successful file load.
     */
    List<HistoryFileInfoBean> historyFiles = new ArrayList<>();

    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Set from the inputs on each generate click; startResultPage reads the inputs again rather
     * than using these.
     */
    private String title, content;

    /**
     * One map reused across launches; each generate overwrites the same two keys, so no older keys
     * are left behind.
     */
    HashMap<String, String> conditionMap = new HashMap<>();

    /**
     * Shared dispatcher for every clickable view, chosen by view id; the on...Click wrappers call
     * it before tracking the click.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_history_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (id == R.id.m_imitation_top) {
            openFilePicker();
        } else if (id == R.id.m_imitation_history) {
            // Read again on every open, so files loaded since the last open show up in the dialog.
            historyFiles = Utils.getHistoryFileList();
            if (historyFiles != null && historyFiles.size() > 0) {
                HistoryFileDialog dialog = new HistoryFileDialog(this);
                dialog.setHistoryList(historyFiles);
                dialog.setItemsClickListener(new ItemsClickListener() {
                    @Override
                    public void onItemClick(int i, String name) {
                        // Only index 1 puts the reported name argument into the content box; any
                        // other index does nothing.
                        if (i == 1)
                            contentInput.setText(name);
                    }
                });
                dialog.show();
            } else {
                showToast("暂无历史文档记录!");
            }
        } else if (id == R.id.m_delete_iv) {
            contentInput.setText("");
        } else if (id == R.id.m_create_tv) {
            title = themeInput.getText().toString();
            content = contentInput.getText().toString();
            // Both fields must be non-empty; otherwise the toast asks for input and nothing else
            // happens.
            if (!StringUtil.isEmpty(title) && !StringUtil.isEmpty(content)) {
                if (LoginManager.getInstance().isLoggedIn()) {
                    // On success the result page starts. Failure type 3 only shows a toast, type 5
                    // also opens the VIP centre, and any other type gives no feedback.
                    Utils.writeRequestHelp(1, new WriteHelpCallback() {
                        @Override
                        public void onSuccess(int type) {
                            startResultPage();
                        }

                        @Override
                        public void onFailure(int type) {
                            if (type == 3) {
                                showToast(R.string.today_trial_procedure);
                            } else if (type == 5) {
                                showToast(R.string.trial_procedure);
                                startActivity(new Intent(ArticleImitationActivity.this, VipCenterActivity.class));
                            }
                        }
                    });
                } else
                    Utils.goLogin(this);
            } else
                ToastUtils.show(this, "请输入您的文章需求!");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_imitation;
    }

    public void startResultPage() {
        // Inputs are read again at launch time, so the map holds the text as it is when the check
        // succeeds.
        conditionMap.put("copyObj", contentInput.getText().toString());
        conditionMap.put("copyTheme", themeInput.getText().toString());
        ParamsInfos paramsInfos = new ParamsInfos();
        // The source text and theme travel only in conditionsMap; content is empty and conditions
        // is an empty list.
        paramsInfos.content = "";
        paramsInfos.promptId = "11183";
        paramsInfos.conditions = new ArrayList<>();
        paramsInfos.conditionsMap = conditionMap;
        Intent intent = new Intent(ArticleImitationActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "14038");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "文章仿写");
        startActivity(intent);
    }

    @Override
    protected void initView() {
        initViews();
        // Uses rootLayout as the title bar for status-bar padding, sets dark bar icons, and
        // resizes the window for the keyboard so the inputs stay reachable.
        ImmersionBar.with(this).titleBar(rootLayout).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        titleTv.setText("文章仿写");
        // Must happen here during setup, because registerForActivityResult has to be called before
        // the activity is started; openFilePicker relies on the launcher being set.
        registerFilePicker();
        themeInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the text can scroll, the parent is asked not to intercept, so a vertical
                // drag scrolls the text instead of the page. The request is released on ACTION_UP.
                // Returning false lets the EditText still handle the event.
                if (Utils.canVerticalScroll(themeInput)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if(event.getAction()==MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 3000, for example 120 characters gives
                // "120/3000"; this line only displays the count and does not cut the text.
                sizeTv.setText(contentInput.getText().toString().length() + "/3000");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        contentInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (Utils.canVerticalScroll(contentInput)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if(event.getAction()==MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void registerFilePicker() {
        filePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onFilePicked(result)
        );
    }

    private void onFilePicked(ActivityResult result) {
        // A cancelled picker, or one that returns no intent, ends here silently with no toast.
        if (result.getResultCode() != RESULT_OK || result.getData() == null) return;
        Uri uri = result.getData().getData();
        if (uri == null) {
            showToast("读取文档失败，请重试");
            return;
        }
        // Turns the content URI into a file path; an empty or blank path shows the same failure
        // toast as a null URI.
        String filePath = FileUtil.getPathFromUriOnKitKat(this, uri);
        if (StringUtil.isEmptyTrim(filePath)) {
            showToast("读取文档失败，请重试");
            return;
        }
        handleSelectedFile(filePath);
    }

    private void handleSelectedFile(String filePath) {
        String ext = FileUtil.getExtensionName(filePath);
        if (StringUtil.isEmptyTrim(ext)) {
            showToast("仅支持txt、doc、docx格式文件");
            return;
        }
        // Lower-cased so names such as REPORT.DOCX pass the check and pick the right reader later.
        String extLower = ext.toLowerCase();
        if (!"txt".equals(extLower) && !"doc".equals(extLower) && !"docx".equals(extLower)) {
            showToast("仅支持txt、doc、docx格式文件");
            return;
        }
        String fileName = FileUtil.getFileName(filePath);
        showLoading("读取中...");
        // Parsing runs off the UI thread. The loading indicator shown just before is dismissed in
        // onContentParsed.
        new Thread(() -> parseFileInBackground(filePath, extLower, fileName)).start();
    }

    private void parseFileInBackground(String filePath, String ext, String fileName) {
        String content = extractText(filePath, ext);
        // Views may only be touched on the main thread, so the result is handed back with
        // runOnUiThread.
        runOnUiThread(() -> onContentParsed(content, fileName));
    }

    /**
     * Any extension other than txt or doc goes to the docx reader; handleSelectedFile has already
     * limited ext to these three values.
     */
    private String extractText(String filePath, String ext) {
        if ("txt".equals(ext)) {
            return FileUtil.readTxt(filePath);
        } else if ("doc".equals(ext)) {
            return WordUtil.readWordDoc(filePath);
        } else {
            return WordUtil.readWordDocx(filePath);
        }
    }

    /**
     * Each wrapper runs the shared dispatcher first and then records the click with the tracking
     * helper.
     */
    private void onDeleteClick(View view) { onViewClicked(view); GravityEngineAutoTrackHelper.trackViewOnClick(view); }
    private void onBackClick11(View view) { onViewClicked(view); GravityEngineAutoTrackHelper.trackViewOnClick(view); }
    private void onImitationHistoryClick(View view) { onViewClicked(view); GravityEngineAutoTrackHelper.trackViewOnClick(view); }
    private void onHistoryLinkClick(View view) { onViewClicked(view); GravityEngineAutoTrackHelper.trackViewOnClick(view); }
    private void onTopClick(View view) { onViewClicked(view); GravityEngineAutoTrackHelper.trackViewOnClick(view); }
    private void onCreateClick(View view) { onViewClicked(view); GravityEngineAutoTrackHelper.trackViewOnClick(view); }

    private void openFilePicker() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for items whose content can be
        // opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        filePickerLauncher.launch(intent);
    }

    // Newest entry first; an entry with the same name is replaced in place; at most 5 are kept
    private void saveHistory(String fileName, String content) {
        // A null stored list is treated as empty, so the first loaded file starts a new list.
        List<HistoryFileInfoBean> historyList = Utils.getHistoryFileList();
        if (historyList == null) historyList = new ArrayList<>();

        HistoryFileInfoBean startBean = new HistoryFileInfoBean();
        startBean.setName(fileName);
        startBean.setContent(content);

        boolean isHaveHis = false;
        for (int i = 0; i < historyList.size(); i++) {
            // Names are matched exactly. With history [a,b,c,d,e], loading c gives [a,b,c',d,e]
            // with its position kept. Loading f gives [f,a,b,c,d] after e is dropped by the trim
            // below.
            if (historyList.get(i).getName().equals(fileName)) {
                isHaveHis = true;
                historyList.set(i, startBean);
                break;
            }
        }
        if (!isHaveHis) historyList.add(0, startBean);
        while (historyList.size() > 5) {
            historyList.remove(historyList.size() - 1);
        }
        // Keeps the in-memory list the same as the one just stored.
        historyFiles = historyList;
        Utils.setHistoryFileList(historyList);
    }

    private void onContentParsed(String content, String fileName) {
        dismissLoading();
        // null means the reader failed, while blank text means the file was read but held nothing;
        // both leave the content box unchanged.
        if (content == null) {
            showToast("文档解析失败，请确认文件格式正确后重试");
        } else if (StringUtil.isEmptyTrim(content)) {
            showToast("文档内容为空，请重新选择");
        } else {
            contentInput.setText(content);
            // History is saved only for text that was actually placed in the input.
            saveHistory(fileName, content);
        }
    }

    private void initViews() {
        // Some ids are looked up twice and kept in two fields, one typed and one as a plain View;
        // only the View fields get listeners.
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        historyLinkTv = findViewById(R.id.m_history_tv);
        themeInput = findViewById(R.id.m_input_1);
        topTv = findViewById(R.id.m_imitation_top);
        historyTv = findViewById(R.id.m_imitation_history);
        contentInput = findViewById(R.id.m_input_2);
        deleteIv = findViewById(R.id.m_delete_iv);
        sizeTv = findViewById(R.id.m_size_tv);
        createTv = findViewById(R.id.m_create_tv);
        backView = findViewById(R.id.m_back_iv);
        historyLinkView = findViewById(R.id.m_history_tv);
        topView = findViewById(R.id.m_imitation_top);
        historyClickView = findViewById(R.id.m_imitation_history);
        deleteView = findViewById(R.id.m_delete_iv);
        createView = findViewById(R.id.m_create_tv);

        // Every listener goes through a wrapper, so each click is dispatched and then tracked.
        backView.setOnClickListener(this::onBackClick11);
        historyLinkView.setOnClickListener(this::onHistoryLinkClick);
        topView.setOnClickListener(this::onTopClick);
        historyClickView.setOnClickListener(this::onImitationHistoryClick);
        deleteView.setOnClickListener(this::onDeleteClick);
        createView.setOnClickListener(this::onCreateClick);
    }

}
