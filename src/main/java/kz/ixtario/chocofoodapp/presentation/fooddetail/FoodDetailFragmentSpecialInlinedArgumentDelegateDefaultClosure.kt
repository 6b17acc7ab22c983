/*
 * Delegated property that reads a fragment argument lazily: on first access it looks up the key
 * and casts the value to DishDetailSource.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

import kz.ixtario.chocofoodapp.core.extensions.LazyProvider
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

class FoodDetailFragmentSpecialInlinedArgumentDelegateDefaultClosure(private val key: String) : LazyProvider<Any?, AnalyticsEventsHelper.DishDetailSource?> {
    override fun provideDelegate(thisRef: Any?, prop: KProperty<*>): Lazy<AnalyticsEventsHelper.DishDetailSource?> {
        return lazy {
            // An empty key falls back to the property name
            val args = (thisRef as Fragment).arguments
            // A missing bundle, a missing key or a value of another type yields null. thisRef must
            // be a Fragment, or the cast throws.
            args?.get(key.ifEmpty { prop.name }) as? AnalyticsEventsHelper.DishDetailSource
        }
    }
}
