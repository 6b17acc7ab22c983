/*
 * Base view model whose launchDataLoad runs a block in viewModelScope and sets loading to true
 * while it runs.
 */
package kz.ixtario.chocofoodapp.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> = _loading

    fun launchDataLoad(block: suspend () -> Unit): Job {

        return viewModelScope.launch {
            _loading.value = true
            block()
            // Skipped if the block throws or the scope is cancelled, so loading then stays true.
            _loading.value = false
        }
    }

}
