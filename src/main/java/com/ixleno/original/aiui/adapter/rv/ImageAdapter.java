/*
 * Shows a list of image URLs, loading each into a row's image view with a loading placeholder and
 * an error image. The row layout defaults to item_image, or is supplied by the caller.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;

import androidx.annotation.NonNull;

public class ImageAdapter extends BaseSingleTypeAdapter<String> {

    /**
     * Read by each holder's constructor to choose the layout it inflates.
     */
    private int layoutRes;

    public ImageAdapter(@NonNull Context context) {
        super(context);
        layoutRes = R.layout.item_image;
    }

    public ImageAdapter(@NonNull Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    @Override
    public @NonNull
    RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder();
    }

    private final class ImageViewHolder extends ItemViewHolder {
        private final ImageView image;

        private ImageViewHolder() {
            super(layoutRes);
            image = findViewById(R.id.iv);
        }

        @Override
        public void bindItem(int position) {
            String url = getItem(position);
            // Loads through the application instance instead of the adapter's context, with
            // bg_loading shown while loading and bg_load_err on failure. The "round" argument is
            // passed to the loader unchanged.
            GlideImageLoader.with(BaseApplication.getInstance())
                    .placeholder(R.mipmap.bg_loading, R.mipmap.bg_load_err, "round").load(url).into(image);
        }
    }
}
