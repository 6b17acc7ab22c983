/*
 * Returns the body of a Retrofit bank-card response. Any unsuccessful status throws
 * NetworkException, and a successful response with no body yields null.
 */
package kz.ixtario.chocofoodapp.data.repository.user

import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.BankSecureItem
import retrofit2.Response

internal object UserRepositoryAddUserBankCardClosure : (Response<BankSecureItem>)->BankSecureItem?{
    override fun invoke(response: Response<BankSecureItem>): BankSecureItem? {

        if (!response.isSuccessful)
            throw NetworkException(response)
        return response.body()

    }
}
