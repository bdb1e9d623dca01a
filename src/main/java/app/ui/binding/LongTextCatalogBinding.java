/*
 * Binds the fragment_long_text_catalog layout to typed fields: a LinearLayout root plus ten
 * required children. These include an animation view, create and delete labels, two inner
 * LinearLayouts, an input EditText, a StreamEditText for results, a size label, a grid and a
 * NestedScrollView. The inflate overloads delegate to bind, which resolves every child by id
 * before building the object. So either a binding exists with all eleven references set, or none
 * is created and a NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

   /**
    * Instances come only from bind, since the constructor is private; the fields are final and
    * public, so callers read them directly and they are never reassigned.
    */
   public final class LongTextCatalogBinding implements ViewBinding {
      @NonNull
      private final LinearLayout rootView;

      @NonNull
      public final LottieAnimationView animationView;

      @NonNull
      public final TextView createTv;

      @NonNull
      public final TextView deleteTv;

      @NonNull
      public final LinearLayout firstLl;

      @NonNull
      public final EditText inputEt;

      @NonNull
      public final StreamEditText resultEt;

      @NonNull
      public final LinearLayout secondLl;

      @NonNull
      public final TextView sizeTv;

      @NonNull
      public final GridViewForScrollView tableGv;

      @NonNull
      public final NestedScrollView nestedScrollView;

      @NonNull
      public static LongTextCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // This form inflates with no parent and no attachment, so the root gets no layout params
        // from a container until the caller adds it somewhere.
        return inflate(inflater, null, false);
      }

      @NonNull
      public static LongTextCatalogBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still applies that parent's layout params.
        // When attachToParent is true, parent must be non-null or addView throws, and bind runs
        // only after the view has been added.
        View root = inflater.inflate(R.layout.fragment_long_text_catalog, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }

      @NonNull
      public static LongTextCatalogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing view can be reported by name.
        int id;
        // Ten lookups run in the order of the constructor's parameters, and the first null breaks
        // to the throw below, so later views are never searched. For example, if both m_input_et
        // and m_size_tv are absent, only m_input_et is named, because it is checked first.
        missingId: {
          id = R.id.animation_view;
          LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
          if (animationView == null) {
            break missingId;
          }

          id = R.id.m_create_tv;
          TextView createTv = ViewBindings.findChildViewById(rootView, id);
          if (createTv == null) {
            break missingId;
          }

          id = R.id.m_delete_tv;
          TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
          if (deleteTv == null) {
            break missingId;
          }

          id = R.id.m_first_ll;
          LinearLayout firstLl = ViewBindings.findChildViewById(rootView, id);
          if (firstLl == null) {
            break missingId;
          }

          id = R.id.m_input_et;
          EditText inputEt = ViewBindings.findChildViewById(rootView, id);
          if (inputEt == null) {
            break missingId;
          }

          id = R.id.m_result_et;
          StreamEditText resultEt = ViewBindings.findChildViewById(rootView, id);
          if (resultEt == null) {
            break missingId;
          }

          id = R.id.m_second_ll;
          LinearLayout secondLl = ViewBindings.findChildViewById(rootView, id);
          if (secondLl == null) {
            break missingId;
          }

          id = R.id.m_size_tv;
          TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
          if (sizeTv == null) {
            break missingId;
          }

          id = R.id.m_table_gv;
          GridViewForScrollView tableGv = ViewBindings.findChildViewById(rootView, id);
          if (tableGv == null) {
            break missingId;
          }

          id = R.id.nested_scrollview;
          NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
          if (nestedScrollview == null) {
            break missingId;
          }

          // The root cast requires the layout's top view to be a LinearLayout. The arguments must
          // follow the constructor's parameter order: several share a type (three TextViews, two
          // LinearLayouts), so a swap would still compile but bind the wrong views.
          return new LongTextCatalogBinding((LinearLayout) rootView, animationView, createTv,
              deleteTv, firstLl, inputEt, resultEt, secondLl, sizeTv, tableGv, nestedScrollview);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // runs only after a lookup has failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      private LongTextCatalogBinding(@NonNull LinearLayout rootView,
          @NonNull LottieAnimationView animationView, @NonNull TextView createTv,
          @NonNull TextView deleteTv, @NonNull LinearLayout firstLl, @NonNull EditText inputEt,
          @NonNull StreamEditText resultEt, @NonNull LinearLayout secondLl,
          @NonNull TextView sizeTv, @NonNull GridViewForScrollView tableGv,
          @NonNull NestedScrollView nestedScrollView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.createTv = createTv;
        this.deleteTv = deleteTv;
        this.firstLl = firstLl;
        this.inputEt = inputEt;
        this.resultEt = resultEt;
        this.secondLl = secondLl;
        this.sizeTv = sizeTv;
        this.tableGv = tableGv;
        this.nestedScrollView = nestedScrollView;
      }

      @Override
      @NonNull
      public LinearLayout getRoot() {
        return rootView;
      }
    }
