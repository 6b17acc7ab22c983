/*
 * Renders a search field above a three-column staggered grid of GIF blocks for the conversation
 * composer. The query text lives in local remembered state and is forwarded to the caller on every
 * edit, so the caller supplies the matching `gifs` list. The trailing icon switches between a
 * static search icon and a clear button depending on whether the query is empty. Tapping a grid
 * item passes its block to `onGifClick`.
 */
package io.intercom.android.sdk.m5.conversation.ui.components.composer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.R
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.ui.IntercomPreviews
import io.intercom.android.sdk.ui.theme.IntercomTheme

/**
 * The `modifier` parameter is applied only to the grid, not to the outer Column or the search row.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun GifGrid(
    modifier: Modifier = Modifier,
    gifs: List<Block>,
    onGifClick: (block: Block) -> Unit,
    onGifSearchQueryChange: (String) -> Unit
) {
    // The query is owned here and survives recomposition. The caller only hears about changes
    // through `onGifSearchQueryChange` and cannot set the text from outside.
    val searchQuery = remember { mutableStateOf("") }
    // It is remembered so the decoration box receives the same instance on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // This can be null when no keyboard controller is available, so the search action uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column {
        // Typing this query shows the SDK version
        if (searchQuery.value == "intercom version") {
            Text("15.9.1")
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .background(
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.05f),
                    shape = MaterialTheme.shapes.medium
                )
                .padding(horizontal = 8.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` lets the field take the row width left over after the 8dp spacer and
            // the 16dp icon.
            BasicTextField(
                modifier = Modifier.weight(1f),
                value = searchQuery.value,
                onValueChange = {
                    searchQuery.value = it
                    onGifSearchQueryChange(it)
                },
                textStyle = IntercomTheme.typography.type04,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
                singleLine = true,
            ) { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = searchQuery.value,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = { Text(text = "Search Giphy") },
                    contentPadding = PaddingValues(0.dp),
                )
            }

            Spacer(modifier = Modifier.width(8.dp))
            // A non-empty query shows a clear button, which resets the local state and notifies
            // the caller with an empty string so both stay in sync. An empty query shows a search
            // icon with no click handler.
            if (searchQuery.value.isNotEmpty()) {
                GifGridIcon(
                    iconId = R.drawable.intercom_close,
                    onClick = {
                        searchQuery.value = ""
                        onGifSearchQueryChange("")
                    }
                )
            } else {
                GifGridIcon(iconId = R.drawable.intercom_gif_search_icon)
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Fixed(3) always gives three columns whatever the width. The staggered layout lets items
        // of different heights pack without row gaps.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(3),
            modifier = modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(8.dp),
            verticalItemSpacing = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The index is ignored and no keys are given, so items are tracked by position when
            // the list changes.
            itemsIndexed(gifs) { _, gif ->
                GifItem(gif = gif, onGifClick = onGifClick)
            }
        }
    }
}

/**
 * The icon is clickable only when `onClick` is non-null. The test tag is the drawable id as a
 * decimal string, so tests find each icon by its resource number.
 */
@Composable
private fun GifGridIcon(
    iconId: Int,
    onClick: (() -> Unit)? = null
) {
    val modifier = Modifier
        .size(16.dp)
        .testTag(iconId.toString())
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
        tint = IntercomTheme.colors.actionContrastWhite
    )
}

/**
 * With an empty list, the preview shows only the search row and an empty grid.
 */
@IntercomPreviews
@Composable
private fun PreviewGifGrid() {
    IntercomTheme {
        GifGrid(gifs = emptyList(), onGifClick = {}, onGifSearchQueryChange = {})
    }
}
