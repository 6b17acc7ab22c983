/*
 * Wires the app's dependency graph with Dagger and Hilt. The top-level Builder takes the
 * application context module and creates the singleton component. Activity-retained components
 * hand out builders for activity components, and FragmentCBuilder builds fragment components from
 * the singleton, activity-retained and activity components plus one fragment. Fragment members are
 * filled by per-type helpers that draw shared objects mostly from the singleton component and in
 * one case from the activity component. Providers wrapped with DoubleCheck create their value on
 * the first get() and return that same value afterwards.
 */
package kz.ixtario.chocofoodapp;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import kz.ixtario.chocofoodapp.di.ApplicationModule;
import kz.ixtario.chocofoodapp.di.DatabaseModule;
import kz.ixtario.chocofoodapp.di.NetworkModule;
import kz.ixtario.chocofoodapp.di.RepositoryModule;
import kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionDialog;
import kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization.HuaweiAuthorizationFragment;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.cart.activepromo.ActivePromoFragment;
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListFragment;
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddAddressFragment;
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.address_dialog.AddressDialogFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogFragment;
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementDialogFragment;
import kz.ixtario.chocofoodapp.presentation.history.HistoryFragment;
import kz.ixtario.chocofoodapp.presentation.history.HistoryFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleFragment;
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.historyorder.ErrorReasonBottomSheet;
import kz.ixtario.chocofoodapp.presentation.historyorder.OrderDetailFragment;
import kz.ixtario.chocofoodapp.presentation.historyorder.OrderDetailFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.historyorder.ReceiptFragment;
import kz.ixtario.chocofoodapp.presentation.historyorder.orderCancel.OrderCancelFragment;
import kz.ixtario.chocofoodapp.presentation.historyorder.trackorder.AlternativeTrackOrderFragment;
import kz.ixtario.chocofoodapp.presentation.historyorder.trackorder.AlternativeTrackOrderFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingFragment;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.map_address_detail.AddAddressDetailFragment;
import kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragment;
import kz.ixtario.chocofoodapp.presentation.profile.LanguagesDialogFragment;
import kz.ixtario.chocofoodapp.presentation.profile.LanguagesDialogFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.promocodes.ActivatePromocodeBottomSheetFragment;
import kz.ixtario.chocofoodapp.presentation.promocodes.PromocodesFragment;
import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptFragment;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuFragment;
import kz.ixtario.chocofoodapp.presentation.restraurant_review.ComplainReasonBottomSheetFragment;
import kz.ixtario.chocofoodapp.presentation.restraurant_review.ComplainReasonBottomSheetFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.restraurant_review.RestaurantReviewsFragment;
import kz.ixtario.chocofoodapp.presentation.restraurant_review.RestaurantReviewsFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragment;
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment;
import kz.ixtario.chocofoodapp.presentation.search.foods.SearchResultFoodsFragment;
import kz.ixtario.chocofoodapp.presentation.search.restaurants.SearchResultRestaurantFragment;
import kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuFragment;
import kz.ixtario.chocofoodapp.presentation.sms_deletion.SmsDeletionFragment;
import kz.ixtario.chocofoodapp.presentation.sms_deletion.SmsDeletionFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.stories.SingleStoryFragment;
import kz.ixtario.chocofoodapp.presentation.stories.StoriesFragment;
import kz.ixtario.chocofoodapp.presentation.suggest_address.SuggestAddressBottomSheetFragment;
import kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoFragment;

