/*
 * Shows one category of photo-singing templates in a four-column grid and keeps the user's current
 * pick in the shared CutState. newInstance packs the category id, tab index and template id into
 * arguments, and initView reads the last two back. lazyLoad starts a refresh, whose listener runs
 * loadPhotoSingingData. On success it fills the adapter, stores the first entry's audio in
 * CutState.path, then selects and scrolls to the chosen template. CutState.progress and
 * CutState.end together hold the selected tab and position, and item clicks compare against them.
 */
package com.ixleno.original.creativeVideo.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.TemplateListBinding
import app.callback.ApiCallback
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.ixleno.original.aiui.fragment.BaseVBFragment
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.creativeVideo.adapter.DancingPhotoAdapter
import com.ixleno.original.creativeVideo.ui.activity.DancingPhotosActivity
import com.ixleno.original.manager.DataManager
import com.ixleno.original.network.bean.PhotoSingingDataRsp
import com.ixleno.original.network.bean.CreatveVideoEntityKt.classifyData
import com.ixleno.original.utils.Utils
import com.ixleno.original.video.VideoDialogKt

class PhotoSingingFragment : BaseVBFragment<TemplateListBinding>(), View.OnClickListener {
    /**
     * Tab index from the arguments; it is written to CutState.progress whenever this fragment's
     * selection changes.
     */
    private var mTabIndex = 0
    /**
     * Id of the template to preselect after loading; when empty, the first item of the loaded
     * group is selected instead.
     */
    private var mListId = ""

    val mDancingPhotosAdapter by lazy { DancingPhotoAdapter() }

    companion object {
        private const val TAG = "PhotoSingingFragment"
        private const val KEY_TAB_INDEX = "arg_1"
        private const val KEY_INDEX_ID = "arg_2"
        private const val KEY_LIST_ID = "arg_3"

        /**
         * The id stored under KEY_TAB_INDEX is read back in loadPhotoSingingData as the key of the
         * group to show.
         */
        fun newInstance(id: String, index: Int, listId: String): PhotoSingingFragment {
            val fragment = PhotoSingingFragment()
            val args = Bundle()
            args.putString(KEY_TAB_INDEX, id)
            args.putInt(KEY_INDEX_ID, index)
            args.putString(KEY_LIST_ID, listId)
            fragment.arguments = args

            return fragment
        }
    }

    private fun scrollToTab(index: Int) {
        // Posting waits until the list has handled the data just added, so the item at index
        // exists before scrolling.
        binding.mainList.post {
            scrollListToPosition(index)
        }
    }

    private fun selectPhotoById(id: String?) {
        // Returns -1 when nothing matches, including a null id from an empty group; then no
        // selection is stored, loading is not hidden and nothing scrolls.
        val position = mDancingPhotosAdapter.data.indexOfFirst { item ->
            item.id.orEmpty() == id
        }
        if (position >= 0) {
            CutState.progress = mTabIndex
            CutState.end = position
            (context as? DancingPhotosActivity)?.hideLoading()
            scrollToTab(position)
        }
    }

    override fun onClick(v: View?) {
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "")
    }

    override fun initView() {
        // Missing arguments fall back to tab 0 and an empty template id.
        mTabIndex = arguments?.getInt(KEY_INDEX_ID, 0) ?: 0
        mListId = arguments?.getString(KEY_LIST_ID, "") ?: ""
        binding.mainList.layoutManager = GridLayoutManager(context, 4)
        binding.mainList.adapter = mDancingPhotosAdapter
        mDancingPhotosAdapter.setSelectedPosition(mTabIndex)

        binding.refreshLayout.setOnRefreshListener { loadPhotoSingingData() }
        // Load-more is off because one request returns the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        mDancingPhotosAdapter.setOnItemChildClickListener { _, view, position ->
            if (CutState.progress != mTabIndex || CutState.end != position) {
                val dancingPhotosItem = mDancingPhotosAdapter.getItem(position)
                VideoDialogKt.showVideoDialog(
                    dancingPhotosItem.videourl.orEmpty(),
                    dancingPhotosItem.coverurl.orEmpty(),
                    view
                ) {
                    // The selection is recorded only inside the lambda given to the dialog, not
                    // when the item is tapped.
                    CutState.progress = mTabIndex
                    CutState.end = position
                    (context as? DancingPhotosActivity)?.hideLoading()
                }
            }
        }
    }

    override fun setupListeners() {
        TODO("Not yet implemented")
    }

    private fun loadPhotoSingingData() {
        val id = arguments?.getString(KEY_TAB_INDEX, "") ?: ""
        DataManager.getInstance().loadPhotoSingingData(requireContext(),
            "2",
            object : ApiCallback<PhotoSingingDataRsp> {
                override fun onError(msg: String?) {
                    // Refresh stays enabled after an error, so the user can pull again to retry.
                    super.onError(msg)
                    binding.refreshLayout.finishRefresh()
                    showError(msg)
                }

                override fun onSuccess(data: PhotoSingingDataRsp?) {
                    binding.refreshLayout.finishRefresh()
                    // Refresh is turned off after the first success, because addData appends and a
                    // second load would add the items again.
                    binding.refreshLayout.setEnableRefresh(false)
                    if (data?.code == 0) {
                        // The group whose key equals this fragment's tab id is shown; opened without
                        // one (the tab's card, a category's work), the group holding the template it
                        // was opened with, else the first. A non-zero code leaves the list unchanged.
                        val target = classifyData(data.data?.type, data.data?.list)?.let { map ->
                            map[id] ?: map.values.firstOrNull { group -> group.any { it.id == mListId } } ?: map.values.firstOrNull()
                        }
                        // Null when classifyData gives no map or the map is empty, leaving the
                        // list untouched.
                        if (target != null) {
                            if (target.isNotEmpty()) {
                                // The first entry's audio is stored even when a different template
                                // is then selected.
                                CutState.path = target[0].audiourl.orEmpty()
                            }
                            mDancingPhotosAdapter.addData(target)
                            // Opened without a template, the first one is in use.
                            selectPhotoById(mListId.ifEmpty { target.firstOrNull()?.id })
                        }
                    }
                }
            })
    }

    // Scrolls the item to the top, then nudges it so it lies fully inside the list's padded area.
    private fun scrollListToPosition(position: Int) {
        // Quietly does nothing unless the list uses a GridLayoutManager.
        val layoutManager = binding.mainList.layoutManager as? GridLayoutManager ?: return
        val topInsets = Utils.dip2px(8f)
        layoutManager.scrollToPositionWithOffset(position, topInsets)
        binding.mainList.post {
            val view = layoutManager.findViewByPosition(position) ?: return@post
            // With paddingTop 10 and topInsets 24, targetTop is 34. A view whose top is 20 then
            // gets scrollBy(0, -14), which lowers it to 34. A view cut off at the bottom is
            // scrolled up by its overflow.
            val targetTop = binding.mainList.paddingTop + topInsets
            val targetBottom = binding.mainList.height - binding.mainList.paddingBottom
            when {
                view.top < targetTop -> binding.mainList.scrollBy(0, view.top - targetTop)
                view.bottom > targetBottom -> binding.mainList.scrollBy(0, view.bottom - targetBottom)
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // autoRefresh fires the refresh listener set in initView, which starts the load.
        binding.refreshLayout.autoRefresh()
    }

    fun clearAdapter() {
        mDancingPhotosAdapter.refresh()
    }
}
