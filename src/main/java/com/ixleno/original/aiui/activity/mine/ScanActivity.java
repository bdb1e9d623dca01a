/*
 * Hosts a barcode scanner screen by pairing the layout's DecoratedBarcodeView with the
 * zxing-android-embedded CaptureManager. onCreate builds the view, then the manager reads scan
 * options from the launching intent and any saved state and starts decoding. After that, each
 * lifecycle callback is forwarded to the manager, so captureManager must be set in onCreate before
 * any of them run. Key presses go to the barcode view first, and permission results go straight to
 * the manager.
 */
package com.ixleno.original.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixleno.original.R;

import androidx.annotation.NonNull;

public class ScanActivity extends AppCompatActivity {
    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        // The view must exist before the CaptureManager is built, because the manager is
        // constructed around it.
        barcodeView = initBarcodeView();

        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    /**
     * Subclasses can override this to supply another layout, as long as they return the view to
     * scan with.
     */
    protected DecoratedBarcodeView initBarcodeView() {
        setContentView(R.layout.activity_scan);
        return (DecoratedBarcodeView) findViewById(R.id.decoratedBarcodeView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and the default handling runs only when it returns
        // false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // The permission result goes only to the manager, which owns the camera request.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
