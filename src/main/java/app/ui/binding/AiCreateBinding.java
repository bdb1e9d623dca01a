/*
 * Binds the activity_ai_create layout to typed fields so callers reach its ten required child
 * views without looking them up again. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves each child by ID in a fixed order and hands them all to the private
 * constructor. Callers that already hold a tree call bind directly. The fields are final, and
 * getRoot returns the LinearLayout at the top of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public final class AiCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final ImageView platIv;

  @NonNull
  public final LinearLayout platLl;

  @NonNull
  public final RecyclerView platRv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Parameter order differs from field order, with nestedScrollView before photoFetchLl, and the
   * call in bind follows the parameter order.
   */
  private AiCreateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView exampleRv,
      @NonNull TextView createTv, @NonNull LinearLayout deleteLl,
      @NonNull ChineseNumberEditText inputEt, @NonNull ImageView platIv,
      @NonNull LinearLayout platLl, @NonNull RecyclerView platRv, @NonNull TextView sizeTv,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout photoFetchLl) {
    this.rootView = rootView;
    this.exampleRv = exampleRv;
    this.createTv = createTv;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.platIv = platIv;
    this.platLl = platLl;
    this.platRv = platRv;
    this.sizeTv = sizeTv;
    this.photoFetchLl = photoFetchLl;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout parameters; when attachToParent is true the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ai_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCreateBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first required view that is missing.
    missingId: {
      id = R.id.example_rv;
      // Each lookup searches under rootView, and null means the tree has no view with this ID; the
      // checks run in declaration order, so once one view is missing no later ID is searched.
      RecyclerView exampleRv = ViewBindings.findChildViewById(rootView, id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_plat_iv;
      ImageView platIv = ViewBindings.findChildViewById(rootView, id);
      if (platIv == null) {
        break missingId;
      }

      id = R.id.m_plat_ll;
      LinearLayout platLl = ViewBindings.findChildViewById(rootView, id);
      if (platLl == null) {
        break missingId;
      }

      id = R.id.m_plat_rv;
      RecyclerView platRv = ViewBindings.findChildViewById(rootView, id);
      if (platRv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new AiCreateBinding((LinearLayout) rootView, exampleRv, createTv, deleteLl, inputEt,
          platIv, platLl, platRv, sizeTv,nestedScrollView ,photoFetchLl);
    }
    // Reached only through a break, with id holding the missing view's ID; for example, if
    // m_plat_iv is absent the message ends with its full resource name in package:id/m_plat_iv
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
