/*
 * Wraps the create-agent screen's inflated layout so callers reach its thirteen child views
 * through typed final fields instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or hand an already inflated
 * root to bind directly. bind checks every required child before building the instance, so a
 * constructed binding never holds a null view, and the root itself must be a LinearLayout because
 * bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateAgentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChineseNumberEditText agentNameEt;

  @NonNull
  public final LinearLayout agentNameLl;

  @NonNull
  public final LinearLayout anchorLl;

  @NonNull
  public final TextView anchorTv;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final ChineseNumberEditText describeEt;

  @NonNull
  public final LinearLayout describeLl;

  @NonNull
  public final ChineseNumberEditText introduceEt;

  @NonNull
  public final LinearLayout introduceLl;

  @NonNull
  public final ChineseNumberEditText preambleEt;

  @NonNull
  public final LinearLayout preambleLl;

  @NonNull
  public final SeekBar speedBar;

  @NonNull
  public final TextView speedTv;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored as given, without further checks.
   */
  private ActivityCreateAgentBinding(@NonNull LinearLayout rootView,
      @NonNull ChineseNumberEditText agentNameEt, @NonNull LinearLayout agentNameLl,
      @NonNull LinearLayout anchorLl, @NonNull TextView anchorTv, @NonNull TextView createTv,
      @NonNull ChineseNumberEditText describeEt, @NonNull LinearLayout describeLl,
      @NonNull ChineseNumberEditText introduceEt, @NonNull LinearLayout introduceLl,
      @NonNull ChineseNumberEditText preambleEt, @NonNull LinearLayout preambleLl,
      @NonNull SeekBar speedBar, @NonNull TextView speedTv) {
    this.rootView = rootView;
    this.agentNameEt = agentNameEt;
    this.agentNameLl = agentNameLl;
    this.anchorLl = anchorLl;
    this.anchorTv = anchorTv;
    this.createTv = createTv;
    this.describeEt = describeEt;
    this.describeLl = describeLl;
    this.introduceEt = introduceEt;
    this.introduceLl = introduceLl;
    this.preambleEt = preambleEt;
    this.preambleLl = preambleLl;
    this.speedBar = speedBar;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static ActivityCreateAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityCreateAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; true would return parent
    // instead, and bind would then search and cast the wrong view. Passing parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_create_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all thirteen IDs and whose root is a LinearLayout; otherwise
   * it throws rather than returning a partial binding.
   */
  @NonNull
  public static ActivityCreateAgentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw, with id still holding the ID that failed. For example, if m_describe_et is absent,
    // the five earlier lookups succeed, id is left at R.id.m_describe_et, and the later seven
    // lookups are never tried.
    missingId: {
      id = R.id.m_agent_name_et;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries this ID.
      ChineseNumberEditText agentNameEt = ViewBindings.findChildViewById(rootView, id);
      if (agentNameEt == null) {
        break missingId;
      }

      id = R.id.m_agent_name_ll;
      LinearLayout agentNameLl = ViewBindings.findChildViewById(rootView, id);
      if (agentNameLl == null) {
        break missingId;
      }

      id = R.id.m_anchor_ll;
      LinearLayout anchorLl = ViewBindings.findChildViewById(rootView, id);
      if (anchorLl == null) {
        break missingId;
      }

      id = R.id.m_anchor_tv;
      TextView anchorTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorTv == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_describe_et;
      ChineseNumberEditText describeEt = ViewBindings.findChildViewById(rootView, id);
      if (describeEt == null) {
        break missingId;
      }

      id = R.id.m_describe_ll;
      LinearLayout describeLl = ViewBindings.findChildViewById(rootView, id);
      if (describeLl == null) {
        break missingId;
      }

      id = R.id.m_introduce_et;
      ChineseNumberEditText introduceEt = ViewBindings.findChildViewById(rootView, id);
      if (introduceEt == null) {
        break missingId;
      }

      id = R.id.m_introduce_ll;
      LinearLayout introduceLl = ViewBindings.findChildViewById(rootView, id);
      if (introduceLl == null) {
        break missingId;
      }

      id = R.id.m_preamble_et;
      ChineseNumberEditText preambleEt = ViewBindings.findChildViewById(rootView, id);
      if (preambleEt == null) {
        break missingId;
      }

      id = R.id.m_preamble_ll;
      LinearLayout preambleLl = ViewBindings.findChildViewById(rootView, id);
      if (preambleLl == null) {
        break missingId;
      }

      id = R.id.m_speed_bar;
      SeekBar speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
        break missingId;
      }

      id = R.id.m_speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCreateAgentBinding((LinearLayout) rootView, agentNameEt, agentNameLl,
          anchorLl, anchorTv, createTv, describeEt, describeLl, introduceEt, introduceLl,
          preambleEt, preambleLl, speedBar, speedTv);
    }
    // getResourceName turns the numeric ID into its full resource name so the message names the
    // view; the exception type is NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
