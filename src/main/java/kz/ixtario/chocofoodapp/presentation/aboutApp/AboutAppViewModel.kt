/*
 * Backs the about-application screen with two independent actions: one records in shared
 * preferences that the screen was visited, and the other runs the Freedom user use case on the
 * view model's coroutine scope. That second action publishes the use case's Result, wrapped in an
 * Event, through LiveData. Each call to getFreedomUser launches a new coroutine and emits a new
 * value to freedomData observers.
 */
package kz.ixtario.chocofoodapp.presentation.aboutApp

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

@HiltViewModel
class AboutAppViewModel @Inject constructor(
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    val freedomUserUseCase: FreedomUserUseCase
) : ViewModel() {

    /**
     * Only the view model writes this; the UI observes the read-only freedomData view of it.
     */
    private val _freedomData = MutableLiveData<Event<Result<FreedomUser>>>()
    val freedomData: LiveData<Event<Result<FreedomUser>>> = _freedomData

    fun initializeVisitedState() {
        // Stores true under this fixed key, so any reader must use the same key string.
        saveSharedPreferenceUseCase.initiateSaveSharedData(
            "key_about_application_visited_state", true
        )
    }

    fun getFreedomUser() {
        viewModelScope.launch {
            // Assigning value instead of postValue works because viewModelScope runs on the main
            // thread.
            _freedomData.value = Event(freedomUserUseCase.invoke())
        }
    }

}
