/*
 * Hands each Android activity its dependencies once an activity-level component exists for it.
 * ActivityCBuilder collects the activity, checks that it was supplied, and builds an ActivityCImpl
 * that keeps a reference to the singleton component. Apart from the fragment container screen,
 * each public inject override forwards to a private helper that writes fields through
 * member-injector classes and returns the same object. Most screens receive the same four base
 * members (presenter, Gson, authorization manager, logout receiver), drawn from singleton
 * providers or from local factory methods, and a few then get screen-specific members. The builder
 * must be given an activity before build() is called, or build() throws.
 */
package kz.ixtario.chocofoodapp;

import android.app.Activity;
import dagger.internal.Preconditions;
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementPromotionsActivity;
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationActivity;
import kz.ixtario.chocofoodapp.presentation.activities.AccountDeletionActivity;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity;
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity;
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity;
import kz.ixtario.chocofoodapp.presentation.activities.CouponsActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FavoritesActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity;
import kz.ixtario.chocofoodapp.presentation.activities.LinkDispatcherActivity;
import kz.ixtario.chocofoodapp.presentation.activities.LinkDispatcherActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.activities.OrderCancelActivity;
import kz.ixtario.chocofoodapp.presentation.activities.OrderReceiptActivity;
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity;
import kz.ixtario.chocofoodapp.presentation.activities.PaymentActivity;
import kz.ixtario.chocofoodapp.presentation.activities.PaymentStatusActivity;
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity;
import kz.ixtario.chocofoodapp.presentation.activities.SearchActivity;
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity;
import kz.ixtario.chocofoodapp.presentation.activities.StoryActivity;
import kz.ixtario.chocofoodapp.presentation.activities.TrackOrderActivity;
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.bonus.BonusActivity;
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingActivity;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingActivity_MembersInjector;

/**
 * Generated Dagger component. The activity-level code wires dependencies into
 * the activities and builds the activity component from its builder.
 */
public final class DaggerAppController_HiltComponents_SingletonC {
  /**
   * Component for one activity: each ActivityCBuilder.build() call creates a new instance of it.
   * The public inject methods are void interface overrides. The helpers they call carry a "2"
   * suffix and return the instance they wrote into, so the wiring stays in one place per activity
   * type.
   */
  private static final class ActivityCImpl extends AppController_HiltComponents.ActivityC {
    /**
     * The only link this component keeps to shared state. Gson, the authorization manager, the
     * shared-preference use cases and the notification helper are all read through it at the
     * moment a helper runs, not when the component is built.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * The helper's return value is dropped here because the caller already holds the cart
     * activity. Only the four base members get written.
     */
    @Override
    public void injectCartActivity(CartActivity cartActivity) {
      injectCartActivity2(cartActivity);
    }

    @Override
    public void injectCompletionOrderActivity(CompletionOrderActivity completionOrderActivity) {
      injectCompletionOrderActivity2(completionOrderActivity);
    }

    @Override
    public void injectCouponsActivity(CouponsActivity couponsActivity) {
      injectCouponsActivity2(couponsActivity);
    }

    @Override
    public void injectFavoritesActivity(FavoritesActivity favoritesActivity) {
      injectFavoritesActivity2(favoritesActivity);
    }

    /**
     * One of the few screens whose helper adds a member of its own, a deeplink mapper, after the
     * base members are in place.
     */
    @Override
    public void injectFoodActivity(FoodActivity foodActivity) {
      injectFoodActivity2(foodActivity);
    }

    /**
     * Empty body: this component writes nothing into the fragment container activity, so the
     * activity keeps whatever state it had when it was passed in.
     */
    @Override
    public void injectFragmentContainerActivity(FragmentContainerActivity fragmentContainerActivity) {
    }

    /**
     * This route differs from the others: the link dispatcher gets no BaseActivity members at all,
     * only a deeplink mapper.
     */
    @Override
    public void injectLinkDispatcherActivity(LinkDispatcherActivity linkDispatcherActivity) {
      injectLinkDispatcherActivity2(linkDispatcherActivity);
    }

