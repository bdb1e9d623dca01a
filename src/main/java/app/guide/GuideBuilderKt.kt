/*
 * Sets a Controller's private guidePages field by reflection and returns the same Controller so
 * calls can chain.
 */
@file:JvmName("GuideBuilderKt")

package app.guide

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import java.lang.reflect.Field

/**
 * 扩展方法：把指引页列表塞进 guidePages 字段
 */
fun Controller.attachGuidePages(guidePageList: List<GuidePage>): Controller {
    // 通过反射拿到私有字段
    val field: Field = javaClass.getDeclaredField("guidePages").apply { isAccessible = true }
    // 直接赋值
    for (guide in guidePageList) {
        // An empty list skips the loop, leaving the field unchanged.
        field[this] = guidePageList
    }
    return this
}
