/*
 * Drives the base activity's startup checks: it fetches remote version configs, stores them in
 * shared preferences, then decides whether to show a mandatory or a recommended update dialog, and
 * it reports the cart item count for a badge. The activity attaches itself and calls the initiate
 * methods; on stop the presenter drops the view and clears the remote-config request. Results come
 * back through two inner observers that call into the presenter, so the view may already be null
 * when they fire, and every view call here is null-safe. A cart flow is also built once for
 * callers that collect it.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseFlow
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.ForceUpdate
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsExtendedUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.cart.CartDeleteUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.cart.CartSaveUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.CheckUpdateUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.contracts.BaseActivityContract

class BaseActivityPresenter @Inject constructor(private val remoteConfigsExtendedUseCase: GetRemoteConfigsExtendedUseCase,
                                                private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
                                                private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
                                                private val databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCase,
                                                private val checkUpdateUseCase: CheckUpdateUseCase,
                                                private val allCartItemUseCaseFlow: DatabaseGetAllCartItemUseCaseFlow,
                                                val saveCartUseCase: CartSaveUseCase,
                                                val deleteUseCase: CartDeleteUseCase): BaseActivityContract.Presenter {

    /**
     * Set only between attach and onStop, so late observer callbacks reach no view.
     */
    private var view: BaseActivity? = null
    /**
     * Built once in init from the flow use case, separate from the one-shot cart read in
     * initiateExtractCartItems.
     */
    val allCartItems: Flow<List<CartItem>>
    /**
     * Per-instance flag: the recommended dialog shows at most once per presenter, while the
     * mandatory dialog can show on every check.
     */
    private var isRecommendedUpdateShown: Boolean = false

    init {
        allCartItems = allCartItemUseCaseFlow.invoke()
    }

    override fun attach(view: BaseActivity?) {
        this.view = view
    }

    override fun initiateRequestRemoteConfigs() {
        remoteConfigsExtendedUseCase.execute(RemoteConfigsExtendedObserver())
    }

    override fun initiateExtractCartItems() {
        databaseGetAllCartItemUseCase.execute(DatabaseGetAllCartItemsObserver())
    }

    override fun initiateCheckUserAuthorized(): Boolean {
        // Any stored value under the token key counts as authorized, even an empty string.
        return getSharedPreferenceUseCase.initiateGetSavedData("user_token") != null
    }

    override fun disposeRequests() {
        remoteConfigsExtendedUseCase.clear()
    }

    override fun initializeToken() {

    }

    override fun initializeData() {

    }

    override fun initializeParams() {

    }

    override fun onStop() {
        // The view is cleared before disposing, so a callback arriving in between finds no view.
        view = null
        disposeRequests()
    }

    override fun initializeRemoteConfigs(data: RemoteConfigsItem) {
        // General versions are saved every time, overwriting earlier values even when they are
        // empty.
        saveSharedPreferenceUseCase.initiateSaveSharedData("recommended_update_version", data.verAppRecommendedAndroid)
        saveSharedPreferenceUseCase.initiateSaveSharedData("mandatory_update_version", data.verAppMandatoryAndroid)
    }

    override fun initializeElectiveRemoteConfigs(data: RemoteConfigsItem) {
        // Elective versions are saved only when non-empty, so an empty elective value keeps
        // whatever was stored before.
        if(data.verAppRecommendedAndroid.isNotEmpty()) saveSharedPreferenceUseCase.initiateSaveSharedData("elective_recommended_update_version", data.verAppRecommendedAndroid)
        if(data.verAppMandatoryAndroid.isNotEmpty()) saveSharedPreferenceUseCase.initiateSaveSharedData("elective_mandatory_update_version", data.verAppMandatoryAndroid)
    }

    /**
     * Checks run from most to least severe: elective mandatory, then general mandatory, each
     * returning after the mandatory dialog. The recommended dialog shows only when neither applies
     * and it has not been shown yet. Example: if only a recommended update is due, the first call
     * shows it and sets the flag, and a second call shows nothing.
     */
    override fun initiateCheckUpdate() {
        if(checkUpdateUseCase.initiateCheckElectiveMandatoryUpdateRequered()){
            view?.displayUpdateDialog("mandatory")
            return
        }
        if(checkUpdateUseCase.initiateCheckMandatoryUpdateRequered()){
            view?.displayUpdateDialog("mandatory")
            return
        }
        if(checkUpdateUseCase.initiateCheckRecommendedUpdateRequered() && !isRecommendedUpdateShown){
            view?.displayUpdateDialog("recommended")
            isRecommendedUpdateShown = true
        }
    }

    override fun getCurrentLocale(): String {
        return getSharedPreferenceUseCase.initiateGetSavedData("key_app_locale") as? String ?: ""
    }

    inner class RemoteConfigsExtendedObserver: DisposableObserver<ForceUpdate>() {
        override fun onComplete() {

        }

        /**
         * Both config sets are stored before the update check runs for the same emission.
         */
        override fun onNext(data: ForceUpdate) {
            initializeRemoteConfigs(data.general)
            initializeElectiveRemoteConfigs(data.elective)
            initiateCheckUpdate()
        }

        /**
         * Errors are ignored: no config is saved and no dialog is shown.
         */
        override fun onError(e: Throwable) {

        }
    }

    inner class DatabaseGetAllCartItemsObserver: DisposableSingleObserver<List<CartItem>>() {
        override fun onSuccess(data: List<CartItem>) {
            // Only the item count reaches the view; an empty list gives 0.
            view?.initializeCartBadgeView(data.size)
        }

        override fun onError(e: Throwable) {

        }

    }






}
