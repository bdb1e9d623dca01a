/*
 * Lets the user supply a video either as a pasted share link or as a local file, turns it into a
 * remote URL, and hands that URL to one of three tab fragments. Two input modes are switched by
 * the videoTab and audioTab buttons, which swap the visible container. submitCreation reads which
 * container is visible to choose a path: a link goes through VideoLinkParser, and a picked file
 * goes through OssUploader. Both paths store their result in urlCache, keyed by the input, and
 * send it through dispatchUrl to the fragment on the current ViewPager page. The pager's height is
 * refitted to the selected page's content whenever the page changes.
 */
package com.ixleno.original.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.LogPrinter.Logger2;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.aiui.dialog.LoadingDialog;
import com.ixleno.original.aiui.fragment.AudioSecondCreationFragment;
import com.ixleno.original.aiui.fragment.VideoSecondCreateFragment;
import com.ixleno.original.aiui.fragment.VideoSecondCreationCopywritingFragment;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.export.UploadListener;
import com.ixleno.original.api.MusicPlayer;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.manager.bean.LocalMusic;
import com.ixleno.original.network.VideoLinkParser;
import com.ixleno.original.network.action.ApiCodeHandler;
import com.ixleno.original.network.bean.ExtractCopyDataInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.ServerRecordTrans;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.MyCommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.ui.binding.VideoSecondCreationBinding;

import app.format.FileSizeFormatter.DurationFormatter;

import app.callback.OnConfirmListener;
import app.callback.RecordCallback;
import app.callback.RequestCallback;

/**
 * Subscribes to RxBus in initView and unsubscribes in onDestroy, so each created instance is
 * registered exactly once for the "refresh" tag.
 */
public class VideoSecondCreationActivity extends BaseVBActivity<VideoSecondCreationBinding> {

    /**
     * The three fragment fields are assigned in setupTabs in page order 0, 1, 2, which is the
     * order dispatchUrl relies on when it picks a receiver by page index.
     */
    VideoSecondCreateFragment frameFragment;
    AudioSecondCreationFragment audioFragment;
    VideoSecondCreationCopywritingFragment textFragment;

    /**
     * Tab labels in the same order as the fragments list, so label i names page i.
     */
    private static final String[] tabTitles = new String[]{"视频画面二创", "提取音频二创", "提取文案二创"};

    private PagerAdapter pagerAdapter = null; //页面适配器
    private MyCommonNavigator commonNavigator = null; //指示器navigator
    ArrayList<Fragment> fragments = new ArrayList<>();

    com.ixleno.original.aiui.adapter.VideoIndicatorAdapter navigatorAdapter;
    ServerRecordTrans serverRecordTrans;
    LoadingDialog loadingDialog;
    /**
     * The first item returned by the picker; it stays null until a pick succeeds, and file mode
     * refuses to submit while it is null.
     */
    private Media selectedMedia;

    // URL缓存
    private HashMap<String, String> urlCache = new HashMap<>();
    /**
     * Receives the result of the media picker started by pickVideo.
     */
    private ActivityResultLauncher<Intent> pickMediaLauncher;

