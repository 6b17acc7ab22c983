// Stand-in for the support-chat SDK's previewed file (not served): its address.
package io.intercom.android.sdk.ui.preview.data

import android.net.Uri

class IntercomPreviewFile(val uri: Uri)
