// Stand-in for the maker's baseutils image loader (not served), under the name glide.ImageLoader the callers
// use: the same Glide builder as GlideImageLoader.
package com.ixleno.baseutils.glide;

import android.content.Context;

public class ImageLoader extends com.ixleno.baseutils.glide.GlideImageLoader {
    protected ImageLoader(Context context) {
        super(context);
    }
}
