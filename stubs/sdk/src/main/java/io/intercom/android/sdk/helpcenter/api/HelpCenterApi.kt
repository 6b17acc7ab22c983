// Stand-in for the support-chat SDK's help center API client (not served): only its type is handed on.
package io.intercom.android.sdk.helpcenter.api

class HelpCenterApi
