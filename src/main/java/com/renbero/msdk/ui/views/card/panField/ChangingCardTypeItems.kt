/*
 * Shows a card network logo and, when several card types have logos, cycles through them with a
 * fade. Two remembered states drive the loop: isRunning picks the fade target and currentIndex
 * picks the logo. Each finished fade flips isRunning, which starts the opposite fade, so the loop
 * keeps running once started. The index advances only after a fade-out, and the caller is told the
 * index after every finished fade.
 */
package com.renbero.msdk.ui.views.card.panField

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.paymentMethodLogoId

@Composable
fun ChangingCardTypeItems(
    cardTypes: List<String>,
    startIndex: Int = 0,
    onCurrentIndexChanged: ((Int) -> Unit)? = null
) {
    val context = LocalContext.current
    val isDarkTheme = SDKTheme.colors.isDarkTheme

    val currentIndex = remember { mutableStateOf(startIndex) }
    val isRunning = remember { mutableStateOf(true) }
    // Computed once from the first card type. Only the single-logo branch uses it, and that branch
    // draws nothing when no logo is found or the list is empty.
    val iconId = remember {
        context.paymentMethodLogoId(
            PaymentMethodType.CARD,
            if (cardTypes.isNotEmpty()) cardTypes[0] else "",
            isDarkTheme
        )
    }

    // Resolve logo ids for all card types, keeping only the found ones
    val iconIds = cardTypes.map { ct ->
        context.paymentMethodLogoId(PaymentMethodType.CARD, ct, isDarkTheme)
    }.filter { it > 0 }

    val toggleValue = if (isRunning.value) 0f else 1f
    // Alpha 0 shows the logo fully and 1 hides it. Example: alpha starts at 0 and the first flip
    // targets 1. The fade-out ends after 1500 ms, the index goes from 0 to 1 and the target
    // returns to 0, so the next logo fades in.
    val alpha by animateFloatAsState(
        targetValue = toggleValue,
        animationSpec = tween(1500),
        finishedListener = { value ->
            isRunning.value = !isRunning.value
            if (value == 1f) {
                currentIndex.value++
            }
            onCurrentIndexChanged?.invoke(currentIndex.value)
        }
    )

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // If multiple card types, animate icons
        if (iconIds.size > 1) {
            // Wraps the index after the last logo before it is used: with 3 logos, index 3 becomes
            // 0.
            if (currentIndex.value >= iconIds.size) {
                currentIndex.value = 0
            }

            val fadeOut = iconIds[currentIndex.value]
            // Runs once, when this branch first enters composition. The flip sets the first target
            // to 1, which starts the loop.
            LaunchedEffect(Unit) {
                isRunning.value = !isRunning.value
            }

            Image(
                painter = painterResource(id = if (fadeOut > 0) fadeOut else SDKTheme.images.defaultCardLogo),
                contentDescription = null,
                modifier = Modifier
                    .padding(5.dp)
                    .size(25.dp)
                    .alpha(1 - alpha),
                contentScale = ContentScale.Fit
            )
        } else {
            // Single icon, just display it
            if (iconId > 0) {
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.padding(5.dp).size(25.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

        Spacer(modifier = Modifier.size(10.dp))
    }
}
