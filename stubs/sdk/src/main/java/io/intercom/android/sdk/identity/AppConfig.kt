// Stand-in for the support-chat SDK's workspace configuration (not served): only its type is handed on.
package io.intercom.android.sdk.identity

class AppConfig
