// Stand-in for the support-chat SDK's avatar holder (not served): keeps the avatar it is given.
package io.intercom.android.sdk.m5.components.avatar

import io.intercom.android.sdk.models.Avatar

class AvatarWrapper(val avatar: Avatar)
