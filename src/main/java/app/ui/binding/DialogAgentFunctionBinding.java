/*
 * Binds the dialog_agent_function layout: the inflate overloads inflate it and hand the root to
 * bind, which requires four TextView children and passes them to the private constructor. Lookups
 * run in a fixed order and stop at the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class DialogAgentFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView topTv;

  private DialogAgentFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mCancleTv, @NonNull TextView mCreateTv, @NonNull TextView mDeleteTv,
      @NonNull TextView mTopTv) {
    this.rootView = rootView;
    // Constructor parameters are named after the layout ids while the fields use shorter names;
    // the mapping is positional, so the argument order in bind must match this parameter list.
    this.cancelTv = mCancleTv;
    this.createTv = mCreateTv;
    this.deleteTv = mDeleteTv;
    this.topTv = mTopTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agent_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m_cancle_tv;
      TextView mCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (mCancleTv == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_delete_tv;
      TextView mDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteTv == null) {
        break missingId;
      }

      id = R.id.m_top_tv;
      TextView mTopTv = ViewBindings.findChildViewById(rootView, id);
      if (mTopTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a root of another type
      // that contains all four ids throws ClassCastException here.
      return new DialogAgentFunctionBinding((ConstraintLayout) rootView, mCancleTv, mCreateTv,
          mDeleteTv, mTopTv);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message;
    // an id with no resource entry would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
