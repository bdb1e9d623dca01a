/*
 * Binds the upload screen for turning a document into a PPT: a source chooser, a hint, a file row
 * with icon, name and size, two language choices each with an image, a switch from the suke
 * SwitchButton library and a generate control. The inflate methods route through bind. bind looks
 * up the twelve children in a fixed order. Only when every lookup succeeds is a binding returned;
 * otherwise a NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;
import com.suke.widget.SwitchButton;

/** Binding of fragment_ppt_upload: the document to turn into a PPT and its options. */
public final class FragmentPptUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseSourceBtn;

  @NonNull
  public final TextView hintView;

  /**
   * The row that holds fileIcon, fileNameTv and fileSizeTv in this binding's order. It is bound as
   * a LinearLayout, not as a TextView.
   */
  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  /**
   * The two language choices are bound as LinearLayout containers, with their images in chineseIv
   * and englishIv bound separately.
   */
  @NonNull
  public final LinearLayout chineseBtn;

  @NonNull
  public final ImageView chineseIv;

  @NonNull
  public final LinearLayout englishBtn;

  @NonNull
  public final ImageView englishIv;

  /**
   * The switch is typed as the third-party SwitchButton, so the layout must declare that class
   * under switch_btn or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView generateBtn;

  /**
   * Private and reached only from bind, after all twelve null checks, so no field of a returned
   * binding is null.
   */
  private FragmentPptUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseSourceBtn, @NonNull TextView hintView, @NonNull LinearLayout fileLayout, @NonNull ImageView fileIcon, @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv, @NonNull LinearLayout chineseBtn, @NonNull ImageView chineseIv, @NonNull LinearLayout englishBtn, @NonNull ImageView englishIv, @NonNull SwitchButton switchBtn, @NonNull TextView generateBtn) {
    this.rootView = rootView;
    this.chooseSourceBtn = chooseSourceBtn;
    this.hintView = hintView;
    this.fileLayout = fileLayout;
    this.fileIcon = fileIcon;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.chineseBtn = chineseBtn;
    this.chineseIv = chineseIv;
    this.englishBtn = englishBtn;
    this.englishIv = englishIv;
    this.switchBtn = switchBtn;
    this.generateBtn = generateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPptUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only for layout params during inflation. With attachToParent true, addView
   * is called on it, so it must be non-null.
   */
  @NonNull
  public static FragmentPptUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ppt_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPptUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break hands the first missing id to the error path and
    // skips the remaining lookups.
    missingId: {
      id = R.id.choose_source_btn;
      TextView chooseSourceBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseSourceBtn == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The row is looked up by its own id before its children, so a layout lacking the row
      // reports file_layout, even if its children are missing too.
      id = R.id.file_layout;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.chinese_btn;
      LinearLayout chineseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chineseBtn == null) {
        break missingId;
      }

      id = R.id.chinese_iv;
      ImageView chineseIv = ViewBindings.findChildViewById(rootView, id);
      if (chineseIv == null) {
        break missingId;
      }

      id = R.id.english_btn;
      LinearLayout englishBtn = ViewBindings.findChildViewById(rootView, id);
      if (englishBtn == null) {
        break missingId;
      }

      id = R.id.english_iv;
      ImageView englishIv = ViewBindings.findChildViewById(rootView, id);
      if (englishIv == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // Typed by the local variable, so a view of another class under switch_btn throws
      // ClassCastException rather than reaching the missing-id path.
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.generate_btn;
      TextView generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      // All twelve children are non-null here. The root cast to LinearLayout is the last point
      // that can fail.
      return new FragmentPptUploadBinding((LinearLayout) rootView, chooseSourceBtn, hintView, fileLayout, fileIcon, fileNameTv, fileSizeTv, chineseBtn, chineseIv, englishBtn, englishIv, switchBtn, generateBtn);
    }
    // Gives the full package:id/entry name for the message. For example, a layout without the
    // English choice reports one ending in id/english_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
