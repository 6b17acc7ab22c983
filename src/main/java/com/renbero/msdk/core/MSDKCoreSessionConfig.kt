package com.renbero.msdk.core

import com.renbero.msdk.core.mock.MSDKCoreMockConfig
import com.renbero.msdk.core.utils.Duration

/**
 * SDK config
 *
 */
class MSDKCoreSessionConfig constructor(
    val apiHost: String,
    val wsApiHost: String,
    val isDebug: Boolean = false,
    val mockConfig: MSDKCoreMockConfig? = null,
) {
    /**
     * debug() and release() differ only in isDebug. The mock factories pass empty apiHost and
     * wsApiHost and carry their behaviour in mockConfig. mock() leaves isDebug false, while
     * mockFullSuccessFlow and mockFullDeclineFlow set it to true. userAgentData sits outside the
     * constructor and can be assigned after creation.
     */
    companion object {
        /**
         * Create config to run SDK in debug mode
         *
         * param apiHost point to API Gateway
         */
        fun debug(apiHost: String, wsApiHost: String): MSDKCoreSessionConfig =
            MSDKCoreSessionConfig(apiHost, wsApiHost, isDebug = true)

        /**
         * Create config to run SDK in release mode
         *
         * param apiHost point to API Gateway
         */
        fun release(apiHost: String, wsApiHost: String): MSDKCoreSessionConfig =
            MSDKCoreSessionConfig(apiHost, wsApiHost, isDebug = false)

        /**
         * Create config to run SDK in sandbox mode
         */
        fun mock(mockConfig: MSDKCoreMockConfig): MSDKCoreSessionConfig =
            MSDKCoreSessionConfig("", "", mockConfig = mockConfig)

        /**
         * Create config to run SDK in mocked sandbox mode with success user flow
         */
        fun mockFullSuccessFlow(duration: Duration): MSDKCoreSessionConfig =
            MSDKCoreSessionConfig(
                "",
                "",
                isDebug = true,
                mockConfig = MSDKCoreMockConfig.fullSuccessFlow(duration)
            )

        /**
         * Create config to run SDK in mocked sandbox mode with declined user flow
         */
        fun mockFullDeclineFlow(duration: Duration): MSDKCoreSessionConfig =
            MSDKCoreSessionConfig(
                "",
                "",
                isDebug = true,
                mockConfig = MSDKCoreMockConfig.fullDeclineFlow(duration)
            )
    }

    /**
     * Optional data about the user's device
     */
    var userAgentData: UserAgentData? = null
}
