package kz.ixtario.chocofoodapp.presentation.utils.analitycs.error_handler

import android.util.Log
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

/**
 * Error reports with their data, tags, code and the stored user id. No error-tracking library is
 * part of the build, so reports go to the log under this tag.
 */
class SentryAdapter @Inject constructor(
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) : IxtaRioErrorLogger {

    override fun logError(
        message: String,
        data: HashMap<String, String>,
        tagData: HashMap<String, String>?,
        code: Int?
    ) {
        val userId = getSharedPreferenceDataUseCase.initiateGetSavedData("user_id")
        Log.e(TAG, "$message code=$code user=$userId data=$data tags=${tagData.orEmpty()}")
    }

    override fun logMessage(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "SentryAdapter"
    }
}
