// Stand-in for the support-chat SDK's common repository (not served): keeps the API client and data layer it is given.
package io.intercom.android.sdk.m5.data

import io.intercom.android.sdk.api.MessengerApi

class CommonRepository(val messengerApi: MessengerApi, val dataLayer: DataLayer)
