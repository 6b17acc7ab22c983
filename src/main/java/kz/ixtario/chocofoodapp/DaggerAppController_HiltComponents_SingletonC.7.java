/*
 * Supplies fragment-level dependency injection for the app's screens through Dagger Hilt:
 * FragmentCImpl builds presenters, view models and use cases for fragments and dialogs, pulling
 * longer-lived pieces from its enclosing activity, activity-retained and singleton components.
 * Each private factory method constructs a fresh object on every call. It wires in use cases built
 * from a background executor, a UI thread handle and a domain repository taken from
 * singletonCImpl. The public inject overrides are the entry points a fragment reaches during
 * injection, and each one hands its fragment straight to a same-named method ending in 2.
 * View-level components nested in a fragment are created through the builder that receives this
 * component and its three ancestors.
 */
package kz.ixtario.chocofoodapp;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kz.ixtario.chocofoodapp.core.SupportManager;
import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesExecutorThreadFactory;
import kz.ixtario.chocofoodapp.di.RepositoryModule_ProvidesUiThreadFactory;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseRemoveAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetChocoAuthCodeUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.OrderDeliveryStateUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetCouponsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetailSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewsPaging;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.AddUserBankCard;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.BankSecurePost;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.foods.SupplementUseCase;
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementWebViewFragment;
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationFragment;
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationDialog;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationFragment;
import kz.ixtario.chocofoodapp.presentation.authorization.phone.AuthorizationPhoneFragment;
import kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragment;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment;
import kz.ixtario.chocofoodapp.presentation.bonus.BonusFragment;
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment;
import kz.ixtario.chocofoodapp.presentation.cities.CitiesFragment;
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment;
import kz.ixtario.chocofoodapp.presentation.dialog.AnsweredReviewDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmLogOutDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveredOrderDetailDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.UpdateDialog;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categories.MultipleCategoriesFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragment;
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment;
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.fragments.AddBankCardFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.BankCardsFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.ChocoWebPayFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.CouponsFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderDeliveredStateFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentStatusFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.ProfileFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.SecurePageFragment;
import kz.ixtario.chocofoodapp.presentation.history.HistoryFragment;
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleFragment;
import kz.ixtario.chocofoodapp.presentation.historyorder.OrderDetailFragment;
import kz.ixtario.chocofoodapp.presentation.historyorder.trackorder.AlternativeTrackOrderFragment;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingFragment;
import kz.ixtario.chocofoodapp.presentation.map_address_detail.AddAddressDetailFragment;
import kz.ixtario.chocofoodapp.presentation.presenter.AddBankCardFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.CouponsFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderDeliveredStateFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.PaymentFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.RestaurantReviewsViewModel;
import kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragment;
import kz.ixtario.chocofoodapp.presentation.profile.LanguagesDialogFragment;
import kz.ixtario.chocofoodapp.presentation.promocodes.PromocodesFragment;
import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptFragment;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuFragment;
import kz.ixtario.chocofoodapp.presentation.restraurant_review.ComplainReasonBottomSheetFragment;
import kz.ixtario.chocofoodapp.presentation.restraurant_review.RestaurantReviewsFragment;
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragment;
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment;
import kz.ixtario.chocofoodapp.presentation.search.foods.SearchResultFoodsFragment;

/**
 * Outer holder whose nested FragmentCImpl implements the fragment component declared in
 * AppController_HiltComponents.
 */
