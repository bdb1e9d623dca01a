/*
 * Shows product categories as swipeable tabs, each backed by a fragment, plus a full-screen search
 * dialog with paged results. The category list comes from ObjectCache under the key "1220" when it
 * is non-empty, otherwise from request "1220", whose success handler caches it and builds the
 * tabs. The search dialog drives loadData through its refresh and load-more listeners. Those
 * listeners share the page, searchContent and mTypeIds fields: page is set to 1 before a refresh,
 * incremented before a load-more, and stepped back when a load fails.
 */
package com.ixleno.original.aiui.activity.tools

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.callback.RequestCallback
import com.kongzue.dialogx.dialogs.CustomDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ixleno.original.BaseApplication
import com.ixleno.original.R
import com.ixleno.original.aiui.activity.BaseVBActivity
import com.ixleno.original.aiui.adapter.GoodMixedAdapter
import com.ixleno.original.aiui.adapter.MagicTitleFactory
import com.ixleno.original.aiui.adapter.PagerAdapter
import com.ixleno.original.aiui.fragment.GoodMixedCuttingFragment
import com.ixleno.original.manager.ObjectCache
import com.ixleno.original.manager.RemoteConfig
import com.ixleno.original.network.ApiClient
import com.ixleno.original.network.bean.GoodMixedListRsp
import com.ixleno.original.network.bean.GoodMixedTypeRsp
import com.ixleno.original.network.bean.Type
import com.ixleno.original.utils.CustomDialogUtils
import com.ixleno.original.utils.GsonUtils
import com.ixleno.original.video.VideoDialogKt
import com.ixleno.original.widget.MyCommonNavigator
import app.ui.binding.ActivityGootMixedCutBinding
import app.guide.GuideHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import java.util.HashMap

/**
 * 好物混剪Activity
 */
class GoodMixedCuttingActivity : BaseVBActivity<ActivityGootMixedCutBinding>() {

    /**
     * Also serves as the GuideHelper key that counts tutorial plays, so changing it makes the
     * first-entry video play again.
     */
    private val TAG = "GoodMixedCuttingActivity"

    //搜索内容
    private var searchContent = ""

    /**
     * 1-based page index, reset to 1 on refresh and incremented before each load-more.
     */
    private var page = 1

    /**
     * Comma-joined typeids of every tab, filled in setupTabs; it stays empty until the tabs are
     * built, so an earlier search sends an empty typeids value.
     */
    private var mTypeIds: String = ""


