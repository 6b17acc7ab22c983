package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.util.AttributeSet

/** Skeleton of a restaurant list while it loads. Draws the shimmering placeholder of ShimmerCategoryView. */
class ShimmerLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerCategoryView(context, attrs, defStyleAttr)
