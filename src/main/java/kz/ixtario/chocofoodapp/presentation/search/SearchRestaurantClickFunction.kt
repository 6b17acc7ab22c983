package kz.ixtario.chocofoodapp.presentation.search

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Класс SearchRestaurantClickFunction наследуется от FunctionReferenceImpl, что позволяет создать объект, который может использоваться как функция высшего порядка. В данном случае, эта функция принимает один аргумент типа Int (позиция элемента в списке ресторанов).

 * При создании экземпляра класса передается ссылка на объект SearchFragment, где будет вызываться реализованный в нем метод обработки нажатий на элементы ресторанов — handleRestaurantClick.
 */
internal class SearchRestaurantClickFunction(fragment: Any?) :
    FunctionReferenceImpl(
        1,
        fragment,
        SearchFragment::class.java,
        "handleRestaurantClick",
        "handleRestaurantClick(I)V",
        0
    ), Function1<Int, Any?> {
    /**
     * The receiver has to be a SearchFragment; the position goes on unchanged, so a bounds check
     * is up to handleRestaurantClick.
     */
    override fun invoke(position: Int) {
        (receiver as SearchFragment).handleRestaurantClick(position)
    }
}
