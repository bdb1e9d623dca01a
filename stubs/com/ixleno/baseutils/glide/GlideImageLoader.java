// Stand-in for the maker's baseutils GlideImageLoader (not served): a small builder that loads an
// image into an ImageView through Glide (placeholder, error picture, crop and shape).
package com.ixleno.baseutils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader {
    private final Context context;
    private RequestOptions options = new RequestOptions();
    private boolean asBitmap;
    private Object model;

    protected GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    public static GlideImageLoader getInstance(Context context) {
        return with(context);
    }

    public static GlideImageLoader bind_holder(Context context) {
        return with(context);
    }

    public GlideImageLoader newRequest() {
        options = new RequestOptions();
        return this;
    }

    public GlideImageLoader option() {
        return this;
    }

    public GlideImageLoader placeholder(int placeholder) {
        options = options.placeholder(placeholder);
        return this;
    }

    /** Placeholder, error picture and shape ("circle", "round" or ""). */
    public GlideImageLoader placeholder(int placeholder, int error, String shape) {
        options = options.placeholder(placeholder).error(error);
        return shape(shape);
    }

    /** As {@link #placeholder(int, int, String)}, with the corner radius in dp for "round". */
    public GlideImageLoader config(int placeholder, int error, String shape, int radiusDp) {
        options = options.placeholder(placeholder).error(error);
        return shape(shape, radiusDp);
    }

    public GlideImageLoader transform(int placeholder, int error, String shape, int radiusDp, Transformation<Bitmap> transformation) {
        options = options.placeholder(placeholder).error(error).transform(transformation);
        return this;
    }

    public GlideImageLoader shape(String shape) {
        return shape(shape, 8);
    }

    private GlideImageLoader shape(String shape, int radiusDp) {
        if ("circle".equals(shape)) {
            options = options.circleCrop();
        } else if ("round".equals(shape)) {
            options = options.transform(new RoundedCorners(Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density))));
        }
        return this;
    }

    public GlideImageLoader transform(String shape) {
        return shape(shape);
    }

    public GlideImageLoader setTransformType(String shape) {
        return shape(shape);
    }

    public GlideImageLoader setShape(String shape) {
        return shape(shape);
    }

    public GlideImageLoader setStyle(String shape) {
        return shape(shape);
    }

    public GlideImageLoader setType(String shape) {
        return shape(shape);
    }

    public GlideImageLoader centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public GlideImageLoader circleCrop() {
        options = options.circleCrop();
        return this;
    }

    public GlideImageLoader asCircle() {
        return circleCrop();
    }

    public GlideImageLoader asBitmap() {
        asBitmap = true;
        return this;
    }

    public GlideImageLoader load() {
        return this;
    }

    public GlideImageLoader url(Object model) {
        this.model = model;
        return this;
    }

    public GlideImageLoader load(Object model) {
        return url(model);
    }

    public void into(ImageView imageView) {
        RequestManager manager = Glide.with(context);
        RequestBuilder<?> builder = asBitmap ? manager.asBitmap().load(model) : manager.load(model);
        builder.apply(options).into(imageView);
    }
}
