/*
 * Decides which update prompt applies by comparing the installed version name with four version
 * strings saved in shared preferences. Each version becomes an integer by removing its dots. The
 * constructor loads all five values once. Each check method reloads them first, so it sees the
 * latest saved values. A saved value that is missing or empty counts as "0.0.0", that is 0, so
 * with nothing saved the mandatory and recommended checks return false.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.base

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class CheckUpdateUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {

    /**
     * These fields hold the dot-stripped integers and are overwritten by every initializeParams
     * call.
     */
    private var currentApplicationVersion = 0
    private var recommendedVersion = 0
    private var mandatoryVersion = 0
    private var electiveRecommendedVersion = 0
    private var electiveMandatoryVersion = 0

    init {
        initializeParams()
    }

    // Versions are compared as integers made by dropping the dots, e.g. "1.2.3" -> 123
    private fun initializeParams() {
        // The version name must hold only digits and dots, otherwise toInt throws
        // NumberFormatException.
        currentApplicationVersion = context.packageManager
            .getPackageInfo(context.packageName, 0).versionName.toString().replace(".", "").toInt()

        // A null or empty preference value falls back to "0.0.0", which becomes 0.
        recommendedVersion = (getSharedPreferenceDataUseCase.initiateGetSavedData(
            "recommended_update_version"
        ) as String? ?: "0.0.0").ifEmpty { "0.0.0" }.replace(".", "").toInt()

        mandatoryVersion = (getSharedPreferenceDataUseCase.initiateGetSavedData(
            "mandatory_update_version"
        ) as String? ?: "0.0.0").ifEmpty { "0.0.0" }.replace(".", "").toInt()

        electiveRecommendedVersion = (getSharedPreferenceDataUseCase.initiateGetSavedData(
            "elective_recommended_update_version"
        ) as String? ?: "0.0.0").ifEmpty { "0.0.0" }.replace(".", "").toInt()

        electiveMandatoryVersion = (getSharedPreferenceDataUseCase.initiateGetSavedData(
            "elective_mandatory_update_version"
        ) as String? ?: "0.0.0").ifEmpty { "0.0.0" }.replace(".", "").toInt()
    }

    fun initiateCheckMandatoryUpdateRequered(): Boolean {
        // Reloading here picks up versions saved after this instance was created.
        initializeParams()
        return currentApplicationVersion < mandatoryVersion
    }

    fun initiateCheckRecommendedUpdateRequered(): Boolean {
        initializeParams()
        // A recommended update applies only when no mandatory update does. For example, current
        // 120, mandatory 110 and recommended 130 gives true, while mandatory 125 gives false.
        return mandatoryVersion <= currentApplicationVersion && currentApplicationVersion < recommendedVersion
    }

    fun initiateCheckElectiveMandatoryUpdateRequered(): Boolean {
        initializeParams()
        // This is a test for exact equality: it is true only when the installed version matches
        // the saved value exactly.
        return currentApplicationVersion == electiveMandatoryVersion
    }
}
