/*
 * Binds the re-creation screen's layout: a LinearLayout root with twelve required children, one of
 * them an included title wrapped in IncludeTitleBinding. inflate inflates detached, attaches only
 * when asked, and passes the root to bind. bind looks the children up one by one in a fixed order
 * and either builds the binding from all of them or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.ixleno.original.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of activity_video_second_creation: the video/audio re-creation screen. */
public final class VideoSecondCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding built by IncludeTitleBinding.bind from the view with id include_title.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView videoTab;

  @NonNull
  public final TextView audioTab;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final EditText urlInput;

  @NonNull
  public final TextView pasteBtn;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView musicInfoText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView submitBtn;

  /**
   * Only bind calls this, after every lookup succeeded, so none of the arguments is null.
   */
  private VideoSecondCreationBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitleBinding titleBar, @NonNull TextView videoTab, @NonNull TextView audioTab, @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout linkContainer, @NonNull EditText urlInput, @NonNull TextView pasteBtn, @NonNull TextView clearBtn, @NonNull FrameLayout frameContainer, @NonNull TextView musicInfoText, @NonNull ViewPager viewPager, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.videoTab = videoTab;
    this.audioTab = audioTab;
    this.magicIndicator = magicIndicator;
    this.linkContainer = linkContainer;
    this.urlInput = urlInput;
    this.pasteBtn = pasteBtn;
    this.clearBtn = clearBtn;
    this.frameContainer = frameContainer;
    this.musicInfoText = musicInfoText;
    this.viewPager = viewPager;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSecondCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSecondCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the root itself comes back; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_video_second_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSecondCreationBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being sought; a null result breaks out of this
    // labelled block with id still holding it, which the throw below reports. The order matters
    // only for the message: if both paste_btn and clear_btn are absent, paste_btn is named because
    // it is checked first.
    missingId: {
      id = R.id.include_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The title view is bound right after it is found, before the remaining lookups, so its
      // binding work runs even if a later view turns out to be missing.
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);

      id = R.id.video_tab;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = R.id.audio_tab;
      TextView audioTab = ViewBindings.findChildViewById(rootView, id);
      if (audioTab == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.link_container;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.url_input;
      EditText urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      id = R.id.paste_btn;
      TextView pasteBtn = ViewBindings.findChildViewById(rootView, id);
      if (pasteBtn == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.music_info_text;
      TextView musicInfoText = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new VideoSecondCreationBinding((LinearLayout) rootView, titleBar, videoTab, audioTab, magicIndicator, linkContainer, urlInput, pasteBtn, clearBtn, frameContainer, musicInfoText, viewPager, submitBtn);
    }
    // Converts the id that failed into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
