/*
 * A Dagger @Singleton component that joins RepositoryModule and DatabaseModule into one graph.
 * Screens, dialogs, helpers and a service call the matching inject overload to have their @Inject
 * fields filled. A few objects are also exposed through provision methods. Singleton-scoped
 * bindings are created once per component instance, so callers must reuse the same instance to
 * share them. Each target must be injected before it reads its injected fields.
 */
package kz.ixtario.chocofoodapp.di.components

import dagger.Component

import javax.inject.Singleton

import kz.ixtario.chocofoodapp.di.modules.DatabaseModule
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment
import kz.ixtario.chocofoodapp.presentation.completionorder.CompletionOrderFragment
import kz.ixtario.chocofoodapp.presentation.dialog.AnsweredReviewDialog
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmLogOutDialog
import kz.ixtario.chocofoodapp.presentation.dialog.DialogNewYear
import kz.ixtario.chocofoodapp.presentation.dialog.DropdownDialog
import kz.ixtario.chocofoodapp.presentation.dialog.UpdateDialog
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment
import kz.ixtario.chocofoodapp.presentation.fragments.AddAddressListBookFragment
import kz.ixtario.chocofoodapp.presentation.fragments.AddBankCardFragment
import kz.ixtario.chocofoodapp.presentation.fragments.AddressSearchFragment
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationAccountsFragment
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationAccountPasswordFragment
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationForgotPasswordFragment
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationTutorialFragment
import kz.ixtario.chocofoodapp.presentation.fragments.BankCardsFragment
import kz.ixtario.chocofoodapp.presentation.fragments.CallbackCentreFragment
import kz.ixtario.chocofoodapp.presentation.fragments.CouponsFragment
import kz.ixtario.chocofoodapp.presentation.fragments.EditAddressFragment
import kz.ixtario.chocofoodapp.presentation.fragments.OrderDeliveredStateFragment
import kz.ixtario.chocofoodapp.presentation.fragments.OrderReviewCommentFragment
import kz.ixtario.chocofoodapp.presentation.fragments.OrderingStepOneFragment
import kz.ixtario.chocofoodapp.presentation.fragments.OrderingStepThreeFragment
import kz.ixtario.chocofoodapp.presentation.fragments.OrdersReviewFragment
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentFragment
import kz.ixtario.chocofoodapp.presentation.fragments.TutorialFragment
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.DeeplinkMapper
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.HistoryOrderFragment
import kz.ixtario.chocofoodapp.presentation.receivers.FcmBroadcastReceiver
import kz.ixtario.chocofoodapp.presentation.repayorder.RepayOrderFragment
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment
import kz.ixtario.chocofoodapp.presentation.service.NewYearNotificationService

/**
 * Both modules feed a single graph, so bindings from RepositoryModule can depend on objects from
 * DatabaseModule.
 */
@Singleton
@Component(modules = [RepositoryModule::class, DatabaseModule::class])
interface RepositoryComponent {

    /**
     * Dagger members injection uses the static type, so a subclass passed as BaseFragment only
     * gets the base class fields. Each concrete screen needs its own overload below.
     */
    fun inject(baseFragment: BaseFragment)
    fun inject(cartFragment: CartFragment)
    fun inject(foodDetailFragment: FoodDetailFragment)
    fun inject(answeredReviewDialog: AnsweredReviewDialog)
    fun inject(confirmLogOutDialog: ConfirmLogOutDialog)
    fun inject(dialogNewYear: DialogNewYear)
    fun inject(dropdownDialog: DropdownDialog)
    fun inject(updateDialog: UpdateDialog)
    fun inject(addAddressListBookFragment: AddAddressListBookFragment)
    fun inject(addBankCardFragment: AddBankCardFragment)
    fun inject(authorizationAccountPasswordFragment: AuthorizationAccountPasswordFragment)
    fun inject(authorizationForgotPasswordFragment: AuthorizationForgotPasswordFragment)
    fun inject(bankCardsFragment: BankCardsFragment)
    fun inject(couponsFragment: CouponsFragment)
    fun inject(editAddressFragment: EditAddressFragment)
    fun inject(orderDeliveredStateFragment: OrderDeliveredStateFragment)
    fun inject(orderReviewCommentFragment: OrderReviewCommentFragment)
    fun inject(paymentFragment: PaymentFragment)
    fun inject(tutorialFragment: TutorialFragment)
    fun inject(completionOrderFragment: CompletionOrderFragment)
    fun inject(addressSearchFragment: AddressSearchFragment)
    fun inject(authorizationAccountFragment: AuthorizationAccountsFragment)
    fun inject(authorizationTutorialFragment: AuthorizationTutorialFragment)
    fun inject(callbackCentreFragment: CallbackCentreFragment)
    fun inject(orderingStepOneFragment: OrderingStepOneFragment)
    fun inject(orderingStepThreeFragment: OrderingStepThreeFragment)
    fun inject(ordersReviewFragment: OrdersReviewFragment)
    fun inject(historyOrderFragment: HistoryOrderFragment)

    /**
     * Members injection fills fields on an instance that already exists. Calling inject again on
     * the same object assigns its fields again.
     */
    fun inject(deeplinkMapper: DeeplinkMapper)
    fun inject(notificationHelper: NotificationHelper)
    fun inject(repayOrderFragment: RepayOrderFragment)
    fun inject(restaurantDetailFragment: RestaurantDetailFragment)
    fun inject(searchFragment: SearchFragment)

    /**
     * The Android system creates the service instance, not Dagger, so the service gets its
     * dependencies from this graph by passing itself to this method.
     */
    fun inject(newYearNotificationService: NewYearNotificationService)

    /**
     * Provision methods return an object built by the graph instead of filling one that already
     * exists. Whether each call returns a new instance or a shared one depends on the binding's
     * scope in the modules.
     */
    fun providesFcmBroadcastReceiver(): FcmBroadcastReceiver

    /**
     * The two shared preference use cases are exposed so that code without an inject overload can
     * pull them straight from the component to save and read preferences.
     */
    fun providesSaveSharedPreferences(): SaveSharedPreferenceUseCase

    fun providesSharedPreferencesDataUseCase(): GetSharedPreferenceDataUseCase
}
