/*
 * Inflates one view binding under the app theme and checks three things. R.drawable.cart must have
 * the fixed value the test expects, and the binding's container must carry the id R gives it. The
 * included badge layout's root must sit inside that container.
 */
package kz.ixtario.chocofoodapp

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import kz.ixtario.chocofoodapp.databinding.ItemActivityBaseNavigationBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The build's job: resources linked by aapt with the libraries' resources, ids kept as the code's R gives them,
// and the code's view bindings binding the layouts under the app's theme.
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun bindingInflatesItsLayoutWithThePinnedIds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ItemActivityBaseNavigationBinding.inflate(LayoutInflater.from(context))

        assertEquals(0x7f0800bf, R.drawable.cart)
        assertEquals(R.id.containerCart, binding.containerCart.id)
        // Comparing parents checks that the include is nested inside the container, not just that
        // the ids exist.
        assertEquals(binding.containerCart, binding.activityBaseNavigationBadge.root.parent)
    }
}
