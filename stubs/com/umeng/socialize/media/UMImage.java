// Stand-in for Umeng share's UMImage (com.umeng.socialize.media): the picture to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, String url) {
    }
}
