/*
 * Binds the activity_extract_copy layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up three required child views by id. bind then wraps them in an
 * immutable holder, or throws naming the first id it could not find. Callers read magicIndicator,
 * typeTv and viewPager directly and get the inflated root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityExtractCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static ActivityExtractCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params, and addView below
    // attaches the root only when asked. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_extract_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only bind calls this, so every instance holds views that were all found.
   */
  private ActivityExtractCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView typeTv,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.typeTv = typeTv;
    this.viewPager = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractCopyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup, so a failed lookup leaves it holding that view's id.
      // For example, if magic_indicator and type_tv are found but vp is not, id ends as R.id.vp.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, not the missing-view exception.
      return new ActivityExtractCopyBinding((ConstraintLayout) rootView, magicIndicator, typeTv,
          viewPager);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
