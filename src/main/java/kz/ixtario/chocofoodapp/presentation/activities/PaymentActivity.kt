/*
 * Shows the payment screen for one created order. The OrderCreateResponseItems parcelable from the
 * launching intent is stored in a field, then copied into the arguments of a new PaymentFragment
 * under the same key.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.os.Bundle
import android.os.Parcelable
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseItems
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentFragment

@AndroidEntryPoint(BaseActivity::class)
class PaymentActivity : Hilt_PaymentActivity() {
    lateinit var orderCreateResponseItem: OrderCreateResponseItems

    override fun isEnabledDrawer() = true

    override fun initializeFragment(): BaseFragment {
        initializeArguments()
        return PaymentFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_ORDER_ITEM, orderCreateResponseItem)
            }
        }

    }

    fun initializeArguments() {
        // Throws if the extra is missing (the !!) or holds a different Parcelable type (the cast),
        // so callers must put an OrderCreateResponseItems under EXTRA_ORDER_ITEM.
        this.orderCreateResponseItem = intent.getParcelableExtra<Parcelable>(EXTRA_ORDER_ITEM)!! as OrderCreateResponseItems
    }

    override fun isFinishWithAnimation() = true

    override fun initializeMenuLayout() = R.menu.menu_empty

    override fun onSelectedMenuId(): Int = -1

    companion object {
        const val EXTRA_ORDER_ITEM = "order_item"
    }
}
