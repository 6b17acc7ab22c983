/*
 * Presenter that loads the signed-in user's profile with the token saved in shared preferences,
 * then copies selected profile fields back into shared preferences. initiateRequestUserProfile
 * reads the saved token and sends it to the profile use case. ProfileObserver's onNext writes the
 * first name, email, bonus count and phone under fixed keys. attach only stores the view and
 * onStop clears it; no method here calls the view. Errors and completion are ignored, so a failed
 * request leaves the earlier saved values in place.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.contracts.PaymentFragmentContract

class PaymentFragmentPresenter @Inject
constructor(private val getUserProfileUseCase: UserProfileUseCase,
            private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
            private val saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase
) : PaymentFragmentContract.Presenter {

    private var view: PaymentFragmentContract.View? = null

    override fun initializeParams() {

    }

    override fun initializeData() {

    }

    override fun initializeToken() {

    }

    override fun initiateRequestUserProfile() {
        // A missing token ends the call with no request; a saved "abc" is sent as "Token abc".
        val token = getSharedPreferenceUseCase.initiateGetSavedData("user_token") as String? ?: return
        getUserProfileUseCase.initializeParams("Token " + token)
        getUserProfileUseCase.execute(ProfileObserver())
    }

    override fun attach(view: PaymentFragmentContract.View?) {
        this.view = view
    }

    override fun disposeRequests() {
        getUserProfileUseCase.clear()
    }

    // The view is dropped before the use case is cleared, so the presenter holds no reference to a
    // stopped view.
    override fun onStop() {
        this.view = null
        disposeRequests()
    }

    inner class ProfileObserver : DisposableObserver<UserProfile>() {
        override fun onNext(userProfile: UserProfile) {
            // These casts require firstname, email and phone to be non-null; a null throws inside
            // onNext, and any keys not yet written are skipped.
            saveSharedPreferenceDataUseCase.initiateSaveSharedData("profile_first_name", userProfile.firstname as String)
            saveSharedPreferenceDataUseCase.initiateSaveSharedData("profile_email", userProfile.email as String)
            // When bonuses is null, 0 is saved, so this key always gets a number.
            saveSharedPreferenceDataUseCase.initiateSaveSharedData("profile_bonus_count", userProfile.bonuses?.toInt() ?: 0)
            saveSharedPreferenceDataUseCase.initiateSaveSharedData("KEY_AUTHORIZED_PHONE_NUMBER", userProfile.phone as String)
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }
}
