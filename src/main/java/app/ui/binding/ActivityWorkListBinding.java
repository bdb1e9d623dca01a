/*
 * Binds the three required children of a layout rooted in a LinearLayout to typed fields: a
 * ListView, an EditText and a TextView. inflate builds the tree from R.layout.activity_work_list
 * and passes its root to bind. bind looks each child up in turn and either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class ActivityWorkListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView audioLv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nextTv;

  /**
   * Parameters and fields use names other than the ids: m_audio_lv fills audioLv, m_input_et fills
   * inputEt and m_next_tv fills nextTv.
   */
  private ActivityWorkListBinding(@NonNull LinearLayout rootView, @NonNull ListView mAudioLv,
      @NonNull EditText mInputEt, @NonNull TextView mNextTv) {
    this.rootView = rootView;
    this.audioLv = mAudioLv;
    this.inputEt = mInputEt;
    this.nextTv = mNextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it only
    // after inflation.
    View root = inflater.inflate(R.layout.activity_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order list, input, next. The first null leaves its id in id and jumps to
    // the error path below the block.
    missingId: {
      id = R.id.m_audio_lv;
      ListView audioLv = ViewBindings.findChildViewById(rootView, id);
      if (audioLv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityWorkListBinding((LinearLayout) rootView, audioLv, inputEt, nextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
