// Stand-in for the support-chat SDK's divider (not served): a plain divider.
package io.intercom.android.sdk.ui.common

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun IntercomDivider(modifier: Modifier) {
    Divider(modifier)
}
