/*
 * Holds typed references to the views of the activity_gallery_film layout, so callers can use them
 * without their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and, only when every one is
 * found, builds an instance through the private constructor. A missing view ends the chain at the
 * first gap and throws a NullPointerException naming that ID. The title area is held as a nested
 * IncludeTitleBinding rather than a single view, and getRoot hands back the top-level
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public final class GalleryFilmBinding implements ViewBinding {
    /**
     * The inflated layout's top view. It stays private and is exposed only through getRoot, while
     * every child reference below is public and final.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, this is set only after bind has found it, so it is non-null
     * for the life of the binding and needs no checks before use.
     */
    @NonNull
    public final ImageView anchorIv;

    @NonNull
    public final LinearLayout anchorLl;

    @NonNull
    public final LinearLayout audioLl;

    @NonNull
    public final TextView audioTv;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final TextView delTv;

    @NonNull
    public final LinearLayout dubbingPaceLl;

    @NonNull
    public final TextView dubbingTv;

    @NonNull
    public final LinearLayout editLl;

    /**
     * Typed as the custom ChineseNumberEditText, so the view with R.id.et in the layout must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final ChineseNumberEditText et;

    @NonNull
    public final LinearLayout functionLayout;

    @NonNull
    public final NestedScrollView galleryFilmScroll;

    /**
     * A nested binding built from the included title layout, so the title's children are reached
     * through this object rather than as fields of this class.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final LinearLayout llCreateText;

    @NonNull
    public final LinearLayout material;

    @NonNull
    public final RecyclerView materialRv;

    @NonNull
    public final RecyclerView materialTabRv;

    @NonNull
    public final TextView paceTv;

    @NonNull
    public final RelativeLayout rlIntputMenu;

    @NonNull
    public final LinearLayout step1;

    @NonNull
    public final LinearLayout step2;

    @NonNull
    public final LinearLayout step3;

    @NonNull
    public final LinearLayout step4;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvAudioDrop;

    @NonNull
    public final TextView tvLinkDrop;

    @NonNull
    public final TextView tvOneClick;

    @NonNull
    public final TextView tvTextNum;

    @NonNull
    public final LinearLayout videoLl;

    @NonNull
    public final TextView videoTv;

    /**
     * Private, so instances come only from bind, which passes only views it has already found
     * under rootView. It just stores the references and does no lookups of its own.
     */
    private GalleryFilmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anchorIv, @NonNull LinearLayout anchorLl, @NonNull LinearLayout audioLl, @NonNull TextView audioTv, @NonNull LinearLayout bottomLl, @NonNull TextView delTv, @NonNull LinearLayout dubbingPaceLl, @NonNull TextView dubbingTv, @NonNull LinearLayout editLl, @NonNull ChineseNumberEditText et, @NonNull LinearLayout functionLayout, @NonNull NestedScrollView galleryFilmScroll, @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout llCreateText, @NonNull LinearLayout material, @NonNull RecyclerView materialRv, @NonNull RecyclerView materialTabRv, @NonNull TextView paceTv, @NonNull RelativeLayout rlIntputMenu, @NonNull LinearLayout step1, @NonNull LinearLayout step2, @NonNull LinearLayout step3, @NonNull LinearLayout step4, @NonNull TextView tvApply, @NonNull TextView tvAudioDrop, @NonNull TextView tvLinkDrop, @NonNull TextView tvOneClick, @NonNull TextView tvTextNum, @NonNull LinearLayout videoLl, @NonNull TextView videoTv) {
        this.rootView = rootView;
        this.anchorIv = anchorIv;
        this.anchorLl = anchorLl;
        this.audioLl = audioLl;
        this.audioTv = audioTv;
        this.bottomLl = bottomLl;
        this.delTv = delTv;
        this.dubbingPaceLl = dubbingPaceLl;
        this.dubbingTv = dubbingTv;
        this.editLl = editLl;
        this.et = et;
        this.functionLayout = functionLayout;
        this.galleryFilmScroll = galleryFilmScroll;
        this.includeTitle = includeTitle;
        this.llCreateText = llCreateText;
        this.material = material;
        this.materialRv = materialRv;
        this.materialTabRv = materialTabRv;
        this.paceTv = paceTv;
        this.rlIntputMenu = rlIntputMenu;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.tvApply = tvApply;
        this.tvAudioDrop = tvAudioDrop;
        this.tvLinkDrop = tvLinkDrop;
        this.tvOneClick = tvOneClick;
        this.tvTextNum = tvTextNum;
        this.videoLl = videoLl;
        this.videoTv = videoTv;
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout that bind received, so showing
     * it displays exactly the views these fields point to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, the root's layout_ attributes
     * have no parent LayoutParams to build from, so the caller must place and size the returned
     * root itself.
     */
    @NonNull
    public static GalleryFilmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root gets matching LayoutParams, always with
     * attach set to false, and then attaches by hand. Inflating with attach set to true would
     * return the parent rather than the layout's own root. When attachToParent is true, parent
     * must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static GalleryFilmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gallery_film, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Works on an already inflated view tree, such as the one inflate produces. findChildViewById
     * searches rootView's descendants for each ID. rootView must itself be a ConstraintLayout, and
     * only the cast at the final step checks this.
     */
    @NonNull
    public static GalleryFilmBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and left alone after a failed one, so control falls
        // out of every nested if with id still holding the ID that was missing. For example, if
        // anchor_iv and anchor_ll are found but audio_ll is not, id stays R.id.audio_ll and the
        // error names it.
        int id = R.id.anchor_iv;
        // The type argument only casts the result. A view that has this ID but another class
        // throws ClassCastException at this assignment instead of yielding null.
        ImageView anchorIv = ViewBindings.<ImageView>findChildViewById(rootView, id);
        if (anchorIv != null) {
            id = R.id.anchor_ll;
            LinearLayout anchorLl = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
            if (anchorLl != null) {
                id = R.id.audio_ll;
                LinearLayout audioLl = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                if (audioLl != null) {
                    id = R.id.audio_tv;
                    TextView audioTv = ViewBindings.<TextView>findChildViewById(rootView, id);
                    if (audioTv != null) {
                        id = R.id.bottom_ll;
                        LinearLayout bottomLl = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                        if (bottomLl != null) {
                            id = R.id.del_tv;
                            TextView delTv = ViewBindings.<TextView>findChildViewById(rootView, id);
                            if (delTv != null) {
                                id = R.id.dubbing_pace_ll;
                                LinearLayout dubbingPaceLl = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                if (dubbingPaceLl != null) {
                                    id = R.id.dubbing_tv;
                                    TextView dubbingTv = ViewBindings.<TextView>findChildViewById(rootView, id);
                                    if (dubbingTv != null) {
                                        id = R.id.edit_ll;
                                        LinearLayout editLl = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                        if (editLl != null) {
                                            id = R.id.et;
                                            // The lookup succeeds only if the view found is a
                                            // ChineseNumberEditText. A plain EditText with this ID
                                            // would fail the cast.
                                            ChineseNumberEditText et = ViewBindings.<ChineseNumberEditText>findChildViewById(rootView, id);
                                            if (et != null) {
                                                id = R.id.function_layout;
                                                LinearLayout functionLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                                if (functionLayout != null) {
                                                    id = R.id.gallery_film_scroll;
                                                    NestedScrollView galleryFilmScroll = ViewBindings.<NestedScrollView>findChildViewById(rootView, id);
                                                    if (galleryFilmScroll != null) {
                                                        // The include is fetched as a plain View, since only
                                                        // its presence is checked here. The assignment
                                                        // inside the call still updates id, so a missing
                                                        // include is reported under its own name.
                                                        View view = ViewBindings.findChildViewById(rootView, id = R.id.include_title);
                                                        if (view != null) {
                                                            // The children of the included title layout are
                                                            // resolved by IncludeTitleBinding.bind, not by this
                                                            // method.
                                                            IncludeTitleBinding includeTitle = IncludeTitleBinding.bind(view);
                                                            id = R.id.ll_create_text;
                                                            LinearLayout llCreateText = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                                            if (llCreateText != null) {
                                                                id = R.id.material;
                                                                LinearLayout material = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                                                if (material != null) {
                                                                    id = R.id.material_rv;
                                                                    RecyclerView materialRv = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
                                                                    if (materialRv != null) {
                                                                        id = R.id.material_tab_rv;
                                                                        RecyclerView materialTabRv = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
                                                                        if (materialTabRv != null) {
                                                                            id = R.id.pace_tv;
                                                                            TextView paceTv = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                                            if (paceTv != null) {
                                                                                id = R.id.rl_intput_menu;
                                                                                RelativeLayout rlIntputMenu = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
                                                                                if (rlIntputMenu != null) {
                                                                                    id = R.id.step1;
                                                                                    LinearLayout step1 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                                                                    if (step1 != null) {
                                                                                        id = R.id.step2;
                                                                                        LinearLayout step2 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                                                                        if (step2 != null) {
                                                                                            id = R.id.step3;
                                                                                            LinearLayout step3 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                                                                            if (step3 != null) {
                                                                                                // The four step containers are separate required
                                                                                                // views, so removing any one of them from the layout
                                                                                                // makes every bind call fail.
                                                                                                id = R.id.step4;
                                                                                                LinearLayout step4 = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                                                                                if (step4 != null) {
                                                                                                    id = R.id.tv_apply;
                                                                                                    TextView tvApply = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                                                                    if (tvApply != null) {
                                                                                                        id = R.id.tv_audio_drop;
                                                                                                        TextView tvAudioDrop = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                                                                        if (tvAudioDrop != null) {
                                                                                                            id = R.id.tv_link_drop;
                                                                                                            TextView tvLinkDrop = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                                                                            if (tvLinkDrop != null) {
                                                                                                                id = R.id.tv_one_click;
                                                                                                                TextView tvOneClick = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                                                                                if (tvOneClick != null) {
                                                                                                                    id = R.id.tv_text_num;
                                                                                                                    TextView tvTextNum = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                                                                                    if (tvTextNum != null) {
                                                                                                                        id = R.id.video_ll;
                                                                                                                        LinearLayout videoLl = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                                                                                                        if (videoLl != null) {
                                                                                                                            id = R.id.video_tv;
                                                                                                                            TextView videoTv = ViewBindings.<TextView>findChildViewById(rootView, id);
                                                                                                                            // Reached only after all 30 lookups succeed. The
                                                                                                                            // cast of rootView to ConstraintLayout happens only
                                                                                                                            // here, so a root of another type throws
                                                                                                                            // ClassCastException even when every child exists.
                                                                                                                            if (videoTv != null)
                                                                                                                                return new GalleryFilmBinding((ConstraintLayout)rootView, anchorIv, anchorLl, audioLl, audioTv, bottomLl, delTv, dubbingPaceLl, dubbingTv, editLl, et, functionLayout, galleryFilmScroll, includeTitle, llCreateText, material, materialRv, materialTabRv, paceTv, rlIntputMenu, step1, step2, step3, step4, tvApply, tvAudioDrop, tvLinkDrop, tvOneClick, tvTextNum, videoLl, videoTv);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the numeric id into a
        // readable package:type/entry name, for example one ending in id/audio_ll in the case
        // traced above, and it throws Resources.NotFoundException for an ID the resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals a layout that lacks a required view, and its message
        // carries the missing name. Only the first missing view in lookup order is reported, even
        // when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
