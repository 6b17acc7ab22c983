package com.renbero.msdk.core

/**
 * Screen size of the device in pixels, sent as X-Screen-Res.
 */
class DeviceScreenResolutionInfo(val width: Int, val height: Int)
