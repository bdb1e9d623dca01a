/*
 * Edits a numbered list of LongTextCataBean entries in place, each with a title field and a rule
 * field. Every bind moves the holder's two text watchers to the bean now shown, so typing writes
 * straight back into that bean's title or content. The row number comes from the adapter position,
 * not from the bean.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.LongTextCataBean;

import androidx.annotation.NonNull;

public class LongTextCataAdapter extends BaseQuickAdapter<LongTextCataBean, LongTextCataAdapter.LongTextCataViewHolder> {

    public LongTextCataAdapter() {
        super(R.layout.item_long_text_cata);
    }

    @Override
    protected void convert(@NonNull LongTextCataViewHolder holder, LongTextCataBean cataBean) {
        // detach the watchers of the item this recycled holder showed before
        holder.titleEdit.removeTextChangedListener(holder.titleWatcher);
        holder.ruleEdit.removeTextChangedListener(holder.ruleWatcher);

        // Text is filled in only after the old watchers are gone, because setText fires any
        // attached watcher and would copy this bean's text into the bean the holder showed before.
        holder.titleEdit.setText(cataBean.title);

        holder.ruleEdit.setText(cataBean.content);

        // Each new watcher captures this bean, so edits land in whichever bean the row shows now,
        // and the watchers are stored on the holder so the next bind can remove them.
        holder.ruleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cataBean.setContent(s.toString());
            }
        };
        holder.ruleEdit.addTextChangedListener(holder.ruleWatcher);

        holder.titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cataBean.setTitle(s.toString());
            }
        };
        holder.titleEdit.addTextChangedListener(holder.titleWatcher);
    }

    @Override
    public void onBindViewHolder(@NonNull LongTextCataViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // convert receives no position, so the number is set here after the normal bind; position
        // 0 shows as 1, position 4 as 5.
        holder.numView.setText(String.valueOf(position + 1));
    }

    static class LongTextCataViewHolder extends BaseViewHolder{

        public final TextView numView;
        public final EditText titleEdit;
        public final EditText ruleEdit;
        /**
         * Null until the holder is first bound, then replaced on every bind.
         */
        TextWatcher titleWatcher;
        TextWatcher ruleWatcher;
        public LongTextCataViewHolder(@NonNull View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.m_cata_num);
            titleEdit = itemView.findViewById(R.id.m_cata_title);
            ruleEdit = itemView.findViewById(R.id.m_cata_rule);
        }
    }

}
