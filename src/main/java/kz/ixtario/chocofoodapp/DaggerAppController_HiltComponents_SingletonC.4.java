/*
 * Holds the view-model scope of the app's dependency graph. ViewModelCImpl keeps one Provider per
 * screen model, and getHiltViewModelMap exposes them keyed by fully qualified class name, so a
 * caller holding a class name can find the matching provider and call get() on it. The component
 * reaches its parents through the singletonCImpl and activityRetainedCImpl references. Its three
 * inject methods take the favorites manager from the singleton component and set it on restaurant
 * use cases. SwitchingProvider carries the same three component references plus an int id, and
 * every provider field must be set before the map is built.
 */
package kz.ixtario.chocofoodapp;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCheapDeliveryRestaurantsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCheapDeliveryRestaurantsUseCase_MembersInjector;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable_MembersInjector;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsUseCaseFlow;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsUseCaseFlow_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementWebViewViewModel;
import kz.ixtario.chocofoodapp.presentation.aboutApp.AboutAppViewModel;
import kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionViewModel;
import kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationViewModel;
import kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization.HuaweiAuthorizationViewModel;
import kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationViewModel;
import kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.bonus.BonusViewModel;
import kz.ixtario.chocofoodapp.presentation.cart.CartFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.cart.activepromo.ActivePromoViewModel;
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListViewModel;
import kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddressViewModel;
import kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserViewModel;
import kz.ixtario.chocofoodapp.presentation.cities.CitiesViewModel;
import kz.ixtario.chocofoodapp.presentation.collections.CollectionsViewModel;
import kz.ixtario.chocofoodapp.presentation.favorites.FavoritesViewModel;
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogViewModel;
import kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListViewModel;
import kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementViewModel;
import kz.ixtario.chocofoodapp.presentation.history.HistorySingleViewModel;
import kz.ixtario.chocofoodapp.presentation.history.HistoryViewModel;
import kz.ixtario.chocofoodapp.presentation.historyorder.OrderDetailViewModel;
import kz.ixtario.chocofoodapp.presentation.historyorder.TrackOrderViewModel;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.map_address_detail.AddAddressDetailViewModel;
import kz.ixtario.chocofoodapp.presentation.presenter.BankCardsFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.presenter.FoodActivityPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.MapFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.presenter.ProfileViewModel;
import kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.profile.LanguagesViewModel;
import kz.ixtario.chocofoodapp.presentation.promocodes.ActivatePromocodeViewModel;
import kz.ixtario.chocofoodapp.presentation.promocodes.PromocodesViewModel;
import kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptViewModel;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuViewModel;
import kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderViewModel;
import kz.ixtario.chocofoodapp.presentation.search.SearchFragmentViewModel;
import kz.ixtario.chocofoodapp.presentation.search.foods.SearchResultFoodsViewModel;
import kz.ixtario.chocofoodapp.presentation.search.restaurants.SearchResultRestaurantViewModel;
import kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuViewModel;
import kz.ixtario.chocofoodapp.presentation.sms_deletion.SMSDeletionViewModel;
import kz.ixtario.chocofoodapp.presentation.stories.StoriesViewModel;
import kz.ixtario.chocofoodapp.presentation.stories.StoryViewModel;
import kz.ixtario.chocofoodapp.presentation.suggest_address.SuggestAddressViewModel;
import kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoViewModel;

