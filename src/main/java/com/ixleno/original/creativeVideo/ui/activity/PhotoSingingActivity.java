package com.ixleno.original.creativeVideo.ui.activity;

import androidx.fragment.app.Fragment;

import com.ixleno.original.creativeVideo.ui.fragment.PhotoSingingFragment2;

import app.ui.binding.ActivityPhotoSingingBinding;

/**
 * 照片唱歌: one uploaded photo plus a song from the list below becomes a video task (tool type 4).
 */
public class PhotoSingingActivity extends PhotoTemplateActivity<ActivityPhotoSingingBinding> {

    @Override
    protected void initView() {
        setupPhotoViews(getBinding().titleBar, "照片唱歌", getBinding().rvUploads, getBinding().viewUpload,
                getBinding().vpPage, getBinding().btnCreate);
    }

    @Override
    protected int toolType() {
        return 4;
    }

    @Override
    protected Fragment templateList(String childTypeId, String listId) {
        return PhotoSingingFragment2.Companion.newInstance(childTypeId, 0, listId);
    }

    /**
     * Called by the song list when its selection changes: the list redraws, so its border moves to the pick.
     */
    public void updateSelection() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoSingingFragment2) ((PhotoSingingFragment2) fragment).clearItems();
        }
    }
}
