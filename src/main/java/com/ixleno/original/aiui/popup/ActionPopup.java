/*
 * A builder, BasePopup, gathers a content layout, an animation style, gravity, an offset, a dp
 * width and click listeners keyed by child id, then builds one ActionPopup on the first show and
 * reuses it after that. Width, style and listeners are applied only when the popup is built, so
 * setLayoutRes must come before the first show, and changes to them after it never reach the
 * existing window. Gravity and offset are read on every show.
 */
package com.ixleno.original.aiui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Popup window shown from a {@link BasePopup}: a layout, an animation style and click actions
 * per child view id, shown below (or at) an anchor view.
 */
public class ActionPopup extends PopupWindow {

    /**
     * Gets the popup itself along with the clicked child, so a handler can dismiss the window or
     * read its other views.
     */
    public interface OnChildClickListener {
        void onClick(ActionPopup popup, View view);
    }

    /**
     * Fills the parent's width and wraps its content's height; the true argument makes the window
     * focusable, and color 0 gives a fully transparent background.
     */
    public ActionPopup(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * B is the subclass's own type, so chained setters return it; the unchecked casts of this to B
     * hold only while each subclass passes itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class BasePopup<B extends BasePopup<B>> {
        private final Context context;
        private View contentView;
        private int animStyle;
        private int gravity = Gravity.NO_GRAVITY;
        private int offset;
        private int widthDp;
        private final SparseArray<OnChildClickListener> listeners = new SparseArray<>();
        /**
         * Built once by create() and kept, so later shows reuse the same window and the listeners
         * bound to it.
         */
        private ActionPopup popup;

        public BasePopup(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public B setLayoutRes(int layoutId) {
            // Inflating against a throwaway FrameLayout with attachToRoot false keeps the layout's
            // own params without adding the view anywhere; calling this after the first show
            // leaves the built popup unchanged.
            contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // Null before setLayoutRes; the result is cast to the caller's V unchecked, so a wrong
            // type fails only where it is used.
            return contentView == null ? null : contentView.findViewById(id);
        }

        public B setPopupStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setOffset(int offset) {
            this.offset = offset;
            return (B) this;
        }

        /** Popup width in dp; without it the popup is as wide as the screen. */
        public B setWidth(int widthDp) {
            // Zero or a negative value keeps the full width, since create() applies it only when
            // above 0.
            this.widthDp = widthDp;
            return (B) this;
        }

        /**
         * A second call with the same id replaces the earlier listener; an id whose view is not in
         * the layout is skipped in create().
         */
        public B setOnChildClickListener(int id, OnChildClickListener listener) {
            listeners.put(id, listener);
            return (B) this;
        }

        public B addAction(int id, OnChildClickListener listener) {
            return setOnChildClickListener(id, listener);
        }

        /**
         * Builds only on the first call and returns the cached popup afterwards. Example: widthDp
         * 280 at density 3.0 gives 840 px, with any fraction cut off by the int cast.
         */
        private ActionPopup create() {
            if (popup == null) {
                popup = new ActionPopup(contentView);
                if (widthDp > 0) {
                    popup.setWidth((int) (widthDp * context.getResources().getDisplayMetrics().density));
                }
                // 0 means no style was set, so the window keeps its default animation.
                if (animStyle != 0) {
                    popup.setAnimationStyle(animStyle);
                }
                for (int i = 0; i < listeners.size(); i++) {
                    View child = contentView.findViewById(listeners.keyAt(i));
                    OnChildClickListener l = listeners.valueAt(i);
                    if (child != null) {
                        // popup is read from the field at click time, so the handler always gets
                        // the window that was built.
                        child.setOnClickListener(v -> l.onClick(popup, v));
                    }
                }
            }
            return popup;
        }

        /** Shows the popup below the anchor, moved by the offset. */
        public ActionPopup showAsDropDown(View anchor) {
            ActionPopup p = create();
            // The offset is a raw pixel shift down, not dp, and gravity aligns the popup against
            // the anchor.
            p.showAsDropDown(anchor, 0, offset, gravity);
            return p;
        }

        /** Shows the popup at the anchor, moved up by the offset. */
        public ActionPopup attachTo(View anchor) {
            ActionPopup p = create();
            // The negated offset lifts the popup: offset 50 puts its top 50 px above the anchor's
            // bottom edge; gravity is not passed here.
            p.showAsDropDown(anchor, 0, -offset);
            return p;
        }

        public boolean isShowing() {
            // False before the first show, because no popup exists yet.
            return popup != null && popup.isShowing();
        }

        public void dismiss() {
            if (popup != null) {
                popup.dismiss();
            }
        }
    }
}
