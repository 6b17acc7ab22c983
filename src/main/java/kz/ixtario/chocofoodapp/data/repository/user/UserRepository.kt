/*
 * Serves the user-side domain repository by forwarding each request to the single injected Api,
 * with the caller's token passed on every call. The methods come in three styles. Paged lists are
 * Pager flows built from paging sources, with page sizes kept in the companion object. Suspend
 * calls run inside apiCall from CoroutineCaller and return a Result. Rx calls return Observables,
 * mapped through closure objects or through bodies(). The only state held is the api reference, so
 * calls need no particular order.
 */
package kz.ixtario.chocofoodapp.data.repository.user

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.awaitSingle
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.error.bodies
import kz.ixtario.chocofoodapp.data.repository.history.HistoryOrdersPagingSource
import kz.ixtario.chocofoodapp.data.repository.promocode.PromocodePagingSource
import kz.ixtario.chocofoodapp.data.repository.user.activeorders.ActiverOrdersPagingSource
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.AvailableProvider
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.BankCardItem
import kz.ixtario.chocofoodapp.domain.models.BankSecureItem
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.LanraLiaSignature
import kz.ixtario.chocofoodapp.domain.models.UpdatedEmail
import kz.ixtario.chocofoodapp.domain.models.UpdatedUsername
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.historyitem.ActiveOrders
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel
import okhttp3.ResponseBody

