/*
 * Shows a list of strings, one text view per row, using either the default item layout or one
 * given by the caller.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleno.original.R;

import androidx.annotation.NonNull;

public class TextAdapter extends DataListAdapter<String> {

    private int layoutId;

    public TextAdapter(Context context) {
        super(context);
        layoutId = R.layout.item_text;
    }

    /**
     * The given layout must contain a view with id content_tv, because every holder looks that
     * view up.
     */
    public TextAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder();
    }

    /**
     * As an inner class, the holder reads the adapter's layoutId when it is created.
     */
    private final class ItemHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView contentTv;

        private ItemHolder() {
            super(layoutId);
            contentTv = findViewById(R.id.content_tv);
        }

        @Override
        public void bindItem(int position) {
            contentTv.setText(getItem(position));
        }
    }
}
