/*
 * Builds a CommonDialog from a layout or view, collecting gravity, window animation, cancel flags,
 * full width and per-id click handlers on a Builder before the dialog exists. create() makes the
 * dialog once and caches it, applies the collected settings to the dialog and its window, then
 * binds each stored handler to the view with that id. show(), isShowing() and dismiss() then act
 * on that cached dialog, and handlers added after create() are bound at once.
 */
package com.ixleno.original.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixleno.original.R;

/**
 * The app's dialog built from a layout: gravity, window animation, cancel rules and
 * click listeners per view id are set on its {@link Builder}.
 */
public class CommonDialog extends Dialog {

    /**
     * Receives the dialog along with the clicked view, so a handler can dismiss it without holding
     * its own reference.
     */
    public interface ViewClickListener<V extends View> {
        void onClick(CommonDialog dialog, V view);
    }

    public interface ActionCallback {
        void onAction();
    }

    public interface OptionCallback {
        void onContinue();

        void onLongTextToPpt();

        void onOutlineToPpt();
    }

    public CommonDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * One builder owns at most one dialog, so settings other than click handlers only take effect
     * if set before the first create() or show().
     */
    public static class Builder<B extends Builder<?>> {
        private final Context context;
        private View contentView;
        private int gravity = Gravity.CENTER;
        private int animStyle = DialogAnimations.DEFAULT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean fullWidth;
        /**
         * Keyed by view id; setting a handler for an id already present replaces the earlier one.
         */
        private final SparseArray<ViewClickListener<View>> clickListeners = new SparseArray<>();
        private CommonDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder<B> setContentView(int layoutId) {
            // Inflating against a throwaway FrameLayout without attaching lets the root's layout
            // attributes become layout params while the view stays free to be the dialog's
            // content.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new android.widget.FrameLayout(context), false));
        }

        public Builder<B> setContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder<B> setLayout(int layoutId) {
            return setContentView(layoutId);
        }

        public Builder<B> setLayoutId(int layoutId) {
            return setContentView(layoutId);
        }

        public Builder<B> setLayoutRes(int layoutId) {
            return setContentView(layoutId);
        }

        public Builder<B> setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder<B> setDialogGravity(int gravity) {
            return setGravity(gravity);
        }

        public Builder<B> setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder<B> setAnimation(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public Builder<B> setAnimations(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public Builder<B> setDialogAnimation(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public Builder<B> setWindowAnimations(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public Builder<B> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder<B> setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder<B> setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<B> setOnClickListener(int id, ViewClickListener<? extends View> listener) {
            // The cast lets handlers for any View subtype share one map; each handler receives
            // whatever view is found for its id.
            clickListeners.put(id, (ViewClickListener<View>) listener);
            // create() runs its binding loop only once, so a handler added after the dialog exists
            // is bound here directly.
            if (dialog != null) {
                bindClick(id);
            }
            return this;
        }

        public Builder<B> setClickListener(int id, ViewClickListener<? extends View> listener) {
            return setOnClickListener(id, listener);
        }

        public Builder<B> setViewClickListener(int id, ViewClickListener<? extends View> listener) {
            return setOnClickListener(id, listener);
        }

        public Builder<B> setOnClick(int id, ViewClickListener<? extends View> listener) {
            return setOnClickListener(id, listener);
        }

        /**
         * Returns null until a content view is set; the returned type is inferred at the call
         * site.
         */
        public <V extends View> V findViewById(int id) {
            return contentView == null ? null : contentView.findViewById(id);
        }

        public CommonDialog create() {
            // Only the first call builds and configures the dialog; later calls return the same
            // one unchanged.
            if (dialog == null) {
                dialog = new CommonDialog(context);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setGravity(gravity);
                    // DEFAULT (0) keeps whatever window animation the dialog style already gives.
                    if (animStyle != DialogAnimations.DEFAULT) {
                        window.setWindowAnimations(animStyle);
                    }
                    // Bottom gravity implies full width: setGravity(Gravity.BOTTOM) alone
                    // stretches the window to the screen width, with height wrapping its content.
                    if (fullWidth || gravity == Gravity.BOTTOM) {
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
                for (int i = 0; i < clickListeners.size(); i++) {
                    bindClick(clickListeners.keyAt(i));
                }
            }
            return dialog;
        }

        private void bindClick(int id) {
            View view = contentView == null ? null : contentView.findViewById(id);
            ViewClickListener<View> listener = clickListeners.get(id);
            // An id missing from the layout, or one with no handler, is skipped without error.
            if (view != null && listener != null) {
                view.setOnClickListener(v -> listener.onClick(dialog, v));
            }
        }

        /**
         * Builds the dialog on first use, then shows it; a second call re-shows the same cached
         * dialog.
         */
        public CommonDialog show() {
            CommonDialog d = create();
            d.show();
            return d;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        /**
         * Does nothing before create(); the dialog stays cached afterwards, so show() can reopen
         * it.
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public void dismissDialog() {
            dismiss();
        }

        public void dismissQuietly() {
            dismiss();
        }
    }
}
