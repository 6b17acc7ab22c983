/*
 * Each report first sets the user and the custom keys on the shared Crashlytics instance, and only
 * then records the exception built from the message, so that report carries the values set in this
 * call.
 */
package kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

/**
 * Records errors as non-fatal Crashlytics reports with their data and tags as custom keys and the
 * stored user id as the user.
 */
class CrashlyticsAdapter @Inject constructor(
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) : IxtaRioErrorLogger {

    private val crashlytics get() = FirebaseCrashlytics.getInstance()

    override fun logError(
        message: String,
        data: HashMap<String, String>,
        tagData: HashMap<String, String>?,
        code: Int?
    ) {
        // The user id is the string form of whatever is saved under "user_id", or an empty string
        // when nothing is saved.
        crashlytics.setUserId(getSharedPreferenceDataUseCase.initiateGetSavedData("user_id")?.toString() ?: "")
        data.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
        // Tags are written after data, so a tag with the same key as a data entry overwrites it.
        tagData?.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
        // Written last, so a data or tag entry named "code" is replaced whenever a code is given.
        code?.let { crashlytics.setCustomKey("code", it) }
        // The exception is created here, so its stack trace points into this method rather than to
        // where the error arose.
        crashlytics.recordException(Exception(message))
    }

    override fun logMessage(message: String) {
        // A breadcrumb line that goes out with the next report rather than on its own.
        crashlytics.log(message)
    }
}
