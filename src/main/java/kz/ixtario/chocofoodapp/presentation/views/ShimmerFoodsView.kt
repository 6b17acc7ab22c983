package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.util.AttributeSet

/** Skeleton of a menu's dishes while they load. Draws the shimmering placeholder of ShimmerCategoryView. */
class ShimmerFoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerCategoryView(context, attrs, defStyleAttr)
