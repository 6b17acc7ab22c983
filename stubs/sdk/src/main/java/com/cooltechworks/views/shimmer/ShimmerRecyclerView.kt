// Stand-in for the ShimmerRecyclerView library's view (published on JitPack only, not on Maven
// Central): a plain RecyclerView. The real one draws placeholder rows with a moving shine while
// content loads; the app only lays it out and fades it in and out.
package com.cooltechworks.views.shimmer

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle)
