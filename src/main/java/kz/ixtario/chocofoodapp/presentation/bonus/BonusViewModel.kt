/*
 * Loads the bonus history once into allBonuses and publishes filtered views of it. changeType sets
 * the chosen type and emits the matching sublist, so switching filters never goes back to the
 * server. A fresh load resets the filter to all. loading covers every load, and a failure leaves
 * the last list in place and sends its message once as an Event.
 */
package kz.ixtario.chocofoodapp.presentation.bonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllBonusesUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants

/**
 * Bonus history of the user: the whole list from the server, shown whole or split into earned
 * (is_spent false) and spent (is_spent true) items.
 */
@HiltViewModel
class BonusViewModel @Inject constructor(
    private val getAllBonusesUseCase: GetAllBonusesUseCase,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) : ViewModel() {

    /**
     * Empty until the first successful load, so a filter tapped before then emits an empty list.
     */
    private var allBonuses: List<BalanceUserHistoryItem> = emptyList()

    private val _bonuses = MutableLiveData<List<BalanceUserHistoryItem>>()
    val bonuses: LiveData<List<BalanceUserHistoryItem>> = _bonuses

    private val _type = MutableLiveData(Constants.ALL_BONUSES_TYPE)
    val type: LiveData<String> = _type

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = _error

    /** The bonus balance stored with the profile, null when none is stored. */
    fun getBonusAmount(): String? = getSharedPreferenceDataUseCase.initiateGetSavedData("profile_bonus_count")?.toString()

    fun getBonuses() {
        viewModelScope.launch {
            _loading.value = true
            // A failure keeps allBonuses as it was and sends its message, or an empty string when
            // it has none. Other results change nothing, and loading turns false in every case.
            when (val result = getAllBonusesUseCase.invoke()) {
                is Success -> {
                    allBonuses = result.data
                    // Every load shows the whole list again, like a tap on the "all" filter.
                    changeType(Constants.ALL_BONUSES_TYPE)
                }
                is Failed -> _error.value = Event(result.exception.message.orEmpty())
                else -> Unit
            }
            _loading.value = false
        }
    }

    fun changeType(type: String) {
        _type.value = type
        _bonuses.value = filter(allBonuses, type)
    }

    companion object {
        /**
         * Items whose is_spent is null fall into neither split and appear only under all. Example:
         * items with is_spent true, false and null give three items for all, one for spent and one
         * for earned. An unknown type returns the list unchanged.
         */
        fun filter(bonuses: List<BalanceUserHistoryItem>, type: String): List<BalanceUserHistoryItem> =
            when (type) {
                Constants.ALL_BONUSES_TYPE -> bonuses
                Constants.SPENDED_BONUSES_TYPE -> bonuses.filter { it.is_spent == true }
                Constants.INCOME_BONUSES_TYPE -> bonuses.filter { it.is_spent == false }
                else -> bonuses
            }
    }
}
