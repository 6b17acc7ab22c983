/*
 * Shows a loading state made of a spinner, a title, a subtitle and a cancel button, which appear
 * one after another inside the SDK scaffold above a footer. All four animated children share one
 * transition state, so a single change of its target starts the whole sequence, and each child
 * staggers itself with its own delay. Canceling goes through onCancel, from either the scaffold's
 * close action or the cancel button. In inspection mode, fixed strings replace the override
 * lookups and plain text replaces the footer.
 */
package com.renbero.msdk.ui.presentation.main.screens.loading

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renbero.msdk.ui.presentation.main.screens.result.views.animation.VerticalSlideFadeAnimation
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringOverride
import com.renbero.msdk.ui.views.common.SDKFooter
import com.renbero.msdk.ui.views.common.SDKScaffold

@Composable
internal fun LoadingScreen(
    onCancel: () -> Unit
) {
    // Starting at false with a target of true makes every child run its enter animation on first
    // composition instead of appearing already shown, and remember keeps the state across
    // recompositions so the sequence does not restart.
    val visible = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }
    // True under preview tooling, and the branches below swap getStringOverride and SDKFooter for
    // literal text when it is set.
    val inPreview = LocalInspectionMode.current
    // The enabled handler means the system back gesture does not leave this screen, so onCancel is
    // the exit path the screen itself offers.
    BackHandler(enabled = true) {
        // back presses are consumed while loading
    }
    SDKScaffold(
        startVerticalArrangement = Arrangement.Center,
        scrollable = false,
        onClose = onCancel,
        content = {
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The timeline runs from 0 to 500 ms for the spinner fade and 500 to 1000 ms for
                // the title. The subtitle starts at 800 ms, and the cancel button runs from 1300
                // to 1800 ms.
                AnimatedVisibility(
                    visibleState = visible,
                    enter = fadeIn(
                        animationSpec = tween(
                            durationMillis = 500
                        )
                    ),
                    content = { loadingSpinner() }
                )
                Spacer(modifier = Modifier.size(35.dp))
                // A 500 ms delay starts the title as the spinner's 500 ms fade ends.
                VerticalSlideFadeAnimation(
                    visibleState = visible,
                    duration = 500,
                    delay = 500,
                ) {
                    Text(
                        modifier = Modifier.semantics {
                            // The description repeats the visible title, and a polite live region
                            // lets accessibility services announce it when it appears without
                            // interrupting current speech.
                            contentDescription = getStringOverride("title_loading_screen")
                            liveRegion = LiveRegionMode.Polite
                        }.testTag("LOADING_TITLE_TEXT"),
                        text = if (inPreview) "Just a moment"
                        else getStringOverride("title_loading_screen"),
                        textAlign = TextAlign.Center,
                        style = SDKTheme.typography.s24Bold
                    )
                }
                Spacer(modifier = Modifier.size(15.dp))
                // The subtitle starts at 800 ms, overlapping the title's last 200 ms.
                VerticalSlideFadeAnimation(
                    visibleState = visible,
                    duration = 500,
                    delay = 800,
                    initialOffsetYRatio = 0.5f,
                ) {
                    Text(
                        modifier = Modifier.semantics {
                            // Periods are removed only from the spoken description, not the
                            // visible text, so "Please wait." is read as "Please wait".
                            contentDescription = getStringOverride("sub_title_loading_screen").replace(".", "")
                            liveRegion = LiveRegionMode.Polite
                        },
                        text = if (inPreview) "Loading"
                        else getStringOverride("sub_title_loading_screen"),
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.size(35.dp))
                // A delay of 1300 ms equals the subtitle's 800 ms start plus its 500 ms duration,
                // so the cancel button fades in after the subtitle has finished.
                AnimatedVisibility(
                    visibleState = visible,
                    enter = fadeIn(
                        animationSpec = tween(
                            durationMillis = 500,
                            delayMillis = 1300
                        )
                    ),
                    content = { loadingCancelButton(inPreview, onCancel) }
                )
                Spacer(modifier = Modifier.size(20.dp))
            }
            if (inPreview)
                Text(
                    text = "Powered by",
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(textAlign = TextAlign.Center),
                )
            else
                SDKFooter(isColored = false, false)
            Spacer(modifier = Modifier.size(25.dp))
        }
    )
}

/**
 * The preview runs in inspection mode, so it shows the literal strings and the "Powered by" text,
 * and cancel does nothing.
 */
@Preview
@Composable
fun LoadingScreenPreview() = LoadingScreen(onCancel = {})
