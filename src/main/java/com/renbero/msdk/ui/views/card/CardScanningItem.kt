/*
 * Renders a small rounded, bordered, clickable box with the card-scanning icon that starts
 * camera-based card scanning and passes the scanner's result to onScanningResult. A tap sets the
 * permission request state to a showing value, and RequestPermission is given that state with
 * three callbacks. Allow launches the scanning activity, deny does nothing, and permanent denial
 * raises a dialog. Both dialog actions hide the dialog and set the request state back to its
 * hidden value.
 */
package com.renbero.msdk.ui.views.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.activity.compose.rememberLauncherForActivityResult
import com.renbero.msdk.ui.LocalPaymentOptions
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.RequestPermissionState
import com.renbero.msdk.ui.utils.RequestPermission
import com.renbero.msdk.ui.utils.rememberCameraRequestPermissionsState
import com.renbero.msdk.ui.utils.extensions.navigateToAppSettings
import com.renbero.msdk.ui.utils.extensions.stringResourceIdFromStringName
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.alertDialog.MessageAlertDialog

@Composable
fun CardScanningItem(
    modifier: Modifier = Modifier,
    onScanningResult: (CardScanningActivityContract.Result) -> Unit,
) {
    val context = LocalContext.current
    val options = LocalPaymentOptions.current
    val lang = options.paymentInfo.languageCode
    var permissionRequestState by rememberCameraRequestPermissionsState(false)
    // Two fixed request states: the click handler assigns the showing one, and both dialog actions
    // assign the hidden one.
    val showPermissionRequestState =
        RequestPermissionState.CameraRequestPermissionState(showRequest = true)
    val hidePermissionRequestState =
        RequestPermissionState.CameraRequestPermissionState(showRequest = false)
    // Set only by onPermanentlyDenied and cleared by both dialog actions.
    var showPermanentlyDeniedAlertDialog: Boolean by remember {
        mutableStateOf(false)
    }
    val cardScanningContract = CardScanningActivityContract()
    // The activity result is forwarded unchanged to the caller's callback.
    val cardScanningActivityLauncher =
        rememberLauncherForActivityResult(contract = cardScanningContract) {
            onScanningResult(it)
        }
    // Colour of the scanning frame shown by the card scanner
    val guideColor = SDKTheme.colors.primary
    // On allow, the scanner is started with a Config holding the theme's primary colour as an ARGB
    // int. onDeny is empty, so a plain denial leaves the request state at its showing value and
    // shows nothing to the user.
    RequestPermission(
        context,
        permissionRequestState,
        onAllow = {
            cardScanningActivityLauncher.launch(CardScanningActivityContract.Config(guideColor.toArgb()))
        },
        onDeny = {
        },
        onPermanentlyDenied = {
            showPermanentlyDeniedAlertDialog = true
        }
    )
    // Clip, background and border all use radius6, so the fill and the one-pixel-wide outline
    // follow the same rounded corners.
    Box(
        modifier = modifier
            .clip(SDKTheme.shapes.radius6)
            .background(SDKTheme.colors.inputField)
            .border(
                width = 1.dp,
                color = SDKTheme.colors.highlight,
                shape = SDKTheme.shapes.radius6
            )
            .clickable {
                // Every tap assigns the showing state again rather than toggling it, so the
                // permission check only ever starts from here.
                permissionRequestState = showPermissionRequestState
            },
        contentAlignment = Alignment.Center
    ) {
        // The 20 dp icon has no content description, so accessibility services treat it as
        // decorative.
        Image(
            painter = painterResource(id = SDKTheme.images.cardScanningLogo),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp),
            contentScale = ContentScale.Fit
        )
        if (showPermanentlyDeniedAlertDialog) {
            // The confirm slot carries the camera permission label and opens app settings; the
            // cancel slot carries the cancel text and only dismisses.
            MessageAlertDialog(
                text = stringResource(id = context.stringResourceIdFromStringName("title_camera_permission_label", lang)),
                onConfirmButtonClicked = {
                    permissionRequestState = hidePermissionRequestState
                    showPermanentlyDeniedAlertDialog = false
                    context.navigateToAppSettings()
                },
                onDismissRequest = {
                    permissionRequestState = hidePermissionRequestState
                    showPermanentlyDeniedAlertDialog = false
                },
                confirmBtnText = stringResource(id = context.stringResourceIdFromStringName("button_camera_permission_label", lang)),
                cancelBtnText = getStringOverride("button_cancel"),
                brandColor = options.brandColor
            )
        }
    }
}
