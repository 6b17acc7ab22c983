package kz.ixtario.chocofoodapp.presentation.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * ViewModelStoreProducer - это конкретная реализация лямбда-выражения,
 * которая реализует интерфейс Function0 с типом ViewModelStore.
 * Он принимает ownerDelegate в конструкторе,
 * который является ленивой (lazy) инициализацией владельца ViewModel.
 *
 * В функции invoke этот класс получает значение владельца ViewModel
 * из ownerDelegate и возвращает viewModelStore этого владельца.
 */
class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelStore> {
    /**
     * Reading ownerDelegate.value resolves the owner on first call, so it must not be invoked
     * before the owner is ready.
     */
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
