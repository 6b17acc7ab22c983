package kz.ixtario.chocofoodapp.presentation.userinfo

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.UpdatedEmail
import kz.ixtario.chocofoodapp.domain.models.UpdatedUsername
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateEmailUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateUsernameUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Name, e-mail and phone of the signed-in user as stored in preferences; the name and the e-mail
 * are sent to the server only when they pass the checks: a non-blank name, a well-formed e-mail.
 */
@HiltViewModel
class UserInfoViewModel @Inject constructor(
    private val updateUsernameUseCase: UpdateUsernameUseCaseSuspend,
    private val updateEmailUseCase: UpdateEmailUseCaseSuspend,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) : ViewModel() {

    private val _username = MutableLiveData<String>()
    val username: LiveData<String> = _username

    private val _email = MutableLiveData<String>()
    val email: LiveData<String> = _email

    private val _phone = MutableLiveData<String>()
    val phone: LiveData<String> = _phone

    private val _usernameError = MutableLiveData<Event<Unit>>()
    val usernameError: LiveData<Event<Unit>> = _usernameError

    private val _emailError = MutableLiveData<Event<Unit>>()
    val emailError: LiveData<Event<Unit>> = _emailError

    private val _updateUsernameEvent = MutableLiveData<Event<Result<UpdatedUsername>>>()
    val updateUsernameEvent: LiveData<Event<Result<UpdatedUsername>>> = _updateUsernameEvent

    private val _updateEmailEvent = MutableLiveData<Event<Result<UpdatedEmail>>>()
    val updateEmailEvent: LiveData<Event<Result<UpdatedEmail>>> = _updateEmailEvent

    init {
        initiateExtractUserInfo()
    }

    fun initiateExtractUserInfo() {
        _username.value = savedString("profile_first_name")
        _email.value = savedString("profile_email")
        _phone.value = savedString("KEY_AUTHORIZED_PHONE_NUMBER")
    }

    fun getUserId(): String = getSharedPreferenceUseCase.initiateGetSavedData("user_id")?.toString() ?: String.empty()

    fun updateUsername(name: String) {
        val firstName = name.trim()
        if (firstName.isEmpty()) {
            _usernameError.value = Event(Unit)
            return
        }
        viewModelScope.launch {
            val result = updateUsernameUseCase.invoke(firstName)
            // The use case stores the name only on success, so re-reading shows what the server
            // accepted, or the old name after a failure.
            _username.value = savedString("profile_first_name")
            _updateUsernameEvent.value = Event(result)
        }
    }

    fun updateEmail(value: String) {
        val email = value.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _emailError.value = Event(Unit)
            return
        }
        viewModelScope.launch {
            val result = updateEmailUseCase.invoke(email)
            _email.value = savedString("profile_email")
            _updateEmailEvent.value = Event(result)
        }
    }

    private fun savedString(key: String): String =
        getSharedPreferenceUseCase.initiateGetSavedData(key)?.toString() ?: String.empty()
}
