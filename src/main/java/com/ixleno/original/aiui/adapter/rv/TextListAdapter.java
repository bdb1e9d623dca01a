/*
 * Displays plain strings, one per row, by setting each string into the content_tv view of a layout
 * fixed at construction.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;

public class TextListAdapter extends BaseListAdapter<String> {
    private int layoutRes = R.layout.item_text;

    public TextListAdapter(Context context) {
        super(context);
    }

    /**
     * A replacement layout must still contain a TextView with id content_tv, the only view the
     * holder looks up.
     */
    public TextListAdapter(Context context, int layoutId) {
        super(context);
        this.layoutRes = layoutId;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder();
    }

    private final class TextViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        private final TextView contentView = findViewById(R.id.content_tv);

        private TextViewHolder() {
            // Reads layoutRes when each holder is created; the field is set only in a constructor,
            // so all rows share one layout.
            super(layoutRes);
        }

        @Override
        public void bind(int position) {
            contentView.setText(getItem(position));
        }
    }
}