    /**
     * The map address screen is the only one here that receives the shared-preference save use
     * case, alongside the read one.
     */
    @Override
    public void injectMapAddressActivity(MapAddressActivity mapAddressActivity) {
      injectMapAddressActivity2(mapAddressActivity);
    }

    @Override
    public void injectOrderCancelActivity(OrderCancelActivity orderCancelActivity) {
      injectOrderCancelActivity2(orderCancelActivity);
    }

    @Override
    public void injectOrderReceiptActivity(OrderReceiptActivity orderReceiptActivity) {
      injectOrderReceiptActivity2(orderReceiptActivity);
    }

    @Override
    public void injectOrderReviewCommentActivity(OrderReviewCommentActivity orderReviewCommentActivity) {
      injectOrderReviewCommentActivity2(orderReviewCommentActivity);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity) {
      injectPaymentActivity2(paymentActivity);
    }

    @Override
    public void injectPaymentStatusActivity(PaymentStatusActivity paymentStatusActivity) {
      injectPaymentStatusActivity2(paymentStatusActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectProfileActivity2(profileActivity);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
      injectSearchActivity2(searchActivity);
    }

    @Override
    public void injectSecurePageActivity(SecurePageActivity securePageActivity) {
      injectSecurePageActivity2(securePageActivity);
    }

    @Override
    public void injectStoryActivity(StoryActivity storyActivity) {
      injectStoryActivity2(storyActivity);
    }

    @Override
    public void injectTrackOrderActivity(TrackOrderActivity trackOrderActivity) {
      injectTrackOrderActivity2(trackOrderActivity);
    }

    @Override
    public void injectBonusActivity(BonusActivity bonusActivity) {
      injectBonusActivity2(bonusActivity);
    }

    @Override
    public void injectHistoryActivity(HistoryActivity historyActivity) {
      injectHistoryActivity2(historyActivity);
    }

    /**
     * The loading screen gets the base members plus a notification helper taken from the singleton
     * component.
     */
    @Override
    public void injectLoadingActivity(LoadingActivity loadingActivity) {
      injectLoadingActivity2(loadingActivity);
    }

    /**
     * Only the singleton reference is stored. The retained component and the activity passed in
     * are not kept in any field, so no helper here can reach the activity except through the
     * instance it is asked to inject.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Four BaseActivity members are written in a fixed order, and the same object that came in is
     * returned. The presenter and the logout receiver come from this component's own factory
     * methods. Gson and the authorization manager come from providers on the singleton component.
     */
    private AboutApplicationActivity injectAboutApplicationActivity2(
        AboutApplicationActivity instance) {
      // baseActivityPresenter() is called anew for each injection. ActivityCImpl has no field that
      // holds a presenter between calls, so two activities injected through the same component
      // each trigger their own call.
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      // Provider.get() runs at injection time. Whether two activities share one Gson object
      // depends on how that provider is set up on the singleton side.
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      // logoutReceiver() is also invoked per injection, with no caching in this class.
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private AccountDeletionActivity injectAccountDeletionActivity2(
        AccountDeletionActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    /**
     * The base members come first, then a use case for reading shared preferences. That use case
     * is produced by a factory method on the singleton component, called once per injection.
     */
    private AuthorizationActivity injectAuthorizationActivity2(AuthorizationActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      // This is the activity's own injector, run after the BaseActivity ones. The base members are
      // already set by the time this field is written.
      AuthorizationActivity_MembersInjector.injectGetSharedPreferencesDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    /**
     * Same shape as the authorization helper: base wiring followed by the shared-preference read
     * use case, under a differently named injector method.
     */
    private BankCardActivity injectBankCardActivity2(BankCardActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      BankCardActivity_MembersInjector.injectGetSharedPreferencesUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    /**
     * Base wiring only. The cart activity has no injector class of its own in this component.
     */
    private CartActivity injectCartActivity2(CartActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private CompletionOrderActivity injectCompletionOrderActivity2(CompletionOrderActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private CouponsActivity injectCouponsActivity2(CouponsActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private FavoritesActivity injectFavoritesActivity2(FavoritesActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    /**
     * The base members are written first. The deeplink mapper follows through FoodActivity's own
     * injector.
     */
    private FoodActivity injectFoodActivity2(FoodActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      // deeplinkMapper() is a local factory method invoked for this call. The link dispatcher
      // helper calls it separately, so the two screens do not share a mapper object through any
      // field here.
      FoodActivity_MembersInjector.injectDeeplinkMapper(instance, deeplinkMapper());
      return instance;
    }

    /**
     * Has no BaseActivity injector calls. If the link dispatcher relied on a presenter, Gson,
     * authorization manager or logout receiver, nothing in this helper would set them.
     */
    private LinkDispatcherActivity injectLinkDispatcherActivity2(LinkDispatcherActivity instance) {
      LinkDispatcherActivity_MembersInjector.injectDeeplinkMapper(instance, deeplinkMapper());
      return instance;
    }

    private MapAddressActivity injectMapAddressActivity2(MapAddressActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      // The save use case is written before the read use case. Both are obtained by calling
      // factory methods on the singleton component while this helper runs.
      MapAddressActivity_MembersInjector.injectSaveSharedPreferencesDataUseCase(instance, singletonCImpl.saveSharedPreferenceUseCase());
      // The read use case here is the same kind of object given to the authorization and bank card
      // screens, fetched by a fresh call.
      MapAddressActivity_MembersInjector.injectGetSharedPreferenceUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private OrderCancelActivity injectOrderCancelActivity2(OrderCancelActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private OrderReceiptActivity injectOrderReceiptActivity2(OrderReceiptActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private OrderReviewCommentActivity injectOrderReviewCommentActivity2(
        OrderReviewCommentActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    /**
     * The payment screen gets the standard four members and nothing screen-specific.
     */
    private PaymentActivity injectPaymentActivity2(PaymentActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private PaymentStatusActivity injectPaymentStatusActivity2(PaymentStatusActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private SearchActivity injectSearchActivity2(SearchActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private SecurePageActivity injectSecurePageActivity2(SecurePageActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private StoryActivity injectStoryActivity2(StoryActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    /**
     * The order-tracking screen uses the same base wiring as the other order screens above it.
     */
    private TrackOrderActivity injectTrackOrderActivity2(TrackOrderActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private BonusActivity injectBonusActivity2(BonusActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    private HistoryActivity injectHistoryActivity2(HistoryActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }

    /**
     * The notification helper comes from a singleton factory method. It is written last, after the
     * base members.
     */
    private LoadingActivity injectLoadingActivity2(LoadingActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      // The notification helper is written through LoadingActivity's own injector.
      LoadingActivity_MembersInjector.injectNotificationHelper(instance, singletonCImpl.notificationHelper());
      return instance;
    }

    /**
     * Base wiring only. Like the about, account deletion, authorization and bank card helpers, it
     * returns the instance unchanged apart from the written fields.
     */
    private AdvertisementPromotionsActivity injectAdvertisementPromotionsActivity2(
        AdvertisementPromotionsActivity instance) {
      BaseActivity_MembersInjector.injectPresenter(instance, baseActivityPresenter());
      BaseActivity_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      BaseActivity_MembersInjector.injectAuthorizationManager(instance, singletonCImpl.authorizationManagerProvider.get());
      BaseActivity_MembersInjector.injectLogoutReceiver(instance, logoutReceiver());
      return instance;
    }
  }

  /**
   * Collects what ActivityCImpl needs to be constructed. The singleton and retained components are
   * fixed at construction, while the activity arrives later through activity(...).
   */
  private static final class ActivityCBuilder implements AppController_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Starts as null and is the only mutable field. Calling activity(...) a second time replaces
     * the earlier value, so the last activity given is the one build() uses.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Returns this, so the calls can be chained, as in builder.activity(a).build().
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      // checkNotNull throws NullPointerException for a null argument. A null activity is therefore
      // rejected at this call, not later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Each call creates a separate component. Calling build() twice on one builder yields two
     * ActivityCImpl objects for the same activity.
     */
    @Override
    public AppController_HiltComponents.ActivityC build() {
      // Throws IllegalStateException while activity is still null, which only happens if
      // activity(...) was never called. Example: a builder built straight after construction fails
      // here, while builder.activity(a).build() passes and wires a component for a.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Both components from this builder's constructor are passed on. Of them, ActivityCImpl's
      // constructor keeps only the singleton component.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
