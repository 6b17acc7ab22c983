// Stand-in for the support-chat SDK's messenger API client (not served): only its type is handed on.
package io.intercom.android.sdk.api

class MessengerApi
