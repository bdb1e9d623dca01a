/*
 * Binds the adapter_plat_rv layout to typed fields: a root LinearLayout plus a required name
 * TextView, picture ImageView and nested RecyclerView. Both inflate methods end in bind. That
 * method looks up each child by id once. It either returns a fully filled binding or throws an
 * error naming the first id it could not find, so callers can read the public fields without null
 * checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

    public final class AdapterPlatRvBinding implements ViewBinding {
      @NonNull
      private final LinearLayout rootView;

      @NonNull
      public final TextView nameTv;

      @NonNull
      public final ImageView picIv;

      @NonNull
      public final RecyclerView recyclerView;

      @NonNull
      public static AdapterPlatRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
      }

      @NonNull
      public static AdapterPlatRvBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while fixing the attach flag to false lets the inflater take layout
        // params from the parent without adding the view. Attaching is done by hand below, so a
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_plat_rv, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static AdapterPlatRvBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw with id still holding the missing view's id. Lookups run in field order, so
        // only the first absent view is reported.
        missingId: {
          id = R.id.m_name_tv;
          TextView nameTv = ViewBindings.findChildViewById(rootView, id);
          if (nameTv == null) {
            break missingId;
          }

          id = R.id.m_pic_iv;
          ImageView picIv = ViewBindings.findChildViewById(rootView, id);
          if (picIv == null) {
            break missingId;
          }

          id = R.id.recycler_view;
          RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView == null) {
            break missingId;
          }

          // The cast assumes the layout's root is a LinearLayout; any other root type throws
          // ClassCastException here.
          return new AdapterPlatRvBinding((LinearLayout) rootView, nameTv, picIv, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      private AdapterPlatRvBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
          @NonNull ImageView picIv, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.picIv = picIv;
        this.recyclerView = recyclerView;
      }

      @Override
      @NonNull
      public LinearLayout getRoot() {
        return rootView;
      }
    }
