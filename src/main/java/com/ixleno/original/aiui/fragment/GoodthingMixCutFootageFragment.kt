/*
 * Shows a paged, refreshable list of resources for one footage id and reports which items the user
 * checked. The id arrives through the arguments set by newInstance. Refresh and load-more
 * listeners set page and call loadFootageList, whose callback replaces or appends adapter data.
 * The page field is shared by listeners and callback, so a result is handled by the page value at
 * callback time.
 */
package com.ixleno.original.aiui.fragment

import android.os.Bundle
import com.ixleno.original.BaseApplication
import com.ixleno.original.aiui.adapter.GoodMixedListResourceAdapter
import com.ixleno.original.network.ApiClient
import com.ixleno.original.network.bean.GoodMixCutResourceRsp
import com.ixleno.original.network.bean.Resource
import com.ixleno.original.utils.GsonUtils
import com.ixleno.original.utils.LogUtils
import app.ui.binding.FragmentGoodthingBinding

class GoodthingMixCutFootageFragment : BaseVBFragment<FragmentGoodthingBinding>() {

    companion object {
        private const val ARG_KEY = "arg_1"
        private const val LOG_TAG = "GoodthingMixCutFootageR"

        /**
         * The id is kept in the arguments Bundle so initView can read it back when the fragment is
         * recreated.
         */
        fun newInstance(footageId: Int): GoodthingMixCutFootageFragment {
            val fragment = GoodthingMixCutFootageFragment()
            val args = Bundle()
            args.putInt(ARG_KEY, footageId)
            fragment.arguments = args
            return fragment
        }
    }

    val resourceMapList = mutableListOf<Map<String, Any>>()

    private var footageId = -1

    private val mGoodMixedListResourceAdapter: GoodMixedListResourceAdapter by lazy {GoodMixedListResourceAdapter()}

    private var page = 1

    override fun initView() {
        // Falls back to -1 only when no arguments were set.
        footageId = arguments?.getInt(ARG_KEY) ?: -1
        LogUtils.e("----------$footageId")

        setupListeners()
        setupListeners2()
    }

    private fun loadFootageList() {
        // The request body is these two values as JSON, e.g. footageid 7 and page 2 after one
        // load-more following a refresh.
        val map = hashMapOf<String, Any>("footageid" to footageId, "page" to page)
        ApiClient.requestTranslate(BaseApplication.getInstance(), "1223", GsonUtils.beanToJson(map), object : app.callback.RequestCallback {
            override fun onFailed(errMsg: String?) {
                super.onFailed(errMsg)
                finishLoadingFailed()
            }

            override fun onSuccess(result: String?) {

                if (result?.isNotEmpty() == true) {
                    val rsp = GsonUtils.buildGson().fromJson(result, GoodMixCutResourceRsp::class.java)
                    if (rsp.code == 0) {
                        val dataList = rsp.data?.resource
                        // Page 1 replaces the list and clears any earlier no-more-data state so
                        // load-more works again.
                        if (page == 1) {
                            mGoodMixedListResourceAdapter.setNewData(dataList)
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.resetNoMoreData()
                        }
                        if (page > 1) {
                            // An empty or missing later page marks the end of the data.
                            if (dataList.isNullOrEmpty()) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mGoodMixedListResourceAdapter.addData(dataList)
                                binding.refreshLayout.finishLoadMore()
                            }
                        }

                    } else {
                        // A nonzero code is handled the same way as a network failure.
                        finishLoadingFailed()
                    }
                } else {
                    finishLoadingFailed()
                }
            }
        })
    }

    private fun finishLoadingFailed() {
        // A failed load-more rolls page back, so a retry asks for the same page; e.g. page 3
        // failing returns page to 2, and the next load-more sends 3 again.
        if (page == 1) {
            binding.refreshLayout.finishRefresh(false)
        } else {
            page--
            binding.refreshLayout.finishLoadMore(false)
        }
    }


    fun getFootageParams(): Map<String, Any> {
        val selectedResources = mGoodMixedListResourceAdapter.getCheckedItems()
        // If getCheckedItems returns no items, the resourceid list is empty.
        val resourceIds = selectedResources.map { it.resourceid }
        return mapOf("footageid" to footageId,"resourceid" to resourceIds)
    }

    fun getResourceList(): List<Resource> {
        return mGoodMixedListResourceAdapter.getCheckedItems()
    }

    override fun lazyLoad() {
        LogUtils.d(LOG_TAG, "onLazyLoad: ")
        // The refresh listener from setupListeners2 is what sends the first request here.
        binding.refreshLayout.autoRefresh()
    }

    override fun setupListeners() {
        binding.recyclerView.adapter = mGoodMixedListResourceAdapter
        // Item clicks are accepted but not handled here.
        mGoodMixedListResourceAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    private fun setupListeners2(){
        binding.refreshLayout.setOnRefreshListener { 
            // A refresh restarts from the first page, so the callback takes the replacing branch.
            page = 1
            loadFootageList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // page is raised before the request is sent, so the request asks for the next page
            // and the success callback sees the new value.
            page++
            loadFootageList()
        }
    }
}
