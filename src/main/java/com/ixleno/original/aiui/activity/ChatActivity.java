/*
 * Hosts one chat screen: the title, engine type and tool data from the launching Intent are handed
 * to a ChatFragment, which is placed in the content container. The back icon and the back key both
 * call the fragment's releaseResources, so chatFragment must be set by initView before either can
 * fire. Results from the media picker (request code 66) are turned into a launch of CropActivity
 * with the first picked file's path.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.original.R;
import com.ixleno.original.aiui.fragment.ChatFragment;
import com.ixleno.original.network.bean.ToolsBean;

import java.util.ArrayList;

public class ChatActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private ImageView backIv;
    private ChatFragment chatFragment;
    /**
     * Hold the latest media-picker result. They are written only in onActivityResult, and
     * imagePath is the value passed on to CropActivity.
     */
    ArrayList<Media> selectedMedia;
    String imagePath;

    private void bindViews() {
        backIv = findViewById(R.id.m_back_iv);
        rootLayout = findViewById(R.id.m_root_ll);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        bindViews();
        // Pads rootLayout below the status bar and uses dark status and navigation icons. The
        // resize keyboard mode shrinks the window when the soft keyboard opens, so the chat input
        // is not covered.
        ImmersionBar.with(this).titleBar(rootLayout).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        Intent intent = getIntent();
        // Any of these three extras is null when the caller did not supply it. They are passed to
        // newInstance unchanged, and the title is also shown in the header.
        String titleText = intent.getStringExtra("TITLE");
        String enginType = intent.getStringExtra("KEY");
        ToolsBean toolsBean = intent.getParcelableExtra("TEXT");
        setTitleText(titleText);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking up the tag first reuses a fragment the FragmentManager has already restored (and
        // added). A new one from newInstance is built and added only when none exists.
        chatFragment = (ChatFragment) fragmentManager.findFragmentByTag("ChatFragment");
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance(titleText, enginType, toolsBean);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content_fl, chatFragment, "ChatFragment");
            fragmentTransaction.commit();
        }
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resources are released before finish() so the fragment can stop its work while
                // the activity is still alive. The click is reported to analytics afterwards.
                chatFragment.releaseResources();
                finish();
                GravityEngineAutoTrackHelper.trackViewOnClick(view,"");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 66 returns a media-picker list under "select_result". Only the first item's
        // path is forwarded to CropActivity. An empty list does nothing, and missing data shows a
        // toast unless the picker was cancelled.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else if (resultCode != RESULT_CANCELED) {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back key mirrors the back icon and also releases the fragment's resources, but here
        // only after the default back handling has run.
        chatFragment.releaseResources();
    }
}
