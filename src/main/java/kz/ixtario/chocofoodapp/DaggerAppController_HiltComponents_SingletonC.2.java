/*
 * Builds the use-case objects that view models receive, each from dependencies looked up on the
 * singleton component through the singletonCImpl reference. Every method here is private and takes
 * no arguments. Each one constructs a new use case with `new` on every call, so two calls yield
 * two distinct use-case objects even when the dependencies they wrap come from the same singleton
 * accessors. The only state the methods share is singletonCImpl; whether the repositories it
 * returns are shared instances is decided by the singleton component, not here. Nothing requires
 * calling the methods in any particular order.
 */
package kz.ixtario.chocofoodapp;

import kz.ixtario.chocofoodapp.domain.database.address.DeleteAllAddressesExceptCurrentUseCase;
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.AddCartItemsWithAdditionalsUseCase;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.database.search_history.ClearQueryUseCase;
import kz.ixtario.chocofoodapp.domain.database.search_history.GetQueryUseCase;
import kz.ixtario.chocofoodapp.domain.database.search_history.InsertQueryUseCase;
import kz.ixtario.chocofoodapp.domain.database.story.DatabaseUpdateSlideUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SuggestAddressesUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ChocoTokenUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RecaptchaSiteTokenUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestSMSCodeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByIdSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailWithIntervalUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderPaymentStatusUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptStormyUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.MarkOrderReviewedUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderReasonsUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetCourierTrackNetworkUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetEtaForOrderUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestStormyV2UseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetPaginatedPromotionsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetPromotionsByRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.AddRestOpenStatsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantDeliveryCostUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantReviewDetailSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.review.CreateOrderReviewUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.review.GetReviewChipsUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.search.SearchResultPagingUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.FreezeUserUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateEmailUseCaseSuspend;
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase;

