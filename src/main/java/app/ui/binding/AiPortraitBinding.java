/*
 * Binds the fragment_ai_portrait layout, a LinearLayout root holding an indicator and a ViewPager.
 * Both inflate overloads end in bind, so a caller gets either a binding with every field set or an
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AiPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  private AiPortraitBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator exampleMi,
      @NonNull ViewPager exampleVp) {
    this.rootView = rootView;
    this.indicator = exampleMi;
    this.viewPager = exampleVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated view itself while parent still supplies
    // layout params; attaching happens by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks past the return to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.example_mi;
      MagicIndicator exampleMi = ViewBindings.findChildViewById(rootView, id);
      if (exampleMi == null) {
        break missingId;
      }

      id = R.id.example_vp;
      ViewPager exampleVp = ViewBindings.findChildViewById(rootView, id);
      if (exampleVp == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AiPortraitBinding((LinearLayout) rootView, exampleMi, exampleVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
