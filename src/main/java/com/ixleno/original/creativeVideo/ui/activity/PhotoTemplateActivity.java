/*
 * Holds the flow shared by the photo-to-video screens: setupPhotoViews wires the title bar, a
 * one-slot upload list, a picture picker and a single-page template pager. create() uploads the
 * picked photo, then requests a task with the subclass's tool type and the picked template id.
 * Subclasses supply toolType() and templateList() and must call setupPhotoViews from initView
 * before anything reads uploadData or templates. The template pick is read from CutState, which
 * setupPhotoViews resets, together with the pager's list; on success the works screen opens at tab
 * 1.
 */
package com.ixleno.original.creativeVideo.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.activity.WorksActivity;
import com.ixleno.original.aiui.adapter.PagerAdapter;
import com.ixleno.original.creativeVideo.CutState;
import com.ixleno.original.creativeVideo.adapter.ImageToVideoUploadPicAdapter;
import com.ixleno.original.export.OssUploader;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.PhotoSingingDataItem;
import com.ixleno.original.network.bean.UploadData;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.IncludeTitleBinding;

/**
 * What 照片跳舞 and 照片唱歌 share: one uploaded photo plus a template from the list below becomes a
 * video task of the screen's tool type, listed under the creative works.
 */
public abstract class PhotoTemplateActivity<VB extends ViewBinding> extends BaseVBActivity<VB> {

    /**
     * Gets its slot in setupPhotoViews; code here reads only index 0, which does not exist before
     * that call.
     */
    protected final List<UploadData> uploadData = new ArrayList<>();
    protected final ImageToVideoUploadPicAdapter adapter = new ImageToVideoUploadPicAdapter();
    /**
     * The template pager, searched in pickedTemplate() for the list view.
     */
    private View templates;

    /** The tool type of the task (5 dancing, 4 singing). */
    protected abstract int toolType();

    /** The template list of the screen, for the ids it was opened with. */
    protected abstract Fragment templateList(String childTypeId, String listId);

    protected void setupPhotoViews(IncludeTitleBinding titleBar, String title, RecyclerView rvUploads, View viewUpload,
                                   ViewPager vpPage, Button btnCreate) {
        setupTitleBar(titleBar.titleBar);
        titleBar.titleTv.setText(title);
        titleBar.backIv.setOnClickListener(v -> finish());
        // The placeholder slot starts with status 0; a pick sets it to 1.
        UploadData empty = new UploadData();
        empty.status = "0";
        uploadData.add(empty);
        rvUploads.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvUploads.setAdapter(adapter);
        adapter.setNewData(uploadData);
        View.OnClickListener pickPicture = pickOnePicture(path -> {
            uploadData.get(0).status = "1";
            uploadData.get(0).picPath = path;
            // Clearing picUrl drops any earlier uploaded address, so DancingPhotosActivity's
            // imageParam falls back to the new local path.
            uploadData.get(0).picUrl = "";
            adapter.setNewData(new ArrayList<>(uploadData));
        });
        // Tapping the slot opens the same picker as the upload view.
        adapter.setOnItemClickListener((a, view, position) -> pickPicture.onClick(view));
        viewUpload.setOnClickListener(pickPicture);
        String childTypeId = getIntent().getStringExtra("childtypeid");
        String listId = getIntent().getStringExtra("LIST_ID");
        // CutState holds the list's selection; resetting it here keeps a pick made on an earlier
        // screen out of this one.
        CutState.reset();
        templates = vpPage;
        List<Fragment> fragments = new ArrayList<>();
        // Missing extras reach the list fragment as empty strings.
        fragments.add(templateList(childTypeId == null ? "" : childTypeId, listId == null ? "" : listId));
        // One fragment page only; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page
        // resumed.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setFragments(fragments);
        vpPage.setAdapter(pagerAdapter);
        btnCreate.setOnClickListener(v -> create());
    }

    private void create() {
        // Sign-in comes first, so a signed-out user goes to login even with no photo picked.
        if (!LoginManager.getInstance().isLoggedIn()) {
            Utils.goLogin(this);
            return;
        }
        String path = uploadData.get(0).picPath;
        if (path == null || path.isEmpty()) {
            showPrompt("请先上传图片");
            return;
        }
        showProgress("上传中");
        HashMap<String, Object> map = new HashMap<>();
        map.put("tooltype", toolType());
        // The picked template, or else the LIST_ID extra, which may itself be null.
        map.put("listid", pickedTemplate());
        // Either way the progress is hidden first; failure shows the returned message and leaves
        // the screen as it was.
        OssUploader.getInstance().uploadThenRequest(this, path, "17004", map, new app.callback.RequestCallback() {
            @Override
            public void onSuccess(String message) {
                hideProgress();
                showPrompt("任务创建成功");
                WorksActivity.startWithTab(PhotoTemplateActivity.this, 1);
            }

            @Override
            public void onFailed(String message) {
                hideProgress();
                showPrompt(message);
            }
        });
    }

    /** The id of the template picked in the list (CutState: its tab, its position), else of the one the screen was opened with. */
    private String pickedTemplate() {
        // Needs the page's view to exist, and the cast below assumes its list uses a
        // BaseQuickAdapter.
        RecyclerView list = templates.findViewById(R.id.rvMainList);
        // CutState progress 0 means the pick is in this list and its end value is the position;
        // getItemOrNull gives null past the list's end. Example: progress 0 and end 2 give the
        // third item's id, while progress 1 falls back to LIST_ID.
        Object picked = CutState.getProgress() == 0 ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItemOrNull(CutState.getEnd()) : null;
        return picked != null ? ((PhotoSingingDataItem) picked).getId() : getIntent().getStringExtra("LIST_ID");
    }

    public void showPrompt(String msg) {
        showToast(msg);
    }

    public void showProgress(String msg) {
        showLoading(msg);
    }

    public void hideProgress() {
        dismissLoading();
    }

    /**
     * Same as hideProgress; DancingPhotosActivity overrides it to also clear its template list.
     */
    public void hideLoading() {
        dismissLoading();
    }
}
