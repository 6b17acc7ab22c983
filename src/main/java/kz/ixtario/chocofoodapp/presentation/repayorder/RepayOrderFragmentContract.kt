/*
 * Declares the two sides of the order repayment screen. The Presenter runs network requests, and
 * the View receives their results through its process, display and dismiss methods. The View's
 * initiate methods are the hooks that start each step, such as requesting order data, paying or
 * opening follow-up screens. The presenter keeps a nullable reference to the View, so callbacks
 * only reach it while it is attached.
 */
package kz.ixtario.chocofoodapp.presentation.repayorder

import android.content.Intent
import kz.ixtario.chocofoodapp.domain.models.QuasaViaStatusItem
import kz.ixtario.chocofoodapp.domain.models.OrderResponseItemHermes
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView
import java.util.HashMap

interface RepayOrderFragmentContract {

    /**
     * Loader and dialog methods come in display/dismiss pairs. Implementations should expect a
     * dismiss call for every display, and sometimes a dismiss with nothing showing.
     */
    interface View: BaseView {

        fun initializeDependencies()
        fun initializePrices()
        fun processOrderInformation(orderResponseItem: OrderResponseItemHermes)
        fun processRepayOrder(orderResponseItem: OrderResponseItemHermes)
        fun process3DSecureRequered()
        fun displayPaymentTypesLoader()
        fun dismissPaymentTypesLoader()
        fun displayPaymentStatusDialog()
        fun dismissPaymentStatusDialog()
        fun displayPaymentErrorDialog(message: String)
        fun processPaymentTypes(paymentTypes: Restaurant.PaymentMethods)
        fun processSecureRequest(secureItem: SecureRequestItem)
        fun processQuasaViaStatus(cloudPaymentStatus: QuasaViaStatusItem)
        fun processSuccessedTransaction()
        fun processTransactionError()
        /**
         * The Intent is nullable here and in processPaymentStatus, so implementations must handle
         * a result that carries no data.
         */
        fun processReturnedBankCardData(data: Intent?)
        fun displayRahmetFailedDialog()
        fun processEpayPayment()
        fun processRahmetPayment()
        fun processPaymentStatus(data: Intent?)
        fun initiateEnablePayButton()
        fun initiateDisablePayButton()
        /**
         * The card-crypto and token variants require a non-null Intent, while the standart variant
         * takes no input at all.
         */
        fun initiateRepayOrderCardCrypto(data: Intent)
        fun initiateRepayOrderToken(data: Intent)
        fun initiateRepayOrderStandart()
        fun initiateRequestRepayOrder()
        fun initiateRequestOrderInformation()
        fun initiateRequestSecure()
        fun initiateRequestQuasaViaStatus()
        fun initiateTransactionPayment()
        fun initiateTransactionBankCards()
        fun initiateTransactionRahmet()
        fun initiateTransactionCompletionActivity()
    }

    /**
     * Each request method returns nothing. Its outcome arrives later on the attached View.
     */
    interface Presenter: BasePresenter<View> {

        fun initiateRequestSecure(secureData: OrderResponseItemHermes.Secure3dData)
        fun initiateRequestRestaurantInformation(restaurantSlug: String)
        fun initiateRequestRepayOrder(data: HashMap<String, Any>)
        fun initiateRequestOrderInformation(orderId: Int)
        fun initiateRequestQuasaViaStatus()
    }
}
