/*
 * Reports the feature as available only when the app's remote config value equals the test variant
 * string.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.experiment

import kz.ixtario.chocofoodapp.AppController

object FirebaseExperimentHelper {

    fun isFeatureAvailable(): Boolean {
        return AppController.instance.remoteConfigValue == Variant.test
    }

    object Variant {
        const val control = "v1"
        const val test = "v2"
    }
}
