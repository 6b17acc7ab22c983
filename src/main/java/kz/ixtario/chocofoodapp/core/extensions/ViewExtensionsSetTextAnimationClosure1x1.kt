package kz.ixtario.chocofoodapp.core.extensions

// Calls the optional completion callback, if one was given.
internal class ViewExtensionsSetTextAnimationClosure1x1(
    private val completion: (() -> Unit)?
) : () -> Unit {
    /**
     * A null completion makes this a no-op.
     */
    override fun invoke() {
        completion?.invoke()
    }
}
