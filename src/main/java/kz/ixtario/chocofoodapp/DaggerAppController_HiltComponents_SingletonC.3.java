/*
 * Sets up the view-model layer of a Dagger Hilt object graph for the app's screens. ViewModelCImpl
 * is built with the singleton and activity-retained components plus a SavedStateHandle and
 * ViewModelLifecycle. It stores the two components and then runs initialize, which creates one
 * SwitchingProvider for each injectable view model or presenter type. Every provider gets the same
 * three component references and its own integer index from 0 to 48, so all 49 Provider fields
 * share one provider class and differ only by that index. Nothing in this file calls get on any of
 * the providers; they are only prepared here.
 */
package kz.ixtario.chocofoodapp;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;

import javax.inject.Provider;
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
 * The class is final, so it cannot be subclassed. Java lets code anywhere inside a top-level class
 * reach the private members of its nested types, so code elsewhere in this class can call
 * ViewModelCImpl's private constructor.
 */
public final class DaggerAppController_HiltComponents_SingletonC {

  /**
   * Because this is a static nested class, it holds no hidden reference to an outer instance, and
   * the parent components it needs are kept in explicit fields instead. It subclasses the abstract
   * view-model component declared in AppController_HiltComponents.
   */
  private static final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {

    /**
     * Application-wide component, fixed at construction and passed unchanged to every provider
     * that initialize creates.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Parent activity-retained component, also fixed at construction and shared by reference with
     * all 49 providers rather than copied into each one.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Java runs field initializers before the constructor body, so this self-reference is already
     * non-null when initialize passes it to each provider. Every provider therefore receives the
     * very object being built.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each Provider field below is assigned exactly once, in initialize. The fields cannot be
     * final, because Java only lets a final instance field be assigned in a constructor or
     * initializer, not in a separate method. Until initialize has run, all of them are null.
     */
    private Provider<AboutAppViewModel> aboutAppViewModelProvider;

    private Provider<AccountDeletionViewModel> accountDeletionViewModelProvider;

    private Provider<AccountRestorationViewModel> accountRestorationViewModelProvider;

    private Provider<ActivatePromocodeViewModel> activatePromocodeViewModelProvider;

    private Provider<ActivePromoViewModel> activePromoViewModelProvider;

    private Provider<AddAddressDetailViewModel> addAddressDetailViewModelProvider;

    /**
     * Presenter types such as this one and FoodActivityPresenter are wired the same way as the
     * view models. The field's declared type alone decides what the provider is typed to yield.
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

    private Provider<UserInfoViewModel> userInfoViewModelProvider;

    /**
     * The constructor is private, so instances can only come from code inside the enclosing
     * top-level class. The saved-state handle and lifecycle arguments are not kept in fields; they
     * are only forwarded to initialize.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Both parent references must be stored before initialize runs. initialize reads these
      // fields for every provider, so calling it first would hand all 49 providers null parents.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // This is the last statement of the constructor, so every provider field is assigned by the
      // time the constructor returns and no caller can see a half-filled component.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unchecked warnings are suppressed for the whole method. Each assignment uses the diamond
     * operator, so the provider's type argument is inferred from the declared type of the target
     * field; for example, index 0 becomes a SwitchingProvider typed for AboutAppViewModel because
     * it is assigned to Provider<AboutAppViewModel>.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The indices follow the order in which the fields are declared, which is alphabetical by
      // type name: 0 is AboutAppViewModel, 1 is AccountDeletionViewModel, and so on. The index is
      // the only argument that differs between these calls, so swapping two numbers would swap
      // what those two fields' providers carry while their declared types stayed the same.
      this.aboutAppViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountDeletionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.accountRestorationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.activatePromocodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.activePromoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.addAddressDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.addressListBookFragmentPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.advertisementWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.authorizationSMSFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.bankCardsFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.bonusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.cartFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.categoriesDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.categoryListFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.cheapDeliveryListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.chooseAddressFromListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.citiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.collectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.editAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.favoritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      // Index 20 goes to a presenter rather than a view model. The numbering counts every type
      // wired here, whatever its kind, so the index of a type shows its place in the list and says
      // nothing about its category.
      this.foodActivityPresenterProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.foodCategoryFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.freedomAgreementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.historySingleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.historyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.huaweiAuthorizationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.languagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.loadingFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.mapFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.menuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.newAuthorizationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.newReviewOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.orderDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.orderReceiptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.paymentChooserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.promocodesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.promotionsListFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.restaurantDetailFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      // The field name keeps the lowercase prefix exactly as declared at its field, and this line
      // must use that same name or the assignment will not compile.
      this.sMSDeletionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.searchFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.searchMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.searchResultFoodsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.searchResultRestaurantViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.storiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.storyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.suggestAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.trackOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      // The final index, 48, closes a run that starts at 0 with no gaps or repeats. The run has
      // one index for each of the 49 Provider fields declared above, and each field is assigned in
      // the same order in which it is declared.
      this.userInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
    }
  }
}
