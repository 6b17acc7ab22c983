/*
 * Fills the dependencies of the app's fragments and dialogs after they have been constructed. Each
 * private helper takes an existing instance and passes it, with one resolved dependency per call,
 * to static member-injector methods. It then returns that same instance, so nothing new is created
 * for the fragment itself. Most dependencies are looked up on the singleton component, the logout
 * use case on the activity component, and presenters and a few use cases through this component's
 * own factory methods. The public override methods are the entry points callers use, and each
 * forwards to its matching private helper.
 */
package kz.ixtario.chocofoodapp;
import kz.ixtario.chocofoodapp.domain.usecases.functions.foods.FoodCompareUseCase;
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementWebViewFragment;
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationFragment;
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationDialog;
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationDialog_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationFragment;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.authorization.phone.AuthorizationPhoneFragment;
import kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragment;
import kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.bonus.BonusFragment;
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment;
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.cities.CitiesFragment;
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment;
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.AnsweredReviewDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.AnsweredReviewDialog_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmLogOutDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmLogOutDialog_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveredOrderDetailDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveredOrderDetailDialog_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.UpdateDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.UpdateDialog_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesFragment;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categories.MultipleCategoriesFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categories.MultipleCategoriesFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragment;
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment;
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AddBankCardFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AddBankCardFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.BankCardsFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.ChocoWebPayFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.ChocoWebPayFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.CouponsFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.CouponsFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderDeliveredStateFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderDeliveredStateFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentStatusFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentStatusFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.ProfileFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.ProfileFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.SecurePageFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.SecurePageFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.search.restaurants.SearchResultRestaurantFragment;
import kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuFragment;
import kz.ixtario.chocofoodapp.presentation.sms_deletion.SmsDeletionFragment;
import kz.ixtario.chocofoodapp.presentation.stories.SingleStoryFragment;
import kz.ixtario.chocofoodapp.presentation.stories.StoriesFragment;
import kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoFragment;

/**
 * Dagger-generated singleton component. Its fragment injector implementation wires dependencies
 * into fragments by delegating to the singleton and activity component implementations.
 */
