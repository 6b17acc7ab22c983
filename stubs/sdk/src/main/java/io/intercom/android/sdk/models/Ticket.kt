// Stand-in for the support-chat SDK's ticket list entry (not served): its id.
package io.intercom.android.sdk.models

class Ticket(val id: String)
