package kz.ixtario.chocofoodapp.presentation.favorites

/**
 * Forwards progress updates to the fragment's loading indicator.
 */
internal class FavoritesFragmentSubscribeForObserversClosure1x1(
    private val fragment: FavoritesFragment
) : suspend (Boolean) -> Unit {
    /**
     * True shows the loading indicator, false hides it.
     */
    override suspend fun invoke(progress: Boolean) {
        fragment.setProgressBar(progress)
    }
}
