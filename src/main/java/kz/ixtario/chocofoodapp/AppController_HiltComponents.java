/*
 * Declares the Dagger component tree that Hilt uses to inject the app's Android classes, and the
 * modules that link each component to its children. SingletonC is the root. ActivityRetainedC and
 * ServiceC hang from it, ActivityC and ViewModelC from ActivityRetainedC, ViewC and FragmentC from
 * ActivityC, and ViewWithFragmentC from FragmentC. Each link is made by a builder module that the
 * parent lists among its modules. A child can only be built through its parent, so bindings flow
 * downward, and an activity's component must exist before any of its fragments or views can be
 * injected. Each component gets inject methods from the _GeneratedInjector interfaces of the
 * classes it serves, and entry-point interfaces through which Hilt's component managers fetch
 * child builders.
 */
package kz.ixtario.chocofoodapp;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import kz.ixtario.chocofoodapp.di.ApplicationModule;
import kz.ixtario.chocofoodapp.di.DatabaseModule;
import kz.ixtario.chocofoodapp.di.NetworkModule;
import kz.ixtario.chocofoodapp.di.RepositoryModule;
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementPromotionsActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementWebViewFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementWebViewViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutAppViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutApplicationFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionDialog_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationDialog_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.activities.AccountDeletionActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.CartActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.CompletionOrderActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.CouponsActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.FavoritesActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.LinkDispatcherActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.OrderCancelActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.OrderReceiptActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.OrderReviewCommentActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.PaymentActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.PaymentStatusActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.ProfileActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.SearchActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.SecurePageActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.StoryActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.activities.TrackOrderActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization.HuaweiAuthorizationFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization.HuaweiAuthorizationViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.authorization.phone.AuthorizationPhoneFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.bonus.BonusActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.bonus.BonusFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.bonus.BonusViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.cart.CartFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.cart.activepromo.ActivePromoFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.cart.activepromo.ActivePromoViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddAddressFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddressViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.cities.CitiesFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.cities.CitiesViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.dialog.AnsweredReviewDialog_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmLogOutDialog_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.DeliveredOrderDetailDialog_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.UpdateDialog_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.address_dialog.AddressDialogFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categories.MultipleCategoriesFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AddBankCardFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.BankCardsFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.ChocoWebPayFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.CouponsFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderDeliveredStateFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentStatusFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.ProfileFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.SecurePageFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementDialogFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.history.HistoryActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.history.HistoryFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.history.HistoryViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.historyorder.ErrorReasonBottomSheet_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.historyorder.OrderDetailFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.historyorder.OrderDetailViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.historyorder.ReceiptFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.historyorder.TrackOrderViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.historyorder.orderCancel.OrderCancelFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.historyorder.trackorder.AlternativeTrackOrderFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingActivity_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.map_address_detail.AddAddressDetailFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.map_address_detail.AddAddressDetailViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.presenter.BankCardsFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.presenter.FoodActivityPresenter_HiltModules;
import kz.ixtario.chocofoodapp.presentation.presenter.MapFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.presenter.ProfileViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragmentPresenter_HiltModules;
import kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.profile.LanguagesDialogFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.profile.LanguagesViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.promocodes.ActivatePromocodeBottomSheetFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.promocodes.ActivatePromocodeViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.promocodes.PromocodesFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.promocodes.PromocodesViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.restraurant_review.ComplainReasonBottomSheetFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.restraurant_review.RestaurantReviewsFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.search.SearchFragmentViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.search.foods.SearchResultFoodsFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.search.foods.SearchResultFoodsViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.search.restaurants.SearchResultRestaurantFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.search.restaurants.SearchResultRestaurantViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.service.IxtarioFirebaseService_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.sms_deletion.SMSDeletionViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.sms_deletion.SmsDeletionFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.stories.SingleStoryFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.stories.StoriesFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.stories.StoriesViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.stories.StoryViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.suggest_address.SuggestAddressBottomSheetFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.suggest_address.SuggestAddressViewModel_HiltModules;
import kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoFragment_GeneratedInjector;
import kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoViewModel_HiltModules;

