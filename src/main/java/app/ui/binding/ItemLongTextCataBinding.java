/*
 * Wraps a row layout, holding typed references to one TextView and two EditTexts found by id under
 * a LinearLayout root. Both inflate overloads build the tree from R.layout.item_long_text_cata and
 * pass it to bind. bind either returns a holder with every field set or throws, naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLongTextCataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cataNum;

  @NonNull
  public final EditText cataRule;

  @NonNull
  public final EditText cataTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemLongTextCataBinding(@NonNull LinearLayout rootView, @NonNull TextView mCataNum,
      @NonNull EditText mCataRule, @NonNull EditText mCataTitle) {
    this.rootView = rootView;
    this.cataNum = mCataNum;
    this.cataRule = mCataRule;
    this.cataTitle = mCataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongTextCataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongTextCataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while a non-null
    // parent still supplies layout params; attachToParent may only be true when parent is
    // non-null.
    View root = inflater.inflate(R.layout.item_long_text_cata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongTextCataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id at that lookup; later
    // ids are never tried.
    missingId: {
      id = R.id.m_cata_num;
      TextView cataNum = ViewBindings.findChildViewById(rootView, id);
      if (cataNum == null) {
        break missingId;
      }

      id = R.id.m_cata_rule;
      EditText cataRule = ViewBindings.findChildViewById(rootView, id);
      if (cataRule == null) {
        break missingId;
      }

      id = R.id.m_cata_title;
      EditText cataTitle = ViewBindings.findChildViewById(rootView, id);
      if (cataTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ItemLongTextCataBinding((LinearLayout) rootView, cataNum, cataRule, cataTitle);
    }
    // getResourceName gives the package:type/entry form, e.g. a missing m_cata_rule ends the
    // message with :id/m_cata_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
