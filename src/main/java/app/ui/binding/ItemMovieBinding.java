/*
 * Holds typed references to the views of a movie item layout: a card, a nested list and three text
 * views. inflate creates the layout and passes its root to bind, which looks up each required view
 * by ID beneath that root and builds the binding. If any view is absent, bind throws a
 * NullPointerException naming the first one it could not find. The fields are final and set once
 * by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creationTv;

  @NonNull
  public final CardView itemCv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root carries layout params suited to the parent but stays
    // detached, leaving attachment to whoever owns the parent; with true, parent must not be null.
    View root = inflater.inflate(com.ixleno.original.R.layout.item_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemMovieBinding(@NonNull ConstraintLayout rootView, @NonNull TextView creationTv,
      @NonNull CardView itemCv, @NonNull RecyclerView recyclerView, @NonNull TextView secondTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.creationTv = creationTv;
    this.itemCv = itemCv;
    this.recyclerView = recyclerView;
    this.secondTv = secondTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block on a null result leaves the
    // missing view's ID in id. Lookups run creation text, card, list, second text, title text, and
    // only the first missing one is reported.
    missingId: {
      id = com.ixleno.original.R.id.creation_tv;
      TextView creationTv = ViewBindings.findChildViewById(rootView, id);
      if (creationTv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.item_cv;
      CardView itemCv = ViewBindings.findChildViewById(rootView, id);
      if (itemCv == null) {
        break missingId;
      }

      // recycler_view and title_tv are the same resource IDs the dialog binding uses; the search
      // is scoped to this rootView, so each binding finds the view inside its own layout.
      id = com.ixleno.original.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException.
      return new ItemMovieBinding((ConstraintLayout) rootView, creationTv, itemCv, recyclerView,
          secondTv, titleTv);
    }
    // getResourceName converts the failing numeric ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
