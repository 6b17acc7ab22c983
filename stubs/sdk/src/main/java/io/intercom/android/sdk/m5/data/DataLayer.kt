// Stand-in for the support-chat SDK's data layer (not served): only its type is handed on.
package io.intercom.android.sdk.m5.data

class DataLayer
