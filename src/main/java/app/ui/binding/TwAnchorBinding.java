/*
 * Binds the activity_tw_anchor layout, a LinearLayout holding a RecyclerView, a SeekBar and a
 * TextView, and exposes them as typed fields. inflate creates the tree and delegates to bind. bind
 * checks the three ids in order and either returns a complete binding or throws, naming the first
 * id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class TwAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this view up under R.id.m_anchor_rv, so the field name does not match the layout
   * id.
   */
  @NonNull
  public final RecyclerView anchorRv;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The parameter mAnchorRv is stored in the field anchorRv.
   */
  private TwAnchorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mAnchorRv,
                          @NonNull SeekBar sbSpeed, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.anchorRv = mAnchorRv;
    this.sbSpeed = sbSpeed;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout root, then adds it to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tw_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwAnchorBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the missing view in id.
    int id;
    // id is updated before each lookup, so if both sb_speed and tv_speed are missing, the message
    // names only sb_speed, the earlier check.
    missingId: {
      id = R.id.m_anchor_rv;
      RecyclerView anchorRv = ViewBindings.findChildViewById(rootView, id);
      if (anchorRv == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new TwAnchorBinding((LinearLayout) rootView, anchorRv, sbSpeed, tvSpeed);
    }
    // getResourceName turns the int id into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
