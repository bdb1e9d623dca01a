/*
 * Binds the screen where a script is confirmed before the film is made. It holds an included title
 * bar, a scroll container with a StreamEditText, a Lottie animation view, a counter and three
 * action controls. Both inflate methods route through bind. bind first resolves the include, then
 * seven plain views, in a fixed order. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

/** Binding of activity_gallery_film_confirmation: the script to confirm before making the film. */
public final class GalleryFilmConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the Tv suffix this holds the nested IncludeTitleBinding of the included title layout,
   * not a TextView.
   */
  @NonNull
  public final IncludeTitleBinding titleTv;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound as the app's own StreamEditText, so the layout must declare that class under edit_text
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StreamEditText editText;

  /**
   * A LottieAnimationView from the Lottie library, found under lottie_view.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final TextView oneClickTv;

  @NonNull
  public final TextView sendButton;

  private GalleryFilmConfirmationBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleTv, @NonNull NestedScrollView scrollView, @NonNull StreamEditText editText, @NonNull LottieAnimationView lottieView, @NonNull TextView counterView, @NonNull TextView applyTv, @NonNull TextView oneClickTv, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.scrollView = scrollView;
    this.editText = editText;
    this.lottieView = lottieView;
    this.counterView = counterView;
    this.applyTv = applyTv;
    this.oneClickTv = oneClickTv;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFilmConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params. With attachToParent true it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static GalleryFilmConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery_film_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFilmConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the first missing id to the error
    // path.
    missingId: {
      // include_title is the id on the include tag, so this returns the root of the included title
      // layout.
      id = R.id.include_title;
      View titleTvView = ViewBindings.findChildViewById(rootView, id);
      if (titleTvView == null) {
        break missingId;
      }
      // The nested bind runs before scroll_view is looked up, so anything it throws comes before
      // errors for the views below.
      IncludeTitleBinding titleTv = IncludeTitleBinding.bind(titleTvView);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      StreamEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.counter_view;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.apply_tv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.one_click_tv;
      TextView oneClickTv = ViewBindings.findChildViewById(rootView, id);
      if (oneClickTv == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The root cast to LinearLayout can still
      // throw ClassCastException.
      return new GalleryFilmConfirmationBinding((LinearLayout) rootView, titleTv, scrollView, editText, lottieView, counterView, applyTv, oneClickTv, sendButton);
    }
    // Converts the recorded id into its package:id/entry name. For example, a layout missing only
    // the send control yields a message ending in id/send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
