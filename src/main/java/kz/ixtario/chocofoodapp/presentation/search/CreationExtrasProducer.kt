package kz.ixtario.chocofoodapp.presentation.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * CreationExtrasProducer - это конкретная реализация лямбда-выражения, которая возвращает значения по умолчанию для создания ViewModel в зависимости от владельца.
 * Она принимает два параметра: extrasProducer - это лямбда-выражение, которое возвращает CreationExtras для создания ViewModel,
 * и ownerDelegate - это ленивый объект, предоставляющий доступ к владельцу ViewModel.

 * Реализация функции invoke в этом классе первоначально проверяет, есть ли значение extrasProducer.
 * Если это так, она вызывает extrasProducer и возвращает полученное значение CreationExtras.
 * Если extrasProducer равно null или он возвращает null, то она проверяет, является ли владелец (полученный из ownerDelegate)
 * объектом, реализующим интерфейс HasDefaultViewModelProviderFactory. Если это так,
 * она возвращает defaultViewModelCreationExtras, иначе - CreationExtras.Empty.
 */
class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {
    /**
     * Explicit extras win; owner defaults come next, then Empty.
     */
    override fun invoke(): CreationExtras {
        // A producer that exists but returns null falls through to the owner's defaults rather
        // than giving up.
        extrasProducer?.invoke()?.let { return it }
        // The owner is resolved only when no explicit extras were supplied; an owner without a
        // default factory gets CreationExtras.Empty.
        return (ownerDelegate.value as ViewModelStoreOwner)
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
