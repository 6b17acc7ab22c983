/*
 * Decides whether the rate-application dialog should show by comparing now with a date kept in
 * shared preferences, and refreshes that date whenever it answers true.
 * initiateCheckDisplayRateDialog reads the stored date through initializeLastDate and writes it
 * through initiateSaveLastDate, which share the MM/dd/yyyy HH:mm:ss pattern so the saved text
 * parses back.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesHelper
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class CheckRateApplicationDateUseCase @Inject constructor(
    var saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    var getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {

    fun initiateCheckDisplayRateDialog(): Boolean {
        val currentDate: Date = initializeCurrentDate()
        // With nothing stored yet, now is saved and the dialog is allowed at once.
        val lastApplicationUsageDate = initializeLastDate() ?: run {
            initiateSaveLastDate(currentDate)
            return true
        }

        val difference: Long = currentDate.getTime() - lastApplicationUsageDate.getTime()
        // toDays truncates, so 29.9 days count as 29; 31 days gives true and resets the stored
        // date, 29 gives false and leaves it.
        val days = TimeUnit.MILLISECONDS.toDays(difference)

        return if (days >= 30) {
            initiateSaveLastDate(currentDate)
            true
        } else false

    }

    fun initiateSaveLastDate(currentDate: Date) {
        val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        val lastApplicationUsageDate = dateFormat.format(currentDate)
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(
            SharedPreferencesHelper.KEY_RATE_APPLICATION_DIALOG_LAST_DATE,
            lastApplicationUsageDate
        )
    }

    fun initializeLastDate(): Date? {
        return getSharedPreferenceDataUseCase.initiateGetSavedData(SharedPreferencesHelper.KEY_RATE_APPLICATION_DIALOG_LAST_DATE)?.let {
            val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
            return@let dateFormat.parse(
                it as String
            )
        }
    }

    fun initializeCurrentDate(): Date {
        val calendar = Calendar.getInstance()
        return calendar.time
    }

}
