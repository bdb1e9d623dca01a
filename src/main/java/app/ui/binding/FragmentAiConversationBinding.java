/*
 * Binds the fragment_ai_conversation layout: a ConstraintLayout root holding an indicator view,
 * the LinearLayout around it, two ImageViews and a ViewPager. Callers either go through inflate,
 * which hands the new tree to bind, or call bind on a tree they inflated themselves. Both paths
 * end in the same five lookups and fail at once if any view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAiConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout magicIndicatorLl;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView setIv;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the public fields is ever
   * null.
   */
  private FragmentAiConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout magicIndicatorLl,
      @NonNull ImageView searchIv, @NonNull ImageView setIv, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorLl = magicIndicatorLl;
    this.searchIv = searchIv;
    this.setIv = setIv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView instead.
    // This way bind always receives the inflated root itself, not the parent that the inflater
    // returns when it attaches. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's ID, so the code after the
    // block reports exactly the first missing one. magic_indicator is checked first and viewpager
    // last.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator_ll;
      LinearLayout magicIndicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorLl == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.set_iv;
      ImageView setIv = ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the layout's root element to be of that type; otherwise
      // ClassCastException is thrown.
      return new FragmentAiConversationBinding((ConstraintLayout) rootView, magicIndicator,
          magicIndicatorLl, searchIv, setIv, viewpager);
    }
    // Reached only through a break, never after the return above. getResourceName gives a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
