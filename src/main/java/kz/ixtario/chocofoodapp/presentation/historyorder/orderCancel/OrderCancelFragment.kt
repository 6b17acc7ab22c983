/*
 * Bottom sheet that lists the order cancel reasons passed in its arguments and confirms the
 * cancellation with a press and hold on a button. Pressing starts the button's animation together
 * with a TimerHelper, and releasing reverses both. cancelOrderByReason runs only from the timer's
 * onFinish. It posts the chosen reason, or the lowest-id reason when none was tapped, as the
 * "ORDER_CANCEL_REASON" fragment result with its title and id, then dismisses. The vibrator is
 * obtained only on API 31+, and haptic effects play only on API 29+.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.orderCancel

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.argumentDelegateWithDefault
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.OrderCancelFragmentBinding
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason
import kz.ixtario.chocofoodapp.presentation.helpers.timer.TimerHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.orderCancel.adapter.OrderCancelReasonAdapter
import kz.ixtario.chocofoodapp.presentation.interfaces.ITimerTickInterface

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class OrderCancelFragment :
    Hilt_OrderCancelFragment(R.layout.order_cancel_fragment),
    View.OnTouchListener,
    ITimerTickInterface {

    private val binding by viewBindingWithBinder<OrderCancelFragmentBinding>(OrderCancelFragmentBinding::bind)

    /**
     * Lazy, so one adapter is built per fragment instance; its callback only records the tapped
     * reason.
     */
    private val adapter: OrderCancelReasonAdapter by lazy {
        OrderCancelReasonAdapter(::orderCancelReasonSelected)
    }

    private var vibrator: Vibrator? = null
    /**
     * Sorted copy of the arguments, used both for display and as the fallback when no reason was
     * tapped.
     */
    private var orderCancelReasons: List<OrderCancelReason> = emptyList()
    private val reasons: List<OrderCancelReason> by argumentDelegateWithDefault(
        key = ORDER_CANCEL_REASONS,
        defaultValue = emptyList()
    )
    /**
     * The fragment passes itself as the listener, so onTick drives the tick haptics and onFinish
     * triggers the cancel.
     */
    private val timer: TimerHelper = TimerHelper(3000, 250, this)
    private var selectedOrderCancelReason: OrderCancelReason? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        binding.recyclerViewOrderCancelReasonList.adapter = adapter
        // Sorting by id fixes the list order and makes firstOrNull the lowest id. For example, ids
        // 3, 1, 2 show as 1, 2, 3, and the default reason is 1.
        orderCancelReasons = reasons.sortedBy { it.id }
        adapter.submitList(orderCancelReasons)

        addDismissListener()
        addTouchListener()
        // VibratorManager exists only from API 31. On older devices vibrator stays null, and every
        // vibrate call is skipped by the safe call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            initVibrator()
        }
    }

    private fun initViews() {
        with(binding) {
            orderCancelLongPress.let { localView ->
                val shape = GradientDrawable()
                shape.apply {
                    cornerRadius = 12.dpToPx.toFloat()
                    color = ColorStateList.valueOf(localView.resources.getColor(R.color.color_red_light))
                }
                localView.background = shape
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the timer and animation when the sheet pauses, so a hold in progress is ended.
        stopAnimation()
    }

    override fun onDestroyView() {
        // Runs before super so the binding is still available.
        stopAnimation()
        super.onDestroyView()
    }

    private fun orderCancelReasonSelected(value: OrderCancelReason) {
        selectedOrderCancelReason = value
    }

    /**
     * With an empty reason list nothing is posted, yet the sheet still dismisses below.
     */
    private fun cancelOrderByReason() {
        (selectedOrderCancelReason ?: orderCancelReasons.firstOrNull())
            ?.let {
                setFragmentResult(
                    "ORDER_CANCEL_REASON",
                    bundleOf(
                        "ORDER_CANCEL_REASON" to it.title,
                        "ORDER_CANCEL_REASON_ID" to it.id
                    )
                )
            }
        dismiss()
    }

    private fun addDismissListener() {
        // Tapping the root layout closes the sheet without posting any result.
        binding.orderCancelMainLayout.setOnClickListener { dismiss() }
    }

    private fun initVibrator() {
        vibrator = (context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)?.defaultVibrator
    }

    private fun addTouchListener() {
        binding.orderCancelLongPress.setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new press is ignored while the button is still animating, for example
                // mid-reverse. Returning false leaves the gesture unconsumed.
                if (binding.orderCancelLongPress.isAnimating) return false
                startAnimation()
                true
            }
            // Lifting or losing the touch before the timer finishes reverses the hold; a click
            // haptic plays on every release.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                reverseAnimation()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                }
                true
            }
            else -> false
        }
    }

    private fun startAnimation() {
        timer.start()
        binding.orderCancelLongPress.startAnimation()
    }

    private fun reverseAnimation() {
        timer.cancel()
        binding.orderCancelLongPress.reverseAnimation()
    }

    private fun stopAnimation() {
        timer.cancel()
        binding.orderCancelLongPress.stopAnimation()
    }

    /**
     * The time strings are unused; each tick only plays a tick haptic.
     */
    override fun onTick(hours: String, minutes: String, seconds: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        }
    }

    override fun onFinish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
        }
        cancelOrderByReason()
    }

    companion object {
        /**
         * Arguments key written by the factory and read back by the reasons delegate.
         */
        var ORDER_CANCEL_REASONS = "ORDER_CANCEL_REASONS"

        /**
         * Builds the sheet with the reasons stored as a parcelable list under
         * ORDER_CANCEL_REASONS.
         */
        fun showOrderCancelReasons(reasons: ArrayList<OrderCancelReason>) = OrderCancelFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ORDER_CANCEL_REASONS, reasons)
            }
        }
    }
}
