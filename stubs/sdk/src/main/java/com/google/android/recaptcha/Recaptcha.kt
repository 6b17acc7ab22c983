// Stand-in for the reCAPTCHA Enterprise client SDK (com.google.android.recaptcha:recaptcha is not
// served), with only the members the app calls. The real SDK scores the device with its vendor's
// service; here a client is made for any non-blank site key and each execute() returns a new token
// naming the site key and the action. The stand-in server (stubs/server) reads no token: it takes
// the X-Recaptcha-Response header as sent, and its captcha config names a site key.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {

    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        if (siteKey.isBlank()) Result.failure(IllegalArgumentException("reCAPTCHA site key is blank"))
        else Result.success(StandInClient(application.packageName, siteKey))

    private class StandInClient(private val packageName: String, private val siteKey: String) : RecaptchaClient {
        override suspend fun execute(action: RecaptchaAction): Result<String> =
            Result.success("$siteKey.$packageName.${action.action}.${UUID.randomUUID()}")
    }
}

interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")
    }
}
