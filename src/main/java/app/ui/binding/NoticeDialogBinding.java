/*
 * Holds typed references to the views of the notice dialog layout: three icons, a layout with a
 * text, and a tip text. inflate builds the view tree and passes its root to bind, which looks up
 * all six children by id in a fixed order and builds the binding only when every one is found.
 * getRoot returns the same RelativeLayout that bind received, so the binding and the shown tree
 * share the same view objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 对应布局: dialog_notice.xml
 */
public final class NoticeDialogBinding implements ViewBinding {

    // ========== 字段定义 ==========
    @NonNull
    private final RelativeLayout root;

    // m_close_iv
    @NonNull
    public final ImageView closeIcon;

    // m_notice_iv
    @NonNull
    public final ImageView noticeIcon;

    // m_speak_iv
    @NonNull
    public final ImageView speakIcon;

    // m_sure_ll
    @NonNull
    public final LinearLayout sureLayout;

    // m_sure_tv
    @NonNull
    public final TextView sureText;

    // m_tip_tv
    @NonNull
    public final TextView tipText;

    /**
     * Inflates without a parent, so the root is neither attached nor given layout params from a
     * container; the caller must add it somewhere for it to appear.
     */
    @NonNull
    public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; addView runs only when attachToParent is true, and a
     * null parent in that case throws NullPointerException.
     */
    @NonNull
    public static NoticeDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.dialog_notice, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private NoticeDialogBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView closeIv,
            @NonNull ImageView noticeIv,
            @NonNull ImageView speakIv,
            @NonNull LinearLayout sureLl,
            @NonNull TextView sureTv,
            @NonNull TextView tipTv) {
        this.root = root;
        this.closeIcon = closeIv;
        this.noticeIcon = noticeIv;
        this.speakIcon = speakIv;
        this.sureLayout = sureLl;
        this.sureText = sureTv;
        this.tipText = tipTv;
    }

    @NonNull
    public static NoticeDialogBinding bind(@NonNull android.view.View rootView) {
        int id;
        ImageView closeIv, noticeIv, speakIv;
        LinearLayout sureLl;
        TextView sureTv, tipTv;

        // id holds the view that was looked up last, so a missing view can be reported by name
        id = R.id.m_close_iv;
        // findChildViewById searches the descendants of rootView, so these views may sit at any
        // depth, not only as direct children.
        closeIv = ViewBindings.findChildViewById(rootView, id);
        if (closeIv != null) {
            id = R.id.m_notice_iv;
            noticeIv = ViewBindings.findChildViewById(rootView, id);
            if (noticeIv != null) {
                id = R.id.m_speak_iv;
                speakIv = ViewBindings.findChildViewById(rootView, id);
                if (speakIv != null) {
                    id = R.id.m_sure_ll;
                    sureLl = ViewBindings.findChildViewById(rootView, id);
                    if (sureLl != null) {
                        id = R.id.m_sure_tv;
                        sureTv = ViewBindings.findChildViewById(rootView, id);
                        if (sureTv != null) {
                            id = R.id.m_tip_tv;
                            tipTv = ViewBindings.findChildViewById(rootView, id);
                            if (tipTv != null) {
                                // The cast assumes the layout root is a RelativeLayout; binding a
                                // view of another type throws ClassCastException.
                                return new NoticeDialogBinding(
                                        (RelativeLayout) rootView,
                                        closeIv, noticeIv, speakIv, sureLl, sureTv, tipTv
                                );
                            }
                        }
                    }
                }
            }
        }
        // e.g. if the three icons exist but m_sure_ll is absent, the chain stops there, id is
        // R.id.m_sure_ll and the exception reports that name; the later ids are never looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
