/*
 * Lists .txt, .doc and .docx files found under external storage, lets the user narrow the list by
 * file name and pick one, then posts the pick on RxBus and closes. initView shows a loading dialog
 * and starts a background thread that walks the storage tree into allFiles. When the walk ends,
 * the thread sends message 1000 to scanHandler, which hides the dialog and hands allFiles to the
 * adapter. Typing in the search box rebuilds filteredFiles and resets the adapter's
 * selectedPosition, so a chosen position refers to the list being displayed.
 */
package com.ixleno.original.aiui.extract;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.dialog.ConfirmDialog2;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextWordActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleTv;
    private ListView listView;
    private TextView nextText;
    private EditText searchInput;
    /**
     * Created once in initView and hidden by scanHandler when the scan-finished message arrives.
     */
    LoadingDialog2 scanDialog;
    AudioListAdapter audioAdapter;
    /**
     * Filled by the scan thread; it is shown unfiltered whenever the search text is empty.
     */
    private List<Mp3Info> allFiles = new ArrayList<>();
    /**
     * Rebuilt from allFiles by filterFiles on every text change.
     */
    private List<Mp3Info> filteredFiles = new ArrayList<>();
    private List<Mp3Info> selectedFiles = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the activity. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler scanHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 1000: 扫描结束
            if (msg.what == 1000) {

                scanDialog.hideDialog();
                audioAdapter.setAudioList(allFiles);
                audioAdapter.notifyDataSetChanged();

            }
            return false;
        }
    });

    private ImageView backIv;

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_next_tv:
                // -1 means nothing is chosen. filterFiles also sets it back to -1, so changing the
                // search text forces a new choice.
                if (audioAdapter.selectedPosition == -1) {
                    ConfirmDialog2 dialog = new ConfirmDialog2(TextWordActivity.this);
                    dialog.setDialogTitle("出错了");
                    dialog.setMessage("请先选择音频，然后才可以进入下一步！");
                    dialog.setPositiveButton("知道了", 0, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                        }
                    });
                    dialog.show();

                } else {
                    int selectedPosition = audioAdapter.selectedPosition;
                    Mp3Info mp3Info;
                    // Reads from the filtered list when search text is present and the position
                    // fits in it; otherwise it reads from allFiles. For example, if the search
                    // "note" matches 2 files and the user taps row 1, filteredFiles.get(1) is
                    // sent.
                    if (!StringUtil.isEmpty(searchInput.getText().toString()) && selectedPosition <= filteredFiles.size() - 1) {
                        mp3Info = filteredFiles.get(selectedPosition);
                    } else {
                        mp3Info = allFiles.get(selectedPosition);

                    }
                    // Posts a CreativeWorkState of kind "update_audio" on the "refresh" tag with
                    // trade number "txt". It carries the chosen file's name, path and formatted
                    // size for subscribers on that tag, and then the screen closes.
                    CreativeWorkState state = new CreativeWorkState("update_audio");
                    state.setMp3Info(mp3Info);
                    state.setTradeNo("txt");
                    RxBus.get().post("refresh", state);

                    finish();
                }
                break;
        }

    }

    /**
     * Both wrappers route through onClick and then record the click, so tracking also happens when
     * the error dialog is shown.
     */
    private void onNextClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClick(View view) {
        onClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        listView = findViewById(R.id.m_txt_lv);
        nextText = findViewById(R.id.m_next_tv);
        searchInput = findViewById(R.id.m_input_et);
        backIv = findViewById(R.id.m_back_iv);
        backIv.setOnClickListener(view -> onBackClick(view));
        nextText.setOnClickListener(view -> onNextClick(view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_word;
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(TextWordActivity.this, rootLayout);
        titleTv.setText("导入文本");

        if (scanDialog == null) {
            scanDialog = new LoadingDialog2(this, "扫描中...");
            scanDialog.setCanceledOnTouchOutside(false);
        }
        scanDialog.showDialog();
        // Scanning runs off the main thread because it walks the whole storage tree. The adapter
        // is created right after the thread starts and receives allFiles only when message 1000
        // arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                scanTextFiles(dir);
                scanHandler.sendEmptyMessage(1000);
            }
        }).start();

        audioAdapter = new AudioListAdapter(this);
        listView.setAdapter(audioAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped row in the adapter's public field, which the next-button check
                // and the redraw both read.
                audioAdapter.selectedPosition = position;
                audioAdapter.notifyDataSetChanged();
                GravityEngineAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering reruns on every keystroke rather than after editing finishes.
                filterFiles();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void filterFiles() {
        filteredFiles.clear();
        audioAdapter.selectedPosition = -1;
        if (StringUtil.isEmpty(searchInput.getText().toString())) {
            audioAdapter.setAudioList(allFiles);

            audioAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < allFiles.size(); i++) {
                // Case-sensitive substring match on the file name, keeping the scan order.
                if (allFiles.get(i).getFileName().contains(searchInput.getText().toString())) {
                    filteredFiles.add(allFiles.get(i));
                }
            }

            audioAdapter.setAudioList(filteredFiles);

            audioAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Depth-first walk: matching files become Mp3Info entries in allFiles, and directories
     * recurse. Each recursive call has its own try, so an exception inside a subdirectory ends
     * only that subdirectory's walk.
     */
    private void scanTextFiles(File dir)  // collect .txt/.doc/.docx files recursively
    {
        File[] files = dir.listFiles();

        Mp3Info mp3Info;

        try {
            for (File file : files) // traverse all the files under the folder
            {
                if (!file.isDirectory()) {
                    // endsWith is case-sensitive, so a name such as "A.TXT" is not collected.
                    if (file.getName().endsWith(".txt") || file.getName().endsWith(".doc") || file.getName().endsWith(".docx")) {
                        String fileName = file.getName();

                        long size = file.length();

                        // Empty files are left out of the list.
                        if (size == 0) continue;

                        String formattedSize;

                        // Integer division truncates the size: 1024 bytes gives "1024B", 1536
                        // gives "1KB", and 3,000,000 gives "2MB".
                        if (size <= 1024) {

                            formattedSize = size + "B";

                        } else if (size > 1024 && size <= 1024 * 1024) {

                            formattedSize = size / 1024 + "KB";

                        } else {

                            formattedSize = size / (1024 * 1024) + "MB";

                        }
                        mp3Info = new Mp3Info();
                        mp3Info.setFileName(fileName);
                        mp3Info.setUrl(file.getAbsolutePath());
                        mp3Info.setFileSize(formattedSize);

                        allFiles.add(mp3Info);
                    }
                } else if (file.isDirectory()) {
                    scanTextFiles(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
