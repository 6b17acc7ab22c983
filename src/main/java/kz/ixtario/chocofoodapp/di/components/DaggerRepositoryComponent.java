/*
 * Wires the app's object graph by hand. Presenters, use cases, repositories and data sources are
 * built by private factory methods and handed to activities, fragments, dialogs, services and
 * helpers through the inject overloads. A caller gets a Builder, supplies a DatabaseModule and
 * optionally a RepositoryModule, then calls build; the constructor runs initialize, so the
 * Database provider exists before any factory method reads it. Only the Database is cached,
 * through DoubleCheck, so every database-backed data source shares one instance. Every other
 * object, including each ApiImplementation, is created anew on each call, and executor and UI
 * thread objects come from RepositoryModule static provider methods for each use case.
 */
package kz.ixtario.chocofoodapp.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.AppController;
import kz.ixtario.chocofoodapp.data.api.ApiImplementation;
import kz.ixtario.chocofoodapp.data.api.ApiImplementation_Factory;
import kz.ixtario.chocofoodapp.data.api.ApiImplementation_MembersInjector;
import kz.ixtario.chocofoodapp.data.database.Database;
import kz.ixtario.chocofoodapp.data.database.dataBaseSource.CitiesDataBaseSource;
import kz.ixtario.chocofoodapp.data.database.mappers.CityMapper;
import kz.ixtario.chocofoodapp.data.database.tableActions.additionals.AdditionalsDataSource;
import kz.ixtario.chocofoodapp.data.database.tableActions.additionals.AdditionalsMapper;
import kz.ixtario.chocofoodapp.data.database.tableActions.additionals.AdditionalsRepository;
import kz.ixtario.chocofoodapp.data.database.tableActions.cart.CartDataSource;
import kz.ixtario.chocofoodapp.data.database.tableActions.cart.CartMapper;
import kz.ixtario.chocofoodapp.data.database.tableActions.cart.CartRepository;
import kz.ixtario.chocofoodapp.data.database.tableActions.history.OrderHistoryDataSource;
import kz.ixtario.chocofoodapp.data.database.tableActions.history.OrderHistoryMapper;
import kz.ixtario.chocofoodapp.data.database.tableActions.history.OrderHistoryRepository;
import kz.ixtario.chocofoodapp.data.datasource.CityDataSource;
import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.data.repository.address.GeocodedAddressRepository;
import kz.ixtario.chocofoodapp.data.repository.address.SuggestAddressesRepository;
import kz.ixtario.chocofoodapp.data.repository.address.UserSuggestAddressesRepository;
import kz.ixtario.chocofoodapp.data.repository.address.YandexRepository;
import kz.ixtario.chocofoodapp.data.repository.authorization.AuthorizationRepository;
import kz.ixtario.chocofoodapp.data.repository.base.BaseRepository;
import kz.ixtario.chocofoodapp.data.repository.base.UnauthorizedUserRepository;
import kz.ixtario.chocofoodapp.data.repository.city.CitiesRepository;
import kz.ixtario.chocofoodapp.data.repository.foods.FoodsRepository;
import kz.ixtario.chocofoodapp.data.repository.map.RestaurantLocationPinsRepository;
import kz.ixtario.chocofoodapp.data.repository.order.OrderRepository;
import kz.ixtario.chocofoodapp.data.repository.ordering.OrderingRepository;
import kz.ixtario.chocofoodapp.data.repository.promotions.PromotionsRepository;
import kz.ixtario.chocofoodapp.data.repository.restaurant.RestaurantRepository;
import kz.ixtario.chocofoodapp.data.repository.search.SearchRepository;
import kz.ixtario.chocofoodapp.data.repository.tutorials.TutorialsRepository;
import kz.ixtario.chocofoodapp.data.repository.user.UserRepository;
import kz.ixtario.chocofoodapp.data.shared.SharedPreferencesRepository;
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule;
import kz.ixtario.chocofoodapp.di.modules.DatabaseModule_ProvidesRoomDatabaseFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvideRestaurantLocationPinsDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesAdditionalsDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesAuthorizationDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesBaseDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesCartDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesCitiesDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesExecutorThreadFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesFoodsDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesGeocodedAddressDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesOrderDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesOrderHistoryDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesOrderingDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesPromotionsDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesRestaurantDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesSearchDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesSharedPreferencesDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesSuggestAddressesDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesTutorialDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesUiThreadFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesUnauthorizedUserDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesUserDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesUserSuggestAddressDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.di.modules.RepositoryModule_ProvidesYandexDomainRepositoryFactory;
import kz.ixtario.chocofoodapp.domain.database.additionals.AdditionalsDomainRepository;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseAddAdditionalUseCase;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseClearAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseRemoveAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.CartDomainRepository;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseAddCityItemsUseCase;
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseDeleteAllCitiesUseCase;
import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseGetAllHistoryItemUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.OrderHistoryDomainRepository;
import kz.ixtario.chocofoodapp.domain.mappers.AdvertisementActionMapper;
import kz.ixtario.chocofoodapp.domain.repository.address.GeocodedAddressDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.address.SuggestAddressesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.address.UserSuggestAddressesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.address.YandexDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.base.BaseDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.base.UnauthorizedUserDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.city.CitiesDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.foods.FoodsDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.map.RestaurantLocationPinsDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.promotions.PromotionsDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.restaurant.RestaurantDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.search.SearchDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.tutorials.TutorialsDomainRepository;
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository;
import kz.ixtario.chocofoodapp.domain.shared.SharedPreferencesDomainRepository;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.DeleteUserSuggestAddressesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeReverseUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SuggestAddressesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.UserSuggestAddressesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.YandexStaticImageUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationAccountsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationRegisterUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ConfirmAccountUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestPhoneVerificationCodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ResetPasswordUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.VerifyPhoneUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetAdvertisementBannerUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetUnauthorizedUserToken;
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.ApiGetCities;
import kz.ixtario.chocofoodapp.domain.usecases.api.foods.GetCategoriesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.OperatorsReviewUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.OrderDeliveryStateUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.PostCreateOrderReviewUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CreateOrderHermesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetQuasaViaStatusUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetCourierTrackNetworkUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetOrderStatusesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.RepayOrderUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetCouponsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetPromotionsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtended;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantLocationPinsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetail;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviews;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.search.GetSearchResultUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.tutorials.GetFeaturedTutorialsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.tutorials.TutorialScreenViewedUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.AddUserBankCard;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.BankSecurePost;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.CancelOrderUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.DeleteUserBankCard;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAllBonusesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserBankCards;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendNotificationSetting;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateEmailUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateUsernameUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.base.GetAuthorizationToken;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckAddressDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.CheckCurrentAddressApproveUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.address.SaveSelectedAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.CheckUpdateUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.CheckCitySupportUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetCitiesNamesUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.GetTitleBySlugUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.cities.SaveSelectedCityUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.date.CheckRateApplicationDateUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.date.SortOrdersByDateUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.email.EmailValidationUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.foods.FoodCompareUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.foods.SupplementUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.ordering.InitializeParamsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.orders.FilterActiveOrdersUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.phone.MaskValidationCheckUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.GetPinByTitleUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.GetPinInsidePolygonUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.InitializePoligonsUsecase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.restaurant.OverridePinLocationAddressUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity;
import kz.ixtario.chocofoodapp.presentation.activities.AuthorizationActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity;
import kz.ixtario.chocofoodapp.presentation.activities.BankCardActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity;
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity;
import kz.ixtario.chocofoodapp.presentation.activities.MapAddressActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity;
import kz.ixtario.chocofoodapp.presentation.base.BaseActivity_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment;
import kz.ixtario.chocofoodapp.presentation.cart.CartFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.cart.CartFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.completionorder.CompletionOrderFragment;
import kz.ixtario.chocofoodapp.presentation.completionorder.CompletionOrderFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.completionorder.CompletionOrderFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.AnsweredReviewDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.AnsweredReviewDialog_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmLogOutDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.ConfirmLogOutDialog_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.DialogNewYear;
import kz.ixtario.chocofoodapp.presentation.dialog.DialogNewYear_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.DropdownDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.DropdownDialog_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.dialog.UpdateDialog;
import kz.ixtario.chocofoodapp.presentation.dialog.UpdateDialog_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment;
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.foodcategory.FoodCategoryFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment;
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.fooddetail.FoodDetailFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AboutApplicationFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AboutApplicationFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AddAddressListBookFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AddAddressListBookFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AddBankCardFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AddBankCardFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AddressListBookFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AddressListBookFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AddressSearchFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AddressSearchFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationAccountPasswordFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationAccountPasswordFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationAccountsFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationAccountsFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationForgotPasswordFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationForgotPasswordFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationPhoneFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationPhoneFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationSMSFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationSMSFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationTutorialFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.AuthorizationTutorialFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.BankCardsFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.BankCardsFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.BonusFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.BonusFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.CallbackCentreFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.CallbackCentreFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.CouponsFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.CouponsFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.EditAddressFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.EditAddressFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.HistoryFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.HistoryFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.MapFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderDeliveredStateFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderDeliveredStateFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderReviewCommentFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderReviewCommentFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderingStepOneFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderingStepOneFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderingStepThreeFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderingStepThreeFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderingStepTwoFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.OrderingStepTwoFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.OrdersReviewFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.OrdersReviewFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.PaymentFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.ProfileFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.ProfileFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.RestaurantReviewsFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.RestaurantReviewsFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.TrackCourierFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.TrackCourierFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.fragments.TutorialFragment;
import kz.ixtario.chocofoodapp.presentation.fragments.TutorialFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.DeeplinkMapper;
import kz.ixtario.chocofoodapp.presentation.helpers.deeplinks.DeeplinkMapper_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper;
import kz.ixtario.chocofoodapp.presentation.helpers.notification.NotificationHelper_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.historyorder.HistoryOrderFragment;
import kz.ixtario.chocofoodapp.presentation.historyorder.HistoryOrderFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.historyorder.HistoryOrderFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingFragment;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.loading.LoadingFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.presenter.AboutApplicationFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AddAddressListBookFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AddBankCardFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AddressListBookFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AddressSearchFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationAccountPasswordFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationAccountsFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationForgotPasswordFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationPhoneFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationSMSFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.AuthorizationTutorialFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.BankCardsFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.BaseActivityPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.BonusFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.CallbackCentreFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.CouponsFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.EditAddressFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.FoodActivityPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.HistoryFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.MapFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderDeliveredStateFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderReviewCommentFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderingStepOneFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderingStepThreeFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.OrderingStepTwoFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.OrdersReviewFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.PaymentFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.ProfileFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.RestaurantReviewsFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.TrackCourierFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.presenter.TutorialFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.promotions.PromotionsFragment;
import kz.ixtario.chocofoodapp.presentation.promotions.PromotionsFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.promotions.PromotionsFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.receivers.FcmBroadcastReceiver;
import kz.ixtario.chocofoodapp.presentation.repayorder.RepayOrderFragment;
import kz.ixtario.chocofoodapp.presentation.repayorder.RepayOrderFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.repayorder.RepayOrderFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.restaurantdetail.RestaurantDetailFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment;
import kz.ixtario.chocofoodapp.presentation.search.SearchFragmentPresenter;
import kz.ixtario.chocofoodapp.presentation.search.SearchFragment_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.service.IxtarioFirebaseService;
import kz.ixtario.chocofoodapp.presentation.service.IxtarioFirebaseService_MembersInjector;
import kz.ixtario.chocofoodapp.presentation.service.NewYearNotificationService;
import kz.ixtario.chocofoodapp.presentation.service.NewYearNotificationService_MembersInjector;

