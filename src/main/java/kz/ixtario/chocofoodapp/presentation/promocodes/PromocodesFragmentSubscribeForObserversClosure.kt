/*
 * Adapts a Boolean observer callback by passing each emitted value to the fragment's showProgress.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal class PromocodesFragmentSubscribeForObserversClosure(private val receiver: PromocodesFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.showProgress(value)
    }
}