class UserRepository(
    private val api: Api
) : UserDomainRepository, CoroutineCaller {

    /**
     * prefetchDistance is 40 - 3 = 37, so the next page is requested once the visible item is
     * within 37 items of the end of the loaded data. The factory lambda builds a fresh
     * HistoryOrdersPagingSource each time Paging needs one, such as after an invalidation, because
     * a source instance cannot be reused.
     */
    override suspend fun getUserHistoryPaging(token: String): Flow<PagingData<HistoryItem>> = Pager(
        config = PagingConfig(
            pageSize = HISTORY_ORDERS_PAGE_SIZE,
            prefetchDistance = HISTORY_ORDERS_PAGE_SIZE - 3
        ),
        pagingSourceFactory = { HistoryOrdersPagingSource(api, token) }
    ).flow

    /**
     * With only pageSize set, prefetchDistance takes the library default of pageSize, here 10.
     * Placeholders are enabled but appear only if ActiverOrdersPagingSource reports item counts.
     */
    override fun getActiverOrders(token: String): Flow<PagingData<ActiveOrderModel>> = Pager(
        config = PagingConfig(
            pageSize = ACTIVE_ORDERS_PAGE_SIZE,
            enablePlaceholders = true
        ),
        pagingSourceFactory = { ActiverOrdersPagingSource(api, token) }
    ).flow

    /**
     * This is the non-paged, single-request counterpart of getActiverOrders. The active filter is
     * fixed in the query string, so only active orders are asked for.
     */
    override suspend fun getActiveOrders(token: String): Result<ActiveOrders> = apiCall {
        api.getUserActiveOrders("https://api.example/api/v2/my-orders/?active=true", token)
    }

    /**
     * An empty token throws ChocoGenerecException synchronously from this call, before any
     * Observable exists. Callers therefore get an exception from the call itself rather than an
     * onError signal.
     */
    override fun fcmToken(token: String, data: HashMap<String, Any>): Observable<Unit> {

        if (token.isEmpty()) {
            throw ChocoGenerecException()
        }

        // The map turns the device-registration response into the Unit the interface declares.
        return api.fcmToken("https://api.example/api/v2/devices/", token, data)
            .map(UserRepositoryFcmTokenClosure)
    }

    /**
     * This posts to the same devices endpoint as fcmToken, but any failure comes back inside the
     * Result produced by apiCall instead of as an Rx error.
     */
    override suspend fun fcmTokenSuspend(
        token: String,
        data: HashMap<String, Any>
    ): Result<Unit> = apiCall {
        api.fcmTokenSuspend(
            "https://api.example/api/v2/devices/",
            token,
            data
        )
    }

    /**
     * No URL is passed here, so the endpoint for this older registration is fixed inside Api.
     */
    override fun fcmTokenOld(token: String, data: HashMap<String, Any>): Observable<Unit> =
        api.fcmTokenOld(
            token, data
        ).map(UserRepositoryFcmTokenOldClosure)

    /**
     * awaitSingle throws if the Observable completes without an item or emits more than one. That
     * throw happens inside the apiCall block.
     */
    override suspend fun fcmTokenOldSuspend(token: String, data: HashMap<String, Any>): Result<Unit> =
        apiCall {
            // The suspend form awaits the Observable form, so the request is made and a non-2xx
            // answer fails as it does there.
            fcmTokenOld(token, data).awaitSingle()
        }

    /**
     * The card cryptogram is passed to the Api unchanged, and the response is mapped to a
     * BankSecureItem.
     */
    override fun addUserBankCard(token: String, cardCryptogram: String): Observable<BankSecureItem> =
        api.addUserBankCard(token, cardCryptogram).map(UserRepositoryAddUserBankCardClosure)

    /**
     * All four values are forwarded unchanged to the given url, and the raw ResponseBody is
     * returned for the caller to read.
     */
    override fun bankSecurePost(
        url: String,
        md: String,
        termUrl: String,
        paReq: String
    ): Observable<ResponseBody> =
        api.bankSecurePost(url, md, termUrl, paReq)
            .map(UserRepositoryBankSecurePostClosure)

    /**
     * The return type is inferred from apiCall around the Api's suspend update.
     */
    override suspend fun updateUsernameSuspend(data: HashMap<String, Any>, token: String) = apiCall {
        api.updateUsernameSuspend(data, token)
    }

    override suspend fun updateEmailSuspend(data: HashMap<String, Any>, token: String) = apiCall {
        api.updateEmailSuspend(data, token)
    }


    /**
     * This is the Rx form of profileSuspend below; both fetch the profile for the same token.
     */
    override fun profile(token: String): Observable<UserProfile> = api
        .profile(token)
        .map(UserRepositoryProfileClosure)

    override suspend fun profileSuspend(token: String) = apiCall {
        api.profileSuspend(token)
    }

    /**
     * The Suspend suffix is in this method's name only; it calls api.getUserBonuses.
     */
    override suspend fun getUserBonusesSuspend(token: String): Result<ArrayList<BalanceUserHistoryItem>> =
        apiCall {
            api.getUserBonuses(token)
        }

    override suspend fun getAvailableProviders(token: String): Result<AvailableProvider> = apiCall {
        api.availableProviders(token)
    }

    override suspend fun getAvailableCards(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<List<BankCard>>> = apiCall {
        api.availableCards(token, data)
    }

    override suspend fun deleteBankCard(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<Unit>> = apiCall {
        api.deleteBankCard(token, data)
    }

    override suspend fun getIokaAccessToken(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<String>> = apiCall {
        api.getIokaAccessToken(token, data)
    }

    override suspend fun getLanraLiaSignature(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<LanraLiaSignature>> = apiCall {
        api.getSignatureLanraLia(token, data)
    }

    /**
     * The page size is 20 with placeholders enabled, so prefetch also defaults to 20. Each
     * invalidation gets a new PromocodePagingSource.
     */
    override fun getAllPromocodesShtormyPaging(token: String): Flow<PagingData<PromocodeV2>> =
        Pager(
            config = PagingConfig(
                pageSize = PROMOCODE_PAGE_SIZE,
                enablePlaceholders = true
            ),
            pagingSourceFactory = { PromocodePagingSource(api, token) }
        ).flow

    override suspend fun bindPromocode(
        token: String,
        data: HashMap<String, Any>
    ) = apiCall {
        api.bindPromocode(token, data)
    }

    override suspend fun validatePromocode(
        token: String,
        data: HashMap<String, Any>
    ) = apiCall {
        api.validatePromocode(token, data)
    }

    override suspend fun getAllPromocodesShtormy(
        token: String,
        data: HashMap<String, Any>
    ) = apiCall {
        api.getPromocodesShtormy(token, data)
    }

    override suspend fun getLatestPaymentType(token: String) = apiCall {
        api.getLatestPaymentType(token)
    }

    /**
     * Unlike the other calls here, freeze and unfreeze take no token, so everything the request
     * needs must be in data.
     */
    override suspend fun freeze(data: HashMap<String, Any>) = apiCall {
        api.freeze(data)
    }

    override suspend fun unfreeze(data: HashMap<String, Any>) = apiCall {
        api.unfreeze(data)
    }


    /**
     * A null language is passed through to the Api as is.
     */
    override suspend fun sendUserLocale(token: String, language: AppLocale?) = apiCall {
        api.sendCurrentLocale(token, language)
    }

    override suspend fun getFreedomUser(token: String) = apiCall {
        api.getFreedomUser(token)
    }

    override suspend fun acceptFreedomAgreement(token: String): Result<Unit> = apiCall {
        api.acceptFreedom(token)
    }

    override suspend fun declineFreedomAgreement(token: String): Result<Unit> = apiCall {
        api.declineFreedom(token)
    }

    /**
     * These page sizes feed the three Pager configs above. The history size also sets its prefetch
     * distance to 37.
     */
    companion object {
        private const val HISTORY_ORDERS_PAGE_SIZE = 40
        private const val PROMOCODE_PAGE_SIZE = 20
        private const val ACTIVE_ORDERS_PAGE_SIZE = 10
    }

    /**
     * The Rx methods from here down differ from the earlier Rx ones only in using bodies() from
     * the error package instead of a closure object to reach the declared body type.
     */
    override fun getUserHistory(token: String): Observable<ArrayList<HistoryItem>> =
        api.getUserHistory(token).bodies()

    /**
     * The token is nullable here, unlike in updateUsernameSuspend, and is passed on to the Api
     * unchanged.
     */
    override fun updateUsername(data: HashMap<String, Any>, token: String?): Observable<UpdatedUsername> =
        api.updateUsername(data, token).bodies()

    override fun updateEmail(data: HashMap<String, Any>, token: String?): Observable<UpdatedEmail> =
        api.updateEmail(data, token).bodies()

    override fun getUserBankCards(token: String): Observable<ArrayList<BankCardItem>> =
        api.getUserBankCards(token).bodies()

    override fun deleteUserBankCard(token: String, cardId: String): Observable<Unit> =
        api.deleteUserBankCard(token, cardId).bodies()

    override fun notificationSetting(token: String, status: String): Observable<Unit> =
        api.notificationSetting(token, status).bodies()
}
