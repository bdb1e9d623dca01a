/*
 * Shows a refreshable list of styles fetched from the network for one tab, and tracks the user's
 * pick through CutState. newInstance stores the tab index and type id in arguments. setupListeners
 * copies them into fields, then wires up the adapter and listeners. A refresh started from
 * lazyLoad runs the listener that calls loadData, and a successful response replaces the adapter's
 * list.
 */
package com.ixleno.original.creativeVideo.ui.fragment

import android.os.Bundle
import com.ixleno.original.aiui.fragment.BaseVBFragment
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.creativeVideo.adapter.DancingPhotoAdapter2
import com.ixleno.original.network.ApiClient
import com.ixleno.original.network.bean.HzDetailItem
import com.ixleno.original.network.bean.HzDetailResultBean
import com.ixleno.original.utils.GsonUtils
import app.ui.binding.TemplateListBinding

/**
 * 换装风格列表页（通过 arguments 传入 tabIndex 与 typeId）
 */
class TemplateListFragment : BaseVBFragment<TemplateListBinding>() {

    companion object {
        private const val ARG_TAB_INDEX = "arg_tab_index"
        private const val ARG_TYPE_ID = "arg_type_id"

        /**
         * Values travel in the arguments Bundle, so setupListeners reads them back from there
         * rather than from constructor parameters.
         */
        fun newInstance(tabIndex: Int, typeId: String): TemplateListFragment {
            val f = TemplateListFragment()
            val args = Bundle().apply {
                putInt(ARG_TAB_INDEX, tabIndex)
                putString(ARG_TYPE_ID, typeId)
            }
            f.arguments = args
            return f
        }
    }

    private var tabIndex = 0
    private var typeId = ""

    /**
     * The adapter is built on first access and is shared by the list binding, click handling and
     * currentItem.
     */
    private val adapterLazy = lazy { DancingPhotoAdapter2() }
    val adapter: DancingPhotoAdapter2 get() = adapterLazy.value

    override fun lazyLoad() {
        super.lazyLoad()
        // Posting defers autoRefresh to a later pass of the view's message queue instead of
        // running it inside lazyLoad.
        binding.root.post {
            binding.refreshLayout.autoRefresh()
        }
    }

    fun currentItem(): HzDetailItem? {
        // The position comes from CutState for this tab. getOrNull gives null when the list is
        // empty or the stored position is out of range.
        val pos = CutState.getEndFor(tabIndex)
        return adapter.data.getOrNull(pos)
    }

    fun refreshList() {
        adapter.refresh()
    }

    override fun setupListeners() {
        tabIndex = arguments?.getInt(ARG_TAB_INDEX, 0) ?: 0
        typeId = arguments?.getString(ARG_TYPE_ID) ?: ""

        binding.mainList.adapter = adapter
        adapter.setSelectedPosition(tabIndex)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        // The bounds check ignores positions outside the current data. A valid click records the
        // position in CutState under this tab and redraws the list.
        adapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < adapter.data.size) {
                CutState.selectStart(tabIndex)
                CutState.putRange(tabIndex, position)
                adapter.refresh()
            }
        }
    }

    private fun loadData() {
        val map = hashMapOf(
            "typeid" to typeId,
            "page" to "1",
            "pagesize" to "20"
        )
        // Only page 1, with up to 20 items, is requested, which matches load-more being disabled.
        ApiClient.requestTranslate(
            requireActivity(),
            "1262",
            GsonUtils.beanToJson(map),
            object : app.callback.RequestCallback {
                override fun onFailed(msg: String?) {
                    // Both callbacks end the refresh, so the indicator closes on failure as well
                    // as on success.
                    binding.refreshLayout.finishRefresh()
                    showError(msg ?: "获取换装风格失败")
                }

                override fun onSuccess(result: String) {
                    binding.refreshLayout.finishRefresh()
                    val bean = GsonUtils.jsonToBean(result, HzDetailResultBean::class.java)
                    // Success needs a parsed bean with code 0. A missing list becomes empty, which
                    // clears the adapter.
                    if (bean != null && bean.code == 0) {
                        val list = bean.data?.list ?: emptyList()
                        adapter.setList(list)
                        adapter.refresh()
                    } else {
                        showError(bean?.msg ?: "获取换装风格失败")
                    }
                }
            }
        )
    }
}
