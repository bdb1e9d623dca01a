/*
 * Binds the adapter_table layout, a LinearLayout root with one name TextView, to typed fields.
 * inflate builds the tree and passes it to bind. bind looks up m_name_tv and, if it is absent,
 * throws an exception naming that ID.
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
 * 类型: ui/视图类
 * 功能: 采用ViewBinding 模式实现数据绑定
 */
public final class AdapterTableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView nameTv;

    private AdapterTableBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters. When attachToParent is
        // true the parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.adapter_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTableBinding bind(@NonNull View rootView) {
        // After the break, id still holds m_name_tv, so the message below reports that resource
        // name.
        int id;
        missingId:
        {
            id = R.id.m_name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; otherwise ClassCastException
            // is thrown.
            return new AdapterTableBinding((LinearLayout) rootView, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
