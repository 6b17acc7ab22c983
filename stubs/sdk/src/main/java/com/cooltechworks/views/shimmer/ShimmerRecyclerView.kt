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
) : RecyclerView(context, attrs, defStyle) {

    private var actualAdapter: Adapter<*>? = null

    // The real view swaps its placeholder rows in for the content adapter; the stand-in only
    // takes the content adapter out while loading and puts it back afterwards.
    fun showShimmerAdapter() {
        if (adapter != null) actualAdapter = adapter
        setAdapter(null)
    }

    fun hideShimmerAdapter() {
        setAdapter(actualAdapter)
    }
}