// Private factory methods that build the view-model use cases from the singleton's domain repositories.
public final class DaggerAppController_HiltComponents_SingletonC {
  /**
   * Subclass of AppController_HiltComponents.ViewModelC that supplies the view-model-level
   * construction logic; it keeps no use-case instances of its own and delegates every repository
   * lookup to singletonCImpl.
   */
  private static final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {
    /**
     * Source of every repository and shared-preference use case passed to the constructors below;
     * being final, it cannot be reassigned after construction, so all factory methods of one
     * ViewModelCImpl read from the same singleton.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Needs three repositories at once (cart storage, additionals and restaurant data), passed in
     * the order the constructor declares them; any change to that constructor's parameter list
     * must be mirrored here.
     */
    private AddCartItemsWithAdditionalsUseCase addCartItemsWithAdditionalsUseCase() {
      return new AddCartItemsWithAdditionalsUseCase(singletonCImpl.cartDomainRepository(), singletonCImpl.additionalsDomainRepository(), singletonCImpl.restaurantDomainRepository());
    }

    /**
     * The preferences use case comes first and the order repository second here, the reverse of
     * cancelOrderUseCaseSuspend below; each call site follows its own constructor's parameter
     * order.
     */
    private GetOrderPaymentStatusUseCaseSuspend getOrderPaymentStatusUseCaseSuspend() {
      return new GetOrderPaymentStatusUseCaseSuspend(singletonCImpl.getSharedPreferenceDataUseCase(), singletonCImpl.orderDomainRepository());
    }

    /**
     * Same two dependencies as getOrderPaymentStatusUseCaseSuspend, but with the order repository
     * as the first argument.
     */
    private CancelOrderUseCaseSuspend cancelOrderUseCaseSuspend() {
      return new CancelOrderUseCaseSuspend(singletonCImpl.orderDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * The only factory here that takes another use case instead of a repository from
     * singletonCImpl: it passes the result of this class's getRestaurantUseCaseSuspendable(), so
     * its data source follows whatever that method builds.
     */
    private GetRestaurantDeliveryCostUseCase getRestaurantDeliveryCostUseCase() {
      return new GetRestaurantDeliveryCostUseCase(getRestaurantUseCaseSuspendable());
    }

    private GetUserHistoryUseCaseSuspend getUserHistoryUseCaseSuspend() {
      return new GetUserHistoryUseCaseSuspend(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * chocoTokenUseCase, authorizationUseCase, requestSMSCodeUseCase and recaptchaSiteTokenUseCase
     * all wrap the same authorizationDomainRepository accessor and differ only in the use-case
     * class they construct.
     */
    private ChocoTokenUseCase chocoTokenUseCase() {
      return new ChocoTokenUseCase(singletonCImpl.authorizationDomainRepository());
    }

    private AuthorizationUseCase authorizationUseCase() {
      return new AuthorizationUseCase(singletonCImpl.authorizationDomainRepository());
    }

    /**
     * Unlike the user and authorization factories, logout depends on the shared-preferences
     * repository rather than a user or authorization repository.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(singletonCImpl.sharedPreferencesDomainRepository());
    }

    /**
     * getCurrentAddressUseCase, saveAddressUseCase2 and deleteAllAddressesExceptCurrentUseCase all
     * wrap addressesDomainRepository, while address suggestions just below use the separate
     * geocodedAddressDomainRepository.
     */
    private GetCurrentAddressUseCase getCurrentAddressUseCase() {
      return new GetCurrentAddressUseCase(singletonCImpl.addressesDomainRepository());
    }

    private SuggestAddressesUseCaseSuspend suggestAddressesUseCaseSuspend() {
      return new SuggestAddressesUseCaseSuspend(singletonCImpl.geocodedAddressDomainRepository());
    }

    /**
     * Names both its return type and the constructed type by the fully qualified api.address path
     * instead of an import.
     */
    private kz.ixtario.chocofoodapp.domain.usecases.api.address.SaveAddressUseCase saveAddressUseCase2() {
      return new kz.ixtario.chocofoodapp.domain.usecases.api.address.SaveAddressUseCase(singletonCImpl.addressesDomainRepository());
    }

    /**
     * Both cart database factories here take only the cart repository, the same accessor that
     * addCartItemsWithAdditionalsUseCase uses as its first argument.
     */
    private DatabaseUpdateCartItemUseCaseSuspend databaseUpdateCartItemUseCaseSuspend() {
      return new DatabaseUpdateCartItemUseCaseSuspend(singletonCImpl.cartDomainRepository());
    }

    private DatabaseRemoveCertainCartUseCaseSuspend databaseRemoveCertainCartUseCaseSuspend() {
      return new DatabaseRemoveCertainCartUseCaseSuspend(singletonCImpl.cartDomainRepository());
    }

    private RequestSMSCodeUseCase requestSMSCodeUseCase() {
      return new RequestSMSCodeUseCase(singletonCImpl.authorizationDomainRepository());
    }

    private RecaptchaSiteTokenUseCase recaptchaSiteTokenUseCase() {
      return new RecaptchaSiteTokenUseCase(singletonCImpl.authorizationDomainRepository());
    }

    private GetReviewChipsUseCase getReviewChipsUseCase() {
      return new GetReviewChipsUseCase(singletonCImpl.orderDomainRepository());
    }

    /**
     * Review creation needs the shared-preference data use case in addition to the order
     * repository, whereas getReviewChipsUseCase above takes the order repository alone.
     */
    private CreateOrderReviewUseCase createOrderReviewUseCase() {
      return new CreateOrderReviewUseCase(singletonCImpl.orderDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Argument order here is preferences first and repository second, matching
     * getOrderPaymentStatusUseCaseSuspend rather than createOrderReviewUseCase just above.
     */
    private MarkOrderReviewedUseCase markOrderReviewedUseCase() {
      return new MarkOrderReviewedUseCase(singletonCImpl.getSharedPreferenceDataUseCase(), singletonCImpl.orderDomainRepository());
    }

    private GetCityByIdSuspend getCityByIdSuspend() {
      return new GetCityByIdSuspend(singletonCImpl.citiesDomainRepository());
    }

    private GetOrderDetailUseCase getOrderDetailUseCase() {
      return new GetOrderDetailUseCase(singletonCImpl.orderDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Built with the same two dependencies in the same order as getOrderDetailUseCase; the two
     * factories differ only in the use-case class.
     */
    private GetOrderDetailWithIntervalUseCase getOrderDetailWithIntervalUseCase() {
      return new GetOrderDetailWithIntervalUseCase(singletonCImpl.orderDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    /**
     * Courier tracking, ETA and the secure-request factory draw on orderingDomainRepository, a
     * different accessor from the orderDomainRepository used by the order, cancellation and review
     * factories.
     */
    private GetCourierTrackNetworkUseCase getCourierTrackNetworkUseCase() {
      return new GetCourierTrackNetworkUseCase(singletonCImpl.orderingDomainRepository());
    }

    private GetEtaForOrderUseCase getEtaForOrderUseCase() {
      return new GetEtaForOrderUseCase(singletonCImpl.orderingDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    private PostSecureRequestStormyV2UseCaseSuspend postSecureRequestStormyV2UseCaseSuspend() {
      return new PostSecureRequestStormyV2UseCaseSuspend(singletonCImpl.orderingDomainRepository());
    }

    private GetOrderReceiptStormyUseCase getOrderReceiptStormyUseCase() {
      return new GetOrderReceiptStormyUseCase(singletonCImpl.orderDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase());
    }

    private CancelOrderReasonsUseCaseSuspend cancelOrderReasonsUseCaseSuspend() {
      return new CancelOrderReasonsUseCaseSuspend(singletonCImpl.orderDomainRepository());
    }

    private DeleteAllAddressesExceptCurrentUseCase deleteAllAddressesExceptCurrentUseCase() {
      return new DeleteAllAddressesExceptCurrentUseCase(singletonCImpl.addressesDomainRepository());
    }

    private GetPaginatedPromotionsUseCase getPaginatedPromotionsUseCase() {
      return new GetPaginatedPromotionsUseCase(singletonCImpl.promotionsDomainRepository());
    }

    private GetRestaurantReviewDetailSuspend getRestaurantReviewDetailSuspend() {
      return new GetRestaurantReviewDetailSuspend(singletonCImpl.restaurantDomainRepository());
    }

    private GetPromotionsByRestaurantUseCase getPromotionsByRestaurantUseCase() {
      return new GetPromotionsByRestaurantUseCase(singletonCImpl.promotionsDomainRepository());
    }

    private AddRestOpenStatsUseCase addRestOpenStatsUseCase() {
      return new AddRestOpenStatsUseCase(singletonCImpl.restaurantDomainRepository());
    }

    private FreezeUserUseCase freezeUserUseCase() {
      return new FreezeUserUseCase(singletonCImpl.userDomainRepository());
    }

    /**
     * Search results use searchDomainRepository, while the three query-history factories that
     * follow share searchHistoryDomainRepository.
     */
    private SearchResultPagingUseCase searchResultPagingUseCase() {
      return new SearchResultPagingUseCase(singletonCImpl.searchDomainRepository());
    }

    private InsertQueryUseCase insertQueryUseCase() {
      return new InsertQueryUseCase(singletonCImpl.searchHistoryDomainRepository());
    }

    private GetQueryUseCase getQueryUseCase() {
      return new GetQueryUseCase(singletonCImpl.searchHistoryDomainRepository());
    }

    private ClearQueryUseCase clearQueryUseCase() {
      return new ClearQueryUseCase(singletonCImpl.searchHistoryDomainRepository());
    }

    /**
     * Story slides are the only use case here built on storyDomainRepository.
     */
    private DatabaseUpdateSlideUseCaseSuspend databaseUpdateSlideUseCaseSuspend() {
      return new DatabaseUpdateSlideUseCaseSuspend(singletonCImpl.storyDomainRepository());
    }

    /**
     * The only factory that takes both getSharedPreferenceDataUseCase and
     * saveSharedPreferenceUseCase; they are the second and third constructor arguments, after
     * userDomainRepository.
     */
    private UpdateEmailUseCaseSuspend updateEmailUseCaseSuspend() {
      return new UpdateEmailUseCaseSuspend(singletonCImpl.userDomainRepository(), singletonCImpl.getSharedPreferenceDataUseCase(), singletonCImpl.saveSharedPreferenceUseCase());
    }
  }
}
