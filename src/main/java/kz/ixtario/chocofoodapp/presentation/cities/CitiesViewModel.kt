/*
 * Keeps the full list from the last load and republishes it through publish, filtered by the
 * current query, whenever either one changes.
 */
package kz.ixtario.chocofoodapp.presentation.cities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.domain.models.CityItem
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetUpdatedCitiesSuspend

/**
 * The cities the service delivers to, fresh from the API, filtered by the search text.
 */
@HiltViewModel
class CitiesViewModel @Inject constructor(
    private val apiGetCities: GetUpdatedCitiesSuspend
) : ViewModel() {

    /**
     * The unfiltered list, so each search filters every city rather than the previous result.
     */
    private var allCities: List<CityItem> = emptyList()
    /**
     * The search is trimmed, so a query of only spaces is empty and shows all cities.
     */
    private var query: String = ""

    private val _cities = MutableLiveData<List<CityItem>>()
    val cities: LiveData<List<CityItem>> = _cities

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun getCities() {
        viewModelScope.launch {
            _loading.value = true
            allCities = apiGetCities()
            _loading.value = false
            // Republishing after the load applies any query typed while the request was still
            // running.
            publish()
        }
    }

    fun search(text: String) {
        query = text.trim()
        publish()
    }

    private fun publish() {
        // Case-insensitive substring match: the query "ast" keeps a title "Astana", and so does
        // "AST".
        _cities.value = if (query.isEmpty()) allCities else allCities.filter { it.title.contains(query, ignoreCase = true) }
    }
}
