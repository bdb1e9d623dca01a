/*
 * Binds the fragment_photo_singing_upload layout. The inflate overloads build the root view from
 * the layout resource and then call bind. bind looks up eleven child views by id under that root
 * and passes them, with the root, to the private constructor, which stores them in final fields.
 * Because every path ends in bind, the same checks always run. A missing id stops construction
 * with a NullPointerException, and a root that is not a ConstraintLayout fails the cast, so a
 * returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;
import com.ixleno.original.widget.CircleImageView;

/**
 * fragment_photo_singing_upload 页面的 ViewBinding 类
 *
 * <p>对应 XML 中的所有 view id：llUploadAudio, tvAudioName, ivSound, tvTip, viewBg,
 * ivBg, btnPlay, llPreviewName, btnSingleAdd, btnSingleDeletePic, btnSwitchAudio</p>
 */
public final class FragmentPhotoSingingUploadBinding implements ViewBinding {

    /**
     * Holds the very view passed to bind, cast to ConstraintLayout; getRoot hands back this same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** 播放按钮 */
    @NonNull public final ImageView btnPlay;
    /** 添加单图按钮 */
    @NonNull public final TextView btnSingleAdd;
    /** 删除图片按钮 */
    @NonNull public final TextView btnSingleDeletePic;
    /** 切换音频按钮 */
    @NonNull public final TextView btnSwitchAudio;
    /**
     * Typed as the app's CircleImageView, so the view carrying this id must be that class or a
     * subclass, otherwise the typed assignment in bind throws ClassCastException.
     */
    @NonNull public final CircleImageView ivBg;
    @NonNull public final ImageView ivSound;
    /**
     * Declared as ConstraintLayout, so bind only succeeds when the view with this id is a
     * ConstraintLayout or a subclass.
     */
    @NonNull public final ConstraintLayout llPreviewName;
    /** 上传音频按钮容器 */
    @NonNull public final LinearLayout llUploadAudio;
    /** 音频文件名文本 */
    @NonNull public final TextView tvAudioName;
    /** 提示文字 */
    @NonNull public final TextView tvTip;
    /**
     * Kept as a plain View, so any view class carrying this id is accepted by bind.
     */
    @NonNull public final android.view.View viewBg;

    /**
     * 通过布局填充器创建 Binding 实例
     *
     * @param inflater 布局填充器
     * @return FragmentPhotoSingingUploadBinding 绑定实例
     */
    @NonNull
    public static FragmentPhotoSingingUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout_ attributes are not
        // applied and the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * 通过布局填充器创建 Binding 实例
     *
     * @param inflater    布局填充器
     * @param parent      父容器
     * @param attachToRoot 是否附加到父容器
     * @return FragmentPhotoSingingUploadBinding 绑定实例
     */
    @NonNull
    public static FragmentPhotoSingingUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attach false, passing parent only so the root's layout attributes
        // are resolved against it; attaching by hand below keeps the returned root the inflated
        // view itself rather than parent.
        View root = inflater.inflate(R.layout.fragment_photo_singing_upload, parent, false);
        if (attachToRoot) {
            // When attachToRoot is true, parent must be non-null; a null parent throws
            // NullPointerException here before any binding happens.
            parent.addView(root);
        }
        // Binding runs after attaching, so if an id lookup fails, the root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * 直接从 View 中提取绑定实例
     *
     * @param view 布局视图
     * @return FragmentPhotoSingingUploadBinding 绑定实例
     */
    @NonNull
    public static FragmentPhotoSingingUploadBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup, so each error message names the id that was
        // just searched.
        int id;

        id = R.id.btnPlay;
        // findChildViewById returns null when no view under the root has this id; a view of
        // another class only surfaces as ClassCastException on this typed assignment.
        ImageView btnPlay = ViewBindings.findChildViewById(view, id);
        if (btnPlay == null) {
            // getResourceName turns the numeric id into its readable package:type/entry name;
            // checks stop at the first missing id, so only that one is reported.
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.btnSingleAdd;
        TextView btnSingleAdd = ViewBindings.findChildViewById(view, id);
        if (btnSingleAdd == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.btnSingleDeletePic;
        TextView btnSingleDeletePic = ViewBindings.findChildViewById(view, id);
        if (btnSingleDeletePic == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.btnSwitchAudio;
        TextView btnSwitchAudio = ViewBindings.findChildViewById(view, id);
        if (btnSwitchAudio == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.ivBg;
        CircleImageView ivBg = ViewBindings.findChildViewById(view, id);
        if (ivBg == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.ivSound;
        ImageView ivSound = ViewBindings.findChildViewById(view, id);
        if (ivSound == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.llPreviewName;
        ConstraintLayout llPreviewName = ViewBindings.findChildViewById(view, id);
        if (llPreviewName == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.llUploadAudio;
        LinearLayout llUploadAudio = ViewBindings.findChildViewById(view, id);
        if (llUploadAudio == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.tvAudioName;
        TextView tvAudioName = ViewBindings.findChildViewById(view, id);
        if (tvAudioName == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(view, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        id = R.id.viewBg;
        android.view.View viewBg = ViewBindings.findChildViewById(view, id);
        if (viewBg == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The root cast comes after all lookups, so a root of another class passes every id check
        // and then fails with ClassCastException.
        return new FragmentPhotoSingingUploadBinding((ConstraintLayout) view, btnPlay,
                btnSingleAdd, btnSingleDeletePic, btnSwitchAudio, ivBg,
                ivSound, llPreviewName, llUploadAudio, tvAudioName, tvTip, viewBg);
    }

    /**
     * 私有构造方法，只能通过 inflate / bind 创建实例
     */
    private FragmentPhotoSingingUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
                                              @NonNull TextView btnSingleAdd, @NonNull TextView btnSingleDeletePic,
                                              @NonNull TextView btnSwitchAudio, @NonNull CircleImageView ivBg,
                                              @NonNull ImageView ivSound, @NonNull ConstraintLayout llPreviewName,
                                              @NonNull LinearLayout llUploadAudio, @NonNull TextView tvAudioName,
                                              @NonNull TextView tvTip, @NonNull android.view.View viewBg) {
        // Plain assignments only; all checks have already been made in bind, the only caller of
        // this private constructor.
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.btnSingleAdd = btnSingleAdd;
        this.btnSingleDeletePic = btnSingleDeletePic;
        this.btnSwitchAudio = btnSwitchAudio;
        this.ivBg = ivBg;
        this.ivSound = ivSound;
        this.llPreviewName = llPreviewName;
        this.llUploadAudio = llUploadAudio;
        this.tvAudioName = tvAudioName;
        this.tvTip = tvTip;
        this.viewBg = viewBg;
    }

    /**
     * 返回绑定对应的根布局视图
     *
     * @return ConstraintLayout 根布局
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same stored root on every call without repeating any lookup.
        return rootView;
    }
}
