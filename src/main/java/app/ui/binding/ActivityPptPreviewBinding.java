/*
 * Wraps activity_ppt_preview. inflate builds the tree; bind binds the included title through
 * IncludeTitleBinding, then finds thirteen more required views in order. The private constructor
 * stores all fourteen with the root. The binding sets no text, visibility or listeners and only
 * holds references, so any switching between the loading and content views is up to callers. The
 * first id not found ends binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

/** Binding of activity_ppt_preview: the PPT preview with its stage and action buttons. */
public final class ActivityPptPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the view with id include_title, so the field name and the id differ;
   * IncludeTitleBinding.bind runs on it before any other lookup.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  /**
   * Looked up directly from rootView, like contentLayout and the areas inside it, so binding works
   * wherever these sit below the root.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout inputArea;

  @NonNull
  public final TextView createThemeBtn;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * This and the other four action controls are TextViews; bind casts their ids to TextView, which
   * a Button would also satisfy, since Button extends TextView.
   */
  @NonNull
  public final TextView stageBtn;

  @NonNull
  public final TextView loadTemplateBtn;

  @NonNull
  public final TextView collectBtn;

  @NonNull
  public final TextView exportBtn;

  @NonNull
  public final TextView generateBtn;

  /**
   * Reached only from bind after all fourteen lookups succeeded, so no field is null.
   */
  private ActivityPptPreviewBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar, @NonNull LinearLayout loadingLayout, @NonNull TextView loadingTv, @NonNull LinearLayout contentLayout, @NonNull LinearLayout contentArea, @NonNull LinearLayout remarkLayout, @NonNull LinearLayout inputArea, @NonNull TextView createThemeBtn, @NonNull LinearLayout bottomBar, @NonNull TextView stageBtn, @NonNull TextView loadTemplateBtn, @NonNull TextView collectBtn, @NonNull TextView exportBtn, @NonNull TextView generateBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.loadingLayout = loadingLayout;
    this.loadingTv = loadingTv;
    this.contentLayout = contentLayout;
    this.contentArea = contentArea;
    this.remarkLayout = remarkLayout;
    this.inputArea = inputArea;
    this.createThemeBtn = createThemeBtn;
    this.bottomBar = bottomBar;
    this.stageBtn = stageBtn;
    this.loadTemplateBtn = loadTemplateBtn;
    this.collectBtn = collectBtn;
    this.exportBtn = exportBtn;
    this.generateBtn = generateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; addView attaches it when
    // asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_ppt_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so a layout without include_title fails before any other id is
      // checked.
      id = R.id.include_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.input_area;
      LinearLayout inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.create_theme_btn;
      TextView createThemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (createThemeBtn == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.stage_btn;
      TextView stageBtn = ViewBindings.findChildViewById(rootView, id);
      if (stageBtn == null) {
        break missingId;
      }

      id = R.id.load_template_btn;
      TextView loadTemplateBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadTemplateBtn == null) {
        break missingId;
      }

      id = R.id.collect_btn;
      TextView collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.export_btn;
      TextView exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.generate_btn;
      TextView generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new ActivityPptPreviewBinding((LinearLayout) rootView, titleBar, loadingLayout, loadingTv, contentLayout, contentArea, remarkLayout, inputArea, createThemeBtn, bottomBar, stageBtn, loadTemplateBtn, collectBtn, exportBtn, generateBtn);
    }
    // Example: if export_btn is missing, the twelve lookups before it succeed, the thirteenth
    // breaks with id set to R.id.export_btn, generate_btn is never searched, and the message names
    // export_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