public final class DaggerAppController_HiltComponents_SingletonC {
  /**
   * One instance serves one fragment's injection scope. It keeps references to every ancestor
   * component so its factory methods can reach bindings from any of those levels.
   */
  private static final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
    /**
     * Source of the domain repositories and shared-preference use cases used throughout this
     * component.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Kept only to be passed on to the view-with-fragment builder; no factory method here reads it
     * directly.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Supplies the activity-level cart use case for the food detail presenter and the view model
     * factory returned by getHiltInternalFactoryFactory.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference assigned at construction, so the builder can be handed this component under
     * the same name as its other ancestors.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Each call builds a new use case from the executor thread, the UI thread and the singleton's
     * additionals repository, in the order the constructor's parameters expect.
     */
    private DatabaseRemoveAdditionalsUseCase databaseRemoveAdditionalsUseCase() {
      return new DatabaseRemoveAdditionalsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.additionalsDomainRepository());
    }

    /**
     * Built the same way as the remove variant above, over the same additionals repository, but as
     * a separate object on each call.
     */
    private DatabaseClearAdditionalsUseCase databaseClearAdditionalsUseCase() {
      return new DatabaseClearAdditionalsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.additionalsDomainRepository());
    }

    /**
     * Takes twelve arguments in its constructor's order, drawn from three places. The full cart
     * list use case comes from the activity component, the other cart and additional use cases
     * come from this component, and the shared-preference saver comes from the singleton.
     * SupplementUseCase and ErrorHelper are created inline with no arguments, so every presenter
     * gets its own.
     */
    private FoodDetailFragmentPresenter foodDetailFragmentPresenter() {
      return new FoodDetailFragmentPresenter(activityCImpl.databaseGetAllCartItemUseCase(), databaseClearCartUseCase(), databaseGetCartItemUseCase(), databaseUpdateCartItemUseCase(), databaseAddCartItemUseCase(), databaseRemoveCertainCartUseCase(), databaseAddAdditionalUseCase(), databaseRemoveAdditionalsUseCase(), databaseClearAdditionalsUseCase(), singletonCImpl.saveSharedPreferenceUseCase(), new SupplementUseCase(), new ErrorHelper());
    }

    /**
     * Uses the singleton's user repository; bankSecurePost and userProfileUseCase below are built
     * over the same repository.
     */
    private AddUserBankCard addUserBankCard() {
      return new AddUserBankCard(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.userDomainRepository());
    }

    private BankSecurePost bankSecurePost() {
      return new BankSecurePost(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.userDomainRepository());
    }

    /**
     * Combines a singleton preference reader with two user-repository use cases. Calling it twice
     * yields two presenters, each with its own pair of use cases.
     */
    private AddBankCardFragmentPresenter addBankCardFragmentPresenter() {
      return new AddBankCardFragmentPresenter(singletonCImpl.getSharedPreferenceDataUseCase(), addUserBankCard(), bankSecurePost());
    }

    /**
     * Unlike the executor-based use cases, this constructor takes only the order repository, with
     * no thread arguments.
     */
    private GetChocoAuthCodeUseCaseSuspend getChocoAuthCodeUseCaseSuspend() {
      return new GetChocoAuthCodeUseCaseSuspend(singletonCImpl.orderDomainRepository());
    }

    /**
     * Reads coupons through the singleton's promotions repository on the executor and UI threads,
     * like the other thread-based use cases.
     */
    private GetCouponsUseCase getCouponsUseCase() {
      return new GetCouponsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.promotionsDomainRepository());
    }

    /**
     * Receives both the save and the read preference use cases from the singleton, plus a coupons
     * use case and an ErrorHelper that are newly created here.
     */
    private CouponsFragmentPresenter couponsFragmentPresenter() {
      return new CouponsFragmentPresenter(singletonCImpl.saveSharedPreferenceUseCase(), singletonCImpl.getSharedPreferenceDataUseCase(), getCouponsUseCase(), new ErrorHelper());
    }

    /**
     * Shares the order repository with getChocoAuthCodeUseCaseSuspend but adds the executor and UI
     * thread arguments.
     */
    private OrderDeliveryStateUseCase orderDeliveryStateUseCase() {
      return new OrderDeliveryStateUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.orderDomainRepository());
    }

    /**
     * Only two dependencies: a new delivery-state use case and a new ErrorHelper.
     */
    private OrderDeliveredStateFragmentPresenter orderDeliveredStateFragmentPresenter() {
      return new OrderDeliveredStateFragmentPresenter(orderDeliveryStateUseCase(), new ErrorHelper());
    }

    /**
     * Built on the same user repository as the bank card use cases, with the standard executor and
     * UI thread pair.
     */
    private UserProfileUseCase userProfileUseCase() {
      return new UserProfileUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(), singletonCImpl.userDomainRepository());
    }

    /**
     * Argument order is profile use case, then preference reader, then preference saver, matching
     * the constructor.
     */
    private PaymentFragmentPresenter paymentFragmentPresenter() {
      return new PaymentFragmentPresenter(userProfileUseCase(), singletonCImpl.getSharedPreferenceDataUseCase(), singletonCImpl.saveSharedPreferenceUseCase());
    }

    /**
     * Needs only singleton-level pieces: the preference reader and the error events helper.
     */
    private SupportManager supportManager() {
      return new SupportManager(singletonCImpl.getSharedPreferenceDataUseCase(), singletonCImpl.errorEventsHelper());
    }

    /**
     * Takes only the restaurant repository, with no thread arguments, like the other suspend-style
     * use cases.
     */
    private GetRestaurantReviewDetailSuspend getRestaurantReviewDetailSuspend() {
      return new GetRestaurantReviewDetailSuspend(singletonCImpl.restaurantDomainRepository());
    }

    /**
     * Paging source for reviews, built over the same restaurant repository as the review detail
     * use case above.
     */
    private GetRestaurantReviewsPaging getRestaurantReviewsPaging() {
      return new GetRestaurantReviewsPaging(singletonCImpl.restaurantDomainRepository());
    }

    /**
     * Constructed directly rather than through a view model factory, combining the two review use
     * cases with the singleton preference reader.
     */
    private RestaurantReviewsViewModel restaurantReviewsViewModel() {
      return new RestaurantReviewsViewModel(getRestaurantReviewDetailSuspend(), singletonCImpl.getSharedPreferenceDataUseCase(), getRestaurantReviewsPaging());
    }

    /**
     * Returns whatever the activity component returns, so fragments under one activity obtain the
     * same factory source as that activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * A new builder on every call, given all four components from the singleton down to this one.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Like every inject override below, it does no work itself and forwards the same instance to
     * its counterpart ending in 2.
     */
    @Override
    public void injectAdvertisementWebViewFragment(
        AdvertisementWebViewFragment advertisementWebViewFragment) {
      injectAdvertisementWebViewFragment2(advertisementWebViewFragment);
    }

    @Override
    public void injectAboutApplicationFragment(AboutApplicationFragment aboutApplicationFragment) {
      injectAboutApplicationFragment2(aboutApplicationFragment);
    }

    @Override
    public void injectAccountRestorationDialog(
        AccountRestorationDialog accountRestorationDialog) {
      injectAccountRestorationDialog2(accountRestorationDialog);
    }

    @Override
    public void injectNewAuthorizationFragment(
        NewAuthorizationFragment newAuthorizationFragment) {
      injectNewAuthorizationFragment2(newAuthorizationFragment);
    }

    @Override
    public void injectAuthorizationPhoneFragment(
        AuthorizationPhoneFragment authorizationPhoneFragment) {
      injectAuthorizationPhoneFragment2(authorizationPhoneFragment);
    }

    @Override
    public void injectAuthorizationSMSFragment(
        AuthorizationSMSFragment authorizationSMSFragment) {
      injectAuthorizationSMSFragment2(authorizationSMSFragment);
    }

    /**
     * Injection entry point for the shared base fragment type, kept separate from the subclasses
     * that have their own entry points.
     */
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      injectBaseFragment2(baseFragment);
    }

    @Override
    public void injectBonusFragment(BonusFragment bonusFragment) {
      injectBonusFragment2(bonusFragment);
    }

    @Override
    public void injectCartFragment(CartFragment cartFragment) {
      injectCartFragment2(cartFragment);
    }

    @Override
    public void injectCitiesFragment(CitiesFragment citiesFragment) {
      injectCitiesFragment2(citiesFragment);
    }

    @Override
    public void injectCollectionsFragment(CollectionsFragment collectionsFragment) {
      injectCollectionsFragment2(collectionsFragment);
    }

    /**
     * The dialogs from here to injectUpdateDialog are injected through this fragment component
     * just like full-screen fragments.
     */
    @Override
    public void injectAnsweredReviewDialog(AnsweredReviewDialog answeredReviewDialog) {
      injectAnsweredReviewDialog2(answeredReviewDialog);
    }

    @Override
    public void injectConfirmLogOutDialog(ConfirmLogOutDialog confirmLogOutDialog) {
      injectConfirmLogOutDialog2(confirmLogOutDialog);
    }

    @Override
    public void injectDeliveredOrderDetailDialog(
        DeliveredOrderDetailDialog deliveredOrderDetailDialog) {
      injectDeliveredOrderDetailDialog2(deliveredOrderDetailDialog);
    }

    @Override
    public void injectUpdateDialog(UpdateDialog updateDialog) {
      injectUpdateDialog2(updateDialog);
    }

    @Override
    public void injectFavoritesFragment(FavoritesFragment favoritesFragment) {
      injectFavoritesFragment2(favoritesFragment);
    }

    @Override
    public void injectFoodCategoryFragment(FoodCategoryFragment foodCategoryFragment) {
      injectFoodCategoryFragment2(foodCategoryFragment);
    }

    @Override
    public void injectMultipleCategoriesFragment(
        MultipleCategoriesFragment multipleCategoriesFragment) {
      injectMultipleCategoriesFragment2(multipleCategoriesFragment);
    }

    @Override
    public void injectCategoryListFragment(CategoryListFragment categoryListFragment) {
      injectCategoryListFragment2(categoryListFragment);
    }

    @Override
    public void injectCheapDeliveryListFragment(
        CheapDeliveryListFragment cheapDeliveryListFragment) {
      injectCheapDeliveryListFragment2(cheapDeliveryListFragment);
    }

    @Override
    public void injectPromotionsListFragment(PromotionsListFragment promotionsListFragment) {
      injectPromotionsListFragment2(promotionsListFragment);
    }

    /**
     * FoodDetailFragment's counterpart method is the likely consumer of
     * foodDetailFragmentPresenter above, since both live in this component.
     */
    @Override
    public void injectFoodDetailFragment(FoodDetailFragment foodDetailFragment) {
      injectFoodDetailFragment2(foodDetailFragment);
    }

    /**
     * Forwards the add-card screen to its counterpart ending in 2, in the same way as the other
     * overrides.
     */
    @Override
    public void injectAddBankCardFragment(AddBankCardFragment addBankCardFragment) {
      injectAddBankCardFragment2(addBankCardFragment);
    }

    @Override
    public void injectBankCardsFragment(BankCardsFragment bankCardsFragment) {
      injectBankCardsFragment2(bankCardsFragment);
    }

    @Override
    public void injectChocoWebPayFragment(ChocoWebPayFragment chocoWebPayFragment) {
      injectChocoWebPayFragment2(chocoWebPayFragment);
    }

    /**
     * Forwards the coupons screen, which matches couponsFragmentPresenter above, to its
     * counterpart method.
     */
    @Override
    public void injectCouponsFragment(CouponsFragment couponsFragment) {
      injectCouponsFragment2(couponsFragment);
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
      injectMapFragment2(mapFragment);
    }

    @Override
    public void injectOrderDeliveredStateFragment(
        OrderDeliveredStateFragment orderDeliveredStateFragment) {
      // Forwards the delivered-order screen, which matches orderDeliveredStateFragmentPresenter
      // above.
      injectOrderDeliveredStateFragment2(orderDeliveredStateFragment);
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
      // Forwards the payment screen, which matches paymentFragmentPresenter above.
      injectPaymentFragment2(paymentFragment);
    }

    @Override
    public void injectPaymentStatusFragment(PaymentStatusFragment paymentStatusFragment) {
      injectPaymentStatusFragment2(paymentStatusFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectSecurePageFragment(SecurePageFragment securePageFragment) {
      injectSecurePageFragment2(securePageFragment);
    }

    @Override
    public void injectHistoryFragment(HistoryFragment historyFragment) {
      injectHistoryFragment2(historyFragment);
    }

    @Override
    public void injectHistorySingleFragment(HistorySingleFragment historySingleFragment) {
      injectHistorySingleFragment2(historySingleFragment);
    }

    @Override
    public void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment) {
      injectOrderDetailFragment2(orderDetailFragment);
    }

    @Override
    public void injectAlternativeTrackOrderFragment(
        AlternativeTrackOrderFragment alternativeTrackOrderFragment) {
      injectAlternativeTrackOrderFragment2(alternativeTrackOrderFragment);
    }

    @Override
    public void injectLoadingFragment(LoadingFragment loadingFragment) {
      injectLoadingFragment2(loadingFragment);
    }

    @Override
    public void injectAddAddressDetailFragment(
        AddAddressDetailFragment addAddressDetailFragment) {
      injectAddAddressDetailFragment2(addAddressDetailFragment);
    }

    @Override
    public void injectAddressListBookFragment(AddressListBookFragment addressListBookFragment) {
      injectAddressListBookFragment2(addressListBookFragment);
    }

    /**
     * LanguagesDialogFragment is injected through the same path, even though its name marks it as
     * a dialog.
     */
    @Override
    public void injectLanguagesDialogFragment(LanguagesDialogFragment languagesDialogFragment) {
      injectLanguagesDialogFragment2(languagesDialogFragment);
    }

    @Override
    public void injectPromocodesFragment(PromocodesFragment promocodesFragment) {
      injectPromocodesFragment2(promocodesFragment);
    }

    @Override
    public void injectOrderReceiptFragment(OrderReceiptFragment orderReceiptFragment) {
      injectOrderReceiptFragment2(orderReceiptFragment);
    }

    @Override
    public void injectRestaurantDetailFragment(
        RestaurantDetailFragment restaurantDetailFragment) {
      injectRestaurantDetailFragment2(restaurantDetailFragment);
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    /**
     * Bottom sheet fragments use this component too, with the same one-line forwarding.
     */
    @Override
    public void injectComplainReasonBottomSheetFragment(
        ComplainReasonBottomSheetFragment complainReasonBottomSheetFragment) {
      injectComplainReasonBottomSheetFragment2(complainReasonBottomSheetFragment);
    }

    @Override
    public void injectRestaurantReviewsFragment(
        RestaurantReviewsFragment restaurantReviewsFragment) {
      // Forwards the reviews screen, which matches restaurantReviewsViewModel above.
      injectRestaurantReviewsFragment2(restaurantReviewsFragment);
    }

    @Override
    public void injectNewReviewOrderFragment(NewReviewOrderFragment newReviewOrderFragment) {
      injectNewReviewOrderFragment2(newReviewOrderFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchResultFoodsFragment(
        SearchResultFoodsFragment searchResultFoodsFragment) {
      // Last injection entry point; it forwards the food search results screen the same way as the
      // others.
      injectSearchResultFoodsFragment2(searchResultFoodsFragment);
    }
  }
}