/**
 * Suppresses the unchecked and raw-type warnings raised in getHiltViewModelMap, where each typed
 * provider is cast to the raw Provider before going into a map whose values are
 * Provider<ViewModel>; generics are invariant, so a Provider<AboutAppViewModel> cannot be stored
 * there without that cast.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppController_HiltComponents_SingletonC {

  // Static nested component for the view-model scope. Being static, it has no implicit link to an
  // outer instance, so the singleton and activity-retained components it draws on are held in
  // explicit final fields. The 49 provider fields line up one-to-one with the 49 entries of
  // getHiltViewModelMap.
  private static final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {

    /**
     * First of the provider fields, which run in ASCII order of simple class name through
     * userInfoViewModelProvider. None is final or given a value at its declaration, so each reads
     * as null until assigned. getHiltViewModelMap reads them at call time, and ImmutableMap throws
     * NullPointerException on a null value, so all of them must be set before that method runs.
     */
    private Provider<AboutAppViewModel> aboutAppViewModelProvider;

    private Provider<AccountDeletionViewModel> accountDeletionViewModelProvider;

    private Provider<AccountRestorationViewModel> accountRestorationViewModelProvider;

    private Provider<ActivatePromocodeViewModel> activatePromocodeViewModelProvider;

    private Provider<ActivePromoViewModel> activePromoViewModelProvider;

    private Provider<AddAddressDetailViewModel> addAddressDetailViewModelProvider;

    /**
     * Presenter types share the view-model map: the raw cast in getHiltViewModelMap lets them be
     * stored as Provider<ViewModel> values under their own class names.
     */
    private Provider<AddressListBookFragmentPresenter> addressListBookFragmentPresenterProvider;

    private Provider<AdvertisementWebViewViewModel> advertisementWebViewViewModelProvider;

    private Provider<AuthorizationSMSFragmentViewModel> authorizationSMSFragmentViewModelProvider;

    private Provider<BankCardsFragmentViewModel> bankCardsFragmentViewModelProvider;

    private Provider<BonusViewModel> bonusViewModelProvider;

    private Provider<CartFragmentViewModel> cartFragmentViewModelProvider;

    private Provider<CategoriesDialogViewModel> categoriesDialogViewModelProvider;

    private Provider<CategoryListFragmentViewModel> categoryListFragmentViewModelProvider;

    private Provider<CheapDeliveryListViewModel> cheapDeliveryListViewModelProvider;

    private Provider<ChooseAddressFromListViewModel> chooseAddressFromListViewModelProvider;

    private Provider<CitiesViewModel> citiesViewModelProvider;

    private Provider<CollectionsViewModel> collectionsViewModelProvider;

    private Provider<EditAddressViewModel> editAddressViewModelProvider;

    private Provider<FavoritesViewModel> favoritesViewModelProvider;

    private Provider<FoodActivityPresenter> foodActivityPresenterProvider;

    private Provider<FoodCategoryFragmentViewModel> foodCategoryFragmentViewModelProvider;

    private Provider<FreedomAgreementViewModel> freedomAgreementViewModelProvider;

    private Provider<HistorySingleViewModel> historySingleViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<HuaweiAuthorizationViewModel> huaweiAuthorizationViewModelProvider;

    private Provider<LanguagesViewModel> languagesViewModelProvider;

    private Provider<LoadingFragmentViewModel> loadingFragmentViewModelProvider;

    private Provider<MapFragmentViewModel> mapFragmentViewModelProvider;

    private Provider<MenuViewModel> menuViewModelProvider;

    private Provider<NewAuthorizationViewModel> newAuthorizationViewModelProvider;

    private Provider<NewReviewOrderViewModel> newReviewOrderViewModelProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<OrderReceiptViewModel> orderReceiptViewModelProvider;

    private Provider<PaymentChooserViewModel> paymentChooserViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<PromocodesViewModel> promocodesViewModelProvider;

    private Provider<PromotionsListFragmentViewModel> promotionsListFragmentViewModelProvider;

    private Provider<RestaurantDetailFragmentViewModel> restaurantDetailFragmentViewModelProvider;

    private Provider<SMSDeletionViewModel> sMSDeletionViewModelProvider;

    private Provider<SearchFragmentViewModel> searchFragmentViewModelProvider;

    private Provider<SearchMenuViewModel> searchMenuViewModelProvider;

    private Provider<SearchResultFoodsViewModel> searchResultFoodsViewModelProvider;

    private Provider<SearchResultRestaurantViewModel> searchResultRestaurantViewModelProvider;

    private Provider<StoriesViewModel> storiesViewModelProvider;

    private Provider<StoryViewModel> storyViewModelProvider;

    private Provider<SuggestAddressViewModel> suggestAddressViewModelProvider;

    private Provider<TrackOrderViewModel> trackOrderViewModelProvider;

    /**
     * Last of the 49 provider fields. A new screen model needs its own field here and its own put
     * in getHiltViewModelMap, with the size hint there kept equal to the entry count.
     */
    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    /**
     * Self-reference kept under the same naming as the parent references, so this component can be
     * passed next to them, as the SwitchingProvider constructor takes a ViewModelCImpl alongside
     * the singleton and activity-retained components.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Application-wide parent; the inject methods below take favoritesManagerProvider from it.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Activity-retained parent component, passed alongside singletonCImpl where both scopes are
     * needed, such as the SwitchingProvider constructor.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Builds a fresh map on every call. Keys are fully qualified class names and values are the
     * provider fields themselves, so repeated calls return different map objects that share the
     * same providers. Example: looking up
     * "kz.ixtario.chocofoodapp.presentation.cities.CitiesViewModel" returns
     * citiesViewModelProvider, and its get() yields the model. A name with no entry returns null
     * from Map.get.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The builder is presized for 49 entries, matching the 49 put calls, so it need not grow.
      // ImmutableMap keeps insertion order, here ASCII order of simple name. build() throws
      // IllegalArgumentException if two puts share a key, so each class name may appear only once.
      // Each key string must match the class's fully qualified name exactly, since lookups compare
      // strings rather than types.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(49).put("kz.ixtario.chocofoodapp.presentation.aboutApp.AboutAppViewModel", ((Provider) aboutAppViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.account_deletion.AccountDeletionViewModel", ((Provider) accountDeletionViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.account_restoration.AccountRestorationViewModel", ((Provider) accountRestorationViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.promocodes.ActivatePromocodeViewModel", ((Provider) activatePromocodeViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.cart.activepromo.ActivePromoViewModel", ((Provider) activePromoViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.map_address_detail.AddAddressDetailViewModel", ((Provider) addAddressDetailViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.profile.AddressListBookFragmentPresenter", ((Provider) addressListBookFragmentPresenterProvider)).put("kz.ixtario.chocofoodapp.presentation.AdvertisementWebView.AdvertisementWebViewViewModel", ((Provider) advertisementWebViewViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.authorization.sms.AuthorizationSMSFragmentViewModel", ((Provider) authorizationSMSFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.presenter.BankCardsFragmentViewModel", ((Provider) bankCardsFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.bonus.BonusViewModel", ((Provider) bonusViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.cart.CartFragmentViewModel", ((Provider) cartFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog.CategoriesDialogViewModel", ((Provider) categoriesDialogViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist.CategoryListFragmentViewModel", ((Provider) categoryListFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery.CheapDeliveryListViewModel", ((Provider) cheapDeliveryListViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.cart.addresslist.ChooseAddressFromListViewModel", ((Provider) chooseAddressFromListViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.cities.CitiesViewModel", ((Provider) citiesViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.collections.CollectionsViewModel", ((Provider) collectionsViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.cart.addresslist.EditAddressViewModel", ((Provider) editAddressViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.favorites.FavoritesViewModel", ((Provider) favoritesViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.presenter.FoodActivityPresenter", ((Provider) foodActivityPresenterProvider)).put("kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragmentViewModel", ((Provider) foodCategoryFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.freedom.FreedomAgreementViewModel", ((Provider) freedomAgreementViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.history.HistorySingleViewModel", ((Provider) historySingleViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.history.HistoryViewModel", ((Provider) historyViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization.HuaweiAuthorizationViewModel", ((Provider) huaweiAuthorizationViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.profile.LanguagesViewModel", ((Provider) languagesViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.loading.LoadingFragmentViewModel", ((Provider) loadingFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.presenter.MapFragmentViewModel", ((Provider) mapFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs.MenuViewModel", ((Provider) menuViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.authorization.newauthorization.NewAuthorizationViewModel", ((Provider) newAuthorizationViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.review_order.NewReviewOrderViewModel", ((Provider) newReviewOrderViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.historyorder.OrderDetailViewModel", ((Provider) orderDetailViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.receipt.OrderReceiptViewModel", ((Provider) orderReceiptViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.cart.paymentlist.PaymentChooserViewModel", ((Provider) paymentChooserViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.presenter.ProfileViewModel", ((Provider) profileViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.promocodes.PromocodesViewModel", ((Provider) promocodesViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist.PromotionsListFragmentViewModel", ((Provider) promotionsListFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragmentViewModel", ((Provider) restaurantDetailFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.sms_deletion.SMSDeletionViewModel", ((Provider) sMSDeletionViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.search.SearchFragmentViewModel", ((Provider) searchFragmentViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.searchmenu.SearchMenuViewModel", ((Provider) searchMenuViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.search.foods.SearchResultFoodsViewModel", ((Provider) searchResultFoodsViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.search.restaurants.SearchResultRestaurantViewModel", ((Provider) searchResultRestaurantViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.stories.StoriesViewModel", ((Provider) storiesViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.stories.StoryViewModel", ((Provider) storyViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.suggest_address.SuggestAddressViewModel", ((Provider) suggestAddressViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.historyorder.TrackOrderViewModel", ((Provider) trackOrderViewModelProvider)).put("kz.ixtario.chocofoodapp.presentation.userinfo.UserInfoViewModel", ((Provider) userInfoViewModelProvider)).build();
    }

    /**
     * Field-injects the favorites manager into an already constructed restaurant use case and
     * returns that same instance, so the call can wrap a constructor expression. The manager comes
     * from the singleton component's provider via get() on each call. Whether that yields one
     * shared manager depends on that provider's scope, not on this method.
     */
    private GetRestaurantUseCaseSuspendable injectGetRestaurantUseCaseSuspendable(
        GetRestaurantUseCaseSuspendable instance) {
      GetRestaurantUseCaseSuspendable_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      return instance;
    }

    /**
     * Same pattern as the method above, for the flow-based restaurants use case: one setter call
     * through its members injector, then the same object is returned with only that field changed.
     */
    private GetRestaurantsUseCaseFlow injectGetRestaurantsUseCaseFlow(
        GetRestaurantsUseCaseFlow instance) {
      GetRestaurantsUseCaseFlow_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      return instance;
    }

    /**
     * Same pattern again for the cheap-delivery use case. All three methods draw the manager from
     * singletonCImpl, so each use case injected here gets it from one source.
     */
    private GetCheapDeliveryRestaurantsUseCase injectGetCheapDeliveryRestaurantsUseCase(
        GetCheapDeliveryRestaurantsUseCase instance) {
      GetCheapDeliveryRestaurantsUseCase_MembersInjector.injectFavoritesManager(instance, singletonCImpl.favoritesManagerProvider.get());
      return instance;
    }

    /**
     * Provider implementation, parameterized by T, that carries all three component references
     * plus an integer id. Many instances can share the same components and differ only in id. It
     * is static, so the components must be passed in rather than reached through an enclosing
     * instance.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Distinguishes one SwitchingProvider from another. The constructor does no range check, so
       * any int is accepted.
       */
      private final int id;

      /**
       * Package-private constructor that only stores its four arguments. It does no null check, so
       * a null component is kept as given.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }
  }
}
