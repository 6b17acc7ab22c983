// Stand-in for the support-chat SDK's file preview arguments (not served): the files and the download texts.
package io.intercom.android.sdk.ui.preview.data

class IntercomPreviewArgs(val files: List<IntercomPreviewFile>, val downloadState: DownloadState = DownloadState())

class DownloadState(val permissionDeniedText: String = "Storage permission is needed to save the file")
