/*
 * Loads the data for the stories screen. getStories first fetches a remote config value to use as
 * the per-story timer, then reads all stories with their slides from the database. The timer is
 * published before the stories, so anyone reacting to stories can already read timer. Both
 * LiveData values are set from viewModelScope, which runs on the main thread.
 */
package kz.ixtario.chocofoodapp.presentation.stories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides
import kz.ixtario.chocofoodapp.domain.database.story.DatabaseGetAllStoriesWithSlidesUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsUseCaseSuspend
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class StoryViewModel @Inject constructor(
    internal val remoteConfigsUseCaseSuspend: GetRemoteConfigsUseCaseSuspend,
    private val getAllStoriesWithSlidesUseCaseSuspend: DatabaseGetAllStoriesWithSlidesUseCaseSuspend,
) : ViewModel() {

    private val _timerEvent = MutableLiveData<Int>()
    val timerEvent: LiveData<Int> = _timerEvent

    /**
     * Falls back to 15 while no timer has been published, for example before getStories has
     * finished.
     */
    val timer get() = timerEvent.value ?: TIMER_DEFAULT

    private val _stories = MutableLiveData<Event<List<StoryWithSlides>>>()
    val stories: LiveData<Event<List<StoryWithSlides>>> = _stories

    fun getStories() {
        launchDataLoad {
            // If the config call takes longer than 1500 ms, the block gives null. A missing result
            // or a non-numeric verAppMandatoryAndroid string such as "abc" gives 15 inside the
            // block.
            val timerValue = withTimeoutOrNull(1_500) {  // Timeout of 1.5 second
                remoteConfigsUseCaseSuspend.invoke(11)
                    .result?.verAppMandatoryAndroid?.toIntOrNull() ?: TIMER_DEFAULT
            }
            // Covers the timeout case, so the timer always ends up with a number.
            _timerEvent.value = timerValue ?: TIMER_DEFAULT

            _stories.value = Event(getAllStoriesWithSlidesUseCaseSuspend.invoke())
        }
    }

    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            block()
        }
    }

    companion object {
        private const val TIMER_DEFAULT = 15
    }
}
