// Stand-in for uCrop (not served): shows the picture from the input URI and crops its centre to
// the target aspect ratio into the output URI. No gestures.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends AppCompatImageView {
    private Bitmap bitmap;
    private Uri outputUri;
    private float targetAspectRatio, maxScaleMultiplier = 10;
    private boolean scaleEnabled = true, rotateEnabled = true;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Decodes the whole picture at full size on the calling thread, unlike uCrop, which loads and
     * downsamples it in the background.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        this.outputUri = outputUri;
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IllegalArgumentException("Cannot load " + imageUri);
        setImageBitmap(bitmap);
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public float getMaxScaleMultiplier() {
        return maxScaleMultiplier;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        this.maxScaleMultiplier = maxScaleMultiplier;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    /**
     * Only redraws here; uCrop moves and scales the picture to fill the crop frame.
     */
    public void setImageToWrapCropBounds() {
        invalidate();
    }

    public void cancelAllAnimations() {
    }

    /**
     * Runs at once on the calling thread and always takes the largest centred area with the target
     * ratio, where uCrop crops the area the user framed in a background task; e.g. 4000×3000 at
     * ratio 1 gives 3000×3000 from x 500, y 0.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            if (bitmap == null || outputUri == null) throw new IllegalStateException("No image");
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            if (targetAspectRatio > 0) {
                if (w > h * targetAspectRatio) w = Math.round(h * targetAspectRatio);
                else h = Math.round(w / targetAspectRatio);
            }
            int x = (bitmap.getWidth() - w) / 2, y = (bitmap.getHeight() - h) / 2;
            Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, w, h);
            try (OutputStream out = getContext().getContentResolver().openOutputStream(outputUri)) {
                cropped.compress(format, quality, out);
            }
            callback.onBitmapCropped(outputUri, x, y, w, h);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
