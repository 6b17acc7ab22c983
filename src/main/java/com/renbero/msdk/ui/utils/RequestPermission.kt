/*
 * Holds a permission request as Compose state and runs the system permission dialog from a
 * composable. A screen remembers a RequestPermissionState and sets a new one with showRequest on
 * to ask. RequestPermission reacts through an effect keyed on that state object and sorts the
 * dialog's result into allow, deny or permanent denial.
 */
package com.renbero.msdk.ui.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat

/**
 * Whether a permission is to be asked for now.
 */
sealed class RequestPermissionState(val permission: String, val showRequest: Boolean) {
    /**
     * The sealed class's only subtype here.
     */
    class CameraRequestPermissionState(showRequest: Boolean) :
        RequestPermissionState(Manifest.permission.CAMERA, showRequest)
}

/**
 * remember keeps one MutableState across recompositions, so showRequest is read only on first
 * composition; later requests go through the returned state's value.
 */
@Composable
fun rememberCameraRequestPermissionsState(showRequest: Boolean): MutableState<RequestPermissionState> =
    remember { mutableStateOf(RequestPermissionState.CameraRequestPermissionState(showRequest)) }

/**
 * Asks for the permission each time [state] turns to showRequest; a permission held already
 * counts as allowed. A refusal the system will not ask about again is "permanently denied".
 */
@Composable
fun RequestPermission(
    context: Context,
    state: RequestPermissionState,
    onAllow: () -> Unit,
    onDeny: () -> Unit,
    onPermanentlyDenied: () -> Unit,
) {
    // The launcher is registered during composition, before the effect below can launch it.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            // After a refusal, a still-allowed rationale counts as a plain denial; no rationale,
            // or a context that is not an Activity, goes to onPermanentlyDenied.
            granted -> onAllow()
            (context as? Activity)?.shouldShowRequestPermissionRationale(state.permission) == true -> onDeny()
            else -> onPermanentlyDenied()
        }
    }
    // RequestPermissionState does not override equals, so a new state object reruns the effect
    // even when its fields are unchanged.
    LaunchedEffect(state) {
        if (!state.showRequest) return@LaunchedEffect
        // A permission already held skips the dialog and calls onAllow straight away.
        if (ContextCompat.checkSelfPermission(context, state.permission) == PackageManager.PERMISSION_GRANTED) {
            onAllow()
        } else {
            launcher.launch(state.permission)
        }
    }
}