    /**
     * A page-1 response replaces the adapter's list, while later pages append to it. Because
     * mTypeIds holds every tab, a search covers all categories, not just the selected tab.
     */
    private fun loadData(srlRefresh: SmartRefreshLayout, keyword: String?) {
        val params = HashMap<String, Any>().apply {
            put("curr_version", "1")
            put("page", page)
            put("pageSize", 20)
            put("typeids", mTypeIds)
            put("keyword", keyword ?: "")
        }

        ApiClient.requestTranslate(
            BaseApplication.getInstance(),
            "1221",
            GsonUtils.beanToJson(params),
            object : RequestCallback {
                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    finishFailedLoad(srlRefresh)
                }

                override fun onSuccess(s: String?) {
                    if (s.isNullOrEmpty()) return
                    val rsp: GoodMixedListRsp = GsonUtils.buildGson().fromJson(s, GoodMixedListRsp::class.java)
                    if (rsp.code == 0) {
                        val list = rsp.data?.list ?: emptyList()
                        // resetNoMoreData clears a "no more data" state left by an earlier query,
                        // so load-more works again after a new search.
                        if (page == 1) {
                            mGoodMixedListAdapter.setList(list)
                            srlRefresh.finishRefresh()
                            srlRefresh.resetNoMoreData()
                        }
                        if (page > 1) {
                            if (!list.isNullOrEmpty()) {
                                mGoodMixedListAdapter.addData(list)
                                srlRefresh.finishLoadMore()
                            } else {
                                // An empty later page ends paging without decrementing page. For
                                // example, if page 3 comes back empty, page stays 3 until the next
                                // refresh sets it to 1.
                                srlRefresh.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        finishFailedLoad(srlRefresh)
                    }
                }
            }
        )
    }


    /**
     * Undoes the increment made by the load-more listener, so a retry asks for the same page. For
     * example, if page 2 fails, page goes back to 1 and the next load-more requests 2 again.
     */
    private fun finishFailedLoad(srlRefresh: SmartRefreshLayout) {
        if (page > 1) {
            page--
            srlRefresh.finishLoadMore(false)
        } else {
            srlRefresh.finishRefresh(false)
        }
    }

    /**
     * 获取类型列表
     */
    private fun loadTypes() {
        // Fetches the category list with an empty parameter map and dismisses the loading
        // indicator on both success and failure.
        ApiClient.requestTranslate(
            this,
            "1220",
            GsonUtils.beanToJson(HashMap<String, Any>()),
            object : RequestCallback {
                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    dismissLoading()
                    showToast(s)
                }

                override fun onSuccess(s: String?) {
                    dismissLoading()

                    if (s.isNullOrEmpty()) return

                    val rsp: GoodMixedTypeRsp = GsonUtils.buildGson().fromJson(s, GoodMixedTypeRsp::class.java)

                    if (rsp.code != 0) return

                    // The list is cached only when the type field is non-null, and the next
                    // initView reuses it without a request.
                    rsp.data?.let { data ->
                        data.type?.let { type ->
                            ObjectCache.put("1220", type)
                            setupTabs(items = type)
                        }
                    }
                }
            }
        )
    }


    /**
     * Fragments and titles are built from the same list in the same order, so tab index i always
     * matches page i. An empty list leaves the tab strip and pager unchanged.
     */
    private fun setupTabs(items: List<Type>) {
        if (items.isEmpty()) return

        val fragments: MutableList<Fragment> = mutableListOf()
        val typeNames = getTypeNames(items)

        // 拼接 typeids
        mTypeIds = items.joinToString(",") { it.typeid ?: "" }

        items.forEach { type ->
            fragments.add(
                GoodMixedCuttingFragment.newInstance(type.typeid ?: ""))
        }

        with(mPagerAdapter) {
            setFragments(fragments)
        }

        binding.vpPage.apply {
            adapter = mPagerAdapter
            // A limit equal to the page count keeps every category fragment alive while the user
            // swipes.
            offscreenPageLimit = fragments.size
            currentItem = 0
        }

        with(mGMCNavigatorAdapter) {
            setViewPager(binding.vpPage)
            // Titles are cleared first so rebuilding the tabs does not duplicate them.
            clearTitles()
            addTitles(typeNames)
        }

        mMyCommonNavigator.apply {
            adapter = mGMCNavigatorAdapter
            notifyDataSetChanged()
        }

        binding.tabView.apply {
            navigator = mMyCommonNavigator
            visibility = View.VISIBLE
            // Marks tab 0 as selected to match currentItem = 0 set on the pager above.
            binding.tabView.onPageSelected(0)
        }

        binding.vpPage.visibility = View.VISIBLE
        mMyCommonNavigator.isSkimOver = true
        // Links the indicator to the pager so scrolling and selection stay in sync both ways.
        ViewPagerHelper.bind(binding.tabView, binding.vpPage)
    }


    private fun getTypeNames(toolsCategory: List<Type>): List<String> {
        return toolsCategory.map { it.name.orEmpty() }
    }

    private val mMyCommonNavigator: MyCommonNavigator by lazy {
        MyCommonNavigator(this)
    }

    private val mGMCNavigatorAdapter: MagicTitleFactory by lazy { MagicTitleFactory() }

    private val mGoodMixedListAdapter by lazy { GoodMixedAdapter() }

    private val mPagerAdapter: PagerAdapter by lazy { PagerAdapter(supportFragmentManager, 1) }

