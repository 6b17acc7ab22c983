/*
 * Contract exposing agreement text together with the Android MovementMethod that handles its
 * navigation.
 */
package com.yandex.pay.core.ui.views.interfaces

import android.text.method.MovementMethod

public interface ILicenseAgreementView: View {
    var text: CharSequence
    var movementMethod: MovementMethod
}
