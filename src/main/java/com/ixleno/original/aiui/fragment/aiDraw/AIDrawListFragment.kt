/*
 * Shows a paged list of AI drawing entries for one type id. The first page loads when the fragment
 * is lazily loaded, pull-to-refresh reloads it, and load-more appends the next page. loadData
 * sends page, page size and type id as JSON, and its callback either replaces or extends the
 * adapter's list. mPage is shared by the refresh and load-more listeners and the callback, which
 * rolls it back on failure. Tapping an item opens a screen chosen by its belongtype and passes the
 * item's prompt along.
 */
package com.ixleno.original.aiui.fragment.aiDraw

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.AiDrawListFragmentBinding
import com.ixleno.original.aiui.activity.aiDraw.AIDrawSoleActivity
import com.ixleno.original.aiui.activity.aiDraw.AIDrawWanActivity
import com.ixleno.original.aiui.activity.aiDraw.AIDrawWanDetailActivity
import com.ixleno.original.aiui.activity.aiDraw.AIWallpaperActivity
import com.ixleno.original.aiui.adapter.aiDraw.AiDrawListAdapter
import com.ixleno.original.aiui.fragment.LazyVBFragment
import com.ixleno.original.network.NetRequestHelper
import com.ixleno.original.network.bean.AIDrawListRsp
import com.ixleno.original.network.bean.WanCyBean
import com.ixleno.original.utils.GsonUtils

class AIDrawListFragment : LazyVBFragment<AiDrawListFragmentBinding>() {

    companion object {
        private const val TAG = "AIDrawListFragment"
        /**
         * Argument key that newInstance writes the type id under and onLazyLoad2 reads back.
         */
        private const val ARG_TYPE_ID = "arg_1"

        /**
         * Extra key under which every launched intent carries the tapped item's prompt.
         */
        const val PROMPT = "prompt"
        /**
         * The type id travels in the fragment arguments rather than a field, so it is still there
         * when the system re-creates the fragment.
         */
        fun newInstance(typeId: String): AIDrawListFragment {
            val fragment = AIDrawListFragment()
            val args = Bundle()
            args.putString(ARG_TYPE_ID, typeId)
            fragment.arguments = args
            return fragment
        }
    }

    // 网络请求参数
    private var reqParameter: MutableMap<String, Any> = mutableMapOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setupListeners() {
        initListener()

        // 设置适配器
        binding.rvList.adapter = mAIDrawListNewAdapter

    }

    private val mAIDrawListNewAdapter: AiDrawListAdapter by lazy {
        AiDrawListAdapter()
    }
    /**
     * One-based page number, reset to 1 on refresh and incremented before each load-more request.
     */
    private var mPage = 1
    private var mTypeId: String = ""
    /**
     * If the argument is missing, the type id falls back to an empty string before the first page
     * is requested.
     */
    override fun onLazyLoad2() {
        mTypeId = arguments?.getString(ARG_TYPE_ID, "") ?: ""

        loadData()
    }

    private fun loadData() {

        // The same map is reused for every call, so each put overwrites the previous value; after
        // two load-mores the request carries page 3.
        reqParameter.put("page", mPage)
        reqParameter.put("pagesize", 10)
        reqParameter.put("typeid", mTypeId)

        val reqArgs = GsonUtils.beanToJson(reqParameter)


        // The JSON arguments are sent with this request code, and the outcome arrives in exactly
        // one of the two callbacks below.
        NetRequestHelper.requestTranslate(
            requireContext(),
            "1259",
            reqArgs,
            object : app.callback.RequestCallback {
                override fun onSuccess(result: String) {
                    // Both indicators are stopped on every response, so whichever gesture started
                    // the request ends.
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.finishLoadMore()

                    // 解析和处理成功响应
                    val rsp = GsonUtils.jsonToBean(result, AIDrawListRsp::class.java)
                    // Page 1 replaces the adapter contents, so a refresh drops stale items; a null
                    // data or list leaves the adapter untouched.
                    if (mPage == 1) {
                        rsp.data?.list?.apply {
                            mAIDrawListNewAdapter.setList(this)
                        }
                    } else {
                        rsp.data?.list?.apply {
                            mAIDrawListNewAdapter.addData(this)
                        }
                        // Only an empty page marks the list as exhausted; a short but non-empty
                        // page still allows another load-more.
                        rsp.data?.list?.apply {
                            if (this.isEmpty()) {
                                binding.srlRefresh.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }

                }

                override fun onFailed(result: String) {
                    showToast("数据异常")
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again, e.g. page 3 fails, mPage returns to 2, and the next load-more
                    // requests 3 again.
                    if (mPage > 1) {
                        mPage--
                    }
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.finishLoadMore()
                }
            }

        )
    }

    private fun initListener() {
        binding.srlRefresh.setOnRefreshListener {
            mPage = 1
            loadData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            mPage++
            loadData()
        }

        mAIDrawListNewAdapter.setOnItemClickListener { _, _, position ->
            val item = mAIDrawListNewAdapter.getItem(position)
            val intent = Intent()
            // 按 belongtype 跳转到对应页面，并带上提示词
            when (item.belongtype) {
                "1" -> {
                    intent.setClass(requireActivity(), AIDrawSoleActivity::class.java)
                    intent.putExtra("key", 0)
                    intent.putExtra(PROMPT, item.prompt)
                    startActivity(intent)
                }

                "2" -> {
                    // Type 2 copies the name, prompt and result URL into a WanCyBean item for the
                    // detail screen.
                    val itemBean = WanCyBean.ItemChuangyiList().apply {
                        name = item.name
                        prompt = item.prompt
                        resulturl = item.resulturl
                    }
                    AIDrawWanDetailActivity.startWithHome(requireContext(), itemBean, true)
                }

                "3" -> {
                    intent.setClass(requireActivity(), AIWallpaperActivity::class.java)
                    intent.putExtra("type", 2)
                    intent.putExtra(PROMPT, item.prompt)
                    startActivity(intent)
                }

                "4" -> {
                    intent.setClass(requireActivity(), AIDrawSoleActivity::class.java)
                    intent.putExtra("key", 2)
                    intent.putExtra(PROMPT, item.prompt)
                    startActivity(intent)
                }

                "5" -> {
                    intent.setClass(requireActivity(), AIWallpaperActivity::class.java)
                    intent.putExtra("type", 1)
                    intent.putExtra(PROMPT, item.prompt)
                    startActivity(intent)
                }

                "6" -> {
                    val itemBean = WanCyBean.ItemChuangyiList()
                    // The single cover URL is wrapped in a one-element list.
                    itemBean.coverurl = listOf(item.coverurl)
                    itemBean.prompt = item.prompt
                    AIDrawWanActivity.startWithItem(requireContext(), itemBean)
                }

                else -> {
                    // A null belongtype lands here and is shown as blank in the toast.
                    showToast("未知类型:${item.belongtype ?: ""}")
                }
            }

        }
    }

}
