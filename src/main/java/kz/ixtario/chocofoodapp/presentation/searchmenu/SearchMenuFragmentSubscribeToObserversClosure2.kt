/*
 * Forwards each loading flag to the fragment's handleLoading.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

internal class SearchMenuFragmentSubscribeToObserversClosure2(
    private val receiver: SearchMenuFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        receiver.handleLoading(isLoading)
    }
}
