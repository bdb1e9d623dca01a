/*
 * Gives typed access to the two lists in the duration-and-material layout. Callers either inflate
 * the layout with one of the two inflate methods or pass an already inflated root to bind. Both
 * routes end in bind, which looks up each list by id. It then either returns a binding that holds
 * both lists or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

/** Binding of fragment_audio_second_creation: duration choices and materials. */
public final class AudioSecondCreationBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and exposed only through getRoot so that the ViewBinding
   * contract is met.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private and is called only from bind after both null checks, so this field
   * and the next are never null on a returned binding.
   */
  @NonNull
  public final RecyclerView durationRecyclerView;

  @NonNull
  public final RecyclerView materialRecyclerView;

  private AudioSecondCreationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView durationRecyclerView, @NonNull RecyclerView materialRecyclerView) {
    this.rootView = rootView;
    this.durationRecyclerView = durationRecyclerView;
    this.materialRecyclerView = materialRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSecondCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that it can build layout params for the root.
   * Attaching is always done by the next step, so attachToParent set to true needs a non-null
   * parent, or addView throws.
   */
  @NonNull
  public static AudioSecondCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_audio_second_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSecondCreationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labelled block
    // therefore leaves id naming the view that was missing, and the lookups after it are skipped,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.duration_recycler_view;
      RecyclerView durationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (durationRecyclerView == null) {
        break missingId;
      }

      id = R.id.material_recycler_view;
      RecyclerView materialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (materialRecyclerView == null) {
        break missingId;
      }

      // The root is cast here, after both lists were found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new AudioSecondCreationBinding((LinearLayout) rootView, durationRecyclerView, materialRecyclerView);
    }
    // getResourceName turns the numeric id into its full package:id/entry name. For example, if
    // only the second list is absent, the message ends in id/material_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
