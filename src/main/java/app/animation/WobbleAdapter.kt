/*
 * Makes a dragged RecyclerView item wobble. Drag start plays rotation and X/Y scale animators
 * together and keys the set by holder in runningAnimators; drag end and clearView cancel it, drop
 * the entry and reset the view. The optional listener hears of each drag start and end after the
 * animation changes.
 */
package app.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import java.util.HashMap
import com.chad.library.adapter.base.listener.OnItemDragListener

/**
 * @description: 抖动效果：条目被选中时开始抖动，被清除时停止抖动
 */
class WobbleAdapter(
    private val adapter: RecyclerView.Adapter<*>,
    private val listener: WobbleListener? = null
) : OnItemDragListener {

    interface WobbleListener {
        fun onItemSelected(holder: RecyclerView.ViewHolder, layoutPosition: Int) {
        }

        fun onItemClear(holder: RecyclerView.ViewHolder, layoutPosition: Int) {
        }
    }

    private val runningAnimators = HashMap<ViewHolder, AnimatorSet>()

    private fun startAnimation(viewHolder: ViewHolder) {
        // Stops any earlier set first, so a second start on the same holder never leaves an
        // infinite animation running untracked.
        stopAnimation(viewHolder)

        val targetView = viewHolder.itemView

        val rotationDegrees = listOf(-2f, -1.5f, -1f)
        // The swing is symmetric around zero: picking -1.5 rotates between 1.5 and -1.5 degrees.
        val randomRotation = rotationDegrees.random()

        val rotationAnimator = ObjectAnimator.ofFloat(
            targetView, View.ROTATION,
            -randomRotation, randomRotation
        ).apply {
            // Each animator draws its own duration, so the three cycles drift out of step and the
            // motion looks irregular.
            duration = (250L..350L).random()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        val scaleXAnimator = ObjectAnimator.ofFloat(
            targetView, View.SCALE_X,
            0.98f, 1.02f
        ).apply {
            duration = (260L..340L).random()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        // Y runs opposite to X: as width shrinks to 0.98, height grows to 1.02.
        val scaleYAnimator = ObjectAnimator.ofFloat(
            targetView, View.SCALE_Y,
            1.02f, 0.98f
        ).apply {
            duration = (270L..360L).random()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(rotationAnimator, scaleXAnimator, scaleYAnimator)
            start()
        }

        runningAnimators[viewHolder] = animatorSet
    }

    private fun stopAnimation(viewHolder: ViewHolder) {
        // 取消该 ViewHolder 对应的动画并复原条目的旋转与缩放
        with(viewHolder.itemView) {
            runningAnimators[viewHolder]?.cancel()
            runningAnimators.remove(viewHolder)
            // Cancelling leaves the view at its last animated values, which is why rotation and
            // scale must be set back here.
            this.rotation = 0f
            this.scaleX = 1.0f
            this.scaleY = 1.0f
        }
    }

    override fun onItemDragStart(itemViewHolder: ViewHolder?, layoutPosition: Int) {
        // A null holder is ignored, with no animation and no callback.
        itemViewHolder ?: return
        startAnimation(itemViewHolder)
        listener?.onItemSelected(itemViewHolder, layoutPosition)
    }


    override fun onItemDragEnd(itemViewHolder: ViewHolder?, layoutPosition: Int) {
        itemViewHolder ?: return
        stopAnimation(itemViewHolder)
        listener?.onItemClear(itemViewHolder, layoutPosition)
    }

    /**
     * Stops the wobble without calling the listener.
     */
    fun clearView(itemViewHolder: ViewHolder) {
        stopAnimation(itemViewHolder)
    }

    override fun onItemDragMoving(fromHolder: ViewHolder?, from: Int, toHolder: ViewHolder?, to: Int) {
    }

}
