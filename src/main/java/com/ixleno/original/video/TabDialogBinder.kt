/*
 * Binds a dialog where the user picks a type from a grid of tabs, browses that type's template
 * pages in a ViewPager linked to a MagicIndicator, and returns the chosen item's prompt. Selecting
 * a tab marks it as checked in the bean's type list, clears CutState and rebuilds the pages
 * through VideoDialogKt.bindHzTypePages with the shared fragment list. The generate button reads
 * the prompt from the fragment at the pager's current position.
 */
package com.ixleno.original.video

import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ixleno.original.R
import com.ixleno.original.aiui.adapter.rv.WatermarkTabAdapter
import com.ixleno.original.creativeVideo.CutState
import com.ixleno.original.creativeVideo.ui.fragment.TemplateListFragment
import com.ixleno.original.network.bean.HzTypeResultBean
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

class TabDialogBinder(
    private val activity: FragmentActivity,
    private val bean: HzTypeResultBean,
    private val list: ArrayList<TemplateListFragment>,
    private val onPromptSelected: (String) -> Unit, // 返回选中的prompt的回调
    layoutId: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog?, v: View?) {
        v ?: return
        val ivClose = v.findViewById<View>(R.id.ivClose)
        val tabRv = v.findViewById<RecyclerView>(R.id.tab_rv)
        val tabView = v.findViewById<MagicIndicator>(R.id.tabView)
        val viewPager = v.findViewById<ViewPager>(R.id.vpPage)

        // 生成按钮
        val btnCreateHz = v.findViewById<Button>(R.id.btnCreateHz)

        ivClose.setOnClickListener {
            dialog?.dismiss()
        }

        // View.generateViewId gives this pager an id that does not clash with any resource id.
        viewPager.id = View.generateViewId()
        // The base is tab index times 100, so tab 2 gives 200.
        var currentBaseTabIndex = 0

        // 设置Tab RecyclerView
        val typeAdapter = WatermarkTabAdapter()
        // One span per type puts all tabs on a single row, and coerceAtLeast(1) stops
        // GridLayoutManager throwing when the type list is empty.
        tabRv.layoutManager = GridLayoutManager(activity, bean.data.type.size.coerceAtLeast(1))
        tabRv.adapter = typeAdapter
        typeAdapter.setList(bean.data.type)

        // MagicIndicator 与 ViewPager 绑定
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
        })
        ViewPagerHelper.bind(tabView, viewPager)

        // Tab 切换逻辑
        fun selectTab(index: Int) {
            // Exactly one type ends up checked, and the adapter is then redrawn to show it.
            bean.data.type.forEachIndexed { i, hzType -> hzType.setChecked(i == index) }
            typeAdapter.notifyDataSetChanged()
            CutState.clear()
            currentBaseTabIndex = index * 100
            VideoDialogKt.bindHzTypePages(activity, tabView, viewPager, bean.data.type[index].list, currentBaseTabIndex, list)
        }

        // Tab 点击事件
        typeAdapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < bean.data.type.size) {
                // The bounds check ignores click positions outside the type list.
                selectTab(position)
            }
        }
        // Selects the first type when there is one; an empty type list leaves no tab selected.
        if (bean.data.type.isNotEmpty()) selectTab(0) // 默认选中第一个Tab

        // 处理生成按钮的点击事件
        btnCreateHz.setOnClickListener {
            // getOrNull gives null when the pager position has no fragment, for example when the
            // list is empty, so a missing fragment or item also counts as no prompt.
            val selectedPrompt = list.getOrNull(viewPager.currentItem)?.currentItem()?.prompt
            // A null or blank prompt shows a toast and leaves the dialog open.
            if (selectedPrompt.isNullOrBlank()) {
                ToastUtils.show("请选择换装风格")
                return@setOnClickListener
            }
            // 调用回调函数，将prompt传出去
            onPromptSelected.invoke(selectedPrompt)
            // The dialog closes only after the prompt has been passed on.
            dialog?.dismiss()
        }
    }
}
