/*
 * Builds the app's Hilt object graph as a chain of component classes, each holding references to
 * its parent components so it can reach their bindings. A view-level component is made through a
 * builder that takes its four parent components at construction and demands a non-null View before
 * build() succeeds. The view-model component receives a SavedStateHandle and ViewModelLifecycle at
 * construction and hands them to initialize after its parent references are set. It also declares
 * one Provider per view model class. Its private factory methods assemble domain use cases from
 * repositories and shared-preference use cases obtained from the singleton component, creating a
 * new use case object with `new` on every call.
 */
package kz.ixtario.chocofoodapp;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import kz.ixtario.chocofoodapp.domain.database.address.DeleteUserSuggestAddressesUseCase;
import kz.ixtario.chocofoodapp.domain.database.address.GetAllAddressFlow;
import kz.ixtario.chocofoodapp.domain.database.address.GetAllAddressesFromApiUseCase;
import kz.ixtario.chocofoodapp.domain.database.address.SaveAddressUseCase;
import kz.ixtario.chocofoodapp.domain.database.address.SelectAddressUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseFlow;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestPhoneVerificationCodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.VerifyPhoneUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.cart.CartDeleteUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.promocode.ActivatePromocodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.DeleteBankCardUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetActiveOrdersUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllBonusesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllPromocodesShtormyPagingUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableCardsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableProvidersUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetChocoAccountIDUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.IokaAccessTokenUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.LanraLiaSignatureUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendUserCurrentLocaleUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UnfreezeUserUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken;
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
 * Outer holder for the nested component classes; apart from the private constructor, the only
 * member here that is not private is the static builder() entry point.
 */
public final class DaggerAppController_HiltComponents_SingletonC {
  /**
   * Private, so code outside this class cannot create an instance; callers reach the graph only
   * through builder().
   */
  private DaggerAppController_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a separate new Builder, so two callers never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component for a View hosted in a fragment. It keeps the whole parent chain so bindings from
   * the singleton, activity-retained, activity or fragment scope stay reachable. The View passed
   * to the constructor is not stored in a field.
   */
  private static final class ViewWithFragmentCImpl extends AppController_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Points at this same instance; the initializer runs before the constructor body, so the field
     * is already set when the parent references are assigned.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Parameter order is singleton, activity-retained, activity, fragment, then view, and build()
     * passes its fields in exactly that order.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Collects the View for a ViewWithFragmentCImpl. The four parent components are fixed when the
   * builder is created, and only the view is supplied afterwards through view(...).
   */
  private static final class ViewWithFragmentCBuilder implements AppController_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Stays null until view(...) is called; build() refuses to proceed while it is still null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Fails fast: checkNotNull throws NullPointerException on a null argument, so a null never
     * reaches the field. It returns this, so the call can be chained straight into build().
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppController_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called. For example, calling build()
      // directly on a fresh builder fails here instead of creating a component without its
      // required View.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Reuses the parent references captured at construction, so every component built from one
      // builder shares the same singleton, activity-retained, activity and fragment instances.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component for view models. It keeps only the singleton and activity-retained parents, one
   * Provider field per view model class, and private factories that build use cases for those view
   * models.
   */
  private static final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference set before the constructor body runs, like the matching field in
     * ViewWithFragmentCImpl.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The Provider fields are not final and are not set in the constructor body; each is typed to
     * exactly one view model or presenter class.
     */
    private Provider<AboutAppViewModel> aboutAppViewModelProvider;

    private Provider<AccountDeletionViewModel> accountDeletionViewModelProvider;

    private Provider<AccountRestorationViewModel> accountRestorationViewModelProvider;

    private Provider<ActivatePromocodeViewModel> activatePromocodeViewModelProvider;

    private Provider<ActivePromoViewModel> activePromoViewModelProvider;

    private Provider<AddAddressDetailViewModel> addAddressDetailViewModelProvider;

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

