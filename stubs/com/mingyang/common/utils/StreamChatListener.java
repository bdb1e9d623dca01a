// Stand-in for the picture saver of the maker's common library (com.mingyang.common.utils, named
// StreamChatListener by the app): puts a bitmap into the device's picture gallery.
package com.mingyang.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class StreamChatListener {
    public static void saveImage(Context context, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
