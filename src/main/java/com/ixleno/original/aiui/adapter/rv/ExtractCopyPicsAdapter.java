/*
 * Shows picture paths as thumbnails, each with a selected or unselected mark. The selection is not
 * held in the adapter. Each bind reads the JSON list of selected paths saved under
 * EXTRACT_PIC_SELECT through SPUtils. A row therefore shows a change to the stored list only after
 * it is bound again.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixleno.original.R;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExtractCopyPicsAdapter extends DataListAdapter<String> {

    /**
     * Keeps its own copy of the paths given to setData, separate from the list the caller passed
     * in.
     */
    List<String> pathList = new ArrayList<>();

    public ExtractCopyPicsAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setData(@Nullable List<String> list) {
        super.setData(list);
        // Cleared first so that paths from an earlier call do not remain; a null list leaves it
        // empty.
        pathList.clear();
        if (list != null) {
            pathList.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExtractCopyPicsAdapter.ExtractPicViewHolder(R.layout.adapter_extract_copy_pics);
    }

    private class ExtractPicViewHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {
        ImageView picImage;
        ImageView selectImage;

        public ExtractPicViewHolder(int layoutID) {
            super(layoutID);
            picImage = findViewById(R.id.m_pic_iv);
            selectImage = findViewById(R.id.m_select_iv);
        }

        @Override
        public void bindItem(int position) {
            String path = ExtractCopyPicsAdapter.this.getItem(position);
            Glide.with(picImage).load(path).into(picImage);

            // The stored value defaults to an empty JSON array, so with nothing saved no row is
            // marked; matching is by exact path string.
            List<String> selects = GsonUtils.jsonToList((String) SPUtils.get("EXTRACT_PIC_SELECT", "[]"), String.class);
            if (selects.contains(path))
                selectImage.setImageResource(R.mipmap.icon_extract_pic_selected);
            else
                selectImage.setImageResource(R.mipmap.icon_extract_pic_unselected);
        }
    }
}