public final class DaggerAppController_HiltComponents_SingletonC {
  /**
   * Fragment-level component that resolves every injected value at the moment an inject method
   * runs, either through one of the two parent components or through one of its own factory
   * methods. Calling an inject method twice on the same instance repeats every lookup and every
   * injector call.
   */
  private static final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
    /**
     * Parent singleton component. It supplies the shared-preference use cases, the favorites,
     * authorization and Centrifugo managers, Gson, the SMS helpers, the error-events helper and
     * the location client. Being final, it cannot change after construction.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Parent activity component. In the helpers here it supplies only the logout use case, to the
     * account-restoration and log-out confirmation dialogs.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Like many helpers here, sets only the base shared-preference reader through
     * BaseFragment_MembersInjector. It returns the argument itself, so a caller may use the call
     * as an expression.
     */
    private AdvertisementWebViewFragment injectAdvertisementWebViewFragment2(
        AdvertisementWebViewFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private AboutApplicationFragment injectAboutApplicationFragment2(
        AboutApplicationFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    /**
     * Takes the logout use case from the activity component rather than the singleton, and
     * receives no base shared-preference reader. The dialog therefore gets whatever instance the
     * activity component hands out for that call.
     */
    private AccountRestorationDialog injectAccountRestorationDialog2(
        AccountRestorationDialog instance) {
      AccountRestorationDialog_MembersInjector.injectLogoutUseCase(instance, activityCImpl.logoutUseCase());
      return instance;
    }

    /**
     * Receives the SMS broadcast receiver and the error-events helper, both from the singleton
     * component. Unlike the other authorization screens, no base shared-preference reader is
     * injected here.
     */
    private NewAuthorizationFragment injectNewAuthorizationFragment2(
        NewAuthorizationFragment instance) {
      NewAuthorizationFragment_MembersInjector.injectSmsBroadcastReceiver(instance, singletonCImpl.sMSBroadcastReceiver());
      NewAuthorizationFragment_MembersInjector.injectErrorEventsHelper(instance, singletonCImpl.errorEventsHelper());
      return instance;
    }

    private AuthorizationPhoneFragment injectAuthorizationPhoneFragment2(
        AuthorizationPhoneFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    /**
     * Injects three members in a fixed order: the inherited base reader first, then the SMS
     * retriever helper, then the SMS broadcast receiver. The same receiver source is used by the
     * new-authorization helper above.
     */
    private AuthorizationSMSFragment injectAuthorizationSMSFragment2(
        AuthorizationSMSFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      AuthorizationSMSFragment_MembersInjector.injectSmsRetrieverHelper(instance, singletonCImpl.sMSRetrieverHelper());
      AuthorizationSMSFragment_MembersInjector.injectSmsBroadcastReceiver(instance, singletonCImpl.sMSBroadcastReceiver());
      return instance;
    }

    /**
     * Serves plain BaseFragment instances. The subclass helpers make the same injector call as
     * their first step instead of calling this method.
     */
    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private BonusFragment injectBonusFragment2(BonusFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    /**
     * The authorization manager is read through the provider's get() on every injection. The
     * provider's own scoping therefore decides whether cart, favorites and other screens share one
     * manager.
     */
    private CartFragment injectCartFragment2(CartFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      CartFragment_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      return instance;
    }

    private CitiesFragment injectCitiesFragment2(CitiesFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    /**
     * Three members are set in order: the base reader, the favorites manager and a Gson instance.
     * Each is fetched from the singleton at injection time.
     */
    private CollectionsFragment injectCollectionsFragment2(CollectionsFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      CollectionsFragment_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      CollectionsFragment_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      return instance;
    }

    /**
     * The dialog receives only the save-preference use case. No reader and no base-fragment
     * injection apply to it.
     */
    private AnsweredReviewDialog injectAnsweredReviewDialog2(AnsweredReviewDialog instance) {
      AnsweredReviewDialog_MembersInjector.injectSaveSharedPreferenceUseCase(instance, singletonCImpl.saveSharedPreferenceUseCase());
      return instance;
    }

    /**
     * Same single dependency and source as the account-restoration dialog: the activity
     * component's logout use case.
     */
    private ConfirmLogOutDialog injectConfirmLogOutDialog2(ConfirmLogOutDialog instance) {
      ConfirmLogOutDialog_MembersInjector.injectLogoutUseCase(instance, activityCImpl.logoutUseCase());
      return instance;
    }

    /**
     * Mixes sources. The preference reader comes from the singleton component, while the receipt
     * use case is produced by this component's own factory method. Here the reader is set through
     * the dialog's own injector, not the base-fragment one.
     */
    private DeliveredOrderDetailDialog injectDeliveredOrderDetailDialog2(
        DeliveredOrderDetailDialog instance) {
      DeliveredOrderDetailDialog_MembersInjector.injectGetSharedPreferenceUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      DeliveredOrderDetailDialog_MembersInjector.injectGetOrderReceiptStormyUseCase(instance, getOrderReceiptStormyUseCase());
      return instance;
    }

    /**
     * Like the answered-review dialog, gets only the save-preference use case, here through a
     * setter named in the plural.
     */
    private UpdateDialog injectUpdateDialog2(UpdateDialog instance) {
      UpdateDialog_MembersInjector.injectSaveSharedPreferencesUseCase(instance, singletonCImpl.saveSharedPreferenceUseCase());
      return instance;
    }

    /**
     * After the base reader, the favorites manager and then the authorization manager are taken
     * from their singleton providers. These are the same providers used by the collections and
     * cart helpers.
     */
    private FavoritesFragment injectFavoritesFragment2(FavoritesFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      FavoritesFragment_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      FavoritesFragment_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      return instance;
    }

    /**
     * Sets four members. The error-events helper is obtained by a method call on the singleton,
     * while the favorites and Centrifugo managers are taken from providers with get().
     */
    private FoodCategoryFragment injectFoodCategoryFragment2(FoodCategoryFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      FoodCategoryFragment_MembersInjector.injectErrorEventsHelper(instance, singletonCImpl.errorEventsHelper());
      FoodCategoryFragment_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      FoodCategoryFragment_MembersInjector.injectCentrifugoManager(instance, singletonCImpl.provideCentrifugoManagerProvider.get());
      return instance;
    }

    /**
     * The multiple-categories, category-list and cheap-delivery helpers below all share one
     * pattern: the base reader followed by the favorites manager.
     */
    private MultipleCategoriesFragment injectMultipleCategoriesFragment2(
        MultipleCategoriesFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      MultipleCategoriesFragment_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      return instance;
    }

    private CategoryListFragment injectCategoryListFragment2(CategoryListFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      CategoryListFragment_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      return instance;
    }

    private CheapDeliveryListFragment injectCheapDeliveryListFragment2(
        CheapDeliveryListFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      CheapDeliveryListFragment_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      return instance;
    }

    /**
     * Only the base reader is set, as for the bonus, cities and bank-cards screens.
     */
    private PromotionsListFragment injectPromotionsListFragment2(PromotionsListFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    /**
     * No base shared-preference reader is injected. The presenter comes from this component's
     * factory method.
     */
    private FoodDetailFragment injectFoodDetailFragment2(FoodDetailFragment instance) {
      FoodDetailFragment_MembersInjector.injectPresenter(instance, foodDetailFragmentPresenter());
      // Built directly with a no-argument constructor, so every injection gives the fragment its
      // own new comparison use case, never one shared with another fragment.
      FoodDetailFragment_MembersInjector.injectFoodCompareUseCase(instance, new FoodCompareUseCase());
      return instance;
    }

    /**
     * The presenter is produced by this component after the base reader has been set. The coupons,
     * delivered-state and payment helpers follow this same two-step shape.
     */
    private AddBankCardFragment injectAddBankCardFragment2(AddBankCardFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      AddBankCardFragment_MembersInjector.injectPresenter(instance, addBankCardFragmentPresenter());
      return instance;
    }

    private BankCardsFragment injectBankCardsFragment2(BankCardsFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    /**
     * Sets six members, all through this fragment's own injector, including a separate
     * shared-preference reader and saver. The access-token use case comes from the singleton,
     * while the auth-code use case comes from this component's own method.
     */
    private ChocoWebPayFragment injectChocoWebPayFragment2(ChocoWebPayFragment instance) {
      ChocoWebPayFragment_MembersInjector.injectGetSharedPreferenceUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      ChocoWebPayFragment_MembersInjector.injectSaveSharedPreferenceUseCase(instance, singletonCImpl.saveSharedPreferenceUseCase());
      ChocoWebPayFragment_MembersInjector.injectGetChocoAccessTokenUseCaseSuspend(instance, singletonCImpl.getChocoAccessTokenUseCaseSuspend());
      ChocoWebPayFragment_MembersInjector.injectGetChocoAuthCodeUseCaseSuspend(instance, getChocoAuthCodeUseCaseSuspend());
      ChocoWebPayFragment_MembersInjector.injectErrorEventsHelper(instance, singletonCImpl.errorEventsHelper());
      ChocoWebPayFragment_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      return instance;
    }

    private CouponsFragment injectCouponsFragment2(CouponsFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      CouponsFragment_MembersInjector.injectPresenter(instance, couponsFragmentPresenter());
      return instance;
    }

    /**
     * The location manager is filled from the singleton provider for the fused location client,
     * after the base reader.
     */
    private MapFragment injectMapFragment2(MapFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      MapFragment_MembersInjector.injectLocationManager(instance, singletonCImpl.provideFusedLocationProviderClientProvider.get());
      return instance;
    }

    private OrderDeliveredStateFragment injectOrderDeliveredStateFragment2(
        OrderDeliveredStateFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      OrderDeliveredStateFragment_MembersInjector.injectPresenter(instance, orderDeliveredStateFragmentPresenter());
      return instance;
    }

    private PaymentFragment injectPaymentFragment2(PaymentFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      PaymentFragment_MembersInjector.injectPresenter(instance, paymentFragmentPresenter());
      return instance;
    }

    /**
     * Shares the Centrifugo manager provider with the food-category and secure-page helpers.
     * Whether they share one instance follows from that provider's scoping.
     */
    private PaymentStatusFragment injectPaymentStatusFragment2(PaymentStatusFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      PaymentStatusFragment_MembersInjector.injectCentrifugoManager(instance, singletonCImpl.provideCentrifugoManagerProvider.get());
      return instance;
    }

    /**
     * Sets four members in order: the base reader, the save-preference use case, a support manager
     * built by this component, and Gson from the singleton.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      ProfileFragment_MembersInjector.injectSaveSharedPreferenceUseCase(instance, singletonCImpl.saveSharedPreferenceUseCase());
      ProfileFragment_MembersInjector.injectSupportManager(instance, supportManager());
      ProfileFragment_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      return instance;
    }

    /**
     * Same shape as the payment-status helper: the base reader, then the Centrifugo manager from
     * its provider.
     */
    private SecurePageFragment injectSecurePageFragment2(SecurePageFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      SecurePageFragment_MembersInjector.injectCentrifugoManager(instance, singletonCImpl.provideCentrifugoManagerProvider.get());
      return instance;
    }

    /**
     * Public entry point declared by FragmentC. It forwards to the private helper and drops the
     * returned instance, because the caller already holds it.
     */
    @Override
    public void injectSearchResultRestaurantFragment(
        SearchResultRestaurantFragment searchResultRestaurantFragment) {
      injectSearchResultRestaurantFragment2(searchResultRestaurantFragment);
    }

    /**
     * Forwards to the matching private helper. As with the other entry points, the returned
     * instance is discarded.
     */
    @Override
    public void injectSearchMenuFragment(SearchMenuFragment searchMenuFragment) {
      injectSearchMenuFragment2(searchMenuFragment);
    }

    /**
     * Forwards the SMS-deletion fragment to its private helper and ignores the returned instance.
     */
    @Override
    public void injectSmsDeletionFragment(SmsDeletionFragment smsDeletionFragment) {
      injectSmsDeletionFragment2(smsDeletionFragment);
    }

    /**
     * Forwards a single-story fragment to its private helper without using the returned instance.
     */
    @Override
    public void injectSingleStoryFragment(SingleStoryFragment singleStoryFragment) {
      injectSingleStoryFragment2(singleStoryFragment);
    }

    /**
     * Forwards the stories fragment to its private helper. The argument itself is the only result
     * that matters to the caller.
     */
    @Override
    public void injectStoriesFragment(StoriesFragment storiesFragment) {
      injectStoriesFragment2(storiesFragment);
    }

    /**
     * Forwards the user-info fragment to its private helper, completing the set of entry points in
     * this component.
     */
    @Override
    public void injectUserInfoFragment(UserInfoFragment userInfoFragment) {
      injectUserInfoFragment2(userInfoFragment);
    }
  }
}
