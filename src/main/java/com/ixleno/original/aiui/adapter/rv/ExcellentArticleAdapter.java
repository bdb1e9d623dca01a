/*
 * Shows article TextBean rows with a title and content inside a block whose background rotates
 * through three drawables by row position. setData passes the list to the base adapter and also
 * copies it into a local list, and each holder reads its row back through getItem.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ExcellentArticleAdapter extends DataListAdapter<TextBean> {
    /**
     * Local copy refilled on every setData; it holds the same elements as the list passed in, not
     * that list itself.
     */
    List<TextBean> items = new ArrayList<>();

    public ExcellentArticleAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setData(@Nullable List<TextBean> items) {
        super.setData(items);
        // Clearing first means a null or shorter list never leaves stale entries behind, and a
        // null list leaves the copy empty.
        this.items.clear();
        if (items != null) this.items.addAll(items);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(R.layout.adapter_excellent_article);
    }

    private class ArticleViewHolder extends ItemViewHolder {

        TextView titleView, contentView;
        LinearLayout exampleLayout;

        public ArticleViewHolder(int itemId) {
            super(itemId);
            titleView = findViewById(R.id.m_title_tv);
            contentView = findViewById(R.id.m_content_tv);
            exampleLayout = findViewById(R.id.m_example_ll);
        }

        @Override
        public void bindItem(int position) {
            TextBean bean = ExcellentArticleAdapter.this.getItem(position);
            titleView.setText(bean.title);
            contentView.setText(bean.content);
            // Background cycles through three colors by row
            switch (position % 3) {
                case 0:
                    exampleLayout.setBackgroundResource(R.drawable.rect_ffe5e6_8);
                    break;
                case 1:
                    exampleLayout.setBackgroundResource(R.drawable.rect_eae6ff_cac3fa_8);
                    break;
                case 2:
                    exampleLayout.setBackgroundResource(R.drawable.rect_e1f8dc_8);
                    break;
            }
        }
    }


}
