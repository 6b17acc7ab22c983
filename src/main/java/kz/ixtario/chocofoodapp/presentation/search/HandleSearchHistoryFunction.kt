package kz.ixtario.chocofoodapp.presentation.search

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.data.database.entities.SearchHistory

/**
 * Класс HandleSearchHistoryFunction наследуется от FunctionReferenceImpl,
 * что позволяет создать объект, который может использоваться как функция высшего порядка.
 * В данном случае, эта функция принимает один аргумент типа List<SearchHistory>
 * (список объектов типа SearchHistory, представляющих информацию о истории поиска).

 * При создании экземпляра класса передается ссылка на объект SearchFragment,
 * где будет вызываться реализованный в нем метод обработки истории поиска — handleSearchHistory.
 */
internal class HandleSearchHistoryFunction(fragment: Any?) :
    FunctionReferenceImpl(
        1,
        fragment,
        SearchFragment::class.java,
        "handleSearchHistory",
        "handleSearchHistory(Ljava/util/List;)V",
        0
    ), Function1<List<SearchHistory>, Any?> {
    /**
     * The list goes on as-is, and an empty history reaches handleSearchHistory too; the method
     * name and signature given to the constructor have to match the real method.
     */
    override fun invoke(history: List<SearchHistory>) {
        (receiver as SearchFragment).handleSearchHistory(history)
    }
}
