// Stand-in for the dmcbig media picker's PickerActivity (not served): shows no gallery; it returns
// at once the media it is handed in the "default_list" extra (PickerConfig.DEFAULT_SELECTED_LIST),
// up to max_select_count, as "select_result" with RESULT_CODE; with nothing handed it is cancelled.
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

public class PickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Media> handed = getIntent().getParcelableArrayListExtra(PickerConfig.DEFAULT_SELECTED_LIST);
        if (handed == null || handed.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            int max = getIntent().getIntExtra(PickerConfig.MAX_SELECT_COUNT, handed.size());
            ArrayList<Media> result = new ArrayList<>(handed.subList(0, Math.max(0, Math.min(max, handed.size()))));
            setResult(PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, result));
        }
        finish();
    }
}
