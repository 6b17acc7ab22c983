/*
 * Declares the user-account data contract, covering profile edits, promocodes, push tokens, bank
 * cards, agreements, locale, bonuses, order history and active orders. Most operations suspend and
 * return a Result wrapper. The rest return RxJava Observables or paging Flows. Most calls take a
 * token string, and many also take an open key-value map whose keys the interface does not fix.
 * Several features appear twice, once as a suspend call and once as an Observable.
 */
package kz.ixtario.chocofoodapp.domain.repository.user

import androidx.paging.PagingData
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.AvailableProvider
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.BankCardItem
import kz.ixtario.chocofoodapp.domain.models.BankSecureItem
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.models.LanraLiaSignature
import kz.ixtario.chocofoodapp.domain.models.LatestPaymentType
import kz.ixtario.chocofoodapp.domain.models.UpdatedEmail
import kz.ixtario.chocofoodapp.domain.models.UpdatedUsername
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.historyitem.ActiveOrders
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeResponse
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel
import okhttp3.ResponseBody
import retrofit2.Response

interface UserDomainRepository {
    /**
     * Observable twin of profileSuspend: both take only the token, but this one emits UserProfile
     * while the other suspends and wraps it in Result.
     */
    fun profile(
        token: String
    ): Observable<UserProfile>

    suspend fun profileSuspend(
        token: String
    ): Result<UserProfile>


    suspend fun updateUsernameSuspend(
        data: HashMap<String, Any>,
        token: String
    ): Result<UpdatedUsername>

    suspend fun updateEmailSuspend(
        data: HashMap<String, Any>,
        token: String
    ): Result<UpdatedEmail>

    /**
     * Yields no payload, only the BaseResponse envelope around Unit, while bindPromocode takes the
     * same arguments and returns the bound PromocodeV2.
     */
    suspend fun validatePromocode(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<Unit>>

    suspend fun bindPromocode(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<PromocodeV2>>

    /**
     * fcmToken and fcmTokenOld each have a suspend twin, and all four take the same token and map
     * and produce Unit, so only success or failure reaches the caller.
     */
    fun fcmToken(
        token: String,
        data: HashMap<String, Any>
    ): Observable<Unit>

    suspend fun fcmTokenSuspend(
        token: String,
        data: HashMap<String, Any>
    ): Result<Unit>

    fun fcmTokenOld(
        token: String,
        data: HashMap<String, Any>
    ): Observable<Unit>

    suspend fun fcmTokenOldSuspend(
        token: String,
        data: HashMap<String, Any>
    ): Result<Unit>

    suspend fun getAvailableCards(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<List<BankCard>>>

    suspend fun deleteBankCard(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<Unit>>

    suspend fun getIokaAccessToken(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<String>>

    fun addUserBankCard(
        token: String,
        cardCryptogram: String
    ): Observable<BankSecureItem>

    /**
     * Takes the 3-D Secure form fields MD, TermUrl and PaReq plus a URL, and returns the raw
     * ResponseBody unparsed, so interpreting it is left to the caller.
     */
    fun bankSecurePost(
        url: String,
        md: String,
        termUrl: String,
        paReq: String
    ): Observable<ResponseBody>

    /**
     * freeze and unfreeze take no token and return the Retrofit Response itself inside Result, so
     * callers can read the HTTP status and headers, not only a body.
     */
    suspend fun freeze(
        data: HashMap<String,Any>
    ):Result<Response<Unit>>

    suspend fun unfreeze(
        data: HashMap<String,Any>
    ):Result<Response<Unit>>

    suspend fun getLanraLiaSignature(
        token: String,
        data: HashMap<String,Any>
    ): Result<BaseResponse<LanraLiaSignature>>

    suspend fun getFreedomUser(
        token: String
    ): Result<FreedomUser>

    suspend fun getAvailableProviders(
        token: String
    ): Result<AvailableProvider>

    suspend fun acceptFreedomAgreement(
        token: String
    ): Result<Unit>

    suspend fun declineFreedomAgreement(
        token: String
    ): Result<Unit>

    suspend fun getLatestPaymentType(
        token: String
    ): Result<List<LatestPaymentType>>


    /**
     * Unlike most parameters here, language is nullable, so a caller may send no locale at all.
     */
    suspend fun sendUserLocale(
        token: String,
        language: AppLocale?
    ): Result<BaseResponse<Unit>>

    suspend fun getActiveOrders(
        token: String
    ): Result<ActiveOrders>

    suspend fun getUserBonusesSuspend(
        token: String
    ): Result<ArrayList<BalanceUserHistoryItem>>

    /**
     * Suspends only to produce the Flow, so it must be called inside a coroutine before the paged
     * history can be collected.
     */
    suspend fun getUserHistoryPaging(
        token: String
    ): Flow<PagingData<HistoryItem>>

    suspend fun getAllPromocodesShtormy(
        token: String,
        data: HashMap<String, Any>
    ): Result<BaseResponse<PromocodeResponse>>

    fun getAllPromocodesShtormyPaging(
        token: String
    ): Flow<PagingData<PromocodeV2>>

    /**
     * Unlike getActiveOrders, which suspends for one ActiveOrders result, this pages through
     * presentation-layer ActiveOrderModel items.
     */
    fun getActiverOrders(
        token: String
    ): Flow<PagingData<ActiveOrderModel>>

    // The MVP screens' requests (middle version)
    fun getUserHistory(token: String): Observable<ArrayList<HistoryItem>>

    /**
     * Unlike updateUsernameSuspend, this takes a nullable token, and updateEmail below does the
     * same.
     */
    fun updateUsername(data: HashMap<String, Any>, token: String?): Observable<UpdatedUsername>

    fun updateEmail(data: HashMap<String, Any>, token: String?): Observable<UpdatedEmail>

    fun getUserBankCards(token: String): Observable<ArrayList<BankCardItem>>

    fun deleteUserBankCard(token: String, cardId: String): Observable<Unit>

    fun notificationSetting(token: String, status: String): Observable<Unit>
}
