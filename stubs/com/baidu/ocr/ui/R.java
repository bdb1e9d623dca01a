// Stand-in for the resource ids of Baidu OCR's UI module (com.baidu.ocr.ui.R). Its pictures are
// not here: 0 leaves the flash button without a picture.
package com.baidu.ocr.ui;

public final class R {
    public static final class drawable {
        public static final int bd_ocr_light_on = 0;
        public static final int bd_ocr_light_off = 0;
    }
}
