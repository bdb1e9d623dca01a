/*
 * Ties the views of the activity_ai_draw_result_new layout to typed fields. inflate builds the
 * view tree, adds it to a parent if asked, and hands it to bind. bind looks up the six child views
 * by ID in a fixed order and then builds the holder. All fields are final and set once, so an
 * instance keeps the same views for its whole life. A missing ID stops binding with an exception
 * that names that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 类型: ui/视图类
 * 功能: 采用ViewBinding 模式实现数据绑定
 */
public final class ActivityAiDrawResultBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so this is
     * that same view object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final GradientView downloadGv;

    @NonNull
    public final TextView markTv;

    @NonNull
    public final TextView tipTv;

    @NonNull
    public final TextView showPictureNum;

    @NonNull
    public final ViewPager2 showPictureViewPager;

    /**
     * Private, so instances come only from bind, and bind calls it only after every lookup has
     * returned a view.
     */
    private ActivityAiDrawResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView bgIv,
            @NonNull GradientView downloadGv,
            @NonNull TextView markTv,
            @NonNull TextView tipTv,
            @NonNull TextView showPictureNum,
            @NonNull ViewPager2 showPictureViewPager
    ) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.downloadGv = downloadGv;
        this.markTv = markTv;
        this.tipTv = tipTv;
        this.showPictureNum = showPictureNum;
        this.showPictureViewPager = showPictureViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiDrawResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // parent and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiDrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attachment is done by addView below instead, so attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_ai_draw_result_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiDrawResultBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID that
        // failed. The message then names the first missing view: for example, if bg_iv is found
        // but download_gv is not, download_gv's name is reported.
        int id;
        missingId:
        {
            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.download_gv;
            GradientView downloadGv = ViewBindings.findChildViewById(rootView, id);
            if (downloadGv == null) {
                break missingId;
            }

            id = R.id.m_mark_tv;
            TextView markTv = ViewBindings.findChildViewById(rootView, id);
            if (markTv == null) {
                break missingId;
            }

            id = R.id.m_tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.show_picture_num;
            TextView showPictureNum = ViewBindings.findChildViewById(rootView, id);
            if (showPictureNum == null) {
                break missingId;
            }

            id = R.id.show_picture_view_pager;
            ViewPager2 showPictureViewPager = ViewBindings.findChildViewById(rootView, id);
            if (showPictureViewPager == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // given root is not a ConstraintLayout.
            return new ActivityAiDrawResultBinding((ConstraintLayout) rootView, bgIv, downloadGv,
                    markTv, tipTv, showPictureNum, showPictureViewPager);
        }
        // getResourceName turns the numeric ID back into its package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
