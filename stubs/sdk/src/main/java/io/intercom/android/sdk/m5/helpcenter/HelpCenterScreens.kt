// Stand-in for the support-chat SDK's help center lists (not served): collections and a collection's articles as plain clickable ids.
package io.intercom.android.sdk.m5.helpcenter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.helpcenter.collections.HelpCenterViewModel

@Composable
internal fun HelpCenterCollectionListScreen(
    viewModel: HelpCenterViewModel,
    collectionIds: List<String>,
    onCollectionClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    Column {
        collectionIds.forEach { Text(it, Modifier.clickable { onCollectionClick(it) }) }
    }
}

@Composable
internal fun HelpCenterSectionListScreen(
    viewModel: HelpCenterViewModel,
    collectionId: String,
    onArticleClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    Text(collectionId)
}
