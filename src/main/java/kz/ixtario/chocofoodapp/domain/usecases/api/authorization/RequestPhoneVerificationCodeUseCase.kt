package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.IxtarioAccount
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository

//Класс для использования логики получения кода подтверждения на телефон

class RequestPhoneVerificationCodeUseCase @Inject constructor(
    private val authorizationDomainRepository: AuthorizationDomainRepository
) {

    suspend operator fun invoke(phone:String): Result<IxtarioAccount> {
        val phoneNumber = StringBuilder()
        // Keeps only '+' and digits, e.g. "+7 (701) 123-45-67" becomes "+77011234567"; a '+' in
        // the middle is kept too, and input with no digits gives an empty login.
        phone.forEach { c ->
            if (c == '+' ||c.isDigit()) {
                phoneNumber.append(c)
            }
        }
        return authorizationDomainRepository.requestCode(
            hashMapOf<String, Any>().apply {
                put(CLIENT_ID, 0)
                put(LOGIN,phoneNumber.toString())
            })
    }

    companion object {

        private const val LOGIN = "login"

        private const val CLIENT_ID = "client_id"
    }
}
