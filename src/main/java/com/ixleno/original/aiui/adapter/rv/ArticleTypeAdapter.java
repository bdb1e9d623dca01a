/*
 * Renders article categories as rows, with one row highlighted as selected. The adapter stores the
 * selected index, and setSelectedIndex redraws only the old and new rows. At bind time each
 * ItemHolder compares its position with selectedIndex. A match gets the selected state, white text
 * and the selected icon; any other row gets the plain style and the unselected icon.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ArticleTypeBean;
import com.ixleno.original.utils.GsonUtils;

import androidx.annotation.NonNull;
import com.ixleno.original.LogPrinter.Logger2;

public class ArticleTypeAdapter extends DataListAdapter<ArticleTypeBean> {

    /**
     * Position drawn as selected; the first row starts selected.
     */
    private int selectedIndex = 0;
    /**
     * Row last drawn as selected, so the next change knows which row to restore to the plain
     * style.
     */
    private int lastSelectedIndex = 0;
    private int layoutId;

    public ArticleTypeAdapter(Context context) {
        super(context);
        layoutId = R.layout.item_article_type;
    }

    public ArticleTypeAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The old row is redrawn first so it drops the highlight; the new row is notified after
        // the index moves.
        notifyItemChanged(lastSelectedIndex);
        lastSelectedIndex = this.selectedIndex;
        notifyItemChanged(lastSelectedIndex);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder();
    }

    private final class ItemHolder extends ItemViewHolder {

        /**
         * Field initializers run after super(layoutId) returns, so these lookups resolve against
         * the view built for that layout.
         */
        private final TextView contentTv = findViewById(R.id.content_tv);
        private final ImageView iconIv = findViewById(R.id.iv);
        private final LinearLayout itemLayout = findViewById(R.id.item_ll);

        private ItemHolder() {
            super(layoutId);
        }

        @Override
        public void bindItem(int position) {
            // Each bind also serializes the item to JSON and logs it.
            ArticleTypeBean item = ArticleTypeAdapter.this.getItem(position);
            Logger2.logJson(GsonUtils.beanToJson(item));
            contentTv.setText(item.getContent());
            // Both branches set every styled property because holders are reused; if one were
            // skipped, the previous row's look would carry over.
            if (position == selectedIndex) {
                itemLayout.setSelected(true);
                contentTv.setTextColor(ArticleTypeAdapter.this.getColor(R.color.white));
                GlideImageLoader.with(ArticleTypeAdapter.this.getContext()).placeholder(R.mipmap.ic_article_type_1, R.mipmap.ic_article_type_1, "").load(item.getSelectIcon()).into(iconIv);
            } else {
                itemLayout.setSelected(false);
                contentTv.setTextColor(ArticleTypeAdapter.this.getColor(R.color.title_color));
                GlideImageLoader.with(ArticleTypeAdapter.this.getContext()).placeholder(R.mipmap.ic_article_type_1, R.mipmap.ic_article_type_1, "").load(item.getUnSelectIcon()).into(iconIv);
            }
        }
    }
}
