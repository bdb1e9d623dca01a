/*
 * Builds a list of the user's own video clips and passes their device paths to
 * GoodsMixedCreateActivity. Clips come from the media picker through an activity-result launcher
 * and are appended to the adapter; the delete button empties the list. Tapping a clip's child view
 * records its position in cutting and opens trimming for that file. The trimmed clip arrives later
 * as a VideoTagData event, which replaces the item at that position. The activity stays registered
 * on EventBus from initView until onDestroy.
 */
package com.ixleno.original.aiui.activity.tools;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.VideoTagAdapter;
import com.ixleno.original.network.bean.VideoTagData;

import java.util.ArrayList;

import app.ui.binding.ActivityGoodMixedCustomBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好物混剪自定义素材: the user's own clips, picked from the device and each trimmable, go on to the
 * dubbing step.
 */
public class GoodMixedCustomizeActivity extends BaseVBActivity<ActivityGoodMixedCustomBinding> {

    private final VideoTagAdapter adapter = VideoTagAdapterFactory.INSTANCE.invoke();
    /**
     * -1 until a clip is tapped; it is not reset after an event, so a later untargeted event with
     * no new tap overwrites the same item again.
     */
    private int cutting = -1;
    private ActivityResultLauncher<Intent> pickerLauncher;

    @Override
    protected void initView() {
        setupTitleBar(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleText.setText("自定义素材");
        getBinding().includeTitle.backIv.setOnClickListener(v -> finish());
        getBinding().tvNameTip.setText(CustomizeNavKt.buildDefaultTitle());
        getBinding().rvList.setAdapter(adapter);
        // a clip's more button opens its trimming; the trimmed clip comes back on EventBus
        adapter.setOnItemChildClickListener((a, v, position) -> {
            cutting = position;
            VideoCutNavKt.startVideoCutActivity(this, adapter.getItem(position).getLocalPath());
        });
        EventBus.getDefault().register(this);
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result code, or a result without data, adds nothing; the picked media are
            // read from the "select_result" extra.
            if (result.getResultCode() != 19901026 || result.getData() == null) {
                return;
            }
            ArrayList<Media> medias = result.getData().getParcelableArrayListExtra("select_result");
            if (medias != null) {
                for (Media media : medias) {
                    // Each picked clip is appended after those already listed, with its path and
                    // empty strings for the other fields.
                    adapter.addData(new VideoTagData("", "", media.path, ""));
                }
                // The count covers earlier additions too: adding 3 clips and then 2 more shows 5.
                getBinding().tvAudioAdd.setText("已添加" + adapter.getData().size() + "个素材");
            }
        });
        getBinding().btnAdds.setOnClickListener(v -> {
            Intent intent = new Intent(this, PickerActivity.class);
            intent.putExtra("select_mode", 102);
            // Caps one pick at 10, but repeated picks keep appending, so the list itself has no
            // cap.
            intent.putExtra("max_select_count", 10);
            pickerLauncher.launch(intent);
        });
        getBinding().btnDel.setOnClickListener(v -> {
            // Passing null clears every clip from the adapter.
            adapter.setList(null);
            getBinding().tvAudioAdd.setText("");
        });
        getBinding().tvCreate.setOnClickListener(v -> {
            if (adapter.getData().isEmpty()) {
                showToast("请先添加素材");
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            for (VideoTagData clip : adapter.getData()) {
                paths.add(clip.getLocalPath());
            }
            GoodsMixedCreateActivity.startWithUrls(this, paths);
        });
    }

    /** The trimmed clip (posted with no target by the trimming screen) takes the place of the one cut. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(VideoTagData event) {
        // Only events with an empty target replace a clip, and only after some clip has been
        // tapped; targeted events are ignored here.
        if (event.getTarget().isEmpty() && cutting >= 0) {
            adapter.setData(cutting, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to this activity after it closes
        // and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
