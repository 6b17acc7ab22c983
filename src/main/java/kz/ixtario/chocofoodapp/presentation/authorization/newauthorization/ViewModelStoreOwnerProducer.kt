/*
 * Wraps an owner-producing lambda in a named function type. Each call reruns ownerProducer and
 * caches nothing.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
