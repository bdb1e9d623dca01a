/*
 * Shows one type of good-mixed samples in a refreshable, paged list, loading 20 per page with
 * request cmd 1221 for the type id given to newInstance. The refresh layout drives the page
 * counter: refresh resets it to 1, load-more increments it, and loadData's callback sets or
 * appends the list and ends the matching refresh or load-more state. The first load starts when
 * lazyLoad triggers autoRefresh.
 */
package com.ixleno.original.aiui.fragment

import android.os.Bundle
import com.ixleno.original.BaseApplication
import com.ixleno.original.aiui.activity.tools.startDetailActivity
import com.ixleno.original.aiui.adapter.GoodMixedAdapter
import com.ixleno.original.network.ApiClient
import com.ixleno.original.network.bean.GoodMixedListRsp
import com.ixleno.original.utils.GsonUtils
import app.ui.binding.FragmentGoodthingBinding

/** One tab of the good-mixed page: the samples of one type (cmd 1221), paged. */
class GoodMixedCuttingFragment : BaseVBFragment<FragmentGoodthingBinding>() {

    companion object {
        private const val ARG_KEY = "arg_1"

        fun newInstance(typeId: String): GoodMixedCuttingFragment {
            val fragment = GoodMixedCuttingFragment()
            fragment.arguments = Bundle().apply { putString(ARG_KEY, typeId) }
            return fragment
        }
    }

    private var typeId = ""

    private var page = 1

    private val mAdapter by lazy { GoodMixedAdapter() }

    override fun initView() {
        // A missing argument becomes an empty type id, which is sent in typeids as is.
        typeId = arguments?.getString(ARG_KEY).orEmpty()
        setupListeners()
    }

    private fun loadData() {
        val map = hashMapOf<String, Any>("curr_version" to "1", "page" to page, "pageSize" to 20, "typeids" to typeId, "keyword" to "")
        ApiClient.requestTranslate(BaseApplication.getInstance(), "1221", GsonUtils.beanToJson(map), object : app.callback.RequestCallback {
            override fun onSuccess(result: String?) {
                // An empty body or a non-zero code is handled the same as a network failure.
                if (result.isNullOrEmpty()) { onLoadFailed(); return }
                val rsp = GsonUtils.buildGson().fromJson(result, GoodMixedListRsp::class.java)
                if (rsp.code != 0) { onLoadFailed(); return }
                val list = rsp.data?.list ?: emptyList()
                // Page 1 replaces the list and clears any earlier no-more-data state; a later
                // empty page stops further load-more without rolling the counter back.
                if (page == 1) {
                    mAdapter.setList(list)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.resetNoMoreData()
                } else if (list.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mAdapter.addData(list)
                    binding.refreshLayout.finishLoadMore()
                }
            }

            override fun onFailed(message: String?) {
                onLoadFailed()
            }
        })
    }

    private fun onLoadFailed() {
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            // Undoes the load-more increment so the next pull asks for the same page again; a
            // failure on page 3 leaves page at 2.
            page--
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun lazyLoad() {
        binding.refreshLayout.autoRefresh()
    }

    override fun setupListeners() {
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            requireContext().startDetailActivity(mAdapter.getItem(position))
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
    }
}
