/*
 * Binds the layout_table_new view tree to typed fields: a LinearLayout root plus seven required
 * children, among them text views, an image view, a grid, a constraint layout and a
 * ChineseNumberEditText. inflate builds the tree, optionally attaches it to a parent and passes it
 * to bind. bind resolves the children one id at a time, in the same order as the fields are
 * declared. A missing child stops the search and raises an exception naming that id, so a returned
 * instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final GridViewForScrollView tableGv;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final ConstraintLayout tabCustomCl;

  @NonNull
  public final ChineseNumberEditText tabInputEt;

  @NonNull
  public static TableNewBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place the root themselves later; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned view equal to the layout's
    // own root rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_table_new, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  private TableNewBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView sizeTv, @NonNull ImageView starIv, @NonNull GridViewForScrollView tableGv,
      @NonNull View space, @NonNull ConstraintLayout tabCustomCl,
      @NonNull ChineseNumberEditText tabInputEt) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.starIv = starIv;
    this.tableGv = tableGv;
    this.space = space;
    this.tabCustomCl = tabCustomCl;
    this.tabInputEt = tabInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error names the first view that is missing.
    int id;
    // Each failed check breaks out of this labeled block and skips the return, so the code after
    // the block runs only when a lookup came back null.
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.m_table_gv;
      GridViewForScrollView tableGv = ViewBindings.findChildViewById(rootView, id);
      if (tableGv == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_custom_cl;
      ConstraintLayout tabCustomCl = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomCl == null) {
        break missingId;
      }

      id = R.id.tab_input_et;
      ChineseNumberEditText tabInputEt = ViewBindings.findChildViewById(rootView, id);
      if (tabInputEt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new TableNewBinding((LinearLayout) rootView, nameTv, sizeTv, starIv, tableGv, space,
          tabCustomCl, tabInputEt);
    }
    // Example: if m_name_tv and m_star_iv are both absent, id still holds the m_name_tv id,
    // because the first break skips every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
