/*
 * Wraps the film guide layout in one object with typed fields. inflate builds the view tree from
 * the layout resource, can add it to a parent, and passes its root to bind. bind finds the two
 * text views and the content container by id, and throws if any is absent. The fields never change
 * after construction, and getRoot gives back the root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

/**
 * Wrapper class for layout/layout_gallery_film_guide2.xml
 */
public final class GalleryFilmGuideBinding implements ViewBinding {
    /**
     * bind casts its argument to this type, so a layout whose root is another view type fails
     * there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnGuideNext;

    @NonNull
    public final TextView btnSkip;

    @NonNull
    public final LinearLayout guideContent;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryFilmGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryFilmGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root, which is the view bind
        // needs; asking LayoutInflater to attach would return the parent instead. Passing parent
        // still gives the root matching layout params. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_gallery_film_guide2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private GalleryFilmGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnGuideNext, @NonNull TextView btnSkip,
            @NonNull LinearLayout guideContent) {
        this.rootView = rootView;
        this.btnGuideNext = btnGuideNext;
        this.btnSkip = btnSkip;
        this.guideContent = guideContent;
    }

    @NonNull
    public static GalleryFilmGuideBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so breaking out of the labelled block leaves the first
        // missing id in it. If only btn_skip is absent, the second check breaks, and the message
        // names btn_skip.
        int id;
        missingId:{
            id = R.id.btn_guide_next;
            TextView btnGuideNext = ViewBindings.findChildViewById(rootView, id);
            if (btnGuideNext == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.guide_content;
            LinearLayout guideContent = ViewBindings.findChildViewById(rootView, id);
            if (guideContent == null) {
                break missingId;
            }

            return new GalleryFilmGuideBinding((ConstraintLayout) rootView, btnGuideNext, btnSkip,
                    guideContent);
        }
        // getResourceName returns the package:type/entry form, so the message ends with something
        // like id/btn_skip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
