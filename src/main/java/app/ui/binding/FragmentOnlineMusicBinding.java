/*
 * Holds typed references to the views of one screen layout: a progress bar, a failure text, a
 * loading container, a sliding tab strip and a view pager. The inflate overloads inflate that
 * layout and pass it to bind, which finds the five child views in turn and throws on the first
 * missing one, so a constructed binding never has a null field. getRoot returns the LinearLayout
 * root for the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixleno.original.R;

public final class FragmentOnlineMusicBinding
        implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout, so the layout's top element must be that type.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ProgressBar checkProgress;

    @NonNull
    public final TextView failTip;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public static FragmentOnlineMusicBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Inflates with no parent and no attach, leaving the caller to attach the returned root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentOnlineMusicBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroupRoot,
            boolean attachToParent) {
        // Attach is always false here, so inflate returns the inflated view rather than the
        // parent; the optional addView that follows needs a non-null viewGroupRoot.
        android.view.View root = layoutInflater.inflate(R.layout.fragment_online_music, viewGroupRoot, false);
        if (attachToParent) {
            viewGroupRoot.addView(root);
        }
        return bind(root);
    }

    private FragmentOnlineMusicBinding(@NonNull LinearLayout rootView,
                                       @NonNull ProgressBar checkProgressBar,
                                       @NonNull TextView failTip,
                                       @NonNull LinearLayout loadingLayout,
                                       @NonNull SlidingTabLayout tabLayout,
                                       @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.checkProgress = checkProgressBar;
        this.failTip = failTip;
        this.loadingLayout = loadingLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

    }

    @NonNull
    public static FragmentOnlineMusicBinding bind(@NonNull View root) {
        int viewId;

        // Each viewId assignment comes before its lookup, so the exception message below names
        // whichever id failed; for example, with tl_1 absent, checkProgressBar, fail_tip and
        // loading_layout are found, and the message carries the resource name of tl_1.
        viewId = R.id.checkProgressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, viewId);
        if (progressBar != null) {
            viewId = R.id.fail_tip;
            TextView textView = ViewBindings.findChildViewById(root, viewId);
            if (textView != null) {
                viewId = R.id.loading_layout;
                LinearLayout linearLayout = ViewBindings.findChildViewById(root, viewId);
                if (linearLayout != null) {
                    viewId = R.id.tl_1;
                    SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(root, viewId);
                    if (slidingTabLayout != null) {
                        viewId = R.id.vp;
                        ViewPager viewPager = ViewBindings.findChildViewById(root, viewId);
                        if (viewPager != null) {
                            return new FragmentOnlineMusicBinding((LinearLayout) root, progressBar, textView, linearLayout, slidingTabLayout, viewPager);
                        }
                    }
                }
            }
        }

        // viewId still holds the id of the view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
