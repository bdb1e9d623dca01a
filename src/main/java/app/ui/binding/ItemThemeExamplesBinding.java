package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;

/**
 * item_theme_examples 列表项的 ViewBinding 类
 *
 * <p>该 ViewBinding 仅包含一个文本展示控件。</p>
 */
public final class ItemThemeExamplesBinding implements ViewBinding {

    /**
     * 当前绑定对应的根布局视图
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 主题样例文本展示控件
     */
    @NonNull
    public final TextView contentTv;

    /**
     * 通过布局填充器创建 Binding 实例
     *
     * @param inflater 布局填充器
     * @return ItemThemeExamplesBinding 绑定实例
     */
    @NonNull
    public static ItemThemeExamplesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against a container.
        return inflate(inflater, null, false);
    }

    /**
     * 通过布局填充器创建 Binding 实例
     *
     * @param inflater    布局填充器
     * @param parent      父容器
     * @param attachToRoot 是否附加到父容器
     * @return ItemThemeExamplesBinding 绑定实例
     */
    @NonNull
    public static ItemThemeExamplesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToRoot) {
        // Inflated detached so the binding root is the LinearLayout, not the parent. attachToRoot
        // as true needs a non-null parent, otherwise addView throws.
        View root = inflater.inflate(R.layout.item_theme_examples, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 直接从 View 中提取绑定实例
     *
     * @param view 布局视图
     * @return ItemThemeExamplesBinding 绑定实例
     */
    @NonNull
    public static ItemThemeExamplesBinding bind(@NonNull View view) {
        // Only one required child, so a missing content_tv is the only way this lookup fails.
        int id = R.id.content_tv;
        TextView contentTv = ViewBindings.findChildViewById(view, id);
        if (contentTv == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The bound view itself must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemThemeExamplesBinding((LinearLayout) view, contentTv);
    }

    /**
     * 私有构造方法，只能通过 inflate / bind 创建实例
     *
     * @param rootView  根布局控件
     * @param contentTv 主题样例文本展示控件
     */
    private ItemThemeExamplesBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
    }

    /**
     * 返回绑定对应的根布局视图
     *
     * @return LinearLayout 根布局
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
