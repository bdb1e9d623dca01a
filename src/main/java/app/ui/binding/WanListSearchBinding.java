/*
 * Wraps the search list screen layout in one object with typed fields. The view fields cover a
 * background image, a search box, a refresh container holding a RecyclerView, and a tab indicator
 * with a ViewPager. inflate builds the tree and hands its root to bind. bind resolves each view by
 * id in order, and throws naming the first one it cannot find. The included title section is
 * handed to IncludeTitleBinding.bind, so this binding holds a nested binding rather than a raw
 * view for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wrapper class for layout/activity_aidraw_wan_list_search.xml
 */
public final class WanListSearchBinding implements ViewBinding {
    /**
     * bind casts to RelativeLayout, so the layout's root must be one, or construction fails with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final EditText etSearchInput;

    /**
     * This holds a binding object, not a view. Its views are reached through it, and its root is
     * the view found under include_title.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final MagicIndicator tabView;

    @NonNull
    public final ViewPager vpPage;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WanListSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WanListSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than parent; that root
        // is what bind expects. parent still supplies layout params. If attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_aidraw_wan_list_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private WanListSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
            @NonNull EditText etSearchInput, @NonNull IncludeTitleBinding includeTitle,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull MagicIndicator tabView, @NonNull ViewPager vpPage) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.etSearchInput = etSearchInput;
        this.includeTitle = includeTitle;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tabView = tabView;
        this.vpPage = vpPage;
    }

    @NonNull
    public static WanListSearchBinding bind(@NonNull View rootView) {
        // The lookups happen in field order, and each sets id first. When a view is missing, the
        // break leaves its id for the error message. A layout without vpPage passes six checks and
        // fails on the last one.
        int id;
        missingId:{
            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.etSearchInput;
            EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (etSearchInput == null) {
                break missingId;
            }

            id = R.id.include_title;
            // This is typed as a plain View because only its existence is checked here. The typed
            // access comes from the nested binding built next.
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested binding is built as soon as the include is found, before the remaining
            // lookups. Its bind runs even if a later view such as refresh_layout turns out to be
            // missing.
            IncludeTitleBinding includeTitleBinding = IncludeTitleBinding.bind(includeTitle);

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tabView;
            MagicIndicator tabView = ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            id = R.id.vpPage;
            ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
            if (vpPage == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point, so each field passed in is non-null. Only
            // the root cast can still fail here.
            return new WanListSearchBinding((RelativeLayout) rootView, bgIv, etSearchInput,
                    includeTitleBinding, refreshLayout, rvList, tabView, vpPage);
        }
        // The integer id is converted to its resource name so the exception names the view, for
        // example ending in id/rv_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
