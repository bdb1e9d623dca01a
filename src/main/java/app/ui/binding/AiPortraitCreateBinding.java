/*
 * Gives typed access to the activity_ai_portrait_create layout: a title frame, a ConstraintLayout
 * group, a GradientView, a RoundImageView, two RecyclerViews and a TextView, each held as a final
 * non-null field next to the root. The inflate overloads build the tree and defer to bind, so
 * every instance comes out of bind with all seven children found. bind checks the ids in a fixed
 * order, stops at the first absent one and throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiPortraitCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot, and every other field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * A ConstraintLayout Group is a helper view that controls the visibility of the views it
   * references, so this one handle changes them together.
   */
  @NonNull
  public final Group groupModel;

  @NonNull
  public final GradientView createTv;

  @NonNull
  public final RoundImageView portraitRi;

  @NonNull
  public final RecyclerView portraitRv;

  @NonNull
  public final RecyclerView rvSwapModelType;

  @NonNull
  public final TextView tvModel;

  private AiPortraitCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull Group groupModel, @NonNull GradientView createTv,
      @NonNull RoundImageView portraitRi, @NonNull RecyclerView portraitRv,
      @NonNull RecyclerView rvSwapModelType, @NonNull TextView tvModel) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.groupModel = groupModel;
    this.createTv = createTv;
    this.portraitRi = portraitRi;
    this.portraitRv = portraitRv;
    this.rvSwapModelType = rvSwapModelType;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPortraitCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no container to resolve against and nothing
    // is attached, so the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPortraitCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent, so bind
    // runs on the root. Adding it afterwards still keeps the parent's layout params, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_portrait_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPortraitCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.groupModel;
      Group groupModel = ViewBindings.findChildViewById(rootView, id);
      if (groupModel == null) {
        break missingId;
      }

      // The ids carry an m_ prefix that the fields drop, so createTv, portraitRi and portraitRv
      // map to m_create_tv, m_portrait_ri and m_portrait_rv.
      id = R.id.m_create_tv;
      GradientView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_portrait_ri;
      RoundImageView portraitRi = ViewBindings.findChildViewById(rootView, id);
      if (portraitRi == null) {
        break missingId;
      }

      id = R.id.m_portrait_rv;
      RecyclerView portraitRv = ViewBindings.findChildViewById(rootView, id);
      if (portraitRv == null) {
        break missingId;
      }

      id = R.id.rvSwapModelType;
      RecyclerView rvSwapModelType = ViewBindings.findChildViewById(rootView, id);
      if (rvSwapModelType == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      return new AiPortraitCreateBinding((ConstraintLayout) rootView, flTitle, groupModel,
          createTv, portraitRi, portraitRv, rvSwapModelType, tvModel);
    }
    // The order of the lookups above decides which id is reported: if both portraitRv and tvModel
    // are absent, id still holds R.id.m_portrait_rv when the block is left, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
