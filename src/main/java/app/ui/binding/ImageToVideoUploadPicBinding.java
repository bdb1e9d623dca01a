/*
 * Gives typed access to the views of the item_image_to_video_upload_pic layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind resolves all five
 * child views by id before calling the private constructor, or throws naming the first one it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 图片转视频上传图片项布局的视图绑定类
 */
public final class ImageToVideoUploadPicBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it by casting its argument to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView btnSingleAdd;
    @NonNull
    public final ImageView btnSingleDeletePic;
    @NonNull
    public final CardView cardPreview;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing it
     * shows or hides those views together.
     */
    @NonNull
    public final Group groupPreview;
    @NonNull
    public final ImageView ivSinglePic;

    // 不附加到父布局进行填充
    /**
     * 图片转视频上传图片项布局的视图绑定类的静态工厂方法
     */
    @NonNull
    public static ImageToVideoUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new root unattached and without parent layout params; the caller decides
        // where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageToVideoUploadPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is this layout's root, not parent; attaching
        // happens below only on request.
        View view = inflater.inflate(R.layout.item_image_to_video_upload_pic, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    // 构造函数
    private ImageToVideoUploadPicBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView btnSingleAdd,
                                         @NonNull ImageView btnSingleDeletePic,
                                         @NonNull CardView cardPreview,
                                         @NonNull Group groupPreview,
                                         @NonNull ImageView ivSinglePic) {
        this.root = rootView;
        this.btnSingleAdd = btnSingleAdd;
        this.btnSingleDeletePic = btnSingleDeletePic;
        this.cardPreview = cardPreview;
        this.groupPreview = groupPreview;
        this.ivSinglePic = ivSinglePic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    // 绑定视图
    /**
     * 图片转视频上传图片项布局的视图绑定类的静态绑定方法
     */
    @NonNull
    public static ImageToVideoUploadPicBinding bind(@NonNull View rootView) {
        // 绑定根视图的每个子视图
        int id;
        // id tracks the lookup in progress so the shared throw after the block can report it;
        // lookups run in field order.
        missingId:
        {
            id = R.id.btnSingleAdd;
            TextView btnSingleAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnSingleAdd == null) {
                break missingId;
            }

            id = R.id.btnSingleDeletePic;
            ImageView btnSingleDeletePic = ViewBindings.findChildViewById(rootView, id);
            if (btnSingleDeletePic == null) {
                break missingId;
            }

            id = R.id.cardPreview;
            CardView cardPreview = ViewBindings.findChildViewById(rootView, id);
            if (cardPreview == null) {
                break missingId;
            }

            id = R.id.groupPreview;
            Group groupPreview = ViewBindings.findChildViewById(rootView, id);
            if (groupPreview == null) {
                break missingId;
            }

            id = R.id.ivSinglePic;
            ImageView ivSinglePic = ViewBindings.findChildViewById(rootView, id);
            if (ivSinglePic == null) {
                break missingId;
            }

            // All five views were found; the cast fails with ClassCastException if the given root
            // is not a ConstraintLayout.
            return new ImageToVideoUploadPicBinding((ConstraintLayout) rootView, btnSingleAdd,
                    btnSingleDeletePic, cardPreview, groupPreview, ivSinglePic);
        }
        // 缺少任一必需视图时，抛出带资源名的异常
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the id into a readable package:id/name string, for example
        // package:id/cardPreview when only the first two lookups succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
