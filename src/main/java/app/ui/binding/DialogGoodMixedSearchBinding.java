/*
 * Binds the dialog_good_mixed_search layout to typed fields: a ConstraintLayout root, a back
 * ImageView, a search Button, an EditText, a RecyclerView, a SmartRefreshLayout and a title
 * TextView. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing root to bind. bind checks all six children in a fixed order and builds the binding only
 * when every one is present, so each public field is final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;

/**
 * 使用此类绑定 {@code dialog_good_mixed_search} 布局文件以及其子布局
 */
public final class DialogGoodMixedSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which has already checked every argument against null.
   */
  private DialogGoodMixedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnSearch, @NonNull EditText etSearchInput,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.etSearchInput = etSearchInput;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodMixedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodMixedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself. With
    // attachToRoot true, inflate would return the parent instead. Attaching is then done by hand
    // when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_good_mixed_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodMixedSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup leaves id on the failing resource and jumps past the return to the error
    // code below the block.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearchInput;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DialogGoodMixedSearchBinding((ConstraintLayout) rootView, btnBack, btnSearch,
          etSearchInput, rvList, srlRefresh, tvTitle);
    }
    // For example, if rvList is missing, id is R.id.rvList when the break happens. The message
    // then carries its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
