/*
 * Gives typed access to the activity_history_records layout, a LinearLayout root whose only
 * required child is a SlideRecyclerView. inflate inflates the layout and attaches the root when
 * asked, then calls bind. bind looks up that single child and either returns the binding or throws
 * a NullPointerException naming the missing id. Callers reach the list through
 * advancedOriginalRecordsList and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.widget.SlideRecyclerView;

public final class HistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView advancedOriginalRecordsList;

  @NonNull
  public static HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Changing this layout's root type or removing the list's id breaks bind at runtime, not at
    // compile time.
    View root = inflater.inflate(R.layout.activity_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRecordsBinding bind(@NonNull View rootView) {
    // On a missing child view, falls through to the error with that view's id.
    int id;
    missingId: {
      id = R.id.advanced_original_records_list;
      SlideRecyclerView advancedOriginalRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (advancedOriginalRecordsList == null) {
        break missingId;
      }

      // With only one required child the labeled block holds a single check; the cast still
      // requires a LinearLayout root.
      return new HistoryRecordsBinding((LinearLayout) rootView, advancedOriginalRecordsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private HistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView advancedOriginalRecordsList) {
    this.rootView = rootView;
    this.advancedOriginalRecordsList = advancedOriginalRecordsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