    /**
     * FoodActivityPresenter and AddressListBookFragmentPresenter are held in the same way as the
     * view models, so this component supplies them too.
     */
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
     * The SavedStateHandle and ViewModelLifecycle are passed straight to initialize and are not
     * kept in fields of this class.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Parent references must be assigned before initialize runs, because the factory methods
      // below read singletonCImpl; swapping the order would leave that field null during
      // initialization.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates a new instance on every call, wrapping the singleton's shared-preference reader.
     */
    private GetChocoAccountIDUseCase getChocoAccountIDUseCase() {
      return new GetChocoAccountIDUseCase(singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Calls getChocoAccountIDUseCase() inline, so each FreedomUserUseCase gets its own new
     * account-ID use case. One call therefore invokes
     * singletonCImpl.getSharedPreferenceDataUseCase() twice: once inside the nested factory and
     * once directly.
     */
    private FreedomUserUseCase freedomUserUseCase() {
      return new FreedomUserUseCase(singletonCImpl.userDomainRepository(), getChocoAccountIDUseCase(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Same two-dependency pattern as most user use cases here: the user repository plus the
     * shared-preference reader, both fetched from the singleton on each call.
     */
    private GetActiveOrdersUseCaseSuspend getActiveOrdersUseCaseSuspend() {
      return new GetActiveOrdersUseCaseSuspend(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Needs only the user repository; no preference access is passed in.
     */
    private UnfreezeUserUseCase unfreezeUserUseCase() {
      return new UnfreezeUserUseCase(singletonCImpl.userDomainRepository());
    }

    /**
     * Constructor arguments are positional, repository first and preference reader second; the
     * same order holds for every two-argument user use case in this class.
     */
    private ActivatePromocodeUseCase activatePromocodeUseCase() {
      return new ActivatePromocodeUseCase(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    private GetAllPromocodesShtormyPagingUseCase getAllPromocodesShtormyPagingUseCase() {
      return new GetAllPromocodesShtormyPagingUseCase(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Built fresh per call; saveAddressUseCase() is its caller in this class.
     */
    private GetAuthorizationToken getAuthorizationToken() {
      return new GetAuthorizationToken(singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Each call builds a new GetAuthorizationToken through getAuthorizationToken() and then pairs
     * it with the addresses repository. One SaveAddressUseCase therefore triggers one
     * getSharedPreferenceDataUseCase() call indirectly.
     */
    private SaveAddressUseCase saveAddressUseCase() {
      return new SaveAddressUseCase(singletonCImpl.addressesDomainRepository(), getAuthorizationToken());
    }

    /**
     * Unlike saveAddressUseCase, this receives the preference reader directly rather than through
     * GetAuthorizationToken.
     */
    private DeleteUserSuggestAddressesUseCase deleteUserSuggestAddressesUseCase() {
      return new DeleteUserSuggestAddressesUseCase(singletonCImpl.addressesDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Needs only the addresses repository from the singleton.
     */
    private GetAllAddressFlow getAllAddressFlow() {
      return new GetAllAddressFlow(singletonCImpl.addressesDomainRepository());
    }

    /**
     * Three collaborators in a fixed order: application information, addresses repository,
     * preference reader. Reordering them would break the constructor call if the types differ, or
     * silently mix them up if they match.
     */
    private GetAllAddressesFromApiUseCase getAllAddressesFromApiUseCase() {
      return new GetAllAddressesFromApiUseCase(singletonCImpl.applicationInformationUseCase(), singletonCImpl.addressesDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Needs only the addresses repository, like getAllAddressFlow().
     */
    private SelectAddressUseCase selectAddressUseCase() {
      return new SelectAddressUseCase(singletonCImpl.addressesDomainRepository());
    }

    /**
     * Both phone-verification use cases draw on the same singleton accessor,
     * authorizationDomainRepository(), but each factory call creates a new use case object.
     */
    private RequestPhoneVerificationCodeUseCase requestPhoneVerificationCodeUseCase() {
      return new RequestPhoneVerificationCodeUseCase(singletonCImpl.authorizationDomainRepository());
    }

    private VerifyPhoneUseCase verifyPhoneUseCase() {
      return new VerifyPhoneUseCase(singletonCImpl.authorizationDomainRepository());
    }

    /**
     * Besides the repository and preference reader, this receives saveSharedPreferenceUseCase(),
     * so it is handed both the read-side and save-side preference use cases.
     */
    private UserProfileUseCaseSuspend userProfileUseCaseSuspend() {
      return new UserProfileUseCaseSuspend(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase(), singletonCImpl.saveSharedPreferenceUseCase());
    }

    /**
     * Same repository-plus-preference-reader wiring as the other user API use cases.
     */
    private SendFcmTokenSuspend sendFcmTokenSuspend() {
      return new SendFcmTokenSuspend(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    private SendUserCurrentLocaleUseCase sendUserCurrentLocaleUseCase() {
      return new SendUserCurrentLocaleUseCase(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Pairs with deleteBankCardUseCase(); both receive identical singleton dependencies but are
     * separate new objects per call.
     */
    private GetAvailableCardsUseCase getAvailableCardsUseCase() {
      return new GetAvailableCardsUseCase(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Like userProfileUseCaseSuspend(), this receives three collaborators, including the save-side
     * preference use case.
     */
    private GetAvailableProvidersUseCase getAvailableProvidersUseCase() {
      return new GetAvailableProvidersUseCase(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase(), singletonCImpl.saveSharedPreferenceUseCase());
    }

    private DeleteBankCardUseCase deleteBankCardUseCase() {
      return new DeleteBankCardUseCase(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Repository and preference reader, passed in the same positional order as the neighboring
     * user use cases.
     */
    private IokaAccessTokenUseCase iokaAccessTokenUseCase() {
      return new IokaAccessTokenUseCase(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    private LanraLiaSignatureUseCase lanraLiaSignatureUseCase() {
      return new LanraLiaSignatureUseCase(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Built on demand; nothing is cached in a field, so two calls yield two distinct instances.
     */
    private GetAllBonusesUseCase getAllBonusesUseCase() {
      return new GetAllBonusesUseCase(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Uses cartDomainRepository(), which is a different singleton accessor from the
     * cartRemoteDomainRepository() used by cartDeleteUseCase().
     */
    private DatabaseGetAllCartItemUseCaseFlow databaseGetAllCartItemUseCaseFlow() {
      return new DatabaseGetAllCartItemUseCaseFlow(singletonCImpl.cartDomainRepository());
    }

    /**
     * Combines the remote cart repository with the preference reader.
     */
    private CartDeleteUseCase cartDeleteUseCase() {
      return new CartDeleteUseCase(singletonCImpl.cartRemoteDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Composite factory: one call builds a new CartDeleteUseCase through cartDeleteUseCase() and
     * gathers three singleton-level objects. For example, a single call invokes
     * cartDomainRepository(), additionalsDomainRepository() and saveSharedPreferenceUseCase() once
     * each. Through the nested factory it also invokes cartRemoteDomainRepository() and
     * getSharedPreferenceDataUseCase() once each.
     */
    private DatabaseClearCartAndAdditionalUseCaseSuspend databaseClearCartAndAdditionalUseCaseSuspend(
        ) {
      return new DatabaseClearCartAndAdditionalUseCaseSuspend(singletonCImpl.cartDomainRepository(), singletonCImpl.additionalsDomainRepository(), singletonCImpl.saveSharedPreferenceUseCase(), cartDeleteUseCase());
    }

  }
}
