/*
 * Binds the item_movie_edit layout. Both inflate overloads build the root from the layout and then
 * call bind. bind finds six child views by their snake_case ids and hands them, with the root, to
 * the private constructor, and getRoot returns that root. An instance exists only after every id
 * lookup has succeeded and the root has cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;

/**
 * item_movie_edit 编辑项的 ViewBinding 类
 *
 * 布局中的 id：
 * <ul>
 *   <li>confirmed_use_tv</li>
 *   <li>content_tv</li>
 *   <li>del_tv</li>
 *   <li>edit_tv</li>
 *   <li>original_sentence_cl</li>
 *   <li>title_tv</li>
 * </ul>
 */
public final class ItemMovieEditBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names are camelCase forms of the layout's snake_case ids, for example confirmed_use_tv
     * becomes confirmedUseTv; use this to match each field to its id.
     */
    @NonNull public final TextView confirmedUseTv;
    @NonNull public final TextView contentTv;
    @NonNull public final TextView delTv;
    @NonNull public final TextView editTv;
    /**
     * The only child typed as ConstraintLayout; the view with original_sentence_cl must be one,
     * while the other five need only be a TextView or subclass.
     */
    @NonNull public final ConstraintLayout originalSentenceCl;
    @NonNull public final TextView titleTv;

    /**
     * 通过布局填充器创建 Binding 实例
     *
     * @param inflater 布局填充器
     * @return ItemMovieEditBinding 绑定实例
     */
    @NonNull
    public static ItemMovieEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * 通过布局填充器创建 Binding 实例
     *
     * @param inflater    布局填充器
     * @param parent      父容器
     * @param attachToRoot 是否附加到父容器
     * @return ItemMovieEditBinding 绑定实例
     */
    @NonNull
    public static ItemMovieEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Attach is always false here, so the inflater returns the item root rather than parent;
        // attachToRoot is honored by the addView below.
        View root = inflater.inflate(R.layout.item_movie_edit, parent, false);
        if (attachToRoot) {
            // A true attachToRoot with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // If bind throws, the root is already a child of parent.
        return bind(root);
    }

    /**
     * 直接从 View 中提取绑定实例
     *
     * @param view 布局视图
     * @return ItemMovieEditBinding 绑定实例
     */
    @NonNull
    public static ItemMovieEditBinding bind(@NonNull View view) {
        // Shared by every lookup so that each error message names the id that failed.
        int id;

        id = R.id.confirmed_use_tv;
        TextView confirmedUseTv = ViewBindings.findChildViewById(view, id);
        if (confirmedUseTv == null) {
            // Lookups run in alphabetical id order and stop at the first missing one; with both
            // del_tv and title_tv absent, only del_tv is named.
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.content_tv;
        TextView contentTv = ViewBindings.findChildViewById(view, id);
        if (contentTv == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.del_tv;
        TextView delTv = ViewBindings.findChildViewById(view, id);
        if (delTv == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.edit_tv;
        TextView editTv = ViewBindings.findChildViewById(view, id);
        if (editTv == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.original_sentence_cl;
        ConstraintLayout originalSentenceCl = ViewBindings.findChildViewById(view, id);
        if (originalSentenceCl == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.title_tv;
        TextView titleTv = ViewBindings.findChildViewById(view, id);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The cast runs only after all six lookups, so a root of another class fails here with
        // ClassCastException.
        return new ItemMovieEditBinding((ConstraintLayout) view, confirmedUseTv, contentTv,
                delTv, editTv, originalSentenceCl, titleTv);
    }

    /**
     * 私有构造方法（由 inflate / bind 调用）
     */
    private ItemMovieEditBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView confirmedUseTv,
                                  @NonNull TextView contentTv,
                                  @NonNull TextView delTv,
                                  @NonNull TextView editTv,
                                  @NonNull ConstraintLayout originalSentenceCl,
                                  @NonNull TextView titleTv) {
        // Stores the already checked views; only bind calls this constructor.
        this.rootView = rootView;
        this.confirmedUseTv = confirmedUseTv;
        this.contentTv = contentTv;
        this.delTv = delTv;
        this.editTv = editTv;
        this.originalSentenceCl = originalSentenceCl;
        this.titleTv = titleTv;
    }

    /**
     * 返回绑定对应的根布局视图
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root on every call with no new lookup.
        return rootView;
    }
}
