/*
 * Lets the user pick one audio file from the device's music list, or one video through a media
 * picker, and hands the choice back by posting an "update_audio" CreativeWorkState on the
 * "refresh" RxBus tag before closing. The "type" extra picks the path: "audio" hides the video
 * button, and "video" opens the picker at once, with its result arriving in onActivityResult under
 * request code 66. Each search edit rebuilds filteredList from mp3List and swaps it into the
 * adapter, and onNextClick reads its selected row from whichever list is shown. Preview playback
 * goes through MusicPlayer.
 */
package com.ixleno.original.aiui.extract;

import app.format.FileSizeFormatter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.ConfirmDialog2;
import com.ixleno.original.manager.bean.LocalMusic;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.annotation.Nullable;

import app.callback.AudioItemListener;

public class AddMediaActivity extends AudioBaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    LinearLayout rootLayout;
    TextView titleText;
    TextView rightText;
    ListView audioListView;
    TextView nextText;
    EditText searchEdit;

    private String mediaType;
    ImageView backImage;

    /**
     * Filled from the device in initView; the adapter shows it whenever the search text is empty.
     */
    List<Mp3Info> mp3List = new ArrayList<>();
    List<Mp3Info> filteredList = new ArrayList<>();
    AudioListAdapter2 adapter;

    /**
     * Size limit passed on to the picker; 0, the default when the extra is absent, means no limit
     * extra is sent.
     */
    private long maxSelectSize;
    /**
     * Replaced in initView by the "key" extra, which falls back to the same remote setting;
     * onNextClick compares track durations against it.
     */
    private long maxDuration = RemoteConfig.getInstance().getMaxAudioToTextDuration();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_list;
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleText = findViewById(R.id.m_title_tv);
        rightText = findViewById(R.id.m_right_tv);
        audioListView = findViewById(R.id.m_audio_lv);
        nextText = findViewById(R.id.m_next_tv);
        searchEdit = findViewById(R.id.m_input_et);
        backImage = findViewById(R.id.m_back_iv);

        setClickListeners();

        Utils.setStatusBar(this, rootLayout);

        titleText.setText("导入音频");
        rightText.setText("选择视频");

        Intent intent = getIntent();
        if (null != intent) {
            mediaType = intent.getStringExtra("type");
            maxSelectSize = intent.getLongExtra("videoSize", 0l);
            maxDuration = intent.getLongExtra("key", RemoteConfig.getInstance().getMaxAudioToTextDuration());
            if ("audio".equals(mediaType)) {
                rightText.setVisibility(View.GONE);
            } else if ("video".equals(mediaType)) {
                // In video mode the picker opens right away; these are the same extras
                // openVideoPicker sends.
                Intent pickerIntent = new Intent();
                pickerIntent.setClass(this, PickerActivity.class);
                pickerIntent.putExtra("select_mode", 102);
                pickerIntent.putExtra("max_select_count", 1);
                if (maxSelectSize > 0) {
                    pickerIntent.putExtra("max_select_size", maxSelectSize);
                }
                startActivityForResult(pickerIntent, 66);
            }
        }
        rightText.setTextColor(ContextCompat.getColor(this, R.color.title_color));

        // startActivityForResult returns at once, so the audio list is still loaded and bound in
        // video mode.
        mp3List = LocalMusic.getMp3Infos(this);

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new AudioListAdapter2(this);
        adapter.setData(mp3List);
        adapter.setListener(new AudioItemListener() {
            @Override
            public void onPositionSelected(int position) {

            }

            @Override
            public void onPlay(String url, boolean isPlaying) {
                if (isPlaying) {
                    MusicPlayer.pause();
                } else {
                    playAudio(url);
                }
            }
        });
        audioListView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request is handled; a picker that returns no data leaves this screen
        // open, and an empty selection closes it without posting.
        if (requestCode == 66 && data != null) {
            selectedMedia = data.getParcelableArrayListExtra("select_result");
            if (selectedMedia.size() > 0) {
                selectedPath = selectedMedia.get(0).path;
                sendAudioResult(selectedPath);
            } else {
                finish();
            }
        }
    }

    /**
     * Builds an Mp3Info for the picked video path and posts it with trade number "video". A path
     * already stored in the "audioLinkData" preference gets duration 0 instead of a
     * MusicPlayer.getDuration lookup.
     */
    private void sendAudioResult(String link) {
        boolean isExistLink = isLinkSaved(link);
        Mp3Info mp3 = new Mp3Info();
        mp3.setTitle(FileUtil.extractFileName(link));
        mp3.setUrl(link);
        if (isExistLink) {
            mp3.setDuration(0l);
        } else {
            mp3.setDuration(MusicPlayer.getDuration(link));
        }
        CreativeWorkState refreshMediaLayout = new CreativeWorkState("update_audio");
        refreshMediaLayout.setMp3Info(mp3);
        refreshMediaLayout.setTradeNo("video");
        RxBus.get().post("refresh", refreshMediaLayout);
        finish();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MusicPlayer.stop();
        if (adapter != null) {
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    private void onBackClick(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void openVideoPicker(View view) {
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        if (maxSelectSize > 0) {
            intent.putExtra("max_select_size", maxSelectSize);
        }
        startActivityForResult(intent, 66);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The index is read from filteredList only while the search box has text and the index fits
     * that list; otherwise it indexes mp3List.
     */
    private void onNextClick(View view) {
        int selectedPosition = adapter.getSelectedPosition();
        if (selectedPosition == -1) {
            showSelectAudioError();
        } else {
            Mp3Info mp3Info = null;
            if (!StringUtil.isEmpty(searchEdit.getText().toString())
                    && selectedPosition <= filteredList.size() - 1) {
                mp3Info = filteredList.get(selectedPosition);
            } else {
                mp3Info = mp3List.get(selectedPosition);
            }

            long duration = mp3Info.getDuration();
            // Example: with maxDuration 60000, a 75000 track shows a toast built from the
            // formatted limit and nothing is posted, while a 45000 track passes.
            if (duration > maxDuration) {
                showToast("仅支持音频时长小于" + FileSizeFormatter.DurationFormatter.formatDuration(maxDuration));
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // A blank title is replaced by the file name without its extension, so the receiver
            // gets a display name.
            if (StringUtil.isEmpty(mp3Info.getTitle())) {
                mp3Info.setTitle(FileUtil.getFileNameNoEx(mp3Info.getFileName()));
            }

            //emit
            CreativeWorkState refreshMediaLayout = new CreativeWorkState("update_audio");
            refreshMediaLayout.setMp3Info(mp3Info);
            refreshMediaLayout.setTradeNo("audio");
            // Differs from sendAudioResult's post only in the trade number "audio" and the Mp3Info
            // it carries.
            RxBus.get().post("refresh", refreshMediaLayout);
            finish();
        }
        // Runs after both branches, so a missing selection is tracked too; the duration-rejection
        // path tracks on its own because it returns early.
        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }

    private void showSelectAudioError() {
        ConfirmDialog2 dialog = new ConfirmDialog2(AddMediaActivity.this);
        dialog.setDialogTitle("出错了");
        dialog.setMessage("请先选择音频，然后才可以进入下一步！");
        dialog.setPositiveButton("知道了", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        dialog.show();
    }

    /**
     * Matching is a case-sensitive substring test on the file name, not the title: keyword "Mix"
     * keeps "Mix01.mp3" but not "mix02.mp3". Clearing first keeps matches from piling up across
     * keystrokes.
     */
    private void filterList() {
        filteredList.clear();
        String keyword = searchEdit.getText().toString();
        if (StringUtil.isEmpty(keyword)) {
            adapter.setData(mp3List);
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < mp3List.size(); i++) {
                if (mp3List.get(i).getFileName().contains(keyword)) {
                    filteredList.add(mp3List.get(i));
                }
            }
            adapter.setData(filteredList);
            adapter.notifyDataSetChanged();
        }
    }

    private void playAudio(String filePath) {
        MusicPlayer.play(filePath, this, this);
    }

    //设置点击事件
    private void setClickListeners() {
        backImage.setOnClickListener(view -> onBackClick(view));
        rightText.setOnClickListener(view -> openVideoPicker(view));
        nextText.setOnClickListener(view -> onNextClick(view));
    }

    /**
     * Parses the preference as a JSON array of objects with a "link" field, defaulting to an empty
     * array, and compares trimmed strings: a stored " /a/b.mp4" matches input "/a/b.mp4 ".
     * Malformed JSON is logged and counts as not saved.
     */
    private boolean isLinkSaved(String inputLink) {
        String jsonArrayString = (String) SPUtils.get("audioLinkData", "[]");
        try {
            JSONArray jsonArray = new JSONArray(jsonArrayString);
            for (int i = 0; i < jsonArray.length(); i++) {
                String link = jsonArray.getJSONObject(i).getString("link");
                if (inputLink.trim().equals(link.trim())) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayer.stop();
    }

}
