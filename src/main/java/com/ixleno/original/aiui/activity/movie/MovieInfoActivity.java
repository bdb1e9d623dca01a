/*
 * Shows a list of text segments decoded from a JSON array in the "key" extra, together with their
 * total character count. Each segment can be rewritten, or the whole list can be kept. Tapping a
 * segment starts MovieEditActivity for a result, and onActivityResult writes the returned text
 * back into the same list position, flags it as edited and recounts. Save stores the segments
 * joined by newlines as a history record. Download writes the same text to a .txt file on a pool
 * thread after a storage permission check.
 */
package com.ixleno.original.aiui.activity.movie;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseAILoadActivity;
import com.ixleno.original.aiui.adapter.rv.MovieInfoAdapter;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.manager.ThreadPoolManager;
import com.ixleno.original.network.bean.HistoryRecords;
import com.ixleno.original.network.bean.MovieContentBean;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.SDCardHelper;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import app.callback.ItemClickListener;

import com.ixleno.original.LogPrinter.Logger2;

public class MovieInfoActivity extends BaseAILoadActivity {
    private RecyclerView recyclerView;
    private TextView sizeTv;
    private View backView;
    private View downView;
    private View saveView;

    private void bindViews() {
        recyclerView = findViewById(R.id.recycler_view);
        sizeTv = findViewById(R.id.size_tv);
        backView = findViewById(R.id.m_back_iv);
        downView = findViewById(R.id.down_tv);
        saveView = findViewById(R.id.save_tv);

        // Each button goes through its own handler, which forwards to onViewClicked and then
        // reports the click to the analytics tracker.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });

        downView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownClicked(v);
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked(v);
            }
        });
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.save_tv) {
            // Every segment is followed by a newline, so segments "A" and "B" are stored as
            // "A\nB\n". The database insert runs on the calling thread, unlike the download path.
            StringBuffer buffer = new StringBuffer();
            for (MovieContentBean bean : contentList) {
                buffer.append(bean.getContent() + "\n");
            }
            HistoryRecords historyRecords = new HistoryRecords();
            historyRecords.record = buffer.toString();
            AppDatabase.getHistoryRecordsDao().insert(historyRecords);
            showToast("保存成功!");
        } else if (id == R.id.down_tv) {
            // Without MANAGE_EXTERNAL_STORAGE the user is sent to the permission screen with an
            // explanation, and the download stops. It has to be tapped again once the permission
            // is granted.
            if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> perDescribe = new ArrayList<>();
                perDescribe.add("存储权限用于保存下载稿件!");
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(this, perDescribe, permission);
                return;
            }
            showLoading("下载中...");
            // Building and writing the file happen on a pool thread. Dismissing the loading and
            // showing the tip are handed back through post.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    StringBuffer buffer = new StringBuffer();
                    for (MovieContentBean bean : contentList) {
                        buffer.append(bean.getContent() + "\n");
                    }
                    // The file name is the current time in milliseconds followed by keyIndex. For
                    // example, time 1234 with keyIndex "7" gives "12347.txt" under the works path.
                    final String path = CommonConfig.getWorksPath() + System.currentTimeMillis() + keyIndex + ".txt";
                    FileUtil.saveFile(path, buffer.toString(), false);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // The path shown to the user has the external storage directory prefix
                            // removed.
                            Utils.showTip(MovieInfoActivity.this, "成功下载，保存路径：" + path.replace(SDCardHelper.getExternalStorageDirectory(), ""), "取消", "知道了", null);
                        }
                    });
                }
            });
        }
    }


    private void onSaveClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onDownClicked(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Segments decoded in initView, read by the word counter and by both save and download.
     */
    List<MovieContentBean> contentList;

    @Override
    protected void initView() {
        bindViews();
        setTitleBarImmersion(findViewById(R.id.m_root_ll));
        setTitleText("详情");


        String sourceText = getIntent().getStringExtra("key");
        keyIndex = getIntent().getStringExtra("key_index");
        // Here "key_index" is read as a String and used only in file names, unlike the int
        // position sent to MovieEditActivity.
        contentList = GsonUtils.jsonToList(sourceText, MovieContentBean.class);

        // A null or empty list closes the screen before the adapter is created, which is why
        // onActivityResult checks the adapter for null.
        if (contentList == null || contentList.isEmpty()) {
            Logger2.log("mList is null");
            finish();
            return;
        }

        adapter = new MovieInfoAdapter();
        adapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                MovieContentBean bean = adapter.getItem(position);
                Intent intent = new Intent(MovieInfoActivity.this, MovieEditActivity.class);
                intent.putExtra("key", bean.getContent());
                // The adapter position is sent as "key_index". MovieEditActivity returns it
                // unchanged, and onActivityResult uses it to find the segment to update.
                intent.putExtra("key_index", position);
                startActivityForResult(intent, REQUEST_EDIT);
            }
        });

        adapter.setList(contentList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        updateWordCount();
    }

    /**
     * Request code matched in onActivityResult to recognise results coming back from
     * MovieEditActivity.
     */
    public static final int REQUEST_EDIT = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed edit with data is applied, and a missing index falls back to 0.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            String content = data.getStringExtra("key");
            int originalPosition = data.getIntExtra("key_index", 0);
            if (adapter != null) {
                MovieContentBean bean = adapter.getItem(originalPosition);
                bean.setContent(content);
                bean.setEdit(true);
                adapter.notifyItemChanged(originalPosition);
                updateWordCount();
            }
        }
    }

    MovieInfoAdapter adapter;
    /**
     * Raw "key_index" string from the starting intent, used only as a suffix for download file
     * names.
     */
    String keyIndex;

    /**
     * Counts characters (String.length, in UTF-16 units) rather than words. For example, segments
     * "abc" and "de" give 5.
     */
    private void updateWordCount() {
        int size = 0;
        for (MovieContentBean bean : contentList) {
            size += bean.getContent().length();
        }

        sizeTv.setText("当前字数:" + size);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_info;
    }
}
