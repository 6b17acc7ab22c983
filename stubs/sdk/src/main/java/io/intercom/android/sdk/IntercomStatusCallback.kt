// Stand-in for the support-chat SDK's status callback (its package is not served in a version that
// resolves): told whether a call such as a user login succeeded.
package io.intercom.android.sdk

interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(intercomError: IntercomError)
}
