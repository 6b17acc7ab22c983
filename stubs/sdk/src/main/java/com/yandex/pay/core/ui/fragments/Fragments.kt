// Stand-in for the Yandex Pay SDK's payment, card list, 3-D Secure and card binding screens (the SDK is not served): plain fragments on the copy's layouts (card binding: an expiry input).
package com.yandex.pay.core.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.yandex.pay.core.R
import com.yandex.pay.core.ui.views.ExpirationDateInput
import com.yandex.pay.core.viewmodels.BindCardViewModel

internal interface OnAppearance {
    fun appearanceAnimationCompleted()
}

internal class PaymentFragment : Fragment(R.layout.yandexpay_payment_fragment) {
    companion object {
        fun newInstance() = PaymentFragment()
    }
}

internal class CardsListFragment : Fragment(R.layout.yandexpay_cards_list_fragment) {
    companion object {
        fun newInstance() = CardsListFragment()
    }
}

internal class Confirm3DSFragment : Fragment(R.layout.yandexpay_confirm_3ds_fragment) {
    companion object {
        fun newInstance(uri: Uri, animated: Boolean) = Confirm3DSFragment().apply {
            arguments = bundleOf("uri" to uri, "animated" to animated)
        }
    }
}

internal class BindCardFragment : BaseFragment<BindCardViewModel>() {
    class Binding(val yandexpayExpirationDateInput: ExpirationDateInput)

    public override val viewModel: BindCardViewModel by viewModels()
    val requireBinding: Binding get() = Binding(requireView() as ExpirationDateInput)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ExpirationDateInput(inflater.context)

    fun onCardNumberChanged() = Unit
    fun onCvnChanged() = Unit
    fun onExpirationDateChanged() = Unit
    fun expandCardNumber() = Unit
    fun bindCardButtonTapped() = Unit

    companion object {
        fun newInstance() = BindCardFragment()
    }
}