    /**
     * Setup order matters: the result launcher is registered before any click can call pickVideo,
     * and the page listener is attached before setupTabs installs the adapter.
     */
    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar.getRoot());
        getBinding().titleBar.titleText.setText("视频二创");
        RxBus.get().register(this);

        // 初始化ActivityResultLauncher
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only a result carrying this specific code is treated as a pick; any
                        // other result code, including a cancel, leaves selectedMedia and the
                        // label unchanged.
                        if (result.getResultCode() == 19901026) {
                            if (result.getData() != null) {
                                ArrayList<Media> mSelectList = result.getData().getParcelableArrayListExtra("select_result");
                                if (mSelectList != null) {
                                    Logger2.log(GsonUtils.beanToJson(mSelectList));
                                    if (!mSelectList.isEmpty()) {
                                        // Only the first entry is used; pickVideo already limits
                                        // the picker to one item.
                                        selectedMedia = mSelectList.get(0);
                                        // selectedMedia is assigned before this try, so if reading
                                        // the duration throws, the file stays selected for upload
                                        // even though the info label is not updated.
                                        try {
                                            Logger2.log(GsonUtils.beanToJson(selectedMedia));
                                            // 获取视频时长
                                            Long totalDuration = MusicPlayer.getDuration(selectedMedia.path);
                                            // The duration is cast to int before formatting, so
                                            // the label is built from the truncated value.
                                            String timeStr = LocalMusic.formatTime(totalDuration.intValue());
                                            getBinding().musicInfoText.setText(String.format("%s\n时长：%s", selectedMedia.name, timeStr));
                                            Utils.setLeftDrawable(VideoSecondCreationActivity.this, getBinding().musicInfoText, R.mipmap.icon_video_txt, -1, -1);
                                        } catch (Exception e) {
                                            Logger2.logError(e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

        // The record callback only closes the loading state; no other result handling happens
        // here.
        serverRecordTrans = new ServerRecordTrans(this, new RecordCallback() {
            @Override
            public void onRecordResult(int state, String result) {
                dismissLoading();
            }
        });

        // Each page switch refits the pager's height to the newly shown page.
        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });

        // 默认显示视频链接提取模式
        showNavigatorMode();
        // Buttons are wired before the tabs exist, but none of the click handlers touch the pager
        // until submit.
        bindClickListeners();
        // Builds the fragments and adapter; dispatchUrl depends on the page order set there.
        setupTabs();
    }

    private void bindClickListeners() {
        getBinding().pasteBtn.setOnClickListener(this::onPasteClick);
        getBinding().clearBtn.setOnClickListener(this::onClearClick);
        getBinding().submitBtn.setOnClickListener(this::submitClick);
        getBinding().videoTab.setOnClickListener(this::onVideoTabClick);
        getBinding().audioTab.setOnClickListener(this::onAudioTabClick);
        getBinding().frameContainer.setOnClickListener(this::onPickClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering to a destroyed
        // activity.
        RxBus.get().unregister(this);
        com.ixleno.original.manager.VfxManager.release();
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState refresh) {
        switch (refresh.type) {
            case "anchor":
                break;
            case "music":
                break;
        }
    }

    @Override
    public void dismissLoading() {
        // Besides the base loading state, this also closes the upload dialog. It skips that step
        // once the activity is finishing.
        super.dismissLoading();
        if (!isFinishing()) {
            if (loadingDialog != null) {
                loadingDialog.dismissLoading();
            }
        }
    }

    /**
     * Builds the three pages and ties the magic indicator to the ViewPager. The offscreen limit
     * equals the page count, which keeps every page's fragment view alive so getPageView can still
     * find it after swipes.
     */
    private void setupTabs() {
        //Tab栏
        //新建Fragment
        fragments.clear();
        fragments.add(frameFragment=new VideoSecondCreateFragment());
        fragments.add(audioFragment=new AudioSecondCreationFragment());
        fragments.add(textFragment=new VideoSecondCreationCopywritingFragment());
        //新建适配器
        navigatorAdapter = new com.ixleno.original.aiui.adapter.VideoIndicatorAdapter();
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        commonNavigator = new MyCommonNavigator(this);
        pagerAdapter.setFragments(fragments);
        getBinding().viewPager.setAdapter(pagerAdapter); //给ViewPager设置适配器
        getBinding().viewPager.setOffscreenPageLimit(fragments.size()); //设置ViewPager保留界面不重新加载的页面数
        getBinding().viewPager.setCurrentItem(0); //显示第一页
        navigatorAdapter.setViewPager(getBinding().viewPager);
        navigatorAdapter.addTitles(tabTitles);
        commonNavigator.setAdapter(navigatorAdapter);
        getBinding().magicIndicator.setNavigator(commonNavigator);
        getBinding().magicIndicator.onPageSelected(0);
        commonNavigator.setSkimOver(true);
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);

        // The delayed call fits the height for page 0 once its fragment view has been created. The
        // guard skips it if the activity is already going away.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isFinishingOrDestroyed() &&
                        binding != null && getBinding().viewPager != null) {
                    onPageChanged(0);
                }
            }
        }, 100);
    }

    /**
     * Returns early on an out-of-range position or a missing page view. Measuring is posted to the
     * content view so it runs after that view's pending layout.
     */
    private void onPageChanged(int position) {
        if (binding == null || getBinding().viewPager == null) return;
        if (pagerAdapter == null || position < 0 || position >= pagerAdapter.getCount()) return;

        View contentView = getPageView(position);
        if (contentView == null) return;

        contentView.post(() -> adjustPagerHeight(contentView));
    }

    /**
     * Finds the page's fragment by the tag FragmentPagerAdapter gives it. The result is null if
     * the fragment is not yet added or has no view.
     */
    private View getPageView(int position) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                makeSwitcherTag(getBinding().viewPager.getId(), pagerAdapter.getItemId(position)));
        return fragment == null ? null : fragment.getView();
    }

    /**
     * Builds "android:switcher:<viewId>:<itemId>"; for example, pager id 100 and item 1 give
     * "android:switcher:100:1".
     */
    private static String makeSwitcherTag(int viewId, long itemId) {
        return "android:switcher:" + viewId + ":" + itemId;
    }

    /**
     * Measures the content at the pager's exact width with an unbounded height to get its natural
     * height, then copies that height into the pager's layout params. For example, width 1080 and
     * content that needs 1500 give lp.height 1500.
     */
    private void adjustPagerHeight(View contentView) {
        if (isFinishing() || isFinishingOrDestroyed() || binding == null || getBinding().viewPager == null) return;

        // 只在viewPager有效宽度时提交MeasureSpec，避免宽度为0导致的测量异常
        int width = getBinding().viewPager.getWidth();
        if (width > 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            // 传 UNSPECIFIED 高度方便测量真实高度
            contentView.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }

        int measuredH = contentView.getMeasuredHeight();
        // If measuring was skipped because the width was 0, or it produced 0, the view's current
        // laid-out height is used instead. If that is also 0, nothing changes.
        if (measuredH <= 0) measuredH = contentView.getHeight(); // 兜底
        if (measuredH <= 0) return;

        ViewGroup.LayoutParams lp = getBinding().viewPager.getLayoutParams();
        // Layout params are set only when the height really differs, which avoids requesting
        // another layout pass for the same value.
        if (lp.height != measuredH) {
            lp.height = measuredH;
            getBinding().viewPager.setLayoutParams(lp);
        }
    }

    /**
     * The video tab shows the link input (linkContainer) and hides the file picker.
     */
    private void onVideoTabClick(View view) {
        showNavigatorMode();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The audio tab shows the file picker area (frameContainer) and hides the link input.
     */
    private void onAudioTabClick(View view) {
        showLinkMode();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void showNavigatorMode() {
        // submitCreation uses linkContainer's visibility to tell the modes apart, so these two
        // methods must keep the containers in opposite states.
        getBinding().linkContainer.setVisibility(View.VISIBLE);
        getBinding().frameContainer.setVisibility(View.GONE);
        getBinding().videoTab.setSelected(true);
        getBinding().audioTab.setSelected(false);
    }

    private void showLinkMode() {
        getBinding().linkContainer.setVisibility(View.GONE);
        getBinding().frameContainer.setVisibility(View.VISIBLE);
        getBinding().videoTab.setSelected(false);
        getBinding().audioTab.setSelected(true);
    }

    private void onPasteClick(View view) {
        // The clipboard is read a second time for setText, so the null check only covers the first
        // read.
        if (ClipboardHelper.getInstance().getClipboardText()!=null) {
            getBinding().urlInput.setText(ClipboardHelper.getInstance().getClipboardText());
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onClearClick(View view) {
        getBinding().urlInput.setText("");
        GravityEngineAutoTrackHelper.trackViewOnClick(view);

    }

    private void submitClick(View view) {
        submitCreation();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Checks run in this order: login, then VIP, then input. A guest is sent to login before the
     * VIP check can run.
     */
    private void submitCreation() {
        if (LoginManager.getInstance().isLoggedIn() == false) {
            showToast("请先登录");
            Utils.goLogin(this);
            return;
        }
        if (VipManager2.getInstance().isVip() == false) {
            // Non-VIP users are handled by passing this fixed code to ApiCodeHandler.
            ApiCodeHandler.getInstance().handleApiError(this, "200305", "");
            return;
        }
        if (getBinding().linkContainer.getVisibility() == (View.VISIBLE)) {
            String url = getBinding().urlInput.getText().toString();
            if (StringUtil.isEmpty(url)) {
                showToast("请输入视频链接");
                return;
            }
            
            // 使用extractUrl方法提取链接
            String extractedUrl = VideoLinkParser.extractUrl(url);
            
            // extractUrl can return empty when the pasted text holds no link, so that case gets
            // the same prompt as an empty field.
            if (StringUtil.isEmpty(extractedUrl)) {
                showToast("请输入视频链接");
                return;
            }
            
            parseVideoLink(extractedUrl);
        } else {
            if (selectedMedia == null) {
                showToast("请选择视频");
                return;
            }
            // In file mode the local path of the picked media is uploaded; it is also the cache
            // key.
            uploadFile(selectedMedia.path);
        }
    }

    private void onPickClick(View view) {
        pickVideo();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Without MANAGE_EXTERNAL_STORAGE, the user is sent to the permission screen and the picker is
     * not opened, so they must tap the picker area again after granting it.
     */
    private void pickVideo() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> des = new ArrayList<>();
            des.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(VideoSecondCreationActivity.this, des, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(VideoSecondCreationActivity.this, PickerActivity.class);
        // Opens the picker with one selectable item; its result arrives at pickMediaLauncher.
        intent.putExtra("select_mode", 102);
        intent.putExtra("max_select_count", 1);
        pickMediaLauncher.launch(intent);
    }

    /**
     * Reuses an earlier upload of the same local path without size checks or network work.
     * Otherwise it checks the size limit and uploads under a random UUID name with an "mp4"
     * extension.
     */
    public void uploadFile(String location) {
        String cachedOssUrl = urlCache.get(location);
        if (!StringUtil.isEmpty(cachedOssUrl)) {
            // 有缓存直接使用已上传的地址
            dispatchUrl(cachedOssUrl);
            return;
        }
        long currentFileSize = FileUtil.getFileSize(location);
        //获取最大的限制
        long maxFileSize = RemoteConfig.getInstance().getMaxFileSize();
        // 比较
        if (currentFileSize > maxFileSize) {
            showToast("文件不能超过" + DurationFormatter.format(maxFileSize) + "M");
            return;
        }
        // The dialog is created only when none exists and is never cleared here, so later uploads
        // reuse it and the "0%" text is set only on first creation.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(VideoSecondCreationActivity.this);
            loadingDialog.showMessage("上传中:0%");
        }
        // 上传文件
        UUID uuid = UUID.randomUUID();
        OssUploader.getInstance().uploadFile(  location,
                        "video_second_creation",
                uuid.toString(), "mp4", null, new UploadListener() {
                    @Override
                    public void onProgress(float progress) {
                        // Progress is posted to the UI thread before touching the dialog. A
                        // fraction such as 0.456 is shown as 45% because the int cast truncates.
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                if (!isFinishing() && loadingDialog != null) {
                                    loadingDialog.showMessage("上传中:"+(int)(progress*100)+"%");
                                }
                            }
                        });
                    }

                    @Override
                    public void onUploadFinish(boolean isOk, String virtualPath, String url) {
                        // The result is ignored if the activity is finishing or no dialog exists.
                        // A failed upload is not cached, so the next submit uploads again.
                        if (!isFinishing() && loadingDialog != null) {
                            dismissLoading();
                            if (!isOk) {
                                showToast("上传失败，请重试");
                                return;
                            }
                            // Keyed by the local path, so submitting the same file again skips the
                            // upload.
                            urlCache.put(location, url);    //缓存上传过的文件
                            dispatchUrl(url);
                        }
                    }
                });
    }

    // 统一处理结果分发
    private void dispatchUrl(String url) {
        // Login is checked again because the URL arrives asynchronously after a parse or upload.
        if (isFinishingOrDestroyed()) return;
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        // The page is read when the result arrives, not when submit was pressed, so a swipe during
        // an upload sends the URL to the newly shown page.
        int page = getBinding().viewPager.getCurrentItem();
        if (page == 0) {
            if (frameFragment != null) {
                frameFragment.submitVideoCreate(url);
            }
        } else if (page == 1) {
            if (audioFragment != null) {
                audioFragment.createTaskFromVideo(url);
            }
        } else if (page == 2) {
            if (textFragment != null) {
                textFragment.loadCopywriting(url);
            }
        }
    }

    /******************************
     *
     *获取视频链接实现
     *
     ******************************/
    /**
     * 解析视频链接
     *
     * 有缓存结果时直接分发；否则调用VideoLinkParser解析，
     * 解析成功后缓存到urlCache并分发给当前页面的fragment
     * @param url 视频链接
     */
    private void parseVideoLink(String url) {
        String cached = urlCache.get(url);
        if (!StringUtil.isEmpty(cached)) {
            // 有缓存直接分发
            dispatchUrl(cached);
            return;
        }

        // Parsing starts only inside the onConfirm callback. Nothing is shown or cached if it is
        // not confirmed.
        Utils.userTools(this, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // When this limit check returns true, the request is abandoned before any loading
                // indicator appears.
                if (Utils.limitToRemoveCopyExtraction(VideoSecondCreationActivity.this)) {
                    return;
                }

                showLoading("解析中...");

                (new VideoLinkParser(VideoSecondCreationActivity.this)).fetchVideoLink(url, new RequestCallback() {
                    @Override
                    public void onSuccess(String resultData) {
                        dismissLoading();
                        
                        try {
                            ExtractCopyDataInfo videoInfo = GsonUtils.jsonToBean(resultData, ExtractCopyDataInfo.class);
                            String playUrl = null;
                            // Only data of type 1 yields a play address. Any other type, or
                            // missing data, leaves playUrl null and shows "提取失败".
                            if (videoInfo != null && videoInfo.getData() != null
                                    && videoInfo.getData().getType() == 1) {
                                playUrl = videoInfo.getData().getPlayAddr();
                            }
                            if (!TextUtils.isEmpty(playUrl)) {
                                // The cache key is the extracted link rather than the raw pasted
                                // text, so different pastes containing the same link share one
                                // entry.
                                urlCache.put(url, playUrl);
                                dispatchUrl(playUrl);
                            } else {
                                showToast("提取失败");
                            }
                        } catch (Exception e) {
                            dismissLoading();
                            e.printStackTrace();
                            showToast("提取失败");
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // The error text from the parser is shown to the user as is.
                        dismissLoading();
                        showToast(error);
                    }
                });
            }
        });
    }
}
