package com.renbero.msdk.core

/**
 * API version enum
 *
 */
enum class ApiVersion {
    /** API Version 1 */
    V1,
    /** API Version 2 */
    V2
}
