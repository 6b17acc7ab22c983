/*
 * A compound view that shows one order step as a circle, an icon and a label, inflated from
 * OrderStateViewBinding. XML attributes can set the label text and the icon at construction.
 * Later, setState recolours the circle background, the icon tint and the label for one of three
 * states. Attributes are applied to the binding before its root is added to this FrameLayout.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.getColorCompat
import kz.ixtario.chocofoodapp.core.extensions.getDrawableCompat
import kz.ixtario.chocofoodapp.databinding.OrderStateViewBinding

class OrderStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: OrderStateViewBinding

    init {
        // attachToParent is false, so the root is attached explicitly by addView in this block
        // once the attributes have been applied.
        binding = OrderStateViewBinding.inflate(LayoutInflater.from(context), this, false)

        getAndSetAttributes(attrs, context, defStyleAttr)
        addView(binding.root)
    }

    private fun getAndSetAttributes(attrs: AttributeSet?, context: Context, defStyleAttr: Int) {
        // When there are no attrs, the text and icon from the layout stay unchanged.
        if (attrs == null) return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderStateView, defStyleAttr, 0)

        val name = typedArray.getString(R.styleable.OrderStateView_name)

        // A missing or empty name keeps the label text that the layout defines.
        if (!name.isNullOrEmpty())
            binding.createdStatusTv.text = name

        val statusImage = typedArray.getDrawable(R.styleable.OrderStateView_statusImage)

        statusImage?.let { binding.createdStatusIv.setImageDrawable(it) }

        // The TypedArray has to be recycled after reading, and nothing reads it afterwards.
        typedArray.recycle()
    }

    /**
     * ACTIVATED and INACTIVE use the same gray circle and differ only in their colours, while
     * ACTIVE swaps in the red circle with a white icon. SRC_IN tints the icon while keeping its
     * shape.
     */
    fun setState(state: StateOfOrderStateView) {
        when (state) {
            StateOfOrderStateView.ACTIVATED -> {
                binding.createdStatusCrIv.setImageDrawable(context.getDrawableCompat(R.drawable.gray_circle_48))
                binding.createdStatusIv.setColorFilter(context.getColorCompat(R.color.choco_color_black_title), PorterDuff.Mode.SRC_IN)
                binding.createdStatusTv.setTextColor(context.getColorCompat(R.color.choco_color_black_title))
            }

            StateOfOrderStateView.ACTIVE -> {
                binding.createdStatusCrIv.setImageDrawable(context.getDrawableCompat(R.drawable.ic_red_circle_24))
                binding.createdStatusIv.setColorFilter(context.getColorCompat(R.color.white), PorterDuff.Mode.SRC_IN)
                binding.createdStatusTv.setTextColor(context.getColorCompat(R.color.choco_color3))
            }

            StateOfOrderStateView.INACTIVE -> {
                binding.createdStatusCrIv.setImageDrawable(context.getDrawableCompat(R.drawable.gray_circle_48))
                binding.createdStatusIv.setColorFilter(context.getColorCompat(R.color.choco_color9), PorterDuff.Mode.SRC_IN)
                binding.createdStatusTv.setTextColor(context.getColorCompat(R.color.choco_color9))
            }
        }
    }
}
