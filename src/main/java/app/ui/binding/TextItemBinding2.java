/*
 * Wraps a layout whose LinearLayout root contains one TextView, exposed as tvText. inflate creates
 * the layout and bind checks that the TextView exists before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 只含一个文本视图的布局的视图绑定类
 */
public final class TextItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvText;

    // 不附加到父布局进行填充
    /**
     * 只含一个文本视图的布局的视图绑定类的静态工厂方法
     */
    @NonNull
    public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root comes back for bind; a non-null parent
        // still provides layout params.
        View view = inflater.inflate(R.layout.deepczzj_com_ixleno_original_nqukqi8_activity_fusxxb1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // 构造函数
    private TextItemBinding2(@NonNull LinearLayout rootView,
                             @NonNull TextView tvTextVmdxll) {
        this.root = rootView;
        this.tvText = tvTextVmdxll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    // 绑定视图
    /**
     * 只含一个文本视图的布局的视图绑定类的静态绑定方法
     */
    @NonNull
    public static TextItemBinding2 bind(@NonNull View rootView) {
        // 绑定根视图的每个子视图
        int id;
        // With a single lookup, the block is left early only when tv_text_vmdxll is absent.
        missingId:
        {
            id = R.id.tv_text_vmdxll;
            TextView tvTextVmdxll = ViewBindings.findChildViewById(rootView, id);
            if (tvTextVmdxll == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new TextItemBinding2((LinearLayout) rootView, tvTextVmdxll);
        }
        // 缺少必需视图时，抛出带资源名的异常
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the missing TextView's id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
