/*
 * Adds its own layout to the base activity's layout and shows OrderDeliveredStateFragment as its
 * content. The binding of the added layout can be read from outside, but only this class sets it.
 */
package kz.ixtario.chocofoodapp.presentation.activities

import android.os.Bundle
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.databinding.ActivityOrderCancelBinding
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.fragments.OrderDeliveredStateFragment

/**
 * Opened from the delivery confirmation push: asks whether the order was delivered. The push's
 * "order_id" and "order_hash" extras are read by the fragment; the fragment's toolbar sits on top of
 * the base layout.
 */
@AndroidEntryPoint(BaseActivity::class)
class OrderCancelActivity : Hilt_OrderCancelActivity() {

    /**
     * Null until onCreate has run; only this class assigns it.
     */
    var orderCancelBinding: ActivityOrderCancelBinding? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which must already have set up the base binding. The new view
        // is inserted as the first child of the base root.
        orderCancelBinding = ActivityOrderCancelBinding.inflate(layoutInflater).also {
            (binding.root as ViewGroup).addView(it.root, 0)
        }
    }

    override fun initializeFragment(): BaseFragment = OrderDeliveredStateFragment.newInstance()

    override fun initializeMenuLayout() = R.menu.menu_empty

    override fun isEnabledDrawer(): Boolean = false

    override fun isFinishWithAnimation(): Boolean = true

    override fun onSelectedMenuId(): Int = -1
}
