/*
 * Binds the activity_show_history_records layout, whose root is a LinearLayout containing a Button
 * and a StreamEditText. inflate builds the view tree and bind resolves both children by ID, so a
 * binding exists only when both are present. Otherwise bind throws a NullPointerException carrying
 * the resource name of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

/**
 * This class implements a ViewBinding for the layout file.
 */
public final class ShowHistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button showHistoryRecordsBtn;

  @NonNull
  public final StreamEditText historyText;

  private ShowHistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button showHistoryRecordsBtn, @NonNull StreamEditText historyText) {
    this.root = rootView;
    this.showHistoryRecordsBtn = showHistoryRecordsBtn;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. It must be a LinearLayout because of the
   * cast on return, and the button is looked up before the text field.
   */
  @NonNull
  public static ShowHistoryRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.show_history_records_btn;
      Button showHistoryRecordsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showHistoryRecordsBtn == null) {
        break missingId;
      }

      id = R.id.show_history_records_text;
      StreamEditText historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      return new ShowHistoryRecordsBinding((LinearLayout) rootView, showHistoryRecordsBtn,
          historyText);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