/**
 * The unchecked cast to T in SwitchingProvider.get() is one source of the warnings silenced here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppController_HiltComponents_SingletonC {
  // Component tied to Hilt's activity-retained scope, which outlives an activity's configuration
  // changes. It holds one lazily created ActivityRetainedLifecycle and creates activity builders
  // that all share this instance.
  private static final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Always equals this. It is passed to SwitchingProvider and ActivityCBuilder so those children
     * can reach this component's bindings.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize() and null before then, so getActivityRetainedLifecycle() relies
     * on the constructor having finished.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      // Must be set before initialize() runs, because initialize() hands singletonCImpl to the
      // SwitchingProvider. Swapping the two lines would store null in that provider.
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck calls SwitchingProvider.get() only on the first get() and returns the cached
      // lifecycle afterwards, so all users of this component see one lifecycle object. Id 0
      // selects the lifecycle case in SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call. Every activity component built from it shares this
      // retained component and its single lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Two calls return the same object, since the DoubleCheck wrapper caches the first result
      // from the factory.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A single provider class serves this component's bindings, choosing the binding by an integer
     * id instead of using a separate class per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Binding selector. The only value get() handles is 0.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // With id 0, the result is a lifecycle from the factory. With id 1 or any other value,
        // get() throws AssertionError carrying that id, so an id with no matching case fails
        // loudly instead of returning null.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The cast to T is unchecked. It holds because initialize() pairs id 0 only with a
          // Provider<ActivityRetainedLifecycle>.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Each build() call creates a fresh activity-retained component, and all of them are tied to the
  // same singleton component passed in here.
  private static final class ActivityRetainedCBuilder implements AppController_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AppController_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Collects the fragment for a new fragment component. The ancestor components are fixed at
  // construction, and fragment() must be called before build().
  private static final class FragmentCBuilder implements AppController_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called. It is not final so the builder can be filled after it is
     * constructed.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once with a NullPointerException. It returns this so the call can be
      // chained into build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppController_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was never called, so no fragment component is
      // created without its fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Fragment-level component. Its public inject methods are the entry points fragments call to
  // receive members. The private helpers ending in 2 set members on the instance passed in and
  // return that same instance.
  private static final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
    /**
     * Source of app-wide objects such as the shared-preference use case, the favorites manager and
     * the getGsonProvider value used by the helpers below.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Used in this class only for logoutUseCase() in the SMS deletion helper.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * The body is empty, so a call leaves the dialog unchanged. The same holds for each of the
     * other empty inject methods in this class.
     */
    @Override
    public void injectAccountDeletionDialog(AccountDeletionDialog accountDeletionDialog) {
    }

    @Override
    public void injectActivatePromocodeBottomSheetFragment(
        ActivatePromocodeBottomSheetFragment activatePromocodeBottomSheetFragment) {
    }

    @Override
    public void injectActivePromoFragment(ActivePromoFragment activePromoFragment) {
    }

    @Override
    public void injectAddressDialogFragment(AddressDialogFragment addressDialogFragment) {
    }

    @Override
    public void injectCategoriesDialogFragment(CategoriesDialogFragment categoriesDialogFragment) {
    }

    @Override
    public void injectChooseAddressFromListFragment(
        ChooseAddressFromListFragment chooseAddressFromListFragment) {
    }

    @Override
    public void injectEditAddAddressFragment(EditAddAddressFragment editAddAddressFragment) {
    }

    @Override
    public void injectReceiptFragment(ReceiptFragment receiptFragment) {
    }

    @Override
    public void injectErrorReasonBottomSheet(ErrorReasonBottomSheet errorReasonBottomSheet) {
    }

    @Override
    public void injectFreedomAgreementDialogFragment(
        FreedomAgreementDialogFragment freedomAgreementDialogFragment) {
    }

    @Override
    public void injectHuaweiAuthorizationFragment(HuaweiAuthorizationFragment huaweiAuthorizationFragment) {
    }

    /**
     * Sets the base-fragment use case first, then the fragment's own member. Each value is fetched
     * from singletonCImpl when the helper runs, so a provider that caches gives every such
     * fragment the same object.
     */
    private HistoryFragment injectHistoryFragment2(HistoryFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      HistoryFragment_MembersInjector.injectCentrifugoManager(instance, singletonCImpl.provideCentrifugoManagerProvider.get());
      return instance;
    }

    /**
     * Sets four members. supportManager() is a method of this fragment component, while the
     * favorites manager and the other manager come from singleton providers.
     */
    private HistorySingleFragment injectHistorySingleFragment2(HistorySingleFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      HistorySingleFragment_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      HistorySingleFragment_MembersInjector.injectSupportManager(instance, supportManager());
      HistorySingleFragment_MembersInjector.injectCentrifugoManager(instance, singletonCImpl.provideCentrifugoManagerProvider.get());
      return instance;
    }

    /**
     * Follows the same pattern as injectHistorySingleFragment2 and also sets the value from
     * getGsonProvider, for five members in all.
     */
    private OrderDetailFragment injectOrderDetailFragment2(OrderDetailFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      OrderDetailFragment_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      OrderDetailFragment_MembersInjector.injectCentrifugoManager(instance, singletonCImpl.provideCentrifugoManagerProvider.get());
      OrderDetailFragment_MembersInjector.injectSupportManager(instance, supportManager());
      OrderDetailFragment_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      return instance;
    }

    /**
     * Sets the base use case, the value from supportManager() and the singleton-provided manager.
     */
    private AlternativeTrackOrderFragment injectAlternativeTrackOrderFragment2(
        AlternativeTrackOrderFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      AlternativeTrackOrderFragment_MembersInjector.injectSupportManager(instance, supportManager());
      AlternativeTrackOrderFragment_MembersInjector.injectCentrifugoManager(instance, singletonCImpl.provideCentrifugoManagerProvider.get());
      return instance;
    }

    @Override
    public void injectOrderCancelFragment(OrderCancelFragment orderCancelFragment) {
    }

    @Override
    public void injectPaymentChooserFragment(PaymentChooserFragment paymentChooserFragment) {
    }

    @Override
    public void injectSuggestAddressBottomSheetFragment(
        SuggestAddressBottomSheetFragment suggestAddressBottomSheetFragment) {
    }

    /**
     * Besides the base use case, only the getGsonProvider value is set.
     */
    private LoadingFragment injectLoadingFragment2(LoadingFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      LoadingFragment_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      return instance;
    }

    /**
     * Sets only the base-fragment use case. The helpers for AddressListBook, Promocodes,
     * OrderReceipt, Menu, the search screens, the story screens and UserInfo below use this same
     * single-member form.
     */
    private AddAddressDetailFragment injectAddAddressDetailFragment2(AddAddressDetailFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private AddressListBookFragment injectAddressListBookFragment2(AddressListBookFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    /**
     * Unlike most helpers here, this one sets no base-fragment use case, only the getGsonProvider
     * value.
     */
    private LanguagesDialogFragment injectLanguagesDialogFragment2(LanguagesDialogFragment instance) {
      LanguagesDialogFragment_MembersInjector.injectGson(instance, singletonCImpl.getGsonProvider.get());
      return instance;
    }

    private PromocodesFragment injectPromocodesFragment2(PromocodesFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private OrderReceiptFragment injectOrderReceiptFragment2(OrderReceiptFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private RestaurantDetailFragment injectRestaurantDetailFragment2(
        RestaurantDetailFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      // The favorites manager comes from the same singleton provider used by the history and order
      // detail helpers.
      RestaurantDetailFragment_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      return instance;
    }

    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private ComplainReasonBottomSheetFragment injectComplainReasonBottomSheetFragment2(
        ComplainReasonBottomSheetFragment instance) {
      // Like the languages helper, this one skips the base-fragment use case and sets only the
      // value from supportManager().
      ComplainReasonBottomSheetFragment_MembersInjector.injectSupportManager(instance, supportManager());
      return instance;
    }

    private RestaurantReviewsFragment injectRestaurantReviewsFragment2(
        RestaurantReviewsFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      // The view model comes from restaurantReviewsViewModel() on this component, which is called
      // once for each call of this helper.
      RestaurantReviewsFragment_MembersInjector.injectViewModel(instance, restaurantReviewsViewModel());
      return instance;
    }

    private NewReviewOrderFragment injectNewReviewOrderFragment2(NewReviewOrderFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      // The value passed to injectUseDeskManager is the same supportManager() result used by the
      // order and history helpers. The in-app review object comes from a singleton provider.
      NewReviewOrderFragment_MembersInjector.injectUseDeskManager(instance, supportManager());
      NewReviewOrderFragment_MembersInjector.injectInAppReview(instance, singletonCImpl.provideInAppReviewProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private SearchResultFoodsFragment injectSearchResultFoodsFragment2(
        SearchResultFoodsFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private SearchResultRestaurantFragment injectSearchResultRestaurantFragment2(
        SearchResultRestaurantFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private SearchMenuFragment injectSearchMenuFragment2(SearchMenuFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private SmsDeletionFragment injectSmsDeletionFragment2(SmsDeletionFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      // Sets five members. logoutUseCase is the only value in this class drawn from activityCImpl,
      // so this fragment's injection depends on the activity component as well as the singleton
      // one. The SMS helpers and the error helper come from method calls on singletonCImpl rather
      // than from provider fields.
      SmsDeletionFragment_MembersInjector.injectSmsRetrieverHelper(instance, singletonCImpl.sMSRetrieverHelper());
      SmsDeletionFragment_MembersInjector.injectSmsBroadcastReceiver(instance, singletonCImpl.sMSBroadcastReceiver());
      SmsDeletionFragment_MembersInjector.injectErrorEventsHelper(instance, singletonCImpl.errorEventsHelper());
      SmsDeletionFragment_MembersInjector.injectLogoutUseCase(instance, activityCImpl.logoutUseCase());
      return instance;
    }

    private SingleStoryFragment injectSingleStoryFragment2(SingleStoryFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private StoriesFragment injectStoriesFragment2(StoriesFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }

    private UserInfoFragment injectUserInfoFragment2(UserInfoFragment instance) {
      BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, singletonCImpl.getSharedPreferenceDataUseCase());
      return instance;
    }
  }

  // Creates the singleton component. Only the application context module is required, and the
  // other setters accept a module but discard it.
  public static final class Builder {
    /**
     * Required by build(). It stays null until applicationContextModule() is called.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so instances can only be created by code inside the enclosing class.
     */
    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is refused immediately with a NullPointerException instead of failing later in
      // build(). It returns this for chaining.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // The argument is still null-checked even though it is then dropped, so passing null throws
      // a NullPointerException. Each deprecated setter below behaves the same way.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public AppController_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was not called. Otherwise the
      // module becomes the root that every component in the graph descends from.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each build() call creates a separate singleton component, so two builds give two graphs
      // that share nothing.
      return new SingletonCImpl(applicationContextModule);
    }
  }
}
