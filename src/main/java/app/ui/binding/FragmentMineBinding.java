/*
 * Holds typed references to the fifteen child views of the inflated fragment_mine layout, whose
 * root is a ScrollView. The fields include text, image, frame, linear layout and list views, and
 * four plain View entries. Both inflate methods funnel into bind, which finds each view by id in a
 * fixed order and throws on the first one that is absent. A returned object therefore has every
 * field set, and getRoot hands back the ScrollView that was given to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixleno.baseutils.widget.CircleImageView;
import com.ixleno.baseutils.widget.ListViewForScrollView;
import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is typed only as View, so a caller that needs a specific widget type must cast it; the
   * same holds for aiTools, create and original.
   */
  @NonNull
  public final View aiDraw;

  @NonNull
  public final View aiTools;

  @NonNull
  public final View create;

  @NonNull
  public final TextView banIv;

  @NonNull
  public final ImageView chargeIv;

  @NonNull
  public final FrameLayout chargeLl;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final ListViewForScrollView typeLv;

  @NonNull
  public final LinearLayout userinfoLl;

  @NonNull
  public final TextView userinfoTv;

  @NonNull
  public final TextView viptimeTv;

  @NonNull
  public final View original;

  @NonNull
  public final TextView refreshVipTv;

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The false
    // flag keeps the inflater from attaching, so the add below does it and root stays the inflated
    // ScrollView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup below breaks out of this block with id naming the view it failed to find. The
    // checks run in field order, so if m_name_tv and m_scan_iv are both absent, m_name_tv is
    // reported.
    missingId: {
      id = R.id.ai_draw;
      View aiDraw = ViewBindings.findChildViewById(rootView, id);
      if (aiDraw == null) {
        break missingId;
      }

      id = R.id.ai_tools;
      View aiTools = ViewBindings.findChildViewById(rootView, id);
      if (aiTools == null) {
        break missingId;
      }

      id = R.id.create;
      View create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.m_ban_iv;
      // For typed locals such as this one, a view of a different class at the id fails with a
      // ClassCastException at the assignment instead of reaching the null check. The plain View
      // lookups accept any widget type.
      TextView banIv = ViewBindings.findChildViewById(rootView, id);
      if (banIv == null) {
        break missingId;
      }

      id = R.id.m_charge_iv;
      ImageView chargeIv = ViewBindings.findChildViewById(rootView, id);
      if (chargeIv == null) {
        break missingId;
      }

      id = R.id.m_charge_ll;
      FrameLayout chargeLl = ViewBindings.findChildViewById(rootView, id);
      if (chargeLl == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.m_type_lv;
      ListViewForScrollView typeLv = ViewBindings.findChildViewById(rootView, id);
      if (typeLv == null) {
        break missingId;
      }

      id = R.id.m_userinfo_ll;
      LinearLayout userinfoLl = ViewBindings.findChildViewById(rootView, id);
      if (userinfoLl == null) {
        break missingId;
      }

      id = R.id.m_userinfo_tv;
      TextView userinfoTv = ViewBindings.findChildViewById(rootView, id);
      if (userinfoTv == null) {
        break missingId;
      }

      id = R.id.m_viptime_tv;
      TextView viptimeTv = ViewBindings.findChildViewById(rootView, id);
      if (viptimeTv == null) {
        break missingId;
      }

      id = R.id.original;
      View original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.refresh_vip_tv;
      TextView refreshVipTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshVipTv == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout's root to be one. The sixteen arguments must
      // follow the constructor's parameter order.
      return new FragmentMineBinding((ScrollView) rootView, aiDraw, aiTools, create, banIv, chargeIv,
          chargeLl, headIv, nameTv, scanIv, typeLv, userinfoLl, userinfoTv, viptimeTv, original,
          refreshVipTv);
    }
    // This is reached only after a break; the resource name of the failing id makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Being private, the constructor is reached only from bind, after every lookup has succeeded.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull View aiDraw,
      @NonNull View aiTools, @NonNull View create, @NonNull TextView banIv,
      @NonNull ImageView chargeIv, @NonNull FrameLayout chargeLl, @NonNull CircleImageView headIv,
      @NonNull TextView nameTv, @NonNull ImageView scanIv, @NonNull ListViewForScrollView typeLv,
      @NonNull LinearLayout userinfoLl, @NonNull TextView userinfoTv, @NonNull TextView viptimeTv,
      @NonNull View original, @NonNull TextView refreshVipTv) {
    this.rootView = rootView;
    this.aiDraw = aiDraw;
    this.aiTools = aiTools;
    this.create = create;
    this.banIv = banIv;
    this.chargeIv = chargeIv;
    this.chargeLl = chargeLl;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.scanIv = scanIv;
    this.typeLv = typeLv;
    this.userinfoLl = userinfoLl;
    this.userinfoTv = userinfoTv;
    this.viptimeTv = viptimeTv;
    this.original = original;
    this.refreshVipTv = refreshVipTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
