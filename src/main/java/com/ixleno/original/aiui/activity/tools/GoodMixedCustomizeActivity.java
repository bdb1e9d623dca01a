package com.ixleno.original.aiui.activity.tools;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.aiui.activity.BaseVBActivity;

import java.util.ArrayList;

import app.ui.binding.ActivityGoodMixedCustomBinding;

/**
 * 好物混剪自定义素材: the user's own clips, picked from the device, go on to the dubbing step.
 */
public class GoodMixedCustomizeActivity extends BaseVBActivity<ActivityGoodMixedCustomBinding> {

    private final ArrayList<String> paths = new ArrayList<>();
    private ActivityResultLauncher<Intent> pickerLauncher;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleText.setText("自定义素材");
        getBinding().includeTitle.backIv.setOnClickListener(v -> finish());
        getBinding().tvNameTip.setText(CustomizeNavKt.buildDefaultTitle());
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != 19901026 || result.getData() == null) {
                return;
            }
            ArrayList<Media> medias = result.getData().getParcelableArrayListExtra("select_result");
            if (medias != null) {
                for (Media media : medias) {
                    paths.add(media.path);
                }
                getBinding().tvAudioAdd.setText("已添加" + paths.size() + "个素材");
            }
        });
        getBinding().btnAdds.setOnClickListener(v -> {
            Intent intent = new Intent(this, PickerActivity.class);
            intent.putExtra("select_mode", 102);
            intent.putExtra("max_select_count", 10);
            pickerLauncher.launch(intent);
        });
        getBinding().btnDel.setOnClickListener(v -> {
            paths.clear();
            getBinding().tvAudioAdd.setText("");
        });
        getBinding().tvCreate.setOnClickListener(v -> {
            if (paths.isEmpty()) {
                showToast("请先添加素材");
                return;
            }
            GoodsMixedCreateActivity.startWithUrls(this, paths);
        });
    }
}
