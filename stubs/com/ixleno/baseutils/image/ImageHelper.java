// Stand-in for the maker's baseutils image loader (not served), under the name image.ImageHelper the callers
// use: the same Glide builder as GlideImageLoader.
package com.ixleno.baseutils.image;

import android.content.Context;

import com.ixleno.baseutils.glide.GlideImageLoader;

public class ImageHelper extends GlideImageLoader {
    protected ImageHelper(Context context) {
        super(context);
    }
}
