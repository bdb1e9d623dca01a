/*
 * Shows a two-column grid of creative-effect videos that are fetched page by page through
 * ApiClient and parsed from JSON into CreatveVideoMainRsp. Pull-to-refresh resets to page 1 and
 * load-more moves to the next page; both call loadData, whose callback fills the adapter and
 * closes the matching refresh or load-more state. Tapping a video opens a preview dialog, and that
 * dialog's block posts the item on RxBus under "refresh" and closes the screen. The activity
 * registers with RxBus in initView and unregisters in onDestroy.
 */
package com.ixleno.original.creativeVideo.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ActivityImageToVideoMoreBinding
import com.hwangjr.rxbus.RxBus
import com.ixleno.original.aiui.activity.BaseVBActivity
import com.ixleno.original.creativeVideo.adapter.ImageToVideoPicAdapter2
import com.ixleno.original.network.ApiClient
import com.ixleno.original.network.bean.CreatveVideoMainRsp
import com.ixleno.original.rxbus.CreativeWorkState
import com.ixleno.original.utils.GsonUtils
import com.ixleno.original.video.VideoDialogKt

class ImageToVideoPreviewActivity : BaseVBActivity<ActivityImageToVideoMoreBinding>() {
    private val imageToVideoPicMoreAdapter by lazy {
        ImageToVideoPicAdapter2()
    }

    override fun initView() {
        RxBus.get().register(this)
        setupTitleBar(binding.titleBar.root)
        setTitleText("创意特效")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = imageToVideoPicMoreAdapter
        // Resetting page to 1 makes onSuccess replace the adapter's list instead of appending to
        // it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // The page number goes up before the request is sent; if the request fails, onLoadFailed
        // lowers it again. For example, if page 3 fails it goes back to 2, so the next load-more
        // asks for 3 again.
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
        // Starts the first load through the refresh listener, so it runs with page 1.
        binding.refreshLayout.autoRefresh()
        imageToVideoPicMoreAdapter.setOnItemClickListener { _, view, position ->
            val item = imageToVideoPicMoreAdapter.getItem(position)
            // Null URLs are passed as empty strings. The block posts the tapped item, tagged
            // "videoCreative", and then closes this screen.
            VideoDialogKt.showVideoDialog(item.videourl?:"",item.coverurl?:"", view){
                val state = CreativeWorkState("videoCreative")
                state.videoItem=item
                RxBus.get().post("refresh", state)
                finish()
            }
        }
    }
    private var page = 1
    /**
     * The page size stays at 50 and is sent with every request.
     */
    private var pageSize = 50
    /** A failed page ends its refresh or load-more; a later page is asked for again. */
    private fun onLoadFailed() {
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            page--
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadData() {
        val params = HashMap<String, Any>()
        params.put("belongtype", "1")
        params.put("page", page)
        params.put("pagesize", pageSize)
        ApiClient.requestTranslate(
            this,
            "1237",
            GsonUtils.beanToJson(params),
            object : app.callback.RequestCallback {
                override fun onFailed(result: String) {
                    // The toast is shown before the alive check, so it appears even if the
                    // activity is finishing.
                    showToast(result)
                    if (!isActivityAlive(this@ImageToVideoPreviewActivity)) {
                        return
                    }
                    onLoadFailed()
                }

                override fun onSuccess(result: String) {
                    if (!isActivityAlive(this@ImageToVideoPreviewActivity)) {
                        return
                    }

                    val jsonToBean = GsonUtils.jsonToBean(result, CreatveVideoMainRsp::class.java)
                    // A null code also fails this check, so the block below only ever runs with
                    // code 0.
                    if (jsonToBean.code != 0) {
                        onLoadFailed()
                        return
                    }
                    jsonToBean.code?.let {
                        if (it == 0) {
                            if (page == 1) {
                                // If the list is null on page 1, the old items stay, but the
                                // refresh still ends.
                                jsonToBean.data?.list?.let {
                                    imageToVideoPicMoreAdapter.setNewData(it)
                                }
                                binding.refreshLayout.finishRefresh()

                            } else {
                                // A null or empty later page ends paging through
                                // finishLoadMoreWithNoMoreData instead of adding rows.
                                if (!jsonToBean.data?.list.isNullOrEmpty()) {
                                    jsonToBean.data?.list?.let {
                                        imageToVideoPicMoreAdapter.addData(it)
                                        binding.refreshLayout.finishLoadMore()
                                    }

                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                            }

                        }
                    }
                }
            }
        )


    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)

    }
}
