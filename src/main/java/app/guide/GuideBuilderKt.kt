package app.guide

import com.app.hubert.guide.core.u5a61u9509u7aa6_2
import com.app.hubert.guide.model.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2
import java.lang.reflect.Field

/**
 * 扩展方法：把指引页列表塞进 guidePages 字段
 */
fun u5a61u9509u7aa6_2.attachGuidePages(guidePageList: List<u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2>): u5a61u9509u7aa6_2 {
    // 通过反射拿到私有字段
    val field: Field = javaClass.getDeclaredField("guidePages").apply { isAccessible = true }
    // 直接赋值
    for (guide in guidePageList) {
        // Each pass stores the whole list; an empty list leaves the field unchanged.
        field[this] = guidePageList
    }
    // Returns the receiver for chaining.
    return this
}
