/*
 * Gives typed access to the views of the item_material_list row layout: the player container, the
 * description and name text, and the video player. inflate builds the tree and passes it to bind,
 * which finds each child in order and throws an error naming the first one missing. The root
 * RelativeLayout is exposed twice, as the private root and as itemLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 描述:物料列表项布局ViewBinding
 */
public final class ItemMaterialListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both, so it has
     * no separate lookup.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    private ItemMaterialListBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RelativeLayout itemLl,
                                    @NonNull FrameLayout playerContainer,
                                    @NonNull TextView tvDesc,
                                    @NonNull TextView tvName,
                                    @NonNull SampleCoverVideo videoItemPlayer) {
        this.rootView = rootView;
        this.itemLayout = itemLl;
        this.playerContainer = playerContainer;
        this.descText = tvDesc;
        this.nameText = tvName;
        this.videoPlayer = videoItemPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaterialListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // When attachToParent is true, parent must not be null, since addView is called on it.
        // Passing parent to inflate still gives the root layout params based on it.
        View root = inflater.inflate(R.layout.item_material_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMaterialListBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even when child views are also missing.
        RelativeLayout ll = (RelativeLayout) rootView;
        int id = R.id.player_container;
        FrameLayout pc = ViewBindings.findChildViewById(rootView, id);
        if (pc != null) {
            id = R.id.tv_desc;
            TextView td = ViewBindings.findChildViewById(rootView, id);
            if (td != null) {
                id = R.id.tv_name;
                TextView tn = ViewBindings.findChildViewById(rootView, id);
                if (tn != null) {
                    id = R.id.video_item_player;
                    SampleCoverVideo vip = ViewBindings.findChildViewById(rootView, id);
                    if (vip != null) {
                        return new ItemMaterialListBinding((RelativeLayout)rootView, ll, pc, td, tn, vip);
                    }
                }
            }
        }
        // id is the last ID tried, which is the first missing one. For example, if tv_desc is
        // absent, the message names tv_desc and tv_name is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
