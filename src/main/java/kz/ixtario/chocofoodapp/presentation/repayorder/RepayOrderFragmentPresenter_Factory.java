/*
 * Builds a RepayOrderFragmentPresenter from eight Dagger providers. The factory stores the
 * providers at construction and resolves them only in get(). get() passes the eight values, in
 * constructor order, to newInstance, which creates a new presenter with new on every call.
 * create() is a static wrapper over the constructor, and newInstance can be called directly with
 * ready instances when no providers are involved.
 */
package kz.ixtario.chocofoodapp.presentation.repayorder;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetQuasaViaStatusUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.RepayOrderUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

/**
 * Its only state is the final provider fields. Nothing is cached between get() calls.
 */
public final class RepayOrderFragmentPresenter_Factory
    implements Factory<RepayOrderFragmentPresenter> {
  /**
   * Supplies the GetQuasaViaStatusUseCase, which is the first presenter constructor argument. The
   * other fields follow the same order as the constructor parameters.
   */
  private final Provider<GetQuasaViaStatusUseCase> quasaViaStatusUseCaseProvider;

  private final Provider<RepayOrderUseCase> repayOrderUsecaseProvider;

  /**
   * The provider field, its type, and the newInstance parameter that receives its value
   * (postCloudPaymentStatusUseCase) each use different names. The value always goes third, as a
   * PostSecureRequestUseCase.
   */
  private final Provider<PostSecureRequestUseCase> secureRequestUseCaseProvider;

  private final Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider;

  private final Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Keeps the providers as given. A null one is only noticed when get() dereferences it.
   */
  public RepayOrderFragmentPresenter_Factory(
      Provider<GetQuasaViaStatusUseCase> quasaViaStatusUseCaseProvider,
      Provider<RepayOrderUseCase> repayOrderUsecaseProvider,
      Provider<PostSecureRequestUseCase> secureRequestUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.quasaViaStatusUseCaseProvider = quasaViaStatusUseCaseProvider;
    this.repayOrderUsecaseProvider = repayOrderUsecaseProvider;
    this.secureRequestUseCaseProvider = secureRequestUseCaseProvider;
    this.getRestaurantUseCaseProvider = getRestaurantUseCaseProvider;
    this.getOrderDetailUseCaseProvider = getOrderDetailUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  /**
   * Calls each provider's get() exactly once, left to right, then builds the presenter. Because
   * all eight types differ, reordering these arguments would not compile.
   */
  @Override
  public RepayOrderFragmentPresenter get() {
    return newInstance(quasaViaStatusUseCaseProvider.get(),
        repayOrderUsecaseProvider.get(),
        secureRequestUseCaseProvider.get(),
        getRestaurantUseCaseProvider.get(),
        getOrderDetailUseCaseProvider.get(),
        getSharedPreferenceDataUseCaseProvider.get(),
        saveSharedPreferenceDataUseCaseProvider.get(),
        errorHelperProvider.get());
  }

  /**
   * Equivalent to the constructor. Each call makes a new factory over the same provider objects.
   */
  public static RepayOrderFragmentPresenter_Factory create(
      Provider<GetQuasaViaStatusUseCase> quasaViaStatusUseCaseProvider,
      Provider<RepayOrderUseCase> repayOrderUsecaseProvider,
      Provider<PostSecureRequestUseCase> secureRequestUseCaseProvider,
      Provider<GetRestaurantUseCase> getRestaurantUseCaseProvider,
      Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new RepayOrderFragmentPresenter_Factory(quasaViaStatusUseCaseProvider,
        repayOrderUsecaseProvider,
        secureRequestUseCaseProvider,
        getRestaurantUseCaseProvider,
        getOrderDetailUseCaseProvider,
        getSharedPreferenceDataUseCaseProvider,
        saveSharedPreferenceDataUseCaseProvider,
        errorHelperProvider);
  }

  /**
   * This is the only call to the presenter constructor in the factory. If that constructor gains,
   * loses or reorders a parameter, this method, get(), create(), the constructor and the fields
   * must change together.
   */
  public static RepayOrderFragmentPresenter newInstance(
      GetQuasaViaStatusUseCase getQuasaViaStatusUseCase,
      RepayOrderUseCase repayOrderUseCase,
      PostSecureRequestUseCase postCloudPaymentStatusUseCase,
      GetRestaurantUseCase getRestaurantUseCase,
      GetOrderDetailUseCase getOrderDetailUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase, ErrorHelper errorHelper) {
    return new RepayOrderFragmentPresenter(getQuasaViaStatusUseCase,
        repayOrderUseCase,
        postCloudPaymentStatusUseCase,
        getRestaurantUseCase,
        getOrderDetailUseCase,
        getSharedPreferenceDataUseCase,
        saveSharedPreferenceUseCase,
        errorHelper);
  }
}
