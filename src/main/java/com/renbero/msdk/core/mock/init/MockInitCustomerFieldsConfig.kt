/*
 * Two-value switch for the init mock's customer fields: none or all.
 */
package com.renbero.msdk.core.mock.init

enum class MockInitCustomerFieldsConfig {
    NONE,
    ALL
}
