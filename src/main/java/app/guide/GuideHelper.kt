/*
 * Builds newbie-guide controllers and keeps a per-guide display count in SPUtils preferences,
 * capped at MAX_COUNT. incrementGuideCount raises the stored count, shouldShowGuide compares it
 * with the cap, and getGuideCount reads it; a missing key counts as 0.
 */
package app.guide

import android.app.Activity
import android.view.View
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.ixleno.original.utils.SPUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object GuideHelper {
    private const val MAX_COUNT = 3
    private const val PREF_NAME  = "guide_pref"
    private const val COUNT_KEY  = "guide_count"

    /**
     * 唯一入口：创建一个新手指引对象（不显示）
     */
    @JvmStatic
    @JvmOverloads
    fun createGuideAt(
        activity: Activity,
        label: String,
        showCounts: Int = 3,
        target: View? = null
    ): Controller {
        return NewbieGuide.with(activity)
            .setLabel(label)
            .setShowCounts(showCounts)
            .alwaysShow(false)
            .anchor(target)
            .build()
    }

    fun incrementGuideCount(guideName: String?) {
        var count = SPUtils.get(guideName, 0) as Int
        // The count stops at 3: a stored 2 becomes 3, after which it no longer rises and
        // shouldShowGuide returns false.
        if(count < MAX_COUNT){
            count++
            SPUtils.put(guideName, count)
        }
    }

    fun shouldShowGuide(guideName: String?): Boolean {
        return (SPUtils.get(guideName, 0)as Int) < MAX_COUNT
    }

    fun getGuideCount(guideName: String?): Int{
        return SPUtils.get(guideName, 0) as Int
    }

}
