/*
 * Shows a four-column grid of photo-singing songs for one tab and records the chosen song in the
 * shared CutState. initView reads the tab index and song id from the arguments and wires up the
 * adapter, refresh listener and item clicks. lazyLoad starts an auto-refresh, which calls
 * fetchPhotoSingingList. That method picks one group from the response, fills the adapter and
 * calls scrollToItemId, which sets CutState and asks the hosting PhotoSingingActivity to update
 * its selection. Item clicks set the same CutState fields, but only inside the video dialog's
 * callback.
 */
package com.ixleno.original.creativeVideo.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.TemplateListBinding
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.ixleno.original.aiui.fragment.BaseVBFragment
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.creativeVideo.adapter.PhotoSingingAdapter
import com.ixleno.original.creativeVideo.ui.activity.PhotoSingingActivity
import com.ixleno.original.manager.DataManager
import app.callback.ApiCallback
import com.ixleno.original.network.bean.PhotoSingingDataRsp
import com.ixleno.original.network.bean.CreatveVideoEntityKt.classifyData
import com.ixleno.original.video.VideoDialogKt.showVideoDialog

class PhotoSingingFragment2 : BaseVBFragment<TemplateListBinding>(), View.OnClickListener {
    val mPhotoSingListAdapter: PhotoSingingAdapter by lazy {
        PhotoSingingAdapter()
    }
    private var tabIndex = 0
    private var listId: String = ""
    companion object {
        private const val TAG = "PhotoSingingFragment"

        private const val ARG_ID = "arg_1"
        private const val ARG_TAB_INDEX = "arg_2"
        private const val ARG_LIST_ID = "arg_3"

        /**
         * The id is later used only as a key to pick a group from the response, and listId names
         * the song to preselect.
         */
        fun newInstance(id: String, tabIndex: Int, listId :String): PhotoSingingFragment2 {
            val fragment = PhotoSingingFragment2()
            val args = Bundle()
            args.putString(ARG_ID, id)
            args.putInt(ARG_TAB_INDEX, tabIndex)
            args.putString(ARG_LIST_ID, listId)
            fragment.setArguments(args)
            return fragment
        }

    }

    override fun onClick(v: View?) {
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "")
    }

    override fun lazyLoad() {
        super.lazyLoad()
        binding?.refreshLayout?.autoRefresh()
    }

    override fun initView() {
        // Missing arguments give tab 0 and an empty listId, and an empty listId makes the fetch
        // select the group's first song.
        tabIndex = arguments?.getInt(ARG_TAB_INDEX, 0) ?: 0
        listId = arguments?.getString(ARG_LIST_ID, "") ?: ""
        binding?.mainList?.layoutManager = GridLayoutManager(context, 4)
        binding?.mainList?.adapter = mPhotoSingListAdapter
        mPhotoSingListAdapter.setSelectedPosition(tabIndex)
        binding?.refreshLayout?.setOnRefreshListener {
            fetchPhotoSingingList()
        }
        binding?.refreshLayout?.setEnableLoadMore(false)
        mPhotoSingListAdapter.setOnItemClickListener { _, view, position ->
            // Only react when the clicked item is not already the selected one
            if (CutState.progress != tabIndex || CutState.end != position) {
                val item = mPhotoSingListAdapter.getItem(position)
                // Null items or urls reach the dialog as empty strings. For example, with progress
                // 1 and end 3 on tab 1, clicking position 3 does nothing, while on tab 2 it opens
                // the dialog.
                showVideoDialog(item?.videourl ?: "", item?.coverurl ?: "",view){
                    CutState.setProgress(tabIndex)
                    CutState.setEnd(position)
                    (context as? PhotoSingingActivity)?.updateSelection()
                }
            }
        }
    }

    override fun setupListeners() {

    }

    private fun fetchPhotoSingingList(){
        val id = arguments?.getString(ARG_ID, "") ?: ""
        // The request does not depend on id, which only chooses a group from the result.
        DataManager.getInstance().loadPhotoSingingData(requireContext(),"3",object : ApiCallback<PhotoSingingDataRsp> {
            override fun onSuccess(data: PhotoSingingDataRsp?) {
                binding?.refreshLayout?.finishRefresh()
                // Refresh is turned off after the first successful response, even when code is not
                // 0 or there is no group.
                binding?.refreshLayout?.setEnableRefresh(false)
                if (data?.code == 0){
                    val typeMap = classifyData(data.data?.type, data.data?.list)
                    // The group is chosen in this order: the entry keyed by id, then the group
                    // containing an item whose id equals listId, then the first group. With id
                    // empty and listId "42", the group holding "42" is used.
                    typeMap?.let { map ->
                        // Opened without a song kind (the tab's card, a category's work): the kind holding the
                        // song it was opened with, else the first.
                    (map[id] ?: map.values.firstOrNull { group -> group.any { it.id == listId } } ?: map.values.firstOrNull())?.let { datas ->
                            if (datas.isNotEmpty()) {
                                // The path comes from the group's first item, whichever song is
                                // selected below.
                                CutState.setPath(datas[0]?.audiourl ?: "")
                            }
                            mPhotoSingListAdapter.setList(datas)
                            // Runs after setList so the index is looked up in the new data.
                            // Opened without a song, the first one is in use.
                            scrollToItemId(listId.ifEmpty { datas.firstOrNull()?.id.orEmpty() })
                        }
                    }
                }

            }

            // Refresh stays enabled here, so the user can pull to retry.
            override fun onError(msg: String?) {
                super.onError(msg)
                binding?.refreshLayout?.finishRefresh()
                this@PhotoSingingFragment2.showToast(msg)
            }
        })
    }

    fun clearItems() {
        mPhotoSingListAdapter.refresh()
    }

    /**
     * A null item id is compared as "". When nothing matches, indexOfFirst gives -1, and CutState,
     * the activity and the scroll position are all left unchanged.
     */
    private fun scrollToItemId(targetId: String) {

        // 1. 在列表中找到目标 id 所在的索引
        val targetPosition = mPhotoSingListAdapter.data.indexOfFirst { item ->
            (item.id ?: "") == targetId
        }
        // 2. 如果找到，则滚动到该位置
        if (targetPosition >= 0) {
            CutState.setProgress(tabIndex)
            CutState.setEnd(targetPosition)
            (context as? PhotoSingingActivity)?.updateSelection()
            binding?.mainList?.smoothScrollToPosition(targetPosition)
        }
    }
}
