// Stand-in for the support-chat SDK's empty state (not served): its title.
package io.intercom.android.sdk.m5.components

class EmptyState(val title: String)
