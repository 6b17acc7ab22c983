/*
 * List items expose their content and an id, and report no payload by default.
 */
package kz.ixtario.chocofoodapp.presentation.delegateadapter

interface DelegateAdapterItem {
    fun content(): Any
    fun id(): Any

    fun payload(other: Any): Payloadable = Payloadable.None

    interface Payloadable {
        object None : Payloadable
    }
}
