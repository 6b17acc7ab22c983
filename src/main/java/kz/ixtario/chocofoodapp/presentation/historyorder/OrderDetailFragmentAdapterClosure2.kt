/*
 * Creates and returns a new OrderItemsAdapter on every invocation of this stateless singleton.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

internal object OrderDetailFragmentAdapterClosure2 : () -> OrderItemsAdapter {
    override fun invoke() = OrderItemsAdapter()
}
