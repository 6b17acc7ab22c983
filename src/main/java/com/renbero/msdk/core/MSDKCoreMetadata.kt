package com.renbero.msdk.core

/**
 * Facts about the core library shared by all sessions.
 */
class MSDKCoreMetadata(val version: String)
