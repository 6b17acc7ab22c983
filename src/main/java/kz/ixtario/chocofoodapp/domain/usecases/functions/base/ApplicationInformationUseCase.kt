/*
 * Builds one diagnostic string from the OS name, a fixed API version string, the device name with
 * its Android SDK level and release, and the app version, with ";;" between the parts. Instances
 * get the application context by injection. The companion object builds a throwaway instance from
 * AppController's application context.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.base

import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.presentation.utils.extensions.getCurrentVersion

class ApplicationInformationUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * The device name and Android version share one ";;" field, joined by "-", e.g.
     * "Android;;0.0.11;;Acme X1-Android SDK: 33 (13);;<app version>".
     */
    fun getApplicationInformation(): String {
        return "${getOSType()};;" +
                "${getAPIVersion()};;" +
                "${getDeviceName()}-${getAndroidVersion()};;" +
                getApplicationVersion()
    }

    private fun getOSType(): String {
        return "Android"
    }

    private fun getAPIVersion(): String {
        return "0.0.11"
    }

    private fun getApplicationVersion(): String {
        return getCurrentVersion(context)
    }

    private fun getAndroidVersion(): String =
        "Android SDK: ${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})"

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The manufacturer is left out when the model already starts with it, so it is not
        // repeated. For example, manufacturer "acme" with model "acme X1" gives "Acme X1", and
        // model "X1" also gives "Acme X1". The prefix test is case-sensitive.
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    // Upper-cases only the first character of the string
    private fun capitalize(str: String): String {
        if (str.isEmpty()) {
            return str
        }
        val first = str[0]
        // A string that already starts with an upper-case letter is returned as it is. A string
        // that starts with a non-letter also comes back unchanged, because toUpperCase leaves that
        // character alone.
        return if (Character.isUpperCase(first)) {
            str
        } else {
            Character.toUpperCase(first) + str.substring(1)
        }
    }

    companion object {
        /**
         * The form the MVP presenters call without an instance; built on the application context.
         */
        fun getApplicationInformation(): String =
            ApplicationInformationUseCase(AppController.instance.applicationContext).getApplicationInformation()
    }
}
