/*
 * Binds the dialog_pay layout to typed fields: a RelativeLayout root, two LinearLayout rows and a
 * TextView. inflate builds the tree, adds it to a parent if asked, then calls bind. bind looks up
 * m_alipay_ll, m_cancle_tv and m_wx_ll in that order. It stops at the first one that is absent and
 * throws an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
public final class DialogPayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout alipayLl;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final LinearLayout wxLl;

    /**
     * Reachable only from bind, after every lookup has returned a non-null view, so each field is
     * set exactly once.
     */
    private DialogPayBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout alipayLl,
            @NonNull TextView cancelTv,
            @NonNull LinearLayout wxLl
    ) {
        this.rootView = rootView;
        this.alipayLl = alipayLl;
        this.cancelTv = cancelTv;
        this.wxLl = wxLl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added with addView instead. A
        // true flag with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.dialog_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still holds the ID that was not
        // found. For example, if m_alipay_ll and m_cancle_tv resolve but m_wx_ll does not, the
        // message names m_wx_ll.
        int id;
        missingId:
        {
            id = R.id.m_alipay_ll;
            LinearLayout alipayLl = ViewBindings.findChildViewById(rootView, id);
            if (alipayLl == null) {
                break missingId;
            }

            id = R.id.m_cancle_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.m_wx_ll;
            LinearLayout wxLl = ViewBindings.findChildViewById(rootView, id);
            if (wxLl == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout; any other root type throws
            // ClassCastException.
            return new DialogPayBinding((RelativeLayout) rootView, alipayLl, cancelTv, wxLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
