/*
 * Shows aspect-ratio choices and keeps their selection state as flags on the beans themselves. A
 * bean may hold a nested bean whose flag is tracked separately. The three select methods clear
 * every outer and nested flag before choosing, then redraw the whole list. getSelectedBean reads
 * those flags back.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

public class TextRatioAdapter extends DataListAdapter<TextBean> {

    public TextRatioAdapter(Context context) {
        super(context);
    }

    public void selectByResolution(String resolution) {
        // A null or empty resolution returns without clearing, so the previous selection stays.
        if (resolution == null || resolution.isEmpty()) return;
        for (int i = 0, size = getData().size(); i < size; i++) {
            TextBean textBean = getData().get(i);
            {
                textBean.selected = false;
                if (textBean.mTextBean != null) {
                    textBean.mTextBean.selected = false;
                }
                String res = textBean.resolution;
                // Matching is by substring, so more than one bean can end up selected; for example
                // "1024" matches both "1024x1024" and "1024x768".
                if (res != null && res.contains(resolution)) { //包含该分辨率的
                    textBean.selected = true;
                }
            }
        }
        notifyDataSetChanged();
    }


    public void selectByText(String text) {
        // Colons become x so that a ratio given as "16:9" is compared as "16x9" against the bean
        // texts.
        if (text.contains(":")) {
            text = text.replaceAll(":", "x");
        }
        for (int i = 0, size = getData().size(); i < size; i++) {
            TextBean textBean = getData().get(i);
            {
                textBean.selected = false;
                if (textBean.mTextBean != null) {
                    textBean.mTextBean.selected = false;
                }
                if (text.equals(textBean.text)) {
                    textBean.selected = true;
                    // When the outer bean matches, its nested bean is not checked, so at most one
                    // of the pair is selected.
                    continue;
                }
                if (textBean.mTextBean != null && text.equals(textBean.mTextBean.text)) {
                    textBean.mTextBean.selected = true;
                }
            }
        }
        notifyDataSetChanged();
    }


    public void selectPosition(int pos) {
        for (int i = 0, size = getData().size(); i < size; i++) {
            TextBean textBean = getData().get(i);
            {
                textBean.selected = false;
                if (textBean.mTextBean != null) {
                    textBean.mTextBean.selected = false;
                }

            }
        }
        // pos must be a valid index, and this only ever selects an outer bean, never a nested one.
        getData().get(pos).selected = true;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RatioViewHolder();
    }


    public TextBean getSelectedBean() {
        // Beans are checked in list order with the outer flag before the nested one, so the first
        // selected found is returned; null means nothing is selected.
        for (int i = 0, size = getData().size(); i < size; i++) {
            TextBean textBean = getData().get(i);
            if (textBean.selected) {
                return textBean;
            }
            if (textBean.mTextBean != null && textBean.mTextBean.selected) {
                return textBean.mTextBean;
            }
        }
        return null;
    }


    private final class RatioViewHolder extends ItemViewHolder {

        private final TextView textView;
        private final ImageView imageView;
        private final ImageView bgImageView;

        private RatioViewHolder() {
            super(R.layout.item_ai_draw_img_ratio);
            textView = findViewById(R.id.text_tv);
            imageView = findViewById(R.id.iv);
            bgImageView = findViewById(R.id.bg_iv);
        }

        @Override
        public void bindItem(int position) {
            final TextBean textBean = getItem(position);
            {
                textView.setText(textBean.text);
                imageView.setImageResource(textBean.imgId);
                // Only the outer bean's text, image and flag are drawn here; a selected nested
                // bean does not highlight the row.
                imageView.setSelected(textBean.selected);
                bgImageView.setSelected(textBean.selected);

            }
        }
    }
}
