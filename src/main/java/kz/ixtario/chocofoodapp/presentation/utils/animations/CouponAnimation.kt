package kz.ixtario.chocofoodapp.presentation.utils.animations

import android.content.Context
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.presentation.interfaces.CustomAnimationListener

/**
 * Item animator of the coupon list: once every running animation has finished after items were
 * removed, [listener] is told once, so the screen can reload the list after it has emptied.
 */
class CouponAnimation(context: Context, private val listener: CustomAnimationListener) : DefaultItemAnimator() {

    private var removing = false

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        removing = true
        return super.animateRemove(holder)
    }

    override fun onRemoveFinished(item: RecyclerView.ViewHolder) {
        isRunning {
            if (removing) {
                removing = false
                listener.onAnimationEnded()
            }
        }
    }
}
