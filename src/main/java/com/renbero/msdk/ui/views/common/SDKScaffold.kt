/*
 * Common screen frame: a full-size column on the theme background, with SDKTopBar above a content
 * column that takes the remaining height.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.theme.SDKTheme

/**
 * A screen of the form: top bar, then the content, scrolled unless [scrollable] is off.
 */
@Composable
fun SDKScaffold(
    modifier: Modifier = Modifier,
    title: String? = null,
    onBackClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    startVerticalArrangement: Arrangement.Vertical = Arrangement.Top,
    scrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(SDKTheme.colors.background)
    ) {
        // Arguments are positional, in SDKTopBar's order: modifier, text, showBackButton, onClose,
        // onBackPressed. The back button shows whenever onBackClick is given.
        SDKTopBar(
            Modifier.padding(start = 15.dp, top = 15.dp, end = 15.dp),
            title,
            onBackClick != null,
            onClose,
            onBackClick
        )
        // The caller's modifier applies to the content column, not the whole screen. weight(1f)
        // gives that column the height left below the top bar. With scrolling on, the content is
        // measured with unbounded height, so arrangements such as Center or Bottom only place
        // items in free space when scrollable is false.
        Column(
            modifier = modifier
                .weight(1f)
                .fillMaxWidth()
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                .padding(horizontal = 25.dp),
            verticalArrangement = startVerticalArrangement,
            content = content
        )
    }
}
