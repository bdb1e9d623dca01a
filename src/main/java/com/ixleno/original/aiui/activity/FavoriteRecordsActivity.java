/*
 * Shows the saved record summaries from the app database in a vertical list that extends itself
 * page by page as the user scrolls. initView builds the adapter, long-press menu and row spacing,
 * then observes the latest records for the first screen. Each load-more request asks the database
 * for a range starting at the adapter's current item count and appends what comes back. Delete and
 * clear-all run on the database and change the adapter only once the returned future's listener
 * runs. The adapter field is shared by all these paths and is only set in initView, so no callback
 * may run before it.
 */
package com.ixleno.original.aiui.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.FavRecordsAdapter;
import com.ixleno.original.db.AppDatabase;
import com.ixleno.original.db.entity.HistoryRecordSummary;
import com.ixleno.original.aiui.popup.ActionPopup;
import com.ixleno.original.aiui.popup.CopyClearLayoutPopup;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.utils.Utils;

import java.util.List;

public class FavoriteRecordsActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private TextView titleView;
    private RecyclerView recordsList;
    private FavRecordsAdapter adapter;
    /**
     * The offset for the next page is the number of rows already in the adapter; with 8 rows
     * shown, the next range is requested from offset 8.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        private void handleRecords(List<HistoryRecordSummary> models) {
            // An empty page is taken as the end of the data, so the load-more module stops asking
            // for further pages.
            if (models.isEmpty()) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.addData(models);

                // Marking the load complete lets the module fire this listener again when the user
                // next reaches the bottom.
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        @Override
        public void onLoadMore() {
            int itemCount = adapter.getData().size();

            loadRecords(itemCount, (this::handleRecords));
        }
    };

    @Override
    protected void initView() {
        bindViews();

        // The root layout is passed on so the title bar can be fitted under an immersive status
        // bar.
        setTitleBarImmersion(rootLayout);

        titleView.setText("收藏记录");

        adapter = new FavRecordsAdapter();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        // The empty view is shown whenever the adapter holds no rows, including after clear-all.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_fav, null));
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showItemMenu(view, position);
                return false;
            }
        });

        recordsList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordsList.setLayoutManager(layoutManager);

        recordsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Row 0 gets a 10dp gap above and below, every other row only below, so rows sit
                // 10dp apart with 10dp above the first.
                int topGap = Utils.dip2px(FavoriteRecordsActivity.this, 10.0F);
                int botGap = Utils.dip2px(FavoriteRecordsActivity.this, 10.0F);
                boolean isFirstItem = parent.getChildAdapterPosition(view) == 0;

                if (isFirstItem) {
                    outRect.set(0, topGap, 0, botGap);
                } else {
                    outRect.set(0, 0, 0, botGap);
                }
            }
        });

        // This observer stays attached for the activity's lifecycle, and each emission replaces
        // the adapter's whole list through setList.
        loadFavorites(new Observer<List<HistoryRecordSummary>>() {
            @Override
            public void onChanged(List<HistoryRecordSummary> models) {
                adapter.setList(models);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_records;
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);

        recordsList = findViewById(R.id.records_list);
    }

    private void loadFavorites(Observer<List<HistoryRecordSummary>> observer) {
        // Passes 4 as the argument; the result is LiveData tied to this activity, so updates stop
        // once it is destroyed.
        AppDatabase.getDaoProvider()
                .getLatestRecords(4L)
                .observe(this, observer);
    }

    private void showItemMenu(View view, int position) {
        // Each action receives the position captured when the row was long-pressed; the popup
        // drops down from the row's head_iv view.
        CopyClearLayoutPopup.CopyClearLayoutPopupView builder = new CopyClearLayoutPopup.CopyClearLayoutPopupView(this, R.layout.popup_copy_clear2)
                .setPopupStyle(R.style.IOSAnimStyle)
                .setOnChildClickListener(R.id.del_tv, (dialog, view2) -> {
                    deleteRecord(position, dialog, view2);
                })
                .setOnChildClickListener(R.id.copy_tv, (dialog, view2) -> {
                    copyRecord(position, dialog, view2);
                })
                .setOnChildClickListener(R.id.del_all_tv, (dialog, view2) -> {
                    clearAllRecords(dialog, view2);
                });
        builder.setWidth(80).showAsDropDown(view.findViewById(R.id.head_iv));
    }

    private void copyRecord(int position, ActionPopup dialog, View view) {
        // The copied text is the record field of the row at the captured position.
        HistoryRecordSummary model = adapter.getItem(position);

        ClipboardHelper.getInstance().copyWithPermission(this, model.record);

        dialog.dismiss();
        showToast("复制成功");
    }

    private void deleteRecord(int position, ActionPopup dialog, View view) {
        HistoryRecordSummary model = adapter.getItem(position);

        // Deletion goes by the row's recordID; the listener's executor posts to the UI thread.
        AppDatabase.getDaoProvider()
                .deleteById(model.recordID)
                .addListener(new Runnable() {
                    @Override
                    public void run() {
                        // The listener runs on the UI thread, where the adapter may be touched.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The row is looked up again, as the list may have changed since
                                // the menu opened.
                                adapter.remove(model);
                            }
                        });
                    }
                }, FavoriteRecordsActivity.this::runOnUiThread);

        // The dialog closes and the toast appears right away, before the database delete has
        // finished.
        dialog.dismiss();
        showToast("删除成功");
    }

    private void clearAllRecords(ActionPopup dialog, View view) {
        AppDatabase.getDaoProvider()
                .deleteAll()
                .addListener(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            @SuppressLint("NotifyDataSetChanged")
                            public void run() {
                                // The backing list is cleared in place and a full refresh is sent,
                                // since there are no single-row positions to notify.
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }, FavoriteRecordsActivity.this::runOnUiThread);

        dialog.dismiss();
        showToast("清空成功");
    }

    private void loadRecords(long offset, Observer<List<HistoryRecordSummary>> observer) {
        // The offset comes from the load-more listener and 4 is passed with it as the second range
        // argument.
        final LiveData<List<HistoryRecordSummary>> records = AppDatabase.getDaoProvider()
                .getRecordsRange(offset, 4L);
        records.observe(this, new Observer<List<HistoryRecordSummary>>() {
            @Override
            public void onChanged(List<HistoryRecordSummary> models) {
                // Each page is delivered once, so later table changes do not append it again.
                records.removeObserver(this);
                observer.onChanged(models);
            }
        });
    }
}
