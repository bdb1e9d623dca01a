/*
 * Turns the activity_aidraw_hb_list layout into an object holding typed references to seven child
 * views plus the root RelativeLayout. Both inflate overloads end in bind. bind looks up each child
 * by id and throws a NullPointerException naming the first id it cannot find. The private
 * constructor runs only after every lookup succeeds, so an instance never has a null field. The
 * title area is held as its own IncludeTitleBinding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAidrawHbListBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts whatever view it receives to RelativeLayout, so a layout
     * whose root has another type fails there with ClassCastException.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final ImageView backgroundImage;         // id/bg_iv
    @NonNull public final TextView etSearchInput;   // id/etSearchInput
    @NonNull public final IncludeTitleBinding titleBar;                   // id/include_title
    @NonNull public final SmartRefreshLayout refreshLayout;         // id/refresh_layout
    @NonNull public final RecyclerView recyclerView;                 // id/rv_list
    @NonNull public final MagicIndicator magicIndicator;           // id/tabView
    @NonNull public final ViewPager viewPager;                 // id/vpPage

    @NonNull
    public static ActivityAidrawHbListBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent, the root's layout params are not resolved
        // against any container and nothing is added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAidrawHbListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed even when attaching, because LayoutInflater would otherwise return the
        // parent instead of the layout root, and bind needs the layout root. The parent still
        // supplies layout params. A true attachToParent with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_aidraw_hb_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityAidrawHbListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backgroundImage,
            @NonNull TextView etSearchInput,
            @NonNull IncludeTitleBinding titleBar,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.etSearchInput = etSearchInput;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAidrawHbListBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so the exception message always comes from
        // getResourceName for the view that was just searched.
        int id;

        // Each lookup fails with ClassCastException if the view under that id has a different type.
        id = R.id.bg_iv;
        ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
        if (bgIv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.etSearchInput;
        TextView gallerytopicTv = ViewBindings.findChildViewById(rootView, id);
        if (gallerytopicTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.include_title;
        View includeTitleView = ViewBindings.findChildViewById(rootView, id);
        if (includeTitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The include's root view is wrapped by IncludeTitleBinding.bind, and that result is
        // stored as titleBar instead of the raw view.
        IncludeTitleBinding titleBar = IncludeTitleBinding.bind(includeTitleView);

        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rv_list;
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tabView;
        MagicIndicator tabView = ViewBindings.findChildViewById(rootView, id);
        if (tabView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.vpPage;
        ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
        if (vpPage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The RelativeLayout cast runs only after all seven lookups succeed, so a missing child is
        // reported before a wrong root type.
        return new ActivityAidrawHbListBinding((RelativeLayout) rootView,
                bgIv, gallerytopicTv, titleBar, refreshLayout, rvList, tabView, vpPage);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    }
