/*
 * Device and app helpers: the platform Android ID, the installed version name with a fixed
 * fallback, Centrifuge client connection checks that read the client's non-public fields by
 * reflection, and Joda date parsing that returns null instead of throwing.
 */
package kz.ixtario.chocofoodapp.presentation.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ClientState
import org.joda.time.DateTime

@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

fun getCurrentVersion(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName
} catch (e: PackageManager.NameNotFoundException) {
    "7.2.2"
}


fun Client.isConnected(): Boolean {
    // The cast throws if the field holds something other than a ClientState.
    val clientState = this.getPrivateProperty("state") as ClientState
    return clientState == ClientState.CONNECTED
}

fun Client.isConnecting(): Boolean {
    return this.getPrivateProperty("connecting") as Boolean
}


// Reads a non-public field via reflection
fun <T : Any> T.getPrivateProperty(variableName: String): Any? {
    // getDeclaredField finds only fields declared on the runtime class itself, not inherited ones,
    // and throws NoSuchFieldException otherwise.
    val field = this.javaClass.getDeclaredField(variableName)
    field.isAccessible = true
    return field[this]
}

fun parseOrNull(dateTime: String): DateTime? {
    return try {
        // Any string that is not in ISO form ends up in the catch and gives null.
        DateTime.parse(dateTime)
    } catch (ex: Exception) {
        null
    }
}