/**
 * Implements RepositoryComponent by resolving each target's dependencies when inject is called,
 * walking down the private factory methods. Apart from the cached Database and the stored
 * RepositoryModule, nothing built for one inject call is reused by another, so two fragments
 * injected back to back hold distinct presenters, use cases and repositories.
 */
public final class DaggerRepositoryComponent implements RepositoryComponent {
  /**
   * Kept for the whole lifetime of the component because almost every factory method passes it to
   * a RepositoryModule static provider method, either for the two thread objects or to turn a
   * concrete repository into its domain interface. The DatabaseModule is not kept in a field; only
   * initialize receives it.
   */
  private final RepositoryModule repositoryModule;
  /**
   * Set once by initialize and read by the four data-source factories for cart, order history,
   * cities and additionals. DoubleCheck caches the first Database it yields, so all of them work
   * on the same instance. The field is null until initialize has run, so a read before that would
   * throw NullPointerException.
   */
  private Provider<Database> providesRoomDatabaseProvider;
  /**
   * Private, so instances only come from Builder.build, which has already defaulted the
   * RepositoryModule and rejected a missing DatabaseModule before this runs.
   */
  private DaggerRepositoryComponent(RepositoryModule repositoryModule, DatabaseModule databaseModule) {
    this.repositoryModule = repositoryModule;
    // Runs after the module field is assigned and before the constructor returns, which guarantees
    // that no factory method can read providesRoomDatabaseProvider while it is still null.
    initialize(repositoryModule, databaseModule);
  }

  /**
   * Starting point for building a component; Builder.build explains which module may be left out
   * and which must be supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a brand-new ApiImplementation, passes it through injectApiImplementation, and wraps it
   * in a BaseRepository. Every API-backed repository in this class follows the same
   * new-instance-then-inject pattern, so no two repositories ever share an ApiImplementation
   * object, even inside one presenter.
   */
  private BaseRepository getBaseRepository() {
    return new BaseRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Hands the concrete BaseRepository to the RepositoryModule provider and returns whatever that
   * provider gives back as the BaseDomainRepository; each domain-repository factory below takes
   * this same route, so use cases only see the object the module chooses to return.
   */
  private BaseDomainRepository getBaseDomainRepository() {
    return RepositoryModule_ProvidesBaseDomainRepositoryFactory.providesBaseDomainRepository(repositoryModule, getBaseRepository());
  }

  /**
   * Network and database use cases here take their constructor arguments in one fixed order:
   * executor thread, UI thread, then the repository. Both thread objects are fetched again from
   * the module for every use case constructed, and the repository chain beneath is built fresh as
   * well.
   */
  private GetRemoteConfigsUseCase getGetRemoteConfigsUseCase() {
    return new GetRemoteConfigsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getBaseDomainRepository());
  }

  /**
   * Reads the cached Database rather than creating one, so however many CartDataSource objects the
   * presenters below cause to be built, all of them operate on the same database instance.
   */
  private CartDataSource getCartDataSource() {
    return new CartDataSource(providesRoomDatabaseProvider.get());
  }

  /**
   * Combines the data source with a new CartMapper; the mapper's constructor takes no arguments,
   * so it is built inline instead of through its own factory method.
   */
  private CartRepository getCartRepository() {
    return new CartRepository(getCartDataSource(), new CartMapper());
  }

  /**
   * Turns the freshly built CartRepository into a CartDomainRepository through the module; every
   * cart use case below calls this separately, so each holds its own repository chain.
   */
  private CartDomainRepository getCartDomainRepository() {
    return RepositoryModule_ProvidesCartDomainRepositoryFactory.providesCartDomainRepository(repositoryModule, getCartRepository());
  }

