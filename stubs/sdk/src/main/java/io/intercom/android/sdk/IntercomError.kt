// Stand-in for the support-chat SDK's error (its package is not served in a version that resolves):
// the code and text of a failed call.
package io.intercom.android.sdk

class IntercomError(val errorCode: Int, val errorMessage: String)
