/*
 * Shows the screen reached after a GoodMixeds submission. When the launching intent carries a
 * GoodMixeds under "goodMixeds", its sampleid is passed to loadMixedSample. The returned hottitle
 * list fills the recycler, and tapping a row copies that title through ClipboardHelper. Without
 * that extra, the title section is hidden and no request is made. The right button opens the works
 * screen. The create button starts GoodMixedCreate2Activity for the sort with id "11478",
 * forwarding the same GoodMixeds.
 */
package com.ixleno.original.aiui.activity.tools

import android.content.Intent
import android.view.View
import android.widget.Toast
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.ixleno.original.aiui.activity.BaseVBActivity
import com.ixleno.original.aiui.adapter.GoodMixedSuccessAdapter
import com.ixleno.original.manager.ClipboardHelper
import com.ixleno.original.manager.DataManager
import com.ixleno.original.manager.SortInfoManager
import com.ixleno.original.network.bean.GoodMixedeSampleInfoRsp
import com.ixleno.original.network.bean.GoodMixeds
import com.ixleno.original.utils.Utils
import app.callback.ApiCallback
import app.ui.binding.SuggestionAdapter
import java.io.Serializable

class GoodMixedCreateSuccessActivity : BaseVBActivity<SuggestionAdapter>() {

    private var mGoodMixeds: GoodMixeds? = null
    /**
     * -1 means no sample. It stays -1 when the intent has no GoodMixeds, and in that case
     * loadSamples is never called.
     */
    private var simpleId = -1
    private val mGoodMixedSuccessAdapter: GoodMixedSuccessAdapter by lazy {
        GoodMixedSuccessAdapter()
    }

    override fun initView() {
        setupTitleBar(binding.titleLayout.titleBar)

        binding.rightBtn.setOnClickListener {
            Utils.goWorks(this@GoodMixedCreateSuccessActivity, "WorkFragmentV3")
            GravityEngineAutoTrackHelper.trackViewOnClick(it)
        }

        binding.createBtn.setOnClickListener {
            openCreateActivity("11478", false)
            GravityEngineAutoTrackHelper.trackViewOnClick(it)
        }

        // A missing extra yields null because the cast is nullable. An extra of some other
        // Serializable type would still throw ClassCastException here.
        mGoodMixeds = intent?.getSerializableExtra("goodMixeds") as GoodMixeds?
        simpleId = mGoodMixeds?.sampleid ?: -1
        if (mGoodMixeds != null) {
            setTitleText("标题推荐")
            loadSamples()
        } else {
            binding.llTitle.visibility = View.GONE
            setTitleText("提交成功")
        }
    }

    private fun loadSamples() {
        DataManager.getInstance().loadMixedSample(simpleId, object : ApiCallback<GoodMixedeSampleInfoRsp> {
            override fun onSuccess(data: GoodMixedeSampleInfoRsp) {
                // The adapter is attached only on success. If hottitle is null, the list stays
                // empty, but the item click listener is still set.
                binding.recyclerView.adapter = mGoodMixedSuccessAdapter
                data.data?.hottitle?.let {
                    mGoodMixedSuccessAdapter.setList(it)
                }

                mGoodMixedSuccessAdapter.setOnItemClickListener { _, _, position ->
                    ClipboardHelper.getInstance().copyWithPermission(this@GoodMixedCreateSuccessActivity,mGoodMixedSuccessAdapter.getItem(position))
                }
            }

            override fun onError(msg: String) {
                Toast.makeText(this@GoodMixedCreateSuccessActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * showPlate is sent as "isShowPlate". The "examples" extra is added only when the sort has a
     * non-null example, so the started activity may find it absent.
     */
    private fun openCreateActivity(id: String, showPlate: Boolean) {
        val intent = Intent()
        val sortInfo = SortInfoManager.getInstance().findSortById(id)
        intent.setClass(this@GoodMixedCreateSuccessActivity, GoodMixedCreate2Activity::class.java)
        intent.putExtra("title", sortInfo.title)
        intent.putExtra("promptId", sortInfo.promptId)
        intent.putExtra("isShowPlate", showPlate)
        intent.putExtra("goodMixeds", mGoodMixeds)
        intent.putExtra("from","AI写文案-AI写文案")
        intent.putExtra("creaters", sortInfo.creaters as Serializable)
        sortInfo.example?.let {
            intent.putExtra("examples", it as Serializable)
        }
        startActivity(intent)
    }
}
