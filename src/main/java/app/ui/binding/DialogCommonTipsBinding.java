/*
 * Holds typed references to the views of the dialog_common_tips layout so dialog code can reach
 * them without repeated lookups. The inflate overloads build the layout from resources and hand
 * the new root to bind. bind looks up each of twelve child views by id and only then calls the
 * private constructor, so a missing view ends in an exception rather than a half-filled binding.
 * Once built, the instance does not change, since every field is final and set exactly once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 对话框布局的视图绑定类
 */
public final class DialogCommonTipsBinding implements ViewBinding {
    /**
     * The layout's own top view, returned by getRoot; bind fills it by casting the view it is
     * given to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout cancelBtn;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView leftLine;
    @NonNull
    public final ImageView leftLineClick;
    @NonNull
    public final ProgressBar progressLine;
    @NonNull
    public final ProgressBar progressRound;
    @NonNull
    public final TextView progressTxt;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    /**
     * Declared as plain View, so callers can use only View methods on it, such as visibility,
     * without a cast.
     */
    @NonNull
    public final View titleSpace;
    @NonNull
    public final ProgressBar indeterminateProgress;

    // 不附加到父布局进行填充
    /**
     * 对话框布局的视图绑定类的静态工厂方法
     */
    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached and without layout params from any
        // parent, for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout root rather than
        // parent, which bind needs for its cast, while a non-null parent still supplies layout
        // params; attaching is then done by hand below.
        View view = inflater.inflate(R.layout.dialog_common_tips, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    // 构造函数
    private DialogCommonTipsBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout cancelBtn,
                                    @NonNull TextView dialogCommonContent,
                                    @NonNull ImageView dialogCommonIvLeftLine,
                                    @NonNull ImageView dialogCommonIvLeftLineClick,
                                    @NonNull ProgressBar dialogCommonProgressLine,
                                    @NonNull ProgressBar dialogCommonProgressRound,
                                    @NonNull TextView dialogCommonProgressTxt,
                                    @NonNull TextView dialogCommonTvLeft,
                                    @NonNull TextView dialogCommonTvRigth,
                                    @NonNull TextView dialogCommonTvTitle,
                                    @NonNull View dialogCommonViewTitleSpace,
                                    @NonNull ProgressBar indeterminateProgress) {
        this.root = rootView;
        this.cancelBtn = cancelBtn;
        this.content = dialogCommonContent;
        this.leftLine = dialogCommonIvLeftLine;
        this.leftLineClick = dialogCommonIvLeftLineClick;
        this.progressLine = dialogCommonProgressLine;
        this.progressRound = dialogCommonProgressRound;
        this.progressTxt = dialogCommonProgressTxt;
        this.tvLeft = dialogCommonTvLeft;
        this.tvRight = dialogCommonTvRigth;
        this.tvTitle = dialogCommonTvTitle;
        this.titleSpace = dialogCommonViewTitleSpace;
        this.indeterminateProgress = indeterminateProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, the top of the inflated layout.
        return root;
    }

    // 绑定视图
    /**
     * 对话框布局的视图绑定类的静态绑定方法
     */
    @NonNull
    public static DialogCommonTipsBinding bind(@NonNull View rootView) {
        // 绑定根视图的每个子视图
        int id;
        // The labeled block lets every failed lookup jump to one shared throw; id always holds the
        // last id tried, so the message names the first missing view in lookup order.
        missingId:
        {
            id = R.id.cancelBtn;
            // findChildViewById searches the descendants of rootView and yields null when no view
            // has this id.
            LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.dialog_common_content;
            TextView dialogCommonContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonContent == null) {
                break missingId;
            }

            id = R.id.dialog_common_iv_left_line;
            ImageView dialogCommonIvLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonIvLeftLine == null) {
                break missingId;
            }

            id = R.id.dialog_common_iv_left_line_click;
            ImageView dialogCommonIvLeftLineClick = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonIvLeftLineClick == null) {
                break missingId;
            }

            id = R.id.dialog_common_progress_line;
            ProgressBar dialogCommonProgressLine = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonProgressLine == null) {
                break missingId;
            }

            id = R.id.dialog_common_progress_round;
            ProgressBar dialogCommonProgressRound = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonProgressRound == null) {
                break missingId;
            }

            id = R.id.dialog_common_progress_txt;
            TextView dialogCommonProgressTxt = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonProgressTxt == null) {
                break missingId;
            }

            id = R.id.dialog_common_tv_left;
            TextView dialogCommonTvLeft = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonTvLeft == null) {
                break missingId;
            }

            id = R.id.dialog_common_tv_rigth;
            TextView dialogCommonTvRigth = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonTvRigth == null) {
                break missingId;
            }

            id = R.id.dialog_common_tv_title;
            TextView dialogCommonTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonTvTitle == null) {
                break missingId;
            }

            id = R.id.dialog_common_view_title_space;
            View dialogCommonViewTitleSpace = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonViewTitleSpace == null) {
                break missingId;
            }

            id = R.id.indeterminate_progress;
            ProgressBar indeterminateProgress = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateProgress == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogCommonTipsBinding((LinearLayout) rootView, cancelBtn, dialogCommonContent,
                    dialogCommonIvLeftLine, dialogCommonIvLeftLineClick, dialogCommonProgressLine,
                    dialogCommonProgressRound, dialogCommonProgressTxt, dialogCommonTvLeft,
                    dialogCommonTvRigth, dialogCommonTvTitle, dialogCommonViewTitleSpace,
                    indeterminateProgress);
        }
        // 缺少任一必需视图时，抛出带资源名的异常
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if cancelBtn is found but dialog_common_content is not, id still holds
        // R.id.dialog_common_content and the message ends with a name of the form
        // package:id/dialog_common_content.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
