package kz.ixtario.chocofoodapp.presentation.search

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * ViewModelOwnerProducer - это конкретная реализация лямбда-выражения,
 * которая возвращает владельца ViewModel на основе предоставленной функции ownerProducer.
 *
 * Реализация функции invoke в этом классе возвращает результат вызова ownerProducer,
 * преобразованный к типу ViewModelStoreOwner.
 */
class ViewModelOwnerProducer(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {
    /**
     * Unchecked cast: whatever ownerProducer returns has to be a ViewModelStoreOwner, or this
     * throws ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
