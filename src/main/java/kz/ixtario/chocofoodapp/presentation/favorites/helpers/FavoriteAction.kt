/*
 * Sealed set of favorite outcomes (an addition, a removal or a failure), all sharing one base with
 * id, source, selection flag and exception.
 */
package kz.ixtario.chocofoodapp.presentation.favorites.helpers

sealed class FavoriteAction(
    val favoriteId: Int,
    val source: String,
    val isSelected: Boolean,
    val exception: Throwable? = null
) {
    class OnFavoriteAdded(
        favoriteId: Int,
        source: String,
        isSelected: Boolean
    ) : FavoriteAction(favoriteId, source, isSelected)

    /**
     * A removal defaults isSelected to false.
     */
    class OnFavoriteRemoved(
        favoriteId: Int,
        source: String,
        isSelected: Boolean = false
    ) : FavoriteAction(favoriteId, source, isSelected)

    /**
     * Only this subclass passes an exception; the other two leave it null.
     */
    class OnExceptionHandle(
        favoriteId: Int = 0,
        source: String = "",
        isSelected: Boolean = false,
        exception: Throwable
    ) : FavoriteAction(favoriteId, source, isSelected, exception)

}