/**
 * Holds every component and builder module as a nested static type, so the whole tree is one unit.
 * Adding an injectable activity, fragment or service means adding its injector interface to the
 * matching component. Adding a ViewModel means adding its KeyModule to ActivityRetainedC and its
 * BindsModule to ViewModelC.
 */
public final class AppController_HiltComponents {
  /**
   * Private and empty because the outer class only groups the nested types and is never
   * instantiated; everything is reached through the nested static classes and interfaces.
   */
  private AppController_HiltComponents() {
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      AppController_GeneratedInjector {
  }

  /**
   * Child of SingletonC that Hilt keeps across an activity's configuration changes. It is the
   * parent of ActivityC and ViewModelC through the two builder modules in this list. Apart from
   * the lifecycle module, every module listed is a ViewModel's KeyModule, and each has a
   * BindsModule partner in ViewModelC; the two lists hold the same 49 names. In Hilt's scheme the
   * KeyModule records which ViewModels Hilt creates while the BindsModule supplies the instance,
   * so a ViewModel added to one list but not the other leaves them disagreeing. Add both together.
   */
  @Subcomponent(
      modules = {
          AboutAppViewModel_HiltModules.KeyModule.class,
          AccountDeletionViewModel_HiltModules.KeyModule.class,
          AccountRestorationViewModel_HiltModules.KeyModule.class,
          ActivatePromocodeViewModel_HiltModules.KeyModule.class,
          ActivePromoViewModel_HiltModules.KeyModule.class,
          AddAddressDetailViewModel_HiltModules.KeyModule.class,
          AddressListBookFragmentPresenter_HiltModules.KeyModule.class,
          AdvertisementWebViewViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthorizationSMSFragmentViewModel_HiltModules.KeyModule.class,
          BankCardsFragmentViewModel_HiltModules.KeyModule.class,
          BonusViewModel_HiltModules.KeyModule.class,
          CartFragmentViewModel_HiltModules.KeyModule.class,
          CategoriesDialogViewModel_HiltModules.KeyModule.class,
          CategoryListFragmentViewModel_HiltModules.KeyModule.class,
          CheapDeliveryListViewModel_HiltModules.KeyModule.class,
          ChooseAddressFromListViewModel_HiltModules.KeyModule.class,
          CitiesViewModel_HiltModules.KeyModule.class,
          CollectionsViewModel_HiltModules.KeyModule.class,
          EditAddressViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          FoodActivityPresenter_HiltModules.KeyModule.class,
          FoodCategoryFragmentViewModel_HiltModules.KeyModule.class,
          FreedomAgreementViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistorySingleViewModel_HiltModules.KeyModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HuaweiAuthorizationViewModel_HiltModules.KeyModule.class,
          LanguagesViewModel_HiltModules.KeyModule.class,
          LoadingFragmentViewModel_HiltModules.KeyModule.class,
          MapFragmentViewModel_HiltModules.KeyModule.class,
          MenuViewModel_HiltModules.KeyModule.class,
          NewAuthorizationViewModel_HiltModules.KeyModule.class,
          NewReviewOrderViewModel_HiltModules.KeyModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          OrderReceiptViewModel_HiltModules.KeyModule.class,
          PaymentChooserViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PromocodesViewModel_HiltModules.KeyModule.class,
          PromotionsListFragmentViewModel_HiltModules.KeyModule.class,
          RestaurantDetailFragmentViewModel_HiltModules.KeyModule.class,
          SMSDeletionViewModel_HiltModules.KeyModule.class,
          SearchFragmentViewModel_HiltModules.KeyModule.class,
          SearchMenuViewModel_HiltModules.KeyModule.class,
          SearchResultFoodsViewModel_HiltModules.KeyModule.class,
          SearchResultRestaurantViewModel_HiltModules.KeyModule.class,
          StoriesViewModel_HiltModules.KeyModule.class,
          StoryViewModel_HiltModules.KeyModule.class,
          SuggestAddressViewModel_HiltModules.KeyModule.class,
          TrackOrderViewModel_HiltModules.KeyModule.class,
          UserInfoViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule. It declares
    // nothing of its own, so its methods come from that interface. It can only be fetched from a
    // SingletonC instance through the entry point that SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules of its own. Services see only application bindings.
   * IxtarioFirebaseService is the only service with an inject method here. Another service
   * marked for injection must be added to this list.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      IxtarioFirebaseService_GeneratedInjector {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint once ServiceCBuilderModule
     * binds it. Each build() yields a new ServiceC for one service instance. Services share
     * nothing with one another beyond the singleton bindings above.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-activity child of ActivityRetainedC and parent of FragmentC and ViewC through the two
   * builder modules listed. HiltWrapper_ActivityModule and the default-factories module add
   * activity-level bindings, including the ViewModel factories handed out through
   * DefaultViewModelFactories.ActivityEntryPoint. Each _GeneratedInjector interface adds the
   * inject method for one activity. An activity can use bindings from this component,
   * ActivityRetainedC and SingletonC, but none from its fragments. The order of the implemented
   * interfaces has no effect.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      AdvertisementPromotionsActivity_GeneratedInjector,
      AboutApplicationActivity_GeneratedInjector,
      AccountDeletionActivity_GeneratedInjector,
      AuthorizationActivity_GeneratedInjector,
      BankCardActivity_GeneratedInjector,
      CartActivity_GeneratedInjector,
      CompletionOrderActivity_GeneratedInjector,
      CouponsActivity_GeneratedInjector,
      FavoritesActivity_GeneratedInjector,
      FoodActivity_GeneratedInjector,
      FragmentContainerActivity_GeneratedInjector,
      LinkDispatcherActivity_GeneratedInjector,
      MapAddressActivity_GeneratedInjector,
      OrderCancelActivity_GeneratedInjector,
      OrderReceiptActivity_GeneratedInjector,
      OrderReviewCommentActivity_GeneratedInjector,
      PaymentActivity_GeneratedInjector,
      PaymentStatusActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SecurePageActivity_GeneratedInjector,
      StoryActivity_GeneratedInjector,
      TrackOrderActivity_GeneratedInjector,
      BonusActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      LoadingActivity_GeneratedInjector {
    // Obtained through ActivityRetainedC's ActivityComponentBuilderEntryPoint, so the retained
    // component for the activity must exist before this builder can be fetched. Each activity
    // instance gets its own ActivityC, while an activity recreated after a configuration change
    // gets a new ActivityC under the same retained parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC holding, for each listed ViewModel, the BindsModule that makes its
   * instance available, plus HiltWrapper_HiltViewModelFactory_ViewModelModule.
   * ViewModelFactoriesEntryPoint is how the factory pulls those bindings out of a built
   * ViewModelC. It sits under ActivityRetainedC rather than ActivityC or FragmentC. A ViewModel
   * here can therefore depend on singleton and retained bindings, but on nothing from an activity
   * or fragment component, so an activity or fragment dependency added to a ViewModel's
   * constructor has no binding to resolve to.
   */
  @Subcomponent(
      modules = {
          AboutAppViewModel_HiltModules.BindsModule.class,
          AccountDeletionViewModel_HiltModules.BindsModule.class,
          AccountRestorationViewModel_HiltModules.BindsModule.class,
          ActivatePromocodeViewModel_HiltModules.BindsModule.class,
          ActivePromoViewModel_HiltModules.BindsModule.class,
          AddAddressDetailViewModel_HiltModules.BindsModule.class,
          AddressListBookFragmentPresenter_HiltModules.BindsModule.class,
          AdvertisementWebViewViewModel_HiltModules.BindsModule.class,
          AuthorizationSMSFragmentViewModel_HiltModules.BindsModule.class,
          BankCardsFragmentViewModel_HiltModules.BindsModule.class,
          BonusViewModel_HiltModules.BindsModule.class,
          CartFragmentViewModel_HiltModules.BindsModule.class,
          CategoriesDialogViewModel_HiltModules.BindsModule.class,
          CategoryListFragmentViewModel_HiltModules.BindsModule.class,
          CheapDeliveryListViewModel_HiltModules.BindsModule.class,
          ChooseAddressFromListViewModel_HiltModules.BindsModule.class,
          CitiesViewModel_HiltModules.BindsModule.class,
          CollectionsViewModel_HiltModules.BindsModule.class,
          EditAddressViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          FoodActivityPresenter_HiltModules.BindsModule.class,
          FoodCategoryFragmentViewModel_HiltModules.BindsModule.class,
          FreedomAgreementViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistorySingleViewModel_HiltModules.BindsModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HuaweiAuthorizationViewModel_HiltModules.BindsModule.class,
          LanguagesViewModel_HiltModules.BindsModule.class,
          LoadingFragmentViewModel_HiltModules.BindsModule.class,
          MapFragmentViewModel_HiltModules.BindsModule.class,
          MenuViewModel_HiltModules.BindsModule.class,
          NewAuthorizationViewModel_HiltModules.BindsModule.class,
          NewReviewOrderViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          OrderReceiptViewModel_HiltModules.BindsModule.class,
          PaymentChooserViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PromocodesViewModel_HiltModules.BindsModule.class,
          PromotionsListFragmentViewModel_HiltModules.BindsModule.class,
          RestaurantDetailFragmentViewModel_HiltModules.BindsModule.class,
          SMSDeletionViewModel_HiltModules.BindsModule.class,
          SearchFragmentViewModel_HiltModules.BindsModule.class,
          SearchMenuViewModel_HiltModules.BindsModule.class,
          SearchResultFoodsViewModel_HiltModules.BindsModule.class,
          SearchResultRestaurantViewModel_HiltModules.BindsModule.class,
          StoriesViewModel_HiltModules.BindsModule.class,
          StoryViewModel_HiltModules.BindsModule.class,
          SuggestAddressViewModel_HiltModules.BindsModule.class,
          TrackOrderViewModel_HiltModules.BindsModule.class,
          UserInfoViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs. Each build() gives a new ViewModelC, so any state held in it is not shared between
    // ViewModels.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views attached directly to an activity. It has no modules and
   * implements no injector interface, so no view class has an inject method here. It sees only the
   * bindings of ActivityC and its ancestors and is a leaf with no children of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule inside ActivityC and fetched through
     * ViewComponentBuilderEntryPoint. A view's component can therefore only be built from its
     * activity's ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment child of ActivityC and, through ViewWithFragmentCBuilderModule, parent of
   * ViewWithFragmentC. The injector list covers plain fragments, dialogs and bottom sheets alike,
   * each adding one inject method. Every FragmentC hangs off one ActivityC, so a fragment sees its
   * host activity's bindings and everything above, and fragments in different activities never
   * share this component. DefaultViewModelFactories.FragmentEntryPoint supplies the ViewModel
   * factories for fragment-owned ViewModels.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      AdvertisementWebViewFragment_GeneratedInjector,
      AboutApplicationFragment_GeneratedInjector,
      AccountDeletionDialog_GeneratedInjector,
      AccountRestorationDialog_GeneratedInjector,
      HuaweiAuthorizationFragment_GeneratedInjector,
      NewAuthorizationFragment_GeneratedInjector,
      AuthorizationPhoneFragment_GeneratedInjector,
      AuthorizationSMSFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      BonusFragment_GeneratedInjector,
      CartFragment_GeneratedInjector,
      ActivePromoFragment_GeneratedInjector,
      ChooseAddressFromListFragment_GeneratedInjector,
      EditAddAddressFragment_GeneratedInjector,
      PaymentChooserFragment_GeneratedInjector,
      CitiesFragment_GeneratedInjector,
      CollectionsFragment_GeneratedInjector,
      AnsweredReviewDialog_GeneratedInjector,
      ConfirmLogOutDialog_GeneratedInjector,
      DeliveredOrderDetailDialog_GeneratedInjector,
      UpdateDialog_GeneratedInjector,
      FavoritesFragment_GeneratedInjector,
      FoodCategoryFragment_GeneratedInjector,
      AddressDialogFragment_GeneratedInjector,
      MultipleCategoriesFragment_GeneratedInjector,
      CategoriesDialogFragment_GeneratedInjector,
      CategoryListFragment_GeneratedInjector,
      CheapDeliveryListFragment_GeneratedInjector,
      PromotionsListFragment_GeneratedInjector,
      FoodDetailFragment_GeneratedInjector,
      AddBankCardFragment_GeneratedInjector,
      BankCardsFragment_GeneratedInjector,
      ChocoWebPayFragment_GeneratedInjector,
      CouponsFragment_GeneratedInjector,
      MapFragment_GeneratedInjector,
      OrderDeliveredStateFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      PaymentStatusFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      SecurePageFragment_GeneratedInjector,
      FreedomAgreementDialogFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      HistorySingleFragment_GeneratedInjector,
      ErrorReasonBottomSheet_GeneratedInjector,
      OrderDetailFragment_GeneratedInjector,
      ReceiptFragment_GeneratedInjector,
      OrderCancelFragment_GeneratedInjector,
      AlternativeTrackOrderFragment_GeneratedInjector,
      LoadingFragment_GeneratedInjector,
      AddAddressDetailFragment_GeneratedInjector,
      AddressListBookFragment_GeneratedInjector,
      LanguagesDialogFragment_GeneratedInjector,
      ActivatePromocodeBottomSheetFragment_GeneratedInjector,
      PromocodesFragment_GeneratedInjector,
      OrderReceiptFragment_GeneratedInjector,
      RestaurantDetailFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      ComplainReasonBottomSheetFragment_GeneratedInjector,
      RestaurantReviewsFragment_GeneratedInjector,
      NewReviewOrderFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SearchResultFoodsFragment_GeneratedInjector,
      SearchResultRestaurantFragment_GeneratedInjector,
      SearchMenuFragment_GeneratedInjector,
      SmsDeletionFragment_GeneratedInjector,
      SingleStoryFragment_GeneratedInjector,
      StoriesFragment_GeneratedInjector,
      SuggestAddressBottomSheetFragment_GeneratedInjector,
      UserInfoFragment_GeneratedInjector {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs, and
    // reached through ActivityC's FragmentComponentBuilderEntryPoint. The host activity's
    // component must therefore be built before a fragment can be injected.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf child of FragmentC for views created inside a fragment. It sits below a fragment, unlike
   * ViewC, so such a view can reach fragment bindings too, but with no modules or injectors it
   * adds no bindings of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Fetched from FragmentC through ViewWithFragmentComponentBuilderEntryPoint after
     * ViewWithFragmentCBuilderModule binds it to the generic builder type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Abstract binding with no body: Dagger answers a request for ViewWithFragmentComponentBuilder
     * with ViewWithFragmentC.Builder, which is what FragmentC's entry point hands out.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, which makes FragmentC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Example path: FragmentComponentManager asks ActivityC's entry point for a
     * FragmentComponentBuilder, this binding answers with a FragmentC.Builder, and that builder
     * produces the fragment's component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC beside FragmentCBuilderModule, so ViewC and FragmentC are siblings and
   * neither sees the other's bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Supplies the ViewComponentBuilder that ActivityC's ViewComponentBuilderEntryPoint returns.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, which is what keeps ViewModels out of reach of
   * activity and fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets Hilt's ViewModel factory, which asks for ViewModelComponentBuilder, build a ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built from the retained component
   * belonging to its activity.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Answers ActivityComponentBuilderEntryPoint on ActivityRetainedC with ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC; this is the link that puts the whole activity and ViewModel branch
   * under the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Answers the ActivityRetainedComponentBuilderEntryPoint that SingletonC implements with
     * ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC next to the retained builder module, so ServiceC is a sibling of
   * ActivityRetainedC and sees no activity or ViewModel bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Answers ServiceComponentBuilderEntryPoint on SingletonC with ServiceC.Builder, so an
     * injected service gets a ServiceC holding only the bindings reachable from the root.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
