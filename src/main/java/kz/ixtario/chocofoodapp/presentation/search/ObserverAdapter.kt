package kz.ixtario.chocofoodapp.presentation.search

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**Это класс-обертка (класс-обвязка) для использования лямбда-выражения как Observer<T>.
 * Два адаптера равны, если равны обёрнутые функции.*/

internal class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality relies only on the wrapped function, so two adapters built from the same lambda
     * count as one observer when LiveData adds or removes it.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Kept in step with equals by hashing the same delegate, so equal adapters land in the same
     * hash bucket.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * A null value is passed on unchanged to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
