/*
 * Answers uiMode by reading night-mode flags from the wrapped Resources anew on every property
 * access.
 */
package com.yandex.pay.core.data.resources

import android.content.res.Resources
import com.yandex.pay.core.extensions.getNightModeFlags

internal class ResourceProviderImpl(private val resources: Resources) : ResourceProvider {
    override val uiMode: Int
        get() = resources.getNightModeFlags()
}
