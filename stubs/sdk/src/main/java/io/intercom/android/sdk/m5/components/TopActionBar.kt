// Stand-in for the support-chat SDK's top bar (not served): a plain bar with a navigation icon and a title.
package io.intercom.android.sdk.m5.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
internal fun TopActionBar(
    title: String,
    onNavIconClick: () -> Unit,
    navigationIcon: Int,
    backgroundColor: Color,
    contentColor: Color,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = { IconButton(onClick = onNavIconClick) { Icon(painterResource(navigationIcon), "Back") } },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
    )
}
