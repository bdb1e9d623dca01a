/*
 * Shows a short row of style templates for one tab of AIImageEditActivity, looked up in the
 * activity's paramsTemplate by the tab index stored in the arguments. Data arrives either through
 * onLazyLoad2 or through loadDataFromParent, which do the same work: copy the first four templates
 * and rename the first so it opens the full style list. Tapping a template sends its prompt to the
 * activity and records the tab and row in the shared CutState. The activity's refreshFragmentInfo
 * is called only when that pair changes. The "more" entry opens a bottom dialog that lists the
 * whole tab through a second adapter.
 */
package com.ixleno.original.aiui.fragment.aiDraw

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImgEditTemBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.ixleno.original.aiui.activity.aiDraw.AIImageEditActivity
import com.ixleno.original.aiui.adapter.aiDraw.TemplateImgEditAdapter
import com.ixleno.original.aiui.fragment.LazyVBFragment
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.network.bean.StyleChildren

class ImgEditTemplateFragment : LazyVBFragment<ImgEditTemBinding>() {

    companion object {
        private const val TAG = "ImgEditTemplateFragment"
        private const val ARG_TAB_INDEX = "arg_1"
        /**
         * Clicks are matched by name, so any template that already carries this name also opens
         * the dialog instead of applying a prompt.
         */
        const val MORE_STYLE_NAME = "更多风格"

        fun newInstance(tabIndex: Int): ImgEditTemplateFragment {
            val fragment = ImgEditTemplateFragment()
            val args = Bundle()
            args.putInt(ARG_TAB_INDEX, tabIndex)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Its selectedPosition holds the tab index, not a tapped row, and is written to
     * CutState.progress as the tab.
     */
    val mImgEditTemAdapter by lazy {
        TemplateImgEditAdapter()
    }

    private val mDialogImgEditTemAdapter by lazy {
        TemplateImgEditAdapter()
    }


    override fun onLazyLoad2() {
        // Returns early only when there are no arguments; a missing key yields tab 0.
        val tabIndex = arguments?.getInt(ARG_TAB_INDEX, 0) ?: return
        Log.d(
            TAG,
            "lazyLoad: tabIndex=$tabIndex"
        )
        mImgEditTemAdapter.selectedPosition = tabIndex
        mDialogImgEditTemAdapter.selectedPosition = tabIndex

        val activity = requireActivity() as AIImageEditActivity
        val rawData = activity.paramsTemplate[tabIndex]
        Log.d(
            TAG,
            "lazyLoad: raw data size = ${rawData?.size}"
        )
        // Copying keeps the rename below from changing the activity's stored templates; e.g. 10
        // templates become 4 copies, so 3 real styles follow the "more" entry, and an empty list
        // stays empty with nothing renamed.
        val templates = rawData?.take(4)
            ?.map { it.copy() }
            ?.toList()
        Log.d(
            TAG,
            "lazyLoad: templates size = ${templates?.size}"
        )
        // The first template becomes the entry that opens the full style list
        templates?.firstOrNull()?.name = MORE_STYLE_NAME
        mImgEditTemAdapter.setList(templates)
    }

    override fun setupListeners() {
        binding.temList.adapter = mImgEditTemAdapter
        mImgEditTemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mImgEditTemAdapter.getItem(position)
            if (item.name == MORE_STYLE_NAME) {
                showMoreStyleDialog()
            } else {
                (context as? AIImageEditActivity)?.setInputContent(item.prompt ?: "")
                // CutState.progress is the tab and CutState.end the row; tapping the same item
                // again only resets the prompt without a refresh.
                if (CutState.progress != mImgEditTemAdapter.selectedPosition || CutState.end != position) {
                    CutState.progress = mImgEditTemAdapter.selectedPosition
                    CutState.end = position
                    (context as? AIImageEditActivity)?.refreshFragmentInfo()
                }
            }
        }
    }

    private fun showMoreStyleDialog() {
        // The dialog is not cancelable, so it closes only through ivClose or after a style is
        // picked.
        CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.dialog_style_more) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                if (v == null) return
                v.findViewById<View>(R.id.ivClose).setOnClickListener { _v: View? ->
                    dialog?.dismiss()
                }
                val recyclerView= v.findViewById<RecyclerView>(R.id.rvList)
                recyclerView.adapter=mDialogImgEditTemAdapter
                val activityData= requireActivity() as AIImageEditActivity
                // The dialog gets the full, uncopied list, so row 0 here is the real first
                // template with its own name, and positions index the whole tab.
                mDialogImgEditTemAdapter.setList(activityData.paramsTemplate[mImgEditTemAdapter.selectedPosition])
                // The listener is set again each time the dialog opens, replacing the previous
                // one.
                mDialogImgEditTemAdapter.setOnItemClickListener { adapter, view, position ->
                    val item = mDialogImgEditTemAdapter.getItem(position)
                    (recyclerView.context as? AIImageEditActivity)?.setInputContent(item.prompt ?: "")
                    if (CutState.progress != mDialogImgEditTemAdapter.selectedPosition || CutState.end != position) {
                        CutState.progress = mImgEditTemAdapter.selectedPosition
                        CutState.end = position
                        (recyclerView.context as? AIImageEditActivity)?.refreshFragmentInfo()
                    }
                    // Any selection closes the dialog, whether or not CutState changed.
                    dialog?.dismiss()
                }
            }

        })
            .setMaskColor(Color.parseColor("#4D000000"))
            .setCancelable(false)
            .setFullScreen(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    /**
     * Resets both adapters through refreshData, including the dialog's.
     */
    fun clearAdapters() {
        mImgEditTemAdapter.refreshData()
        mDialogImgEditTemAdapter.refreshData()
    }

    /**
     * Repeats onLazyLoad2 step for step so the list can be reloaded from outside the lazy-load
     * path; it logs at warning level instead.
     */
    fun loadDataFromParent() {
        val tabIndex = arguments?.getInt(ARG_TAB_INDEX, 0) ?: return
        Log.w(
            TAG,
            "loadDataFromParent: tabIndex=$tabIndex"
        )
        mImgEditTemAdapter.selectedPosition = tabIndex
        mDialogImgEditTemAdapter.selectedPosition = tabIndex
        val activity = requireActivity() as AIImageEditActivity
        val rawData = activity.paramsTemplate[tabIndex]
        Log.w(
            TAG,
            "loadDataFromParent: raw data size = ${rawData?.size}"
        )
        val templates = rawData?.take(4)
            ?.map { it.copy() }
            ?.toList()
        Log.w(
            TAG,
            "loadDataFromParent: templates size = ${templates?.size}"
        )
        templates?.firstOrNull()?.name = MORE_STYLE_NAME
        mImgEditTemAdapter.setList(templates)
    }
}
