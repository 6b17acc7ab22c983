package kz.ixtario.chocofoodapp.presentation.search

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Класс SearchFoodItemClickFunction наследуется от FunctionReferenceImpl, что позволяет создать объект, который может использоваться как функция высшего порядка. В данном случае, эта функция принимает два аргумента типа Int.

 * При создании экземпляра класса передается ссылка на объект SearchFragment, где будет вызываться реализованный в нем метод обработки нажатий на элементы меню — handleFoodItemClick.
 */
internal class SearchFoodItemClickFunction(fragment: Any?) :
    FunctionReferenceImpl(
        2,
        fragment,
        SearchFragment::class.java,
        "handleFoodItemClick",
        "handleFoodItemClick(II)V",
        0
    ), Function2<Int, Int, Any?> {
    /**
     * Both ints go to handleFoodItemClick in the same order; swapping first and second here would
     * silently mix up the two indices.
     */
    override fun invoke(first: Int, second: Int) {
        (receiver as SearchFragment).handleFoodItemClick(first, second)
    }
}
