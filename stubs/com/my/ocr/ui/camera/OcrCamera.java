// Stand-in for the OCR camera module's OcrCamera (com.my.ocr.ui.camera, an in-house module that
// is not here): there is no camera to wait for, so the task runs at once.
package com.my.ocr.ui.camera;

public class OcrCamera {
    public static void runWhenReady(Runnable task) {
        task.run();
    }
}
