package kz.ixtario.chocofoodapp.presentation.search

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Класс SearchHistoryClickFunction наследуется от FunctionReferenceImpl, что позволяет создать объект, который может использоваться как функция высшего порядка. В данном случае, эта функция принимает один аргумент типа Int (индекс элемента в списке истории поиска).

 * При создании экземпляра класса передается ссылка на объект SearchFragment, где будет вызываться реализованный в нем метод обработки нажатий на элементы истории поиска — handleHistoryClick.
 */
internal class SearchHistoryClickFunction(fragment: Any?) :
    FunctionReferenceImpl(
        1,
        fragment,
        SearchFragment::class.java,
        "handleHistoryClick",
        "handleHistoryClick(I)V",
        0
    ), Function1<Int, Any?> {
    /**
     * Unchecked cast: the receiver given to the constructor has to be a SearchFragment, or the
     * click throws ClassCastException here.
     */
    override fun invoke(position: Int) {
        (receiver as SearchFragment).handleHistoryClick(position)
    }
}
