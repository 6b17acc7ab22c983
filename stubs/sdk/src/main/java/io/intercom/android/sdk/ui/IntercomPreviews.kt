// Stand-in for the support-chat SDK's preview marker (not served): marks a composable as a design-time preview.
package io.intercom.android.sdk.ui

annotation class IntercomPreviews
