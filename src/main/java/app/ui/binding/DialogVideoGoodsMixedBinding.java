/*
 * Holds typed references to the views of the dialog_video_goods_mixed layout, so callers can reach
 * the play button, card, dialog root, close icon, title and video view without looking them up
 * themselves. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child in a fixed order and builds the object only when all six are found. The private
 * constructor only stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 描述:视频商品混合弹窗布局ViewBinding
 *
 * <p>
 * usage:
 * <pre>
 * DialogVideoGoodsMixedBinding binding = DialogVideoGoodsMixedBinding.inflate(getLayoutInflater());
 * // 绑定已有视图
 * DialogVideoGoodsMixedBinding binding = DialogVideoGoodsMixedBinding.bind(view);
 * </pre>
 */
public final class DialogVideoGoodsMixedBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind gets it by casting the view it is
     * given, so that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout dialogRoot;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SampleCoverVideo videoView;

    private DialogVideoGoodsMixedBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView btnPlay,
                                         @NonNull CardView cardView,
                                         @NonNull ConstraintLayout dialogRoot,
                                         @NonNull ImageView ivClose,
                                         @NonNull TextView tvTitle,
                                         @NonNull SampleCoverVideo videoView) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.cardView = cardView;
        this.dialogRoot = dialogRoot;
        // The view with ID ivClose is stored as closeIcon and tvTitle as titleText, so these field
        // names differ from the layout IDs.
        this.closeIcon = ivClose;
        this.titleText = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoGoodsMixedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoGoodsMixedBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // from the parent's type while attaching stays under this method's control. When
        // attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.dialog_video_goods_mixed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoGoodsMixedBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so when a check fails the error below
        // names the first missing view. For example, if btnPlay and cardView exist but dialogRoot
        // does not, the message reports dialogRoot and the later IDs are never looked up.
        int id = R.id.btnPlay;
        ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
        if (btnPlay != null) {
            id = R.id.cardView;
            CardView cv = ViewBindings.findChildViewById(rootView, id);
            if (cv != null) {
                id = R.id.dialogRoot;
                ConstraintLayout dr = ViewBindings.findChildViewById(rootView, id);
                if (dr != null) {
                    id = R.id.ivClose;
                    ImageView ic = ViewBindings.findChildViewById(rootView, id);
                    if (ic != null) {
                        id = R.id.tvTitle;
                        TextView tt = ViewBindings.findChildViewById(rootView, id);
                        if (tt != null) {
                            id = R.id.videoView;
                            SampleCoverVideo vv = ViewBindings.findChildViewById(rootView, id);
                            if (vv != null) {
                                // This is reached only when all six views exist. The cast throws
                                // ClassCastException if rootView is not a LinearLayout.
                                return new DialogVideoGoodsMixedBinding((LinearLayout) rootView, btnPlay, cv, dr, ic, tt, vv);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
