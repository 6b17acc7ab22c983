// Stand-in for the Yandex Pay SDK's authorization screen binding (the SDK is not served): the root and its progress bar.
package com.yandex.pay.core.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.yandex.pay.core.R

internal class YandexpayAuthorizationFragmentBinding(private val rootView: View, val yandexpayProgressBar: ProgressBar) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = YandexpayAuthorizationFragmentBinding(view, view.findViewById(R.id.yandexpay_progress_bar))
    }
}
