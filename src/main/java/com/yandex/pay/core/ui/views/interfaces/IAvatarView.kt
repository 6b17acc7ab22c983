/*
 * Avatar view contract with image, name and disabled flag, applied through update.
 */
package com.yandex.pay.core.ui.views.interfaces

import android.graphics.drawable.Drawable

public interface IAvatarView: UpdatingView<IAvatarView> {
    var image: Drawable
    var name: String
    var disabled: Boolean
}