    override fun initView() {
        setupTitleBar(binding.includeTitle.titleBar)
        setTitleText("好物混剪")
        // The check is posted with a 200 ms delay, so the video opens after the title bar has been
        // laid out.
        binding.includeTitle.rightIcon.postDelayed({
            // 首次进入时自动播放一次教程视频
            if (GuideHelper.getGuideCount(TAG) == 0) {
                val videoUrl = RemoteConfig.instance().goodsMixedVideoUrl()
                VideoDialogKt.showGoodsMixedVideoDialog(videoUrl, binding.includeTitle.rightIcon)
                // Incrementing the count means the automatic play happens only while the count is
                // zero.
                GuideHelper.incrementGuideCount(TAG)
            }
        }, 200)

        bindClickListeners()
        // Uses the cached categories when present and non-empty and returns early, skipping the
        // network request.
        ObjectCache.get<List<Type>>("1220")?.let { listType ->
            if (listType.isNotEmpty()) {
                // 已经有数据，直接初始化 Tabs
                setupTabs(listType)
                return
            }
        }
        // 没有数据 → 发起请求
        loadTypes()
    }

    private fun bindClickListeners() {
        binding.includeTitle.rightIcon.setOnClickListener {
            val videoUrl = RemoteConfig.instance().goodsMixedVideoUrl()
            VideoDialogKt.showGoodsMixedVideoDialog(videoUrl, binding.includeTitle.rightIcon)
        }

        binding.tvCustom.setOnClickListener {
            startCustomizeActivity()
        }

        binding.etSearchInput.setOnClickListener {
            // A new dialog and new listeners are created on each click, but the list adapter is
            // shared. Results from the previous search therefore stay visible until the next
            // refresh.
            CustomDialogUtils.show(
                R.layout.dialog_good_mixed_search,
                true,
                CustomDialog.ALIGN.RIGHT_TOP
            ) { dialog, view ->
                view.findViewById<View>(R.id.btnBack).setOnClickListener {
                    dialog.dismiss()
                }
                val rvList = view.findViewById<RecyclerView>(R.id.rvList)
                val srlRefresh = view.findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                val etSearchInput = view.findViewById<EditText>(R.id.etSearchInput)
                view.findViewById<View>(R.id.btnSearch).setOnClickListener {
                    searchContent = etSearchInput.text.toString()
                    page = 1
                    srlRefresh.autoRefresh()
                }
                // Pre-fills the box with the last submitted query, which loadData keeps using for
                // load-more.
                etSearchInput.setText(searchContent)
                // Returning true consumes only the keyboard's search action; other actions fall
                // through to the default handling.
                etSearchInput.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchContent = etSearchInput.text.toString()
                        page = 1
                        srlRefresh.autoRefresh()
                        true
                    } else {
                        false
                    }
                }
                // Sets page to 1 here because autoRefresh can also be triggered by the pull
                // gesture, not only by the search buttons.
                srlRefresh.setOnRefreshListener {
                    page = 1
                    loadData(srlRefresh, searchContent)
                }
                // Increments before the request; finishFailedLoad reverses this if the load fails.
                srlRefresh.setOnLoadMoreListener {
                    page++
                    loadData(srlRefresh, searchContent)
                }
                // Rebinding the shared adapter to this dialog's RecyclerView also replaces its
                // empty view and item click handler each time the dialog opens.
                rvList.adapter = mGoodMixedListAdapter
                mGoodMixedListAdapter.setEmptyView(
                    LayoutInflater.from(this).inflate(R.layout.item_empty_good_mixed_cutting, null)
                )
                mGoodMixedListAdapter.setOnItemClickListener { _, _, position ->
                    startDetailActivity(mGoodMixedListAdapter.getItem(position))
                }
            }.setFullScreen(true)
        }
    }

    /**
     * Only calls through to super; the screen does nothing extra on resume.
     */
    override fun onResume() {
        super.onResume()
    }

}
