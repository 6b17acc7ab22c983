package kz.ixtario.chocofoodapp.presentation.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * ViewModelFactoryProducer - это конкретная реализация лямбда-выражения, которая возвращает фабрику для создания ViewModel в данном контексте фрагмента.
 * Она принимает два параметра: thisViewModels - это фрагмент с текущим контекстом, и ownerDelegate - это ленивый объект, предоставляющий доступ к владельцу ViewModel.

 * Реализация функции invoke в этом классе первоначально проверяет, является ли владелец (полученный из ownerDelegate)
 * объектом, реализующим интерфейс HasDefaultViewModelProviderFactory. Если это так,
 * она возвращает defaultViewModelProviderFactory, если она доступна.
 * Иначе она возвращает фабрику, полученную через thisViewModels.defaultViewModelProviderFactory.
 */
class ViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Prefers the owner's default factory; for an owner without one it falls back to this
     * fragment's default factory, so a non-null factory is always returned.
     */
    public override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as ViewModelStoreOwner)
            .let { it as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
