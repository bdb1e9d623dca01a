/*
 * Wraps the activity_material_template_search layout in typed view references. inflate builds the
 * view tree and hands it to bind, which looks up each required child by id and binds the two
 * included empty-state views through IncludeEmptyBinding. It then passes everything to the private
 * constructor. The lookups run in a fixed order and stop at the first id not found, which is
 * reported by resource name in a NullPointerException. The result holds nothing but the final
 * references, so callers read its public fields and getRoot once it is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binding of activity_material_template_search: search over PPTs and templates. */
public final class ActivityMaterialTemplateSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * passed view to LinearLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final LinearLayout pptTab;

  @NonNull
  public final TextView pptTabText;

  /**
   * Typed only as View, like templateTabIndicator, so callers get plain View methods such as
   * visibility and background without a cast.
   */
  @NonNull
  public final View pptTabIndicator;

  @NonNull
  public final LinearLayout templateTab;

  @NonNull
  public final TextView templateTabText;

  @NonNull
  public final View templateTabIndicator;

  @NonNull
  public final LinearLayout pptContent;

  @NonNull
  public final SmartRefreshLayout pptRefresh;

  @NonNull
  public final RecyclerView pptList;

  /**
   * Binding of the view with id ppt_empty, created by IncludeEmptyBinding.bind on that view before
   * the template lookups run.
   */
  @NonNull
  public final IncludeEmptyBinding pptEmpty;

  @NonNull
  public final LinearLayout templateContent;

  @NonNull
  public final SmartRefreshLayout templateRefresh;

  @NonNull
  public final RecyclerView templateList;

  @NonNull
  public final IncludeEmptyBinding templateEmpty;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is set
   * once and none is null.
   */
  private ActivityMaterialTemplateSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView backBtn, @NonNull EditText searchInput, @NonNull TextView searchBtn, @NonNull LinearLayout pptTab, @NonNull TextView pptTabText, @NonNull View pptTabIndicator, @NonNull LinearLayout templateTab, @NonNull TextView templateTabText, @NonNull View templateTabIndicator, @NonNull LinearLayout pptContent, @NonNull SmartRefreshLayout pptRefresh, @NonNull RecyclerView pptList, @NonNull IncludeEmptyBinding pptEmpty, @NonNull LinearLayout templateContent, @NonNull SmartRefreshLayout templateRefresh, @NonNull RecyclerView templateList, @NonNull IncludeEmptyBinding templateEmpty) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backBtn = backBtn;
    this.searchInput = searchInput;
    this.searchBtn = searchBtn;
    this.pptTab = pptTab;
    this.pptTabText = pptTabText;
    this.pptTabIndicator = pptTabIndicator;
    this.templateTab = templateTab;
    this.templateTabText = templateTabText;
    this.templateTabIndicator = templateTabIndicator;
    this.pptContent = pptContent;
    this.pptRefresh = pptRefresh;
    this.pptList = pptList;
    this.pptEmpty = pptEmpty;
    this.templateContent = templateContent;
    this.templateRefresh = templateRefresh;
    this.templateList = templateList;
    this.templateEmpty = templateEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialTemplateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialTemplateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root rather
    // than the parent, and addView attaches it afterwards. If attachToParent is true and parent is
    // null, the addView call throws.
    View root = inflater.inflate(R.layout.activity_material_template_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialTemplateSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so after a
    // break it names the first missing view.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the exception below;
    // only a run where all eighteen lookups succeed returns a binding.
    missingId: {
      id = R.id.title_bar;
      // findChildViewById searches below rootView and its generic result is cast at this
      // assignment, so a view of another type under this id fails here with ClassCastException.
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.ppt_tab;
      LinearLayout pptTab = ViewBindings.findChildViewById(rootView, id);
      if (pptTab == null) {
        break missingId;
      }

      id = R.id.ppt_tab_text;
      TextView pptTabText = ViewBindings.findChildViewById(rootView, id);
      if (pptTabText == null) {
        break missingId;
      }

      id = R.id.ppt_tab_indicator;
      View pptTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pptTabIndicator == null) {
        break missingId;
      }

      id = R.id.template_tab;
      LinearLayout templateTab = ViewBindings.findChildViewById(rootView, id);
      if (templateTab == null) {
        break missingId;
      }

      id = R.id.template_tab_text;
      TextView templateTabText = ViewBindings.findChildViewById(rootView, id);
      if (templateTabText == null) {
        break missingId;
      }

      id = R.id.template_tab_indicator;
      View templateTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (templateTabIndicator == null) {
        break missingId;
      }

      id = R.id.ppt_content;
      LinearLayout pptContent = ViewBindings.findChildViewById(rootView, id);
      if (pptContent == null) {
        break missingId;
      }

      id = R.id.ppt_refresh;
      SmartRefreshLayout pptRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pptRefresh == null) {
        break missingId;
      }

      id = R.id.ppt_list;
      RecyclerView pptList = ViewBindings.findChildViewById(rootView, id);
      if (pptList == null) {
        break missingId;
      }

      id = R.id.ppt_empty;
      View pptEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pptEmptyView == null) {
        break missingId;
      }
      // The included root is only checked for null here; IncludeEmptyBinding.bind runs on it
      // before template_content is looked up.
      IncludeEmptyBinding pptEmpty = IncludeEmptyBinding.bind(pptEmptyView);

      id = R.id.template_content;
      LinearLayout templateContent = ViewBindings.findChildViewById(rootView, id);
      if (templateContent == null) {
        break missingId;
      }

      id = R.id.template_refresh;
      SmartRefreshLayout templateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (templateRefresh == null) {
        break missingId;
      }

      id = R.id.template_list;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.template_empty;
      View templateEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (templateEmptyView == null) {
        break missingId;
      }
      IncludeEmptyBinding templateEmpty = IncludeEmptyBinding.bind(templateEmptyView);

      return new ActivityMaterialTemplateSearchBinding((LinearLayout) rootView, titleBar, backBtn, searchInput, searchBtn, pptTab, pptTabText, pptTabIndicator, templateTab, templateTabText, templateTabIndicator, pptContent, pptRefresh, pptList, pptEmpty, templateContent, templateRefresh, templateList, templateEmpty);
    }
    // Example: if search_btn is absent, the block breaks with id equal to R.id.search_btn, and
    // getResourceName gives a name in the form package:id/search_btn, so the message is "Missing
    // required view with ID: " followed by it. getResourceName itself throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
