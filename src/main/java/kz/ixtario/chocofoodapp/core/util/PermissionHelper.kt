/*
 * Checks one runtime permission: true only when the context currently holds it as granted.
 */
package kz.ixtario.chocofoodapp.core.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionHelper {

    fun checkIfPermissionIsGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
