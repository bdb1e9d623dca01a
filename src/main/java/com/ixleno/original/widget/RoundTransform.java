/*
 * A Glide bitmap transformation that centre-crops to the target size, then rounds the corners by
 * 10 dp. The dp value is converted to pixels in the constructor. equals, hashCode and the disk
 * cache key all depend on the class ID and the pixel radius. That way Glide can reuse cached
 * results only between instances with the same radius.
 */
package com.ixleno.original.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation: the picture cropped to fill its view, with 10 dp round corners. */
public class RoundTransform extends BitmapTransformation {
    private static final String ID = "com.ixleno.original.widget.RoundTransform";
    private final int radius;

    public RoundTransform(Context context) {
        radius = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first applies the radius at the output size rather than on the source bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so displays with different density never share cached
        // results.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