  /**
   * Used by many presenters. Each call builds its own chain of CartDomainRepository,
   * CartRepository and CartDataSource; the only shared piece is the Database behind the data
   * source.
   */
  private DatabaseGetAllCartItemUseCase getDatabaseGetAllCartItemUseCase() {
    return new DatabaseGetAllCartItemUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCartDomainRepository());
  }

  /**
   * Order-history counterpart of getCartDataSource, reading the same cached Database, so cart and
   * history tables are reached through one instance.
   */
  private OrderHistoryDataSource getOrderHistoryDataSource() {
    return new OrderHistoryDataSource(providesRoomDatabaseProvider.get());
  }

  /**
   * Pairs the history data source with a new OrderHistoryMapper, which needs no arguments.
   */
  private OrderHistoryRepository getOrderHistoryRepository() {
    return new OrderHistoryRepository(getOrderHistoryDataSource(), new OrderHistoryMapper());
  }

  /**
   * Every history use case below calls this on its own, so the get-all, add-all and clear use
   * cases each get a separate OrderHistoryDomainRepository over the shared Database.
   */
  private OrderHistoryDomainRepository getOrderHistoryDomainRepository() {
    return RepositoryModule_ProvidesOrderHistoryDomainRepositoryFactory.providesOrderHistoryDomainRepository(repositoryModule, getOrderHistoryRepository());
  }

  /**
   * Same executor, UI thread, repository argument order as the other database use cases; the
   * history chain beneath is rebuilt on every call.
   */
  private DatabaseGetAllHistoryItemUseCase getDatabaseGetAllHistoryItemUseCase() {
    return new DatabaseGetAllHistoryItemUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderHistoryDomainRepository());
  }

  /**
   * Depends only on reading shared preferences, so it receives a freshly built
   * GetSharedPreferenceDataUseCase rather than any thread or repository object.
   */
  private CheckUpdateUseCase getCheckUpdateUseCase() {
    return new CheckUpdateUseCase(providesSharedPreferencesDataUseCase());
  }

  /**
   * Worked count for one call: getCheckUpdateUseCase and the direct argument each build a
   * GetSharedPreferenceDataUseCase, and providesSaveSharedPreferences builds one more, giving
   * three separate SharedPreferencesRepository objects; getGetRemoteConfigsUseCase adds one
   * ApiImplementation; the cart and history use cases add one data source each over the shared
   * Database. The nine constructor arguments are positional, so their order must match the
   * presenter's constructor exactly.
   */
  private BaseActivityPresenter getBaseActivityPresenter() {
    return new BaseActivityPresenter(getGetRemoteConfigsUseCase(), providesSaveSharedPreferences(), providesSharedPreferencesDataUseCase(), getDatabaseGetAllCartItemUseCase(), new GetCurrentAddressUseCase(), new CheckAddressDataUseCase(), getDatabaseGetAllHistoryItemUseCase(), getCheckUpdateUseCase(), new ErrorHelper());
  }

  /**
   * Another API-backed repository with its own new ApiImplementation; every restaurant use case
   * below reaches one of these through getRestaurantDomainRepository.
   */
  private RestaurantRepository getRestaurantRepository() {
    return new RestaurantRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Called independently by GetRestaurantUseCase, GetRestaurantExtended, GetRestaurantsUseCase and
   * the two review use cases, so each of them holds a different RestaurantRepository.
   */
  private RestaurantDomainRepository getRestaurantDomainRepository() {
    return RepositoryModule_ProvidesRestaurantDomainRepositoryFactory.providesRestaurantDomainRepository(repositoryModule, getRestaurantRepository());
  }

  /**
   * Requested by many presenters; each request creates one more RestaurantRepository and therefore
   * one more ApiImplementation.
   */
  private GetRestaurantUseCase getGetRestaurantUseCase() {
    return new GetRestaurantUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getRestaurantDomainRepository());
  }

  /**
   * OrderRepository receives its own injected ApiImplementation, following the same pattern as
   * BaseRepository.
   */
  private OrderRepository getOrderRepository() {
    return new OrderRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Shared by the operator review, order detail, receipt, delivery state and create-review use
   * cases, but only by calling it again, so each gets a separate OrderRepository.
   */
  private OrderDomainRepository getOrderDomainRepository() {
    return RepositoryModule_ProvidesOrderDomainRepositoryFactory.providesOrderDomainRepository(repositoryModule, getOrderRepository());
  }

  /**
   * Built with the standard thread pair and a fresh OrderDomainRepository chain.
   */
  private OperatorsReviewUseCase getOperatorsReviewUseCase() {
    return new OperatorsReviewUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderDomainRepository());
  }

  /**
   * Reads through a new GetSharedPreferenceDataUseCase; no thread objects are needed since it
   * takes only that one argument.
   */
  private GetAuthorizationToken getGetAuthorizationToken() {
    return new GetAuthorizationToken(providesSharedPreferencesDataUseCase());
  }

  /**
   * Worked count: getGetRestaurantUseCase and getOperatorsReviewUseCase each build a repository
   * with its own ApiImplementation, so one FoodActivityPresenter carries two;
   * getGetAuthorizationToken and the direct prefs argument build two separate
   * GetSharedPreferenceDataUseCase objects.
   */
  private FoodActivityPresenter getFoodActivityPresenter() {
    return new FoodActivityPresenter(getGetRestaurantUseCase(), getOperatorsReviewUseCase(), getGetAuthorizationToken(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), new ErrorHelper());
  }

  /**
   * Source for both the list and delete suggestion use cases, each wrapping its own new
   * ApiImplementation.
   */
  private UserSuggestAddressesRepository getUserSuggestAddressesRepository() {
    return new UserSuggestAddressesRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete repository through the module's
   * providesUserSuggestAddressDomainRepository method.
   */
  private UserSuggestAddressesDomainRepository getUserSuggestAddressesDomainRepository() {
    return RepositoryModule_ProvidesUserSuggestAddressDomainRepositoryFactory.providesUserSuggestAddressDomainRepository(repositoryModule, getUserSuggestAddressesRepository());
  }

  /**
   * Listing suggestions goes through one repository chain built here.
   */
  private UserSuggestAddressesUseCase getUserSuggestAddressesUseCase() {
    return new UserSuggestAddressesUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserSuggestAddressesDomainRepository());
  }

  /**
   * Deleting suggestions calls getUserSuggestAddressesDomainRepository again, so it uses a
   * different repository object from the listing use case even within one presenter.
   */
  private DeleteUserSuggestAddressesUseCase getDeleteUserSuggestAddressesUseCase() {
    return new DeleteUserSuggestAddressesUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserSuggestAddressesDomainRepository());
  }

  /**
   * Writes through a new SaveSharedPreferenceUseCase; it has no thread or repository arguments.
   */
  private SaveSelectedCityUseCase getSaveSelectedCityUseCase() {
    return new SaveSelectedCityUseCase(providesSaveSharedPreferences());
  }

  /**
   * Reads the cached Database, like the cart, history and additionals sources, so city rows live
   * in that same database instance.
   */
  private CitiesDataBaseSource getCitiesDataBaseSource() {
    return new CitiesDataBaseSource(providesRoomDatabaseProvider.get());
  }

  /**
   * Only data source in this class that mixes local and remote access: it gets the database-backed
   * city source, a new CityMapper, and its own injected ApiImplementation, so every city use case
   * carries both a Database reference and an ApiImplementation.
   */
  private CityDataSource getCityDataSource() {
    return new CityDataSource(getCitiesDataBaseSource(), new CityMapper(), injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Wraps the city data source without a mapper; the mapper already sits inside CityDataSource.
   */
  private CitiesRepository getCitiesRepository() {
    return new CitiesRepository(getCityDataSource());
  }

  /**
   * Shared by DatabaseGetAllCitiesUseCase, ApiGetCities, DatabaseAddCityItemsUseCase and
   * DatabaseDeleteAllCitiesUseCase, each through its own call.
   */
  private CitiesDomainRepository getCitiesDomainRepository() {
    return RepositoryModule_ProvidesCitiesDomainRepositoryFactory.providesCitiesDomainRepository(repositoryModule, getCitiesRepository());
  }

  /**
   * Requested by several presenters and by DropdownDialog; every call rebuilds the whole city
   * chain, including its ApiImplementation.
   */
  private DatabaseGetAllCitiesUseCase getDatabaseGetAllCitiesUseCase() {
    return new DatabaseGetAllCitiesUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCitiesDomainRepository());
  }

  /**
   * Takes both a read and a write preferences use case, each on its own
   * SharedPreferencesRepository, so the two sides do not share a repository object.
   */
  private CheckCurrentAddressApproveUseCase getCheckCurrentAddressApproveUseCase() {
    return new CheckCurrentAddressApproveUseCase(providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences());
  }

  /**
   * Ten positional arguments in a fixed order; GetCurrentAddressUseCase,
   * SaveSelectedAddressUseCase and CheckAddressDataUseCase take no arguments and are built inline,
   * while the rest come from factory methods.
   */
  private AddressListBookFragmentPresenter getAddressListBookFragmentPresenter() {
    return new AddressListBookFragmentPresenter(providesSharedPreferencesDataUseCase(), new GetCurrentAddressUseCase(), getGetAuthorizationToken(), getUserSuggestAddressesUseCase(), getDeleteUserSuggestAddressesUseCase(), getSaveSelectedCityUseCase(), getDatabaseGetAllCitiesUseCase(), new SaveSelectedAddressUseCase(), getCheckCurrentAddressApproveUseCase(), new CheckAddressDataUseCase());
  }

  /**
   * Uses the same restaurant repository route as GetRestaurantUseCase but through its own call, so
   * it holds a separate repository and ApiImplementation.
   */
  private GetRestaurantExtended getGetRestaurantExtended() {
    return new GetRestaurantExtended(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getRestaurantDomainRepository());
  }

  /**
   * One of six cart use cases that differ only in class; each rebuilds the cart chain over the
   * shared Database.
   */
  private DatabaseAddCartItemUseCase getDatabaseAddCartItemUseCase() {
    return new DatabaseAddCartItemUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCartDomainRepository());
  }

  /**
   * Same shape as the add use case; a presenter holding both has two distinct CartDataSource
   * objects.
   */
  private DatabaseUpdateCartItemUseCase getDatabaseUpdateCartItemUseCase() {
    return new DatabaseUpdateCartItemUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCartDomainRepository());
  }

  /**
   * Built with the standard thread pair and its own cart repository chain.
   */
  private DatabaseRemoveCertainCartUseCase getDatabaseRemoveCertainCartUseCase() {
    return new DatabaseRemoveCertainCartUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCartDomainRepository());
  }

  /**
   * Built with the standard thread pair and its own cart repository chain.
   */
  private DatabaseGetCartItemUseCase getDatabaseGetCartItemUseCase() {
    return new DatabaseGetCartItemUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCartDomainRepository());
  }

  /**
   * Also used by several list presenters alongside the additionals clear use case.
   */
  private DatabaseClearCartUseCase getDatabaseClearCartUseCase() {
    return new DatabaseClearCartUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCartDomainRepository());
  }

  /**
   * Worked count: the six cart use cases here, add, get all, update, remove certain, get item and
   * clear, yield six CartDataSource objects all on one Database, while getGetRestaurantExtended
   * contributes the only ApiImplementation.
   */
  private RestaurantDetailFragmentPresenter getRestaurantDetailFragmentPresenter() {
    return new RestaurantDetailFragmentPresenter(providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getGetAuthorizationToken(), getGetRestaurantExtended(), getDatabaseAddCartItemUseCase(), getDatabaseGetAllCartItemUseCase(), getDatabaseUpdateCartItemUseCase(), getDatabaseRemoveCertainCartUseCase(), getDatabaseGetCartItemUseCase(), getDatabaseClearCartUseCase());
  }

  /**
   * Third data source reading the cached Database, so additionals share that instance with cart
   * and history.
   */
  private AdditionalsDataSource getAdditionalsDataSource() {
    return new AdditionalsDataSource(providesRoomDatabaseProvider.get());
  }

  /**
   * Pairs the additionals data source with a new AdditionalsMapper.
   */
  private AdditionalsRepository getAdditionalsRepository() {
    return new AdditionalsRepository(getAdditionalsDataSource(), new AdditionalsMapper());
  }

  /**
   * Every additionals use case calls this separately, giving each its own repository chain.
   */
  private AdditionalsDomainRepository getAdditionalsDomainRepository() {
    return RepositoryModule_ProvidesAdditionalsDomainRepositoryFactory.providesAdditionalsDomainRepository(repositoryModule, getAdditionalsRepository());
  }

  /**
   * Built with the standard thread pair and its own additionals repository chain.
   */
  private DatabaseAddAdditionalUseCase getDatabaseAddAdditionalUseCase() {
    return new DatabaseAddAdditionalUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getAdditionalsDomainRepository());
  }

  /**
   * Built with the standard thread pair and its own additionals repository chain.
   */
  private DatabaseRemoveAdditionalsUseCase getDatabaseRemoveAdditionalsUseCase() {
    return new DatabaseRemoveAdditionalsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getAdditionalsDomainRepository());
  }

  /**
   * Paired with DatabaseClearCartUseCase in several presenters, but each is built through its own
   * independent chain.
   */
  private DatabaseClearAdditionalsUseCase getDatabaseClearAdditionalsUseCase() {
    return new DatabaseClearAdditionalsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getAdditionalsDomainRepository());
  }

  /**
   * Worked count: six cart use cases and three additionals use cases give nine data sources over
   * the one Database; getGetRestaurantExtended adds one ApiImplementation; SupplementUseCase and
   * ErrorHelper are built inline. Thirteen positional arguments must match the presenter
   * constructor's order.
   */
  private FoodDetailFragmentPresenter getFoodDetailFragmentPresenter() {
    return new FoodDetailFragmentPresenter(getDatabaseGetAllCartItemUseCase(), getDatabaseClearCartUseCase(), getDatabaseGetCartItemUseCase(), getDatabaseUpdateCartItemUseCase(), getDatabaseAddCartItemUseCase(), getDatabaseRemoveCertainCartUseCase(), getDatabaseAddAdditionalUseCase(), getDatabaseRemoveAdditionalsUseCase(), getDatabaseClearAdditionalsUseCase(), providesSaveSharedPreferences(), new SupplementUseCase(), getGetRestaurantExtended(), new ErrorHelper());
  }

  /**
   * User repository used by the profile, settings, FCM token, history, bank card, bonus, cancel
   * and update use cases, each through a new instance.
   */
  private UserRepository getUserRepository() {
    return new UserRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Routed through the module's providesUserDomainRepository, called once per user use case
   * constructed.
   */
  private UserDomainRepository getUserDomainRepository() {
    return RepositoryModule_ProvidesUserDomainRepositoryFactory.providesUserDomainRepository(repositoryModule, getUserRepository());
  }

  /**
   * Shared by several presenters, each receiving its own instance and repository chain.
   */
  private UserProfileUseCase getUserProfileUseCase() {
    return new UserProfileUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Twelve positional arguments; besides the cart and additionals use cases it also needs
   * getGetRestaurantUseCase and getUserProfileUseCase, which add two ApiImplementation objects.
   */
  private CartFragmentPresenter getCartFragmentPresenter() {
    return new CartFragmentPresenter(getDatabaseGetAllCartItemUseCase(), getDatabaseClearCartUseCase(), getDatabaseClearAdditionalsUseCase(), getDatabaseUpdateCartItemUseCase(), getDatabaseRemoveCertainCartUseCase(), getDatabaseRemoveAdditionalsUseCase(), getDatabaseGetCartItemUseCase(), getGetRestaurantUseCase(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getUserProfileUseCase(), new ErrorHelper());
  }

  /**
   * Feeds both forward and reverse geocoding use cases, each through its own call.
   */
  private GeocodedAddressRepository getGeocodedAddressRepository() {
    return new GeocodedAddressRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Called separately by the forward and reverse geocoding factories.
   */
  private GeocodedAddressDomainRepository getGeocodedAddressDomainRepository() {
    return RepositoryModule_ProvidesGeocodedAddressDomainRepositoryFactory.providesGeocodedAddressDomainRepository(repositoryModule, getGeocodedAddressRepository());
  }

  /**
   * Forward geocoding use case with the standard thread pair and its own repository.
   */
  private GeocodeUseCase getGeocodeUseCase() {
    return new GeocodeUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getGeocodedAddressDomainRepository());
  }

  /**
   * Reverse counterpart; it does not share the repository built for getGeocodeUseCase.
   */
  private GeocodeReverseUseCase getGeocodeReverseUseCase() {
    return new GeocodeReverseUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getGeocodedAddressDomainRepository());
  }

  /**
   * Another API-backed repository with its own new ApiImplementation.
   */
  private RestaurantLocationPinsRepository getRestaurantLocationPinsRepository() {
    return new RestaurantLocationPinsRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * The module method name here starts with provide rather than provides; the call matches the
   * factory class named in the imports.
   */
  private RestaurantLocationPinsDomainRepository getRestaurantLocationPinsDomainRepository() {
    return RepositoryModule_ProvideRestaurantLocationPinsDomainRepositoryFactory.provideRestaurantLocationPinsDomainRepository(repositoryModule, getRestaurantLocationPinsRepository());
  }

  /**
   * Built with the standard thread pair and its own pins repository chain.
   */
  private GetRestaurantLocationPinsUseCase getGetRestaurantLocationPinsUseCase() {
    return new GetRestaurantLocationPinsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getRestaurantLocationPinsDomainRepository());
  }

  /**
   * Worked count: forward geocoding, reverse geocoding, the city chain inside
   * getDatabaseGetAllCitiesUseCase and the location pins use case each bring one
   * ApiImplementation, four in all. Seven of the fifteen positional arguments are argument-free
   * use cases built inline.
   */
  private MapFragmentPresenter getMapFragmentPresenter() {
    return new MapFragmentPresenter(new OverridePinLocationAddressUseCase(), new GetPinInsidePolygonUseCase(), providesSharedPreferencesDataUseCase(), new InitializePoligonsUsecase(), new SaveSelectedAddressUseCase(), new CheckAddressDataUseCase(), getGeocodeUseCase(), getGetAuthorizationToken(), getGeocodeReverseUseCase(), getDatabaseGetAllCitiesUseCase(), new GetTitleBySlugUseCase(), getSaveSelectedCityUseCase(), new GetCitiesNamesUseCase(), new CheckCitySupportUseCase(), getGetRestaurantLocationPinsUseCase());
  }

  /**
   * Repository behind SuggestAddressesUseCase, with its own injected ApiImplementation.
   */
  private SuggestAddressesRepository getSuggestAddressesRepository() {
    return new SuggestAddressesRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete suggest repository through the module provider.
   */
  private SuggestAddressesDomainRepository getSuggestAddressesDomainRepository() {
    return RepositoryModule_ProvidesSuggestAddressesDomainRepositoryFactory.providesSuggestAddressesDomainRepository(repositoryModule, getSuggestAddressesRepository());
  }

  /**
   * Built with the standard thread pair and its own suggest repository chain.
   */
  private SuggestAddressesUseCase getSuggestAddressesUseCase() {
    return new SuggestAddressesUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getSuggestAddressesDomainRepository());
  }

  /**
   * Twelve positional arguments, several overlapping with MapFragmentPresenter's, such as the
   * geocoding, city and city-support use cases, but all are rebuilt here rather than shared.
   */
  private AddressSearchFragmentPresenter getAddressSearchFragmentPresenter() {
    return new AddressSearchFragmentPresenter(providesSharedPreferencesDataUseCase(), new GetPinByTitleUseCase(), new OverridePinLocationAddressUseCase(), new CheckAddressDataUseCase(), getSuggestAddressesUseCase(), getGetAuthorizationToken(), getGeocodeUseCase(), getDatabaseGetAllCitiesUseCase(), new GetTitleBySlugUseCase(), getSaveSelectedCityUseCase(), new GetCitiesNamesUseCase(), new CheckCitySupportUseCase());
  }

  /**
   * Also used by LoadingFragmentPresenter and ProfileFragmentPresenter, each with a new instance.
   */
  private SendNotificationSetting getSendNotificationSetting() {
    return new SendNotificationSetting(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Remote history use case; the loading, history order, history, orders review and profile
   * presenters each request their own.
   */
  private GetUserHistoryUseCase getGetUserHistoryUseCase() {
    return new GetUserHistoryUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Fetches cities through the same city chain as the database city use cases, so it carries both
   * the Database reference and an ApiImplementation.
   */
  private ApiGetCities getApiGetCities() {
    return new ApiGetCities(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCitiesDomainRepository());
  }

  /**
   * Repository for the unauthorized-user token, with its own injected ApiImplementation.
   */
  private UnauthorizedUserRepository getUnauthorizedUserRepository() {
    return new UnauthorizedUserRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete unauthorized-user repository through the module provider.
   */
  private UnauthorizedUserDomainRepository getUnauthorizedUserDomainRepository() {
    return RepositoryModule_ProvidesUnauthorizedUserDomainRepositoryFactory.providesUnauthorizedUserDomainRepository(repositoryModule, getUnauthorizedUserRepository());
  }

  /**
   * Built with the standard thread pair and its own unauthorized-user repository chain.
   */
  private GetUnauthorizedUserToken getGetUnauthorizedUserToken() {
    return new GetUnauthorizedUserToken(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUnauthorizedUserDomainRepository());
  }

  /**
   * Built with the standard thread pair and its own city repository chain.
   */
  private DatabaseAddCityItemsUseCase getDatabaseAddCityItemsUseCase() {
    return new DatabaseAddCityItemsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCitiesDomainRepository());
  }

  /**
   * Same chain as the add use case; a presenter holding both has two city repositories.
   */
  private DatabaseDeleteAllCitiesUseCase getDatabaseDeleteAllCitiesUseCase() {
    return new DatabaseDeleteAllCitiesUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getCitiesDomainRepository());
  }

  /**
   * History write use case with its own chain over the shared Database.
   */
  private DatabaseAddAllHistoryItemsUseCase getDatabaseAddAllHistoryItemsUseCase() {
    return new DatabaseAddAllHistoryItemsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderHistoryDomainRepository());
  }

  /**
   * History clear use case, requested by five presenters, each getting a separate instance.
   */
  private DatabaseClearHistoryUseCase getDatabaseClearHistoryUseCase() {
    return new DatabaseClearHistoryUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderHistoryDomainRepository());
  }

  /**
   * A new SharedPreferencesRepository is created on every call, so read, save and logout use cases
   * never share a repository object; any state they have in common must sit beneath that
   * repository.
   */
  private SharedPreferencesDomainRepository getSharedPreferencesDomainRepository() {
    return RepositoryModule_ProvidesSharedPreferencesDomainRepositoryFactory.providesSharedPreferencesDomainRepository(repositoryModule, new SharedPreferencesRepository());
  }

  /**
   * Built on its own preferences domain repository, distinct from those inside the read and save
   * use cases.
   */
  private LogoutUseCase getLogoutUseCase() {
    return new LogoutUseCase(getSharedPreferencesDomainRepository());
  }

  /**
   * Twelve positional arguments combining remote user, city, token and history use cases with
   * their database counterparts and the three preferences use cases; each remote use case adds one
   * ApiImplementation.
   */
  private LoadingFragmentPresenter getLoadingFragmentPresenter() {
    return new LoadingFragmentPresenter(getSendNotificationSetting(), getGetUserHistoryUseCase(), getApiGetCities(), getGetUnauthorizedUserToken(), getUserProfileUseCase(), getDatabaseAddCityItemsUseCase(), getDatabaseDeleteAllCitiesUseCase(), getDatabaseAddAllHistoryItemsUseCase(), getDatabaseClearHistoryUseCase(), providesSaveSharedPreferences(), providesSharedPreferencesDataUseCase(), getLogoutUseCase());
  }

  /**
   * Built with the standard thread pair and its own user repository chain.
   */
  private GetUserBankCards getGetUserBankCards() {
    return new GetUserBankCards(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Built with the standard thread pair and its own user repository chain.
   */
  private DeleteUserBankCard getDeleteUserBankCard() {
    return new DeleteUserBankCard(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Three arguments: the preferences reader plus the get and delete card use cases, each with its
   * own user repository.
   */
  private BankCardsFragmentPresenter getBankCardsFragmentPresenter() {
    return new BankCardsFragmentPresenter(providesSharedPreferencesDataUseCase(), getGetUserBankCards(), getDeleteUserBankCard());
  }

  /**
   * Built with the standard thread pair and its own user repository chain.
   */
  private AddUserBankCard getAddUserBankCard() {
    return new AddUserBankCard(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Built with the standard thread pair and its own user repository chain.
   */
  private BankSecurePost getBankSecurePost() {
    return new BankSecurePost(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Three arguments: the preferences reader plus the add card and bank secure post use cases.
   */
  private AddBankCardFragmentPresenter getAddBankCardFragmentPresenter() {
    return new AddBankCardFragmentPresenter(providesSharedPreferencesDataUseCase(), getAddUserBankCard(), getBankSecurePost());
  }

  /**
   * Takes a new AdvertisementActionMapper in the repository's usual place and no repository at
   * all, so building it creates no ApiImplementation or data source.
   */
  private GetAdvertisementBannerUseCase getGetAdvertisementBannerUseCase() {
    return new GetAdvertisementBannerUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), new AdvertisementActionMapper());
  }

  /**
   * Order detail use case on a fresh OrderDomainRepository chain.
   */
  private GetOrderDetailUseCase getGetOrderDetailUseCase() {
    return new GetOrderDetailUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderDomainRepository());
  }

  /**
   * Receipt use case on its own OrderDomainRepository chain.
   */
  private GetOrderReceiptUseCase getGetOrderReceiptUseCase() {
    return new GetOrderReceiptUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderDomainRepository());
  }

  /**
   * Fourteen positional arguments; the cart, additionals and history use cases each bring a data
   * source over the one Database, and the restaurant, history, detail and receipt use cases each
   * bring an ApiImplementation.
   */
  private HistoryOrderFragmentPresenter getHistoryOrderFragmentPresenter() {
    return new HistoryOrderFragmentPresenter(getDatabaseClearCartUseCase(), getDatabaseClearAdditionalsUseCase(), getDatabaseClearHistoryUseCase(), getDatabaseAddCartItemUseCase(), getDatabaseAddAdditionalUseCase(), getDatabaseGetAllCartItemUseCase(), getDatabaseAddAllHistoryItemsUseCase(), providesSharedPreferencesDataUseCase(), getGetAdvertisementBannerUseCase(), getGetRestaurantUseCase(), getGetUserHistoryUseCase(), getGetOrderDetailUseCase(), getGetOrderReceiptUseCase(), new ErrorHelper());
  }

  /**
   * Ordering repository behind the status, create, secure request, status-check and repay use
   * cases, each with a new instance.
   */
  private OrderingRepository getOrderingRepository() {
    return new OrderingRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete ordering repository through the module provider.
   */
  private OrderingDomainRepository getOrderingDomainRepository() {
    return RepositoryModule_ProvidesOrderingDomainRepositoryFactory.providesOrderingDomainRepository(repositoryModule, getOrderingRepository());
  }

  /**
   * Built with the standard thread pair and its own ordering repository chain.
   */
  private GetOrderStatusesUseCase getGetOrderStatusesUseCase() {
    return new GetOrderStatusesUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderingDomainRepository());
  }

  /**
   * Eleven positional arguments mixing order lookups with cart and additionals clearing.
   */
  private CompletionOrderFragmentPresenter getCompletionOrderFragmentPresenter() {
    return new CompletionOrderFragmentPresenter(getGetOrderDetailUseCase(), getGetOrderReceiptUseCase(), getGetRestaurantUseCase(), getGetOrderStatusesUseCase(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getGetAdvertisementBannerUseCase(), getDatabaseClearCartUseCase(), getDatabaseClearAdditionalsUseCase(), getDatabaseGetAllCartItemUseCase(), new ErrorHelper());
  }

  /**
   * Also used by ProfileFragmentPresenter through a separate call.
   */
  private UpdateUsernameUseCase getUpdateUsernameUseCase() {
    return new UpdateUsernameUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Six arguments; the two inline address use cases take no arguments.
   */
  private OrderingStepOneFragmentPresenter getOrderingStepOneFragmentPresenter() {
    return new OrderingStepOneFragmentPresenter(providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), new GetCurrentAddressUseCase(), new CheckAddressDataUseCase(), getUpdateUsernameUseCase(), new ErrorHelper());
  }

  /**
   * FCM token sender, requested by ordering step two, several authorization presenters and the
   * broadcast receiver, each with its own chain.
   */
  private SendFcmToken getSendFcmToken() {
    return new SendFcmToken(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Four arguments: read and save preferences, the FCM token use case and a new ErrorHelper.
   */
  private OrderingStepTwoFragmentPresenter getOrderingStepTwoFragmentPresenter() {
    return new OrderingStepTwoFragmentPresenter(providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getSendFcmToken(), new ErrorHelper());
  }

  /**
   * Takes only the preferences reader.
   */
  private InitializeParamsUseCase getInitializeParamsUseCase() {
    return new InitializeParamsUseCase(providesSharedPreferencesDataUseCase());
  }

  /**
   * Built with the standard thread pair and its own ordering repository chain.
   */
  private CreateOrderHermesUseCase getCreateOrderHermesUseCase() {
    return new CreateOrderHermesUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderingDomainRepository());
  }

  /**
   * Also used by RepayOrderFragmentPresenter through a separate call.
   */
  private PostSecureRequestUseCase getPostSecureRequestUseCase() {
    return new PostSecureRequestUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderingDomainRepository());
  }

  /**
   * Also used by RepayOrderFragmentPresenter through a separate call.
   */
  private GetQuasaViaStatusUseCase getGetQuasaViaStatusUseCase() {
    return new GetQuasaViaStatusUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderingDomainRepository());
  }

  /**
   * Nine positional arguments; the three ordering use cases each build their own
   * OrderingRepository.
   */
  private OrderingStepThreeFragmentPresenter getOrderingStepThreeFragmentPresenter() {
    return new OrderingStepThreeFragmentPresenter(getInitializeParamsUseCase(), getCreateOrderHermesUseCase(), getPostSecureRequestUseCase(), getGetQuasaViaStatusUseCase(), getDatabaseGetAllCartItemUseCase(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getGetRestaurantUseCase(), new ErrorHelper());
  }

  /**
   * Only the two preferences use cases; the save one comes first to match the constructor.
   */
  private AuthorizationTutorialFragmentPresenter getAuthorizationTutorialFragmentPresenter() {
    return new AuthorizationTutorialFragmentPresenter(providesSaveSharedPreferences(), providesSharedPreferencesDataUseCase());
  }

  /**
   * Authorization repository used by six use cases, each building its own with a new
   * ApiImplementation.
   */
  private AuthorizationRepository getAuthorizationRepository() {
    return new AuthorizationRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete authorization repository through the module provider.
   */
  private AuthorizationDomainRepository getAuthorizationDomainRepository() {
    return RepositoryModule_ProvidesAuthorizationDomainRepositoryFactory.providesAuthorizationDomainRepository(repositoryModule, getAuthorizationRepository());
  }

  /**
   * Built with the standard thread pair and its own authorization repository chain.
   */
  private ConfirmAccountUseCase getConfirmAccountUseCase() {
    return new ConfirmAccountUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getAuthorizationDomainRepository());
  }

  /**
   * Used both here and by AuthorizationForgotPasswordFragmentPresenter, each with a separate
   * instance.
   */
  private ResetPasswordUseCase getResetPasswordUseCase() {
    return new ResetPasswordUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getAuthorizationDomainRepository());
  }

  /**
   * Seven positional arguments, with the FCM token, confirm, reset and profile use cases each
   * bringing their own ApiImplementation.
   */
  private AuthorizationAccountPasswordFragmentPresenter getAuthorizationAccountPasswordFragmentPresenter() {
    return new AuthorizationAccountPasswordFragmentPresenter(providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getSendFcmToken(), getConfirmAccountUseCase(), getResetPasswordUseCase(), getUserProfileUseCase(), new ErrorHelper());
  }

  /**
   * Needs no network or preferences access: its only argument is a MaskValidationCheckUseCase
   * built inline.
   */
  private AuthorizationPhoneFragmentPresenter getAuthorizationPhoneFragmentPresenter() {
    return new AuthorizationPhoneFragmentPresenter(new MaskValidationCheckUseCase());
  }

  /**
   * Built with the standard thread pair and its own authorization repository chain.
   */
  private RequestPhoneVerificationCodeUseCase getRequestPhoneVerificationCodeUseCase() {
    return new RequestPhoneVerificationCodeUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getAuthorizationDomainRepository());
  }

  /**
   * Built with the standard thread pair and its own authorization repository chain.
   */
  private VerifyPhoneUseCase getVerifyPhoneUseCase() {
    return new VerifyPhoneUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getAuthorizationDomainRepository());
  }

  /**
   * Built with the standard thread pair and its own authorization repository chain.
   */
  private AuthorizationAccountsUseCase getAuthorizationAccountsUseCase() {
    return new AuthorizationAccountsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getAuthorizationDomainRepository());
  }

  /**
   * Also used by AuthorizationAccountsFragmentPresenter through a separate call.
   */
  private AuthorizationRegisterUseCase getAuthorizationRegisterUseCase() {
    return new AuthorizationRegisterUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getAuthorizationDomainRepository());
  }

  /**
   * Nine positional arguments, five of them authorization or user use cases, each on its own
   * repository chain.
   */
  private AuthorizationSMSFragmentPresenter getAuthorizationSMSFragmentPresenter() {
    return new AuthorizationSMSFragmentPresenter(getRequestPhoneVerificationCodeUseCase(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getVerifyPhoneUseCase(), getUserProfileUseCase(), getSendFcmToken(), getAuthorizationAccountsUseCase(), getAuthorizationRegisterUseCase(), new ErrorHelper());
  }

  /**
   * Six arguments including its own register and profile use cases.
   */
  private AuthorizationAccountsFragmentPresenter getAuthorizationAccountsFragmentPresenter() {
    return new AuthorizationAccountsFragmentPresenter(providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getSendFcmToken(), getAuthorizationRegisterUseCase(), getUserProfileUseCase(), new ErrorHelper());
  }

  /**
   * Four arguments: read and save preferences, a reset password use case and a new ErrorHelper.
   */
  private AuthorizationForgotPasswordFragmentPresenter getAuthorizationForgotPasswordFragmentPresenter() {
    return new AuthorizationForgotPasswordFragmentPresenter(providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getResetPasswordUseCase(), new ErrorHelper());
  }

  /**
   * Built with the standard thread pair and its own ordering repository chain.
   */
  private RepayOrderUseCase getRepayOrderUseCase() {
    return new RepayOrderUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderingDomainRepository());
  }

  /**
   * Eight positional arguments; shares use case classes with OrderingStepThreeFragmentPresenter
   * but not instances.
   */
  private RepayOrderFragmentPresenter getRepayOrderFragmentPresenter() {
    return new RepayOrderFragmentPresenter(getGetQuasaViaStatusUseCase(), getRepayOrderUseCase(), getPostSecureRequestUseCase(), getGetRestaurantUseCase(), getGetOrderDetailUseCase(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), new ErrorHelper());
  }

  /**
   * Tutorials repository backing both the featured-tutorial and screen-viewed use cases.
   */
  private TutorialsRepository getTutorialsRepository() {
    return new TutorialsRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete tutorials repository through the module provider.
   */
  private TutorialsDomainRepository getTutorialsDomainRepository() {
    return RepositoryModule_ProvidesTutorialDomainRepositoryFactory.providesTutorialDomainRepository(repositoryModule, getTutorialsRepository());
  }

  /**
   * Built with the standard thread pair and its own tutorials repository chain.
   */
  private TutorialScreenViewedUseCase getTutorialScreenViewedUseCase() {
    return new TutorialScreenViewedUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getTutorialsDomainRepository());
  }

  /**
   * Two arguments: the preferences reader and the screen-viewed use case.
   */
  private TutorialFragmentPresenter getTutorialFragmentPresenter() {
    return new TutorialFragmentPresenter(providesSharedPreferencesDataUseCase(), getTutorialScreenViewedUseCase());
  }

  /**
   * Built with the standard thread pair and its own order repository chain.
   */
  private OrderDeliveryStateUseCase getOrderDeliveryStateUseCase() {
    return new OrderDeliveryStateUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderDomainRepository());
  }

  /**
   * Needs only the delivery state use case and a new ErrorHelper.
   */
  private OrderDeliveredStateFragmentPresenter getOrderDeliveredStateFragmentPresenter() {
    return new OrderDeliveredStateFragmentPresenter(getOrderDeliveryStateUseCase(), new ErrorHelper());
  }

  /**
   * Three arguments: a profile use case and the read and save preferences use cases.
   */
  private PaymentFragmentPresenter getPaymentFragmentPresenter() {
    return new PaymentFragmentPresenter(getUserProfileUseCase(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences());
  }

  /**
   * Takes the save use case first, then the read one, each on its own SharedPreferencesRepository;
   * built both for FoodCategoryFragment directly and for OrdersReviewFragmentPresenter.
   */
  private CheckRateApplicationDateUseCase getCheckRateApplicationDateUseCase() {
    return new CheckRateApplicationDateUseCase(providesSaveSharedPreferences(), providesSharedPreferencesDataUseCase());
  }

  /**
   * Built with the standard thread pair and its own restaurant repository chain.
   */
  private GetRestaurantsUseCase getGetRestaurantsUseCase() {
    return new GetRestaurantsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getRestaurantDomainRepository());
  }

  /**
   * Foods repository used only by GetCategoriesUseCase, with its own ApiImplementation.
   */
  private FoodsRepository getFoodsRepository() {
    return new FoodsRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete foods repository through the module provider.
   */
  private FoodsDomainRepository getFoodsDomainRepository() {
    return RepositoryModule_ProvidesFoodsDomainRepositoryFactory.providesFoodsDomainRepository(repositoryModule, getFoodsRepository());
  }

  /**
   * Built with the standard thread pair and its own foods repository chain.
   */
  private GetCategoriesUseCase getGetCategoriesUseCase() {
    return new GetCategoriesUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getFoodsDomainRepository());
  }

  /**
   * Shares the tutorials route with TutorialScreenViewedUseCase but builds a separate repository.
   */
  private GetFeaturedTutorialsUseCase getGetFeaturedTutorialsUseCase() {
    return new GetFeaturedTutorialsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getTutorialsDomainRepository());
  }

  /**
   * Twelve positional arguments; the restaurants, restaurant, categories and featured tutorials
   * use cases each add one ApiImplementation, while the banner use case adds none.
   */
  private FoodCategoryFragmentPresenter getFoodCategoryFragmentPresenter() {
    return new FoodCategoryFragmentPresenter(getGetRestaurantsUseCase(), getGetRestaurantUseCase(), getGetCategoriesUseCase(), getGetFeaturedTutorialsUseCase(), getGetAdvertisementBannerUseCase(), getGetAuthorizationToken(), getDatabaseGetAllCartItemUseCase(), getDatabaseClearCartUseCase(), getDatabaseClearAdditionalsUseCase(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), new ErrorHelper());
  }

  /**
   * Promotions repository backing both promotions and coupons use cases, each through its own
   * instance.
   */
  private PromotionsRepository getPromotionsRepository() {
    return new PromotionsRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete promotions repository through the module provider.
   */
  private PromotionsDomainRepository getPromotionsDomainRepository() {
    return RepositoryModule_ProvidesPromotionsDomainRepositoryFactory.providesPromotionsDomainRepository(repositoryModule, getPromotionsRepository());
  }

  /**
   * Built with the standard thread pair and its own promotions repository chain.
   */
  private GetPromotionsUseCase getGetPromotionsUseCase() {
    return new GetPromotionsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getPromotionsDomainRepository());
  }

  /**
   * Ten positional arguments; note the preferences reader comes first and the saver third, unlike
   * most presenters.
   */
  private PromotionsFragmentPresenter getPromotionsFragmentPresenter() {
    return new PromotionsFragmentPresenter(providesSharedPreferencesDataUseCase(), getGetRestaurantUseCase(), providesSaveSharedPreferences(), getGetAdvertisementBannerUseCase(), getGetAuthorizationToken(), getGetPromotionsUseCase(), getDatabaseGetAllCartItemUseCase(), getDatabaseClearCartUseCase(), getDatabaseClearAdditionalsUseCase(), new ErrorHelper());
  }

  /**
   * Search repository with its own injected ApiImplementation.
   */
  private SearchRepository getSearchRepository() {
    return new SearchRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete search repository through the module provider.
   */
  private SearchDomainRepository getSearchDomainRepository() {
    return RepositoryModule_ProvidesSearchDomainRepositoryFactory.providesSearchDomainRepository(repositoryModule, getSearchRepository());
  }

  /**
   * Unlike the other network use cases it takes a preferences reader between the UI thread and the
   * repository, making four arguments.
   */
  private GetSearchResultUseCase getGetSearchResultUseCase() {
    return new GetSearchResultUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), providesSharedPreferencesDataUseCase(), getSearchDomainRepository());
  }

  /**
   * Eight positional arguments; cart and additionals clearing are wired in as in the food category
   * and promotions presenters.
   */
  private SearchFragmentPresenter getSearchFragmentPresenter() {
    return new SearchFragmentPresenter(getGetRestaurantUseCase(), getGetSearchResultUseCase(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getDatabaseGetAllCartItemUseCase(), getDatabaseClearCartUseCase(), getDatabaseClearAdditionalsUseCase(), new ErrorHelper());
  }

  /**
   * Built with the standard thread pair and its own restaurant repository chain.
   */
  private GetRestaurantReviews getGetRestaurantReviews() {
    return new GetRestaurantReviews(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getRestaurantDomainRepository());
  }

  /**
   * Built with the standard thread pair and its own restaurant repository chain.
   */
  private GetRestaurantReviewDetail getGetRestaurantReviewDetail() {
    return new GetRestaurantReviewDetail(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getRestaurantDomainRepository());
  }

  /**
   * ErrorHelper comes third and the preferences reader last, matching this presenter's constructor
   * order.
   */
  private RestaurantReviewsFragmentPresenter getRestaurantReviewsFragmentPresenter() {
    return new RestaurantReviewsFragmentPresenter(getGetRestaurantReviews(), getGetRestaurantReviewDetail(), new ErrorHelper(), providesSharedPreferencesDataUseCase());
  }

  /**
   * Four arguments with the city chain from getDatabaseGetAllCitiesUseCase bringing both a
   * Database reference and an ApiImplementation.
   */
  private AddAddressListBookFragmentPresenter getAddAddressListBookFragmentPresenter() {
    return new AddAddressListBookFragmentPresenter(providesSharedPreferencesDataUseCase(), getGetAuthorizationToken(), getSaveSelectedCityUseCase(), getDatabaseGetAllCitiesUseCase());
  }

  /**
   * Repository for the static image use case, with its own injected ApiImplementation.
   */
  private YandexRepository getYandexRepository() {
    return new YandexRepository(injectApiImplementation(ApiImplementation_Factory.newInstance()));
  }

  /**
   * Converts the concrete static image repository through the module provider.
   */
  private YandexDomainRepository getYandexDomainRepository() {
    return RepositoryModule_ProvidesYandexDomainRepositoryFactory.providesYandexDomainRepository(repositoryModule, getYandexRepository());
  }

  /**
   * Built with the standard thread pair and its own repository chain.
   */
  private YandexStaticImageUseCase getYandexStaticImageUseCase() {
    return new YandexStaticImageUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getYandexDomainRepository());
  }

  /**
   * Four arguments: save and read preferences, the static image use case and a new ErrorHelper.
   */
  private EditAddressFragmentPresenter getEditAddressFragmentPresenter() {
    return new EditAddressFragmentPresenter(providesSaveSharedPreferences(), providesSharedPreferencesDataUseCase(), getYandexStaticImageUseCase(), new ErrorHelper());
  }

  /**
   * Takes only the two thread objects and no repository, so building it creates no
   * ApiImplementation.
   */
  private GetCourierTrackNetworkUseCase getGetCourierTrackNetworkUseCase() {
    return new GetCourierTrackNetworkUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule));
  }

  /**
   * Four arguments: read and save preferences, the courier track use case and a new ErrorHelper.
   */
  private TrackCourierFragmentPresenter getTrackCourierFragmentPresenter() {
    return new TrackCourierFragmentPresenter(providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getGetCourierTrackNetworkUseCase(), new ErrorHelper());
  }

  /**
   * Built with the standard thread pair and its own user repository chain.
   */
  private GetAllBonusesUseCase getGetAllBonusesUseCase() {
    return new GetAllBonusesUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * ErrorHelper comes first here, then the preferences reader, then the bonuses use case.
   */
  private BonusFragmentPresenter getBonusFragmentPresenter() {
    return new BonusFragmentPresenter(new ErrorHelper(), providesSharedPreferencesDataUseCase(), getGetAllBonusesUseCase());
  }

  /**
   * Only the save preferences use case is passed in.
   */
  private AboutApplicationFragmentPresenter getAboutApplicationFragmentPresenter() {
    return new AboutApplicationFragmentPresenter(providesSaveSharedPreferences());
  }

  /**
   * Same single-argument shape as the about application presenter.
   */
  private CallbackCentreFragmentPresenter getCallbackCentreFragmentPresenter() {
    return new CallbackCentreFragmentPresenter(providesSaveSharedPreferences());
  }

  /**
   * Also used by ProfileFragmentPresenter through a separate call.
   */
  private CancelOrderUseCase getCancelOrderUseCase() {
    return new CancelOrderUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * Nine positional arguments including a SortOrdersByDateUseCase built inline and three history
   * database use cases over the shared Database.
   */
  private HistoryFragmentPresenter getHistoryFragmentPresenter() {
    return new HistoryFragmentPresenter(providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getDatabaseClearHistoryUseCase(), getDatabaseAddAllHistoryItemsUseCase(), getDatabaseGetAllHistoryItemUseCase(), getGetUserHistoryUseCase(), new SortOrdersByDateUseCase(), getCancelOrderUseCase(), new ErrorHelper());
  }

  /**
   * Also used by OrderReviewCommentFragmentPresenter through a separate call.
   */
  private PostCreateOrderReviewUseCase getPostCreateOrderReviewUseCase() {
    return new PostCreateOrderReviewUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getOrderDomainRepository());
  }

  /**
   * Nine positional arguments; getCheckRateApplicationDateUseCase alone adds two more
   * SharedPreferencesRepository objects.
   */
  private OrdersReviewFragmentPresenter getOrdersReviewFragmentPresenter() {
    return new OrdersReviewFragmentPresenter(getDatabaseClearHistoryUseCase(), getDatabaseAddAllHistoryItemsUseCase(), getDatabaseGetAllHistoryItemUseCase(), getCheckRateApplicationDateUseCase(), providesSharedPreferencesDataUseCase(), providesSaveSharedPreferences(), getGetUserHistoryUseCase(), getPostCreateOrderReviewUseCase(), new ErrorHelper());
  }

  /**
   * Three arguments: the preferences reader, the create-review use case and a new ErrorHelper.
   */
  private OrderReviewCommentFragmentPresenter getOrderReviewCommentFragmentPresenter() {
    return new OrderReviewCommentFragmentPresenter(providesSharedPreferencesDataUseCase(), getPostCreateOrderReviewUseCase(), new ErrorHelper());
  }

  /**
   * Takes only the two thread objects, like the courier track use case, and needs no repository.
   */
  private FilterActiveOrdersUseCase getFilterActiveOrdersUseCase() {
    return new FilterActiveOrdersUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule));
  }

  /**
   * Built with the standard thread pair and its own user repository chain.
   */
  private UpdateEmailUseCase getUpdateEmailUseCase() {
    return new UpdateEmailUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getUserDomainRepository());
  }

  /**
   * The largest presenter here, fourteen positional arguments; EmailValidationUseCase is built
   * inline, and the history, username, email, cancel, profile and notification use cases each add
   * one ApiImplementation.
   */
  private ProfileFragmentPresenter getProfileFragmentPresenter() {
    return new ProfileFragmentPresenter(getGetUserHistoryUseCase(), getDatabaseClearHistoryUseCase(), getDatabaseAddAllHistoryItemsUseCase(), getDatabaseGetAllHistoryItemUseCase(), providesSaveSharedPreferences(), providesSharedPreferencesDataUseCase(), getFilterActiveOrdersUseCase(), getUpdateUsernameUseCase(), getUpdateEmailUseCase(), new EmailValidationUseCase(), getCancelOrderUseCase(), getUserProfileUseCase(), getSendNotificationSetting(), new ErrorHelper());
  }

  /**
   * Uses the promotions route but builds a separate repository from the promotions use case.
   */
  private GetCouponsUseCase getGetCouponsUseCase() {
    return new GetCouponsUseCase(RepositoryModule_ProvidesExecutorThreadFactory.providesExecutorThread(repositoryModule), RepositoryModule_ProvidesUiThreadFactory.providesUiThread(repositoryModule), getPromotionsDomainRepository());
  }

  /**
   * Four arguments: save and read preferences, the coupons use case and a new ErrorHelper.
   */
  private CouponsFragmentPresenter getCouponsFragmentPresenter() {
    return new CouponsFragmentPresenter(providesSaveSharedPreferences(), providesSharedPreferencesDataUseCase(), getGetCouponsUseCase(), new ErrorHelper());
  }

  /**
   * Sets up the only cached binding. The factory wraps the DatabaseModule, and
   * DoubleCheck.provider makes the first get() call the module's provider method and return that
   * same Database on every later get(), which is why all data sources share one instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RepositoryModule repositoryModule, final DatabaseModule databaseModule) {
    this.providesRoomDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvidesRoomDatabaseFactory.create(databaseModule));
  }

  /**
   * Each inject overload just delegates to a private injectX method; Java picks the overload from
   * the argument's compile-time type, so a subclass passed as BaseActivity gets only the base
   * presenter.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * The body is empty, so this call provides nothing to AppController.
   */
  @Override
  public void inject(final AppController application) {
  }

  /**
   * Passing a subclass through a BaseFragment-typed reference lands here and gives it only the two
   * base use cases, not its presenter.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  /**
   * Receives both the base activity presenter and its own FoodActivityPresenter.
   */
  @Override
  public void inject(FoodActivity foodActivity) {
    injectFoodActivity(foodActivity);
  }

  @Override
  public void inject(BankCardActivity bankCardActivity) {
    injectBankCardActivity(bankCardActivity);
  }

  @Override
  public void inject(MapAddressActivity mapAddressActivity) {
    injectMapAddressActivity(mapAddressActivity);
  }

  @Override
  public void inject(AuthorizationActivity authorizationActivity) {
    injectAuthorizationActivity(authorizationActivity);
  }

  /**
   * Fragment overloads below follow one pattern: the matching injectX sets the two BaseFragment
   * use cases first, then the fragment's own presenter.
   */
  @Override
  public void inject(AddressListBookFragment addressListBookFragment) {
    injectAddressListBookFragment(addressListBookFragment);
  }

  @Override
  public void inject(RestaurantDetailFragment restaurantDetailFragment) {
    injectRestaurantDetailFragment(restaurantDetailFragment);
  }

  @Override
  public void inject(FoodDetailFragment foodDetailFragment) {
    injectFoodDetailFragment(foodDetailFragment);
  }

  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject(final MapFragment mapFragment) {
    injectMapFragment(mapFragment);
  }

  @Override
  public void inject(final AddressSearchFragment addressSearchFragment) {
    injectAddressSearchFragment(addressSearchFragment);
  }

  /**
   * LoadingFragment's presenter carries the largest set of remote use cases among the
   * startup-related screens, all built at this call.
   */
  @Override
  public void inject(final LoadingFragment loadingFragment) {
    injectLoadingFragment(loadingFragment);
  }

  @Override
  public void inject(BankCardsFragment bankCardsFragment) {
    injectBankCardsFragment(bankCardsFragment);
  }

  @Override
  public void inject(AddBankCardFragment addBankCardFragment) {
    injectAddBankCardFragment(addBankCardFragment);
  }

  @Override
  public void inject(HistoryOrderFragment historyOrderFragment) {
    injectHistoryOrderFragment(historyOrderFragment);
  }

  @Override
  public void inject(CompletionOrderFragment completionOrderFragment) {
    injectCompletionOrderFragment(completionOrderFragment);
  }

  @Override
  public void inject(OrderingStepOneFragment orderingStepOneFragment) {
    injectOrderingStepOneFragment(orderingStepOneFragment);
  }

  @Override
  public void inject(OrderingStepTwoFragment orderingStepTwoFragment) {
    injectOrderingStepTwoFragment(orderingStepTwoFragment);
  }

  @Override
  public void inject(OrderingStepThreeFragment orderingStepThreeFragment) {
    injectOrderingStepThreeFragment(orderingStepThreeFragment);
  }

  @Override
  public void inject(AuthorizationTutorialFragment authorizationTutorialFragment) {
    injectAuthorizationTutorialFragment(authorizationTutorialFragment);
  }

  @Override
  public void inject(AuthorizationAccountPasswordFragment authorizationAccountPasswordFragment) {
    injectAuthorizationAccountPasswordFragment(authorizationAccountPasswordFragment);
  }

  @Override
  public void inject(AuthorizationPhoneFragment authorizationPhoneFragment) {
    injectAuthorizationPhoneFragment(authorizationPhoneFragment);
  }

  @Override
  public void inject(AuthorizationSMSFragment authorizationSMSFragment) {
    injectAuthorizationSMSFragment(authorizationSMSFragment);
  }

  @Override
  public void inject(AuthorizationAccountsFragment authorizationAccountsFragment) {
    injectAuthorizationAccountsFragment(authorizationAccountsFragment);
  }

  @Override
  public void inject(AuthorizationForgotPasswordFragment authorizationForgotPasswordFragment) {
    injectAuthorizationForgotPasswordFragment(authorizationForgotPasswordFragment);
  }

  @Override
  public void inject(RepayOrderFragment repayOrderFragment) {
    injectRepayOrderFragment(repayOrderFragment);
  }

  /**
   * Unlike the other fragments, the TutorialFragment injector sets only the presenter and none of
   * the BaseFragment use cases.
   */
  @Override
  public void inject(TutorialFragment tutorialFragment) {
    injectTutorialFragment(tutorialFragment);
  }

  @Override
  public void inject(OrderDeliveredStateFragment orderDeliveredStateFragment) {
    injectOrderDeliveredStateFragment(orderDeliveredStateFragment);
  }

  @Override
  public void inject(PaymentFragment paymentFragment) {
    injectPaymentFragment(paymentFragment);
  }

  @Override
  public void inject(FoodCategoryFragment foodCategoryFragment) {
    injectFoodCategoryFragment(foodCategoryFragment);
  }

  @Override
  public void inject(PromotionsFragment promotionsFragment) {
    injectPromotionsFragment(promotionsFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(RestaurantReviewsFragment restaurantReviewsFragment) {
    injectRestaurantReviewsFragment(restaurantReviewsFragment);
  }

  @Override
  public void inject(AddAddressListBookFragment addAddressListBookFragment) {
    injectAddAddressListBookFragment(addAddressListBookFragment);
  }

  @Override
  public void inject(EditAddressFragment editAddressFragment) {
    injectEditAddressFragment(editAddressFragment);
  }

  @Override
  public void inject(TrackCourierFragment trackCourierFragment) {
    injectTrackCourierFragment(trackCourierFragment);
  }

  @Override
  public void inject(BonusFragment bonusFragment) {
    injectBonusFragment(bonusFragment);
  }

  @Override
  public void inject(AboutApplicationFragment aboutApplicationFragment) {
    injectAboutApplicationFragment(aboutApplicationFragment);
  }

  @Override
  public void inject(CallbackCentreFragment callbackCentreFragment) {
    injectCallbackCentreFragment(callbackCentreFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  @Override
  public void inject(OrdersReviewFragment ordersReviewFragment) {
    injectOrdersReviewFragment(ordersReviewFragment);
  }

  @Override
  public void inject(OrderReviewCommentFragment orderReviewCommentFragment) {
    injectOrderReviewCommentFragment(orderReviewCommentFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(CouponsFragment couponsFragment) {
    injectCouponsFragment(couponsFragment);
  }

  /**
   * The non-fragment targets from here on, a mapper, dialogs, services and a helper, receive only
   * preferences, city or logout use cases, with no presenter.
   */
  @Override
  public void inject(DeeplinkMapper deeplinkMapper) {
    injectDeeplinkMapper(deeplinkMapper);
  }

  @Override
  public void inject(DropdownDialog dropdownDialog) {
    injectDropdownDialog(dropdownDialog);
  }

  @Override
  public void inject(UpdateDialog updateDialog) {
    injectUpdateDialog(updateDialog);
  }

  @Override
  public void inject(AnsweredReviewDialog answeredReviewDialog) {
    injectAnsweredReviewDialog(answeredReviewDialog);
  }

  @Override
  public void inject(DialogNewYear dialogNewYear) {
    injectDialogNewYear(dialogNewYear);
  }

  @Override
  public void inject(ConfirmLogOutDialog confirmLogOutDialog) {
    injectConfirmLogOutDialog(confirmLogOutDialog);
  }

  @Override
  public void inject(NewYearNotificationService newYearNotificationService) {
    injectNewYearNotificationService(newYearNotificationService);
  }

  @Override
  public void inject(IxtarioFirebaseService ixtarioFirebaseService) {
    injectIxtarioFirebaseService(ixtarioFirebaseService);
  }

  @Override
  public void inject(NotificationHelper notificationHelper) {
    injectNotificationHelper(notificationHelper);
  }

  /**
   * Public component method that is also called internally dozens of times; each call yields a new
   * use case on a new SharedPreferencesRepository.
   */
  @Override
  public GetSharedPreferenceDataUseCase providesSharedPreferencesDataUseCase() {
    return new GetSharedPreferenceDataUseCase(getSharedPreferencesDomainRepository());
  }

  /**
   * Builds the receiver directly rather than injecting into an existing one; each call creates a
   * new FcmBroadcastReceiver with its own FCM token use case chain.
   */
  @Override
  public FcmBroadcastReceiver providesFcmBroadcastReceiver() {
    return new FcmBroadcastReceiver(getSendFcmToken(), providesSharedPreferencesDataUseCase());
  }

  /**
   * Public counterpart of the reader; each call builds a separate SharedPreferenceRepository
   * chain.
   */
  @Override
  public SaveSharedPreferenceUseCase providesSaveSharedPreferences() {
    return new SaveSharedPreferenceUseCase(getSharedPreferencesDomainRepository());
  }

  /**
   * The members-injector call takes only the instance, so this component passes nothing from its
   * own graph into it; the same instance is returned so callers can pass it straight into a
   * repository constructor.
   */
  private ApiImplementation injectApiImplementation(ApiImplementation instance) {
    ApiImplementation_MembersInjector.injectApiImplementation(instance);
    return instance;
  }

  /**
   * Each call builds a whole new BaseActivityPresenter graph; injecting the same activity twice
   * hands it a second, separate presenter.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getBaseActivityPresenter());
    return instance;
  }

  /**
   * Both use cases are built without arguments, so base injection touches neither the Database nor
   * the network.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    return instance;
  }

  /**
   * The base activity presenter is set before the FoodActivity presenter; every activity injector
   * here repeats the BaseActivity step because each overload is separate.
   */
  private FoodActivity injectFoodActivity(FoodActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getBaseActivityPresenter());
    FoodActivity_MembersInjector.injectFoodActivityPresenter(instance, getFoodActivityPresenter());
    return instance;
  }

  /**
   * Base presenter first, then a preferences reader of its own, separate from the one inside the
   * presenter.
   */
  private BankCardActivity injectBankCardActivity(BankCardActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getBaseActivityPresenter());
    BankCardActivity_MembersInjector.injectGetSharedPreferencesUseCase(instance, providesSharedPreferencesDataUseCase());
    return instance;
  }

  /**
   * Receives both save and read preferences use cases, each on its own repository, besides the
   * base presenter.
   */
  private MapAddressActivity injectMapAddressActivity(MapAddressActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getBaseActivityPresenter());
    MapAddressActivity_MembersInjector.injectSaveSharedPreferencesDataUseCase(instance, providesSaveSharedPreferences());
    MapAddressActivity_MembersInjector.injectGetSharedPreferenceUseCase(instance, providesSharedPreferencesDataUseCase());
    return instance;
  }

  /**
   * Base presenter plus its own preferences reader.
   */
  private AuthorizationActivity injectAuthorizationActivity(AuthorizationActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getBaseActivityPresenter());
    AuthorizationActivity_MembersInjector.injectGetSharedPreferencesDataUseCase(instance, providesSharedPreferencesDataUseCase());
    return instance;
  }

  /**
   * Repeats the two BaseFragment injections before the fragment's own presenter, so the fragment
   * is complete without a separate inject(BaseFragment) call.
   */
  private AddressListBookFragment injectAddressListBookFragment(AddressListBookFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AddressListBookFragment_MembersInjector.injectPresenter(instance, getAddressListBookFragmentPresenter());
    return instance;
  }

  private RestaurantDetailFragment injectRestaurantDetailFragment(RestaurantDetailFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    RestaurantDetailFragment_MembersInjector.injectRestaurantDetailFragmentPresenter(instance, getRestaurantDetailFragmentPresenter());
    return instance;
  }

  /**
   * Besides the presenter it receives a FoodCompareUseCase built inline, after the presenter.
   */
  private FoodDetailFragment injectFoodDetailFragment(FoodDetailFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    FoodDetailFragment_MembersInjector.injectPresenter(instance, getFoodDetailFragmentPresenter());
    FoodDetailFragment_MembersInjector.injectFoodCompareUseCase(instance, new FoodCompareUseCase());
    return instance;
  }

  private CartFragment injectCartFragment(CartFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    CartFragment_MembersInjector.injectPresenter(instance, getCartFragmentPresenter());
    return instance;
  }

  private MapFragment injectMapFragment(MapFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    MapFragment_MembersInjector.injectMapFragmentPresenter(instance, getMapFragmentPresenter());
    return instance;
  }

  private AddressSearchFragment injectAddressSearchFragment(AddressSearchFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AddressSearchFragment_MembersInjector.injectAddressSearchFragmentPresenter(instance, getAddressSearchFragmentPresenter());
    return instance;
  }

  /**
   * The presenter built here triggers the most remote use cases of any startup path, each with its
   * own ApiImplementation.
   */
  private LoadingFragment injectLoadingFragment(LoadingFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    LoadingFragment_MembersInjector.injectLoadingFragmentPresenter(instance, getLoadingFragmentPresenter());
    return instance;
  }

  private BankCardsFragment injectBankCardsFragment(BankCardsFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    BankCardsFragment_MembersInjector.injectPresenter(instance, getBankCardsFragmentPresenter());
    return instance;
  }

  private AddBankCardFragment injectAddBankCardFragment(AddBankCardFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AddBankCardFragment_MembersInjector.injectPresenter(instance, getAddBankCardFragmentPresenter());
    return instance;
  }

  private HistoryOrderFragment injectHistoryOrderFragment(HistoryOrderFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    HistoryOrderFragment_MembersInjector.injectPresenter(instance, getHistoryOrderFragmentPresenter());
    return instance;
  }

  private CompletionOrderFragment injectCompletionOrderFragment(CompletionOrderFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    CompletionOrderFragment_MembersInjector.injectPresenter(instance, getCompletionOrderFragmentPresenter());
    return instance;
  }

  private OrderingStepOneFragment injectOrderingStepOneFragment(OrderingStepOneFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    OrderingStepOneFragment_MembersInjector.injectPresenter(instance, getOrderingStepOneFragmentPresenter());
    return instance;
  }

  private OrderingStepTwoFragment injectOrderingStepTwoFragment(OrderingStepTwoFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    OrderingStepTwoFragment_MembersInjector.injectPresenter(instance, getOrderingStepTwoFragmentPresenter());
    return instance;
  }

  private OrderingStepThreeFragment injectOrderingStepThreeFragment(OrderingStepThreeFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    OrderingStepThreeFragment_MembersInjector.injectPresenter(instance, getOrderingStepThreeFragmentPresenter());
    return instance;
  }

  private AuthorizationTutorialFragment injectAuthorizationTutorialFragment(AuthorizationTutorialFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AuthorizationTutorialFragment_MembersInjector.injectPresenter(instance, getAuthorizationTutorialFragmentPresenter());
    return instance;
  }

  private AuthorizationAccountPasswordFragment injectAuthorizationAccountPasswordFragment(AuthorizationAccountPasswordFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AuthorizationAccountPasswordFragment_MembersInjector.injectPresenter(instance, getAuthorizationAccountPasswordFragmentPresenter());
    return instance;
  }

  private AuthorizationPhoneFragment injectAuthorizationPhoneFragment(AuthorizationPhoneFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AuthorizationPhoneFragment_MembersInjector.injectPresenter(instance, getAuthorizationPhoneFragmentPresenter());
    return instance;
  }

  private AuthorizationSMSFragment injectAuthorizationSMSFragment(AuthorizationSMSFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AuthorizationSMSFragment_MembersInjector.injectPresenter(instance, getAuthorizationSMSFragmentPresenter());
    return instance;
  }

  private AuthorizationAccountsFragment injectAuthorizationAccountsFragment(AuthorizationAccountsFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AuthorizationAccountsFragment_MembersInjector.injectPresenter(instance, getAuthorizationAccountsFragmentPresenter());
    return instance;
  }

  private AuthorizationForgotPasswordFragment injectAuthorizationForgotPasswordFragment(AuthorizationForgotPasswordFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AuthorizationForgotPasswordFragment_MembersInjector.injectPresenter(instance, getAuthorizationForgotPasswordFragmentPresenter());
    return instance;
  }

  private RepayOrderFragment injectRepayOrderFragment(RepayOrderFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    RepayOrderFragment_MembersInjector.injectPresenter(instance, getRepayOrderFragmentPresenter());
    return instance;
  }

  /**
   * Sets only the presenter; the two BaseFragment use cases are not provided on this path.
   */
  private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
    TutorialFragment_MembersInjector.injectPresenter(instance, getTutorialFragmentPresenter());
    return instance;
  }

  private OrderDeliveredStateFragment injectOrderDeliveredStateFragment(OrderDeliveredStateFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    OrderDeliveredStateFragment_MembersInjector.injectPresenter(instance, getOrderDeliveredStateFragmentPresenter());
    return instance;
  }

  private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    PaymentFragment_MembersInjector.injectPresenter(instance, getPaymentFragmentPresenter());
    return instance;
  }

  /**
   * The rate-date use case is set before the presenter and is a separate instance from the one
   * built for OrdersReviewFragmentPresenter.
   */
  private FoodCategoryFragment injectFoodCategoryFragment(FoodCategoryFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    FoodCategoryFragment_MembersInjector.injectCheckRateApplicationDateUseCase(instance, getCheckRateApplicationDateUseCase());
    FoodCategoryFragment_MembersInjector.injectPresenter(instance, getFoodCategoryFragmentPresenter());
    return instance;
  }

  private PromotionsFragment injectPromotionsFragment(PromotionsFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    PromotionsFragment_MembersInjector.injectPromotionsFragmentPresenter(instance, getPromotionsFragmentPresenter());
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    SearchFragment_MembersInjector.injectSearchFragmentPresenter(instance, getSearchFragmentPresenter());
    return instance;
  }

  private RestaurantReviewsFragment injectRestaurantReviewsFragment(RestaurantReviewsFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    RestaurantReviewsFragment_MembersInjector.injectRestaurantReviewsFragmentPresenter(instance, getRestaurantReviewsFragmentPresenter());
    return instance;
  }

  private AddAddressListBookFragment injectAddAddressListBookFragment(AddAddressListBookFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AddAddressListBookFragment_MembersInjector.injectPresenter(instance, getAddAddressListBookFragmentPresenter());
    return instance;
  }

  private EditAddressFragment injectEditAddressFragment(EditAddressFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    EditAddressFragment_MembersInjector.injectPresenter(instance, getEditAddressFragmentPresenter());
    return instance;
  }

  private TrackCourierFragment injectTrackCourierFragment(TrackCourierFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    TrackCourierFragment_MembersInjector.injectPresenter(instance, getTrackCourierFragmentPresenter());
    return instance;
  }

  private BonusFragment injectBonusFragment(BonusFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    BonusFragment_MembersInjector.injectPresenter(instance, getBonusFragmentPresenter());
    return instance;
  }

  private AboutApplicationFragment injectAboutApplicationFragment(AboutApplicationFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    AboutApplicationFragment_MembersInjector.injectPresenter(instance, getAboutApplicationFragmentPresenter());
    return instance;
  }

  private CallbackCentreFragment injectCallbackCentreFragment(CallbackCentreFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    CallbackCentreFragment_MembersInjector.injectPresenter(instance, getCallbackCentreFragmentPresenter());
    return instance;
  }

  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    HistoryFragment_MembersInjector.injectPresenter(instance, getHistoryFragmentPresenter());
    return instance;
  }

  private OrdersReviewFragment injectOrdersReviewFragment(OrdersReviewFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    OrdersReviewFragment_MembersInjector.injectPresenter(instance, getOrdersReviewFragmentPresenter());
    return instance;
  }

  private OrderReviewCommentFragment injectOrderReviewCommentFragment(OrderReviewCommentFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    OrderReviewCommentFragment_MembersInjector.injectPresenter(instance, getOrderReviewCommentFragmentPresenter());
    return instance;
  }

  /**
   * The extra SaveSharedPreferenceUseCase set after the presenter is a different instance from the
   * saver inside the presenter.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    ProfileFragment_MembersInjector.injectPresenter(instance, getProfileFragmentPresenter());
    ProfileFragment_MembersInjector.injectSaveSharedPreferenceUseCase(instance, providesSaveSharedPreferences());
    return instance;
  }

  private CouponsFragment injectCouponsFragment(CouponsFragment instance) {
    BaseFragment_MembersInjector.injectGetCurrentAddressUseCase(instance, new GetCurrentAddressUseCase());
    BaseFragment_MembersInjector.injectCheckAddressDataUseCase(instance, new CheckAddressDataUseCase());
    CouponsFragment_MembersInjector.injectPresenter(instance, getCouponsFragmentPresenter());
    return instance;
  }

  /**
   * Needs only a preferences reader.
   */
  private DeeplinkMapper injectDeeplinkMapper(DeeplinkMapper instance) {
    DeeplinkMapper_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, providesSharedPreferencesDataUseCase());
    return instance;
  }

  /**
   * Receives a city use case whose chain holds both the shared Database and an ApiImplementation.
   */
  private DropdownDialog injectDropdownDialog(DropdownDialog instance) {
    DropdownDialog_MembersInjector.injectDatabaseGetAllCitiesUseCase(instance, getDatabaseGetAllCitiesUseCase());
    return instance;
  }

  /**
   * Receives only a save preferences use case.
   */
  private UpdateDialog injectUpdateDialog(UpdateDialog instance) {
    UpdateDialog_MembersInjector.injectSaveSharedPreferencesUseCase(instance, providesSaveSharedPreferences());
    return instance;
  }

  /**
   * Receives only a save preferences use case.
   */
  private AnsweredReviewDialog injectAnsweredReviewDialog(AnsweredReviewDialog instance) {
    AnsweredReviewDialog_MembersInjector.injectSaveSharedPreferenceUseCase(instance, providesSaveSharedPreferences());
    return instance;
  }

  /**
   * Gets a saver and a reader, each on its own SharedPreferencesRepository.
   */
  private DialogNewYear injectDialogNewYear(DialogNewYear instance) {
    DialogNewYear_MembersInjector.injectSaveSharedPreferenceUseCase(instance, providesSaveSharedPreferences());
    DialogNewYear_MembersInjector.injectGetSharedPreferencesUseCase(instance, providesSharedPreferencesDataUseCase());
    return instance;
  }

  /**
   * Gets a LogoutUseCase on its own preferences domain repository.
   */
  private ConfirmLogOutDialog injectConfirmLogOutDialog(ConfirmLogOutDialog instance) {
    ConfirmLogOutDialog_MembersInjector.injectLogoutUseCase(instance, getLogoutUseCase());
    return instance;
  }

  /**
   * Reader injected before saver; the two do not share a repository object.
   */
  private NewYearNotificationService injectNewYearNotificationService(NewYearNotificationService instance) {
    NewYearNotificationService_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, providesSharedPreferencesDataUseCase());
    NewYearNotificationService_MembersInjector.injectSaveSharedPreferenceDataUseCase(instance, providesSaveSharedPreferences());
    return instance;
  }

  /**
   * Receives only a save preferences use case.
   */
  private IxtarioFirebaseService injectIxtarioFirebaseService(IxtarioFirebaseService instance) {
    IxtarioFirebaseService_MembersInjector.injectSaveSharedPreferenceUseCase(instance, providesSaveSharedPreferences());
    return instance;
  }

  /**
   * Receives only a save preferences use case.
   */
  private NotificationHelper injectNotificationHelper(NotificationHelper instance) {
    NotificationHelper_MembersInjector.injectSaveSharedPreferenceUseCase(instance, providesSaveSharedPreferences());
    return instance;
  }

  /**
   * Collects the two modules before construction; setters can be called in any order and more than
   * once, the last value winning.
   */
  public static final class Builder {
    /**
     * Left null unless set; build replaces null with a new RepositoryModule.
     */
    private RepositoryModule repositoryModule;

    /**
     * Must be set before build, which rejects null.
     */
    private DatabaseModule databaseModule;

    /**
     * Private so the builder is obtained only through DaggerRepositoryComponent.builder.
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right away on a null module, so a
     * null never reaches build's defaulting.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Same immediate null check; passing null here fails at this call, not at build.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Example: builder().build() throws IllegalStateException because no DatabaseModule was given,
     * while builder().databaseModule(m).build() succeeds and creates a default RepositoryModule.
     */
    public RepositoryComponent build() {
      // The repository module is optional because a no-argument instance can be created here.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The DatabaseModule cannot be defaulted this way, so a missing one throws
      // IllegalStateException naming DatabaseModule.
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      return new DaggerRepositoryComponent(repositoryModule, databaseModule);
    }
  }
}
