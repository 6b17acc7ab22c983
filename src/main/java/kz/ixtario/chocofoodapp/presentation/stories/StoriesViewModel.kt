/*
 * Saves changes to a single story slide: updateSlide passes the slide to the injected suspend use
 * case inside viewModelScope. The write runs in the background and is cancelled if the ViewModel
 * is cleared.
 */
package kz.ixtario.chocofoodapp.presentation.stories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.data.database.entities.SlideEntity
import kz.ixtario.chocofoodapp.domain.database.story.DatabaseUpdateSlideUseCaseSuspend
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class StoriesViewModel @Inject constructor(
    private val databaseUpdateSlideUseCaseSuspend: DatabaseUpdateSlideUseCaseSuspend,
) : ViewModel() {

    fun updateSlide(slide: SlideEntity) {
        launchDataLoad {
            databaseUpdateSlideUseCaseSuspend.invoke(slide)
        }
    }

    /**
     * The returned Job lets a caller track or cancel the work, but updateSlide drops it.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            block()
        }
    }
}
