/*
 * Lets the user report that an order was not delivered, hosted by OrderCancelActivity. onCreate
 * reads the order hash and id from the activity intent, onViewCreated shows the id and wires the
 * action button, and a click passes the hash to the injected presenter. The presenter is attached
 * in onResume and notified in onStop. It calls back through the contract methods to show or hide
 * the loader, show messages, or open the cancellation notice dialog.
 */
package kz.ixtario.chocofoodapp.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentOrderDeliveryStateBinding
import kz.ixtario.chocofoodapp.presentation.activities.OrderCancelActivity
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.base.DialogLauncher
import kz.ixtario.chocofoodapp.presentation.contracts.OrderDeliveredStateFragmentContract
import kz.ixtario.chocofoodapp.presentation.dialog.DialogMessage
import kz.ixtario.chocofoodapp.presentation.dialog.LoaderProjectDialog
import kz.ixtario.chocofoodapp.presentation.dialog.NotifyCancelledDialog
import kz.ixtario.chocofoodapp.presentation.presenter.OrderDeliveredStateFragmentPresenter
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

@AndroidEntryPoint(BaseFragment::class)
class OrderDeliveredStateFragment: Hilt_OrderDeliveredStateFragment(R.layout.fragment_order_delivery_state), OrderDeliveredStateFragmentContract.View,
    View.OnClickListener {

    private val viewBindingDelegate = viewBindingWithBinder{ rootView ->
        FragmentOrderDeliveryStateBinding.bind(rootView)
    }

    private val binding: FragmentOrderDeliveryStateBinding by viewBindingDelegate

    /**
     * Values read from the hosting activity's intent extras.
     */
    lateinit var orderHash: String
    lateinit var orderId: String

    /**
     * Filled in by Hilt through the generated base class; first used when onResume attaches this
     * view.
     */
    @Inject
    lateinit var presenter: OrderDeliveredStateFragmentPresenter
    /**
     * A single loader instance is reused, so dismissProgress targets the same dialog that
     * displayProgress showed.
     */
    var loader = LoaderProjectDialog()


    /**
     * Keys for the intent extras read in initializeArguments.
     */
    private var ORDER_HASH = "order_hash"
    private var ORDER_ID = "order_id"


    companion object{
        /**
         * The arguments bundle stays empty; order data comes from the host activity's intent
         * instead.
         */
        fun newInstance(): OrderDeliveredStateFragment = OrderDeliveredStateFragment().apply {
            Bundle().apply {

            }.also { arguments = it }
        }
    }

    private fun getOrderCancelActivity() = activity as? OrderCancelActivity

    override fun initializeViews() {
        binding.textviewFragmentOrderDeliveryStateId.text = getString(R.string.order_cancell_page_order_id, orderId)
    }

    override fun initializeListeners() {
        binding.buttonFragmentOrderDeliveryStateAction.setOnClickListener(this)
    }

    override fun initializeArguments() {
        // A missing extra becomes an empty string, so the lateinit fields are always set and the
        // presenter may receive an empty hash.
        orderHash = activity?.intent?.getStringExtra(ORDER_HASH) ?: ""
        orderId = activity?.intent?.getStringExtra(ORDER_ID) ?: ""
    }

    override fun displayProgress() {
        // Skips showing the loader once the fragment is no longer added to its host.
        if (isAdded) {
            DialogLauncher.show(mainActivity as AppCompatActivity, loader, LoaderProjectDialog.TAG)
        }
    }

    override fun dismissProgress() {
        // Allows dismissal after the host has saved its state, e.g. when a request finishes while
        // the screen is in the background.
        loader.dismissAllowingStateLoss()
    }

    override fun displayMessage(message: String) {
        DialogLauncher.show(mainActivity as AppCompatActivity, DialogMessage(message), DialogMessage.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
        initializeListeners()
    }

    override fun initializeFragmentTag() = OrderDeliveredStateFragment::class.java.name

    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(title)

        mainActivity.apply {
            // The safe cast yields null when the host is not an OrderCancelActivity, so this
            // toolbar is then neither set as the action bar nor styled.
            setSupportActionBar(getOrderCancelActivity()?.orderCancelBinding?.toolbarActivityOrderDeliveryState)
            getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        }
        getOrderCancelActivity()?.orderCancelBinding?.toolbarActivityOrderDeliveryState?.apply {
            setTitle(getString(R.string.fragment_order_delivered_state_title))
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.choco_color2))
            setCustomTitleColor(requireContext(), R.color.choco_color31)
            setNavigationIcon(ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color31))
            setNavigationOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.button_fragment_order_delivery_state_action ->{
                presenter.initiateRequestOrderNotDelivered(orderHash = orderHash)
            }
        }
    }

    override fun displayNotifyCancelledDialog() {
        DialogLauncher.show(mainActivity as AppCompatActivity, NotifyCancelledDialog().apply {
            // Makes this fragment the dialog's target so the dialog can refer back to it.
            setTargetFragment(this@OrderDeliveredStateFragment, 0)
        }, NotifyCancelledDialog.TAG)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Paired with presenter.onStop, so each return to the foreground re-attaches this view.
        presenter.attach(this as OrderDeliveredStateFragmentContract.View)
    }
}
