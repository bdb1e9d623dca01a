/*
 * Shows history record summaries from the database in a paged list. initView wires the adapter,
 * spacing and listeners, then observes the latest page; each emission of that page replaces the
 * whole list. Scrolling to the end triggers load-more, which fetches the next page at an offset
 * equal to the rows already shown and appends it. A tap opens ShowHistoryRecordsActivity with the
 * record id, and a long press deletes that record by id through the DAO.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.original.R;
import com.ixleno.original.db.entity.HistoryRecordSummary;
import com.ixleno.original.aiui.adapter.rv.HistoryRecordAdapter;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.SlideRecyclerView;

import java.util.List;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class HistoryRecordsActivity extends BaseActivity {
    private LinearLayout rootLayout;
    private TextView titleText;
    private SlideRecyclerView recordsList;
    private HistoryRecordAdapter adapter;
    /**
     * Page size shared by the first-page query and every load-more page; with 4, the first load
     * shows rows 0 to 3 and the first load-more asks for offset 4.
     */
    private int count = 4;
    /**
     * The long press deletes the row from the database only and leaves the adapter untouched, so
     * the list changes only if the first-page observer receives a new emission. Returning true
     * consumes the long press.
     */
    private OnItemLongClickListener itemLongClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
            HistoryRecordSummary favRecordResult = (HistoryRecordSummary) baseQuickAdapter.getItem(i);
            AppDatabase.getHistoryRecordsDao().deleteById(favRecordResult.recordID);
            return true;
        }
    };
    /**
     * The tap passes the record id under KEY_SHOW_HISTORY_RECORD for the detail screen to read.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
            HistoryRecordSummary favRecordResult = (HistoryRecordSummary) baseQuickAdapter.getItem(i);
            Intent intent = new Intent(HistoryRecordsActivity.this, ShowHistoryRecordsActivity.class);
            intent.putExtra("KEY_SHOW_HISTORY_RECORD", favRecordResult.recordID);
            startActivity(intent);
        }
    };
    private OnLoadMoreListener recordsCallback = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The offset is the number of rows already in the adapter, so after a first page of 4
            // and one appended page of 4 the next request starts at 8.
            loadRecords(adapter.getData().size(), new Observer<List<HistoryRecordSummary>>() {
                @Override
                public void onChanged(List<HistoryRecordSummary> recordResults) {
                    // An empty page means there are no more rows, so load-more is ended rather
                    // than completed.
                    if (recordResults.isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        adapter.addData(recordResults);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            });
        }
    };

    private void findViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        recordsList = findViewById(R.id.advanced_original_records_list);
    }

    private void loadRecords(long start, Observer<List<HistoryRecordSummary>> observer) {
        // Observation is bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        // Each page is delivered once; later table changes are picked up by the first-page query.
        final LiveData<List<HistoryRecordSummary>> page = AppDatabase.getHistoryRecordsDao().getRange(start, count);
        page.observe(this, new Observer<List<HistoryRecordSummary>>() {
            @Override
            public void onChanged(List<HistoryRecordSummary> recordResults) {
                // Removing the observer before forwarding keeps a later emission of this same page
                // from appending its rows a second time.
                page.removeObserver(this);
                observer.onChanged(recordResults);
            }
        });
    }

    private void loadLatestRecords(Observer<List<HistoryRecordSummary>> observer) {
        // Unlike the one-shot pages from loadRecords, this observer stays registered for as long
        // as the activity's lifecycle allows.
        AppDatabase.getHistoryRecordsDao().getLatest(count).observe(this, observer);
    }

    @Override
    protected void initView() {
        findViews();
        titleText.setText("历史记录");
        ImmersionBar.with(this).titleBar(rootLayout).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        adapter = new HistoryRecordAdapter();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);
        adapter.getLoadMoreModule().setEnableLoadMore(true);

        adapter.getLoadMoreModule().setOnLoadMoreListener(recordsCallback);
        // The adapter shows this layout while its list is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_advanced_original, null));
        recordsList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recordsList.setLayoutManager(manager);
        recordsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // spanSize is the extra gap above the first row and itemSpace the gap under every
                // row, both from dip2px with 10. So the first row gets both a top and a bottom
                // gap, and every later row gets only the bottom one.
                int spanSize = Utils.dip2px(HistoryRecordsActivity.this, 10);
                int itemSpace = Utils.dip2px(HistoryRecordsActivity.this, 10);
                if (parent.getChildAdapterPosition(view)==0) {
                    outRect.set(0, spanSize, 0, itemSpace);
                } else {
                    outRect.set(0, 0, 0, itemSpace);
                }
            }
        });
        // Each emission replaces the whole adapter list with the latest page, which also drops any
        // rows appended by load-more. It then calls closeMenu on the list.
        loadLatestRecords(new Observer<List<HistoryRecordSummary>>() {
            @Override
            public void onChanged(List<HistoryRecordSummary> recordResults) {
                adapter.setList(recordResults);
                recordsList.closeMenu();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_records;
    }
}
