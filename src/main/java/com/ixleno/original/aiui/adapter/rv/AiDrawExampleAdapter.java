/*
 * Shows a list of plain example strings, one per row, using the item_ai_draw_example layout. The
 * base adapter supplies the data and the row count, and each holder writes its row's string into
 * the content_tv text view when it is bound.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleno.original.R;

import androidx.annotation.NonNull;

public class AiDrawExampleAdapter extends BaseSingleTypeAdapter<String> {

    public AiDrawExampleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExampleViewHolder();
    }

    private final class ExampleViewHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {
        private final TextView contentView;

        private ExampleViewHolder() {
            super(R.layout.item_ai_draw_example);
            this.contentView = findViewById(R.id.content_tv);
        }

        @Override
        public void bindItem(int position) {
            // getItem returns null while no data list is set, and setText(null) then leaves the
            // text view empty.
            String item = getItem(position);
            contentView.setText(item);
        }
    }
}
