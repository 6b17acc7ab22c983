/*
 * Builds FcmBroadcastReceiver instances for Dagger from four providers. The constructor and create
 * only store the providers. get pulls one value from each provider in a fixed order and hands them
 * to newInstance, which calls the receiver's constructor with the same argument order.
 */
package kz.ixtario.chocofoodapp.presentation.receivers;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmToken;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenOld;
import kz.ixtario.chocofoodapp.domain.usecases.functions.base.ApplicationInformationUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class FcmBroadcastReceiver_Factory implements Factory<FcmBroadcastReceiver> {
  /**
   * Providers are kept instead of resolved values, so each get call resolves the dependencies at
   * the time of the call.
   */
  private final Provider<SendFcmToken> sendFcmTokenProvider;

  private final Provider<SendFcmTokenOld> sendFcmTokenOldProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<ApplicationInformationUseCase> applicationInformationUseCaseProvider;

  public FcmBroadcastReceiver_Factory(Provider<SendFcmToken> sendFcmTokenProvider,
      Provider<SendFcmTokenOld> sendFcmTokenOldProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<ApplicationInformationUseCase> applicationInformationUseCaseProvider) {
    this.sendFcmTokenProvider = sendFcmTokenProvider;
    this.sendFcmTokenOldProvider = sendFcmTokenOldProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.applicationInformationUseCaseProvider = applicationInformationUseCaseProvider;
  }

  @Override
  public FcmBroadcastReceiver get() {
    // Every get calls all four providers in turn. If one of them throws, the later providers are
    // not called and no receiver is built.
    return newInstance(sendFcmTokenProvider.get(), sendFcmTokenOldProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), applicationInformationUseCaseProvider.get());
  }

  public static FcmBroadcastReceiver_Factory create(
      Provider<SendFcmToken> sendFcmTokenProvider,
      Provider<SendFcmTokenOld> sendFcmTokenOldProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<ApplicationInformationUseCase> applicationInformationUseCaseProvider) {
    return new FcmBroadcastReceiver_Factory(sendFcmTokenProvider, sendFcmTokenOldProvider, getSharedPreferenceDataUseCaseProvider, applicationInformationUseCaseProvider);
  }

  /**
   * Code that already holds the four dependencies can build a receiver directly with this method,
   * without providers. get routes through here too, so both paths construct the receiver the same
   * way.
   */
  public static FcmBroadcastReceiver newInstance(SendFcmToken sendFcmToken,
      SendFcmTokenOld sendFcmTokenOld,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      ApplicationInformationUseCase applicationInformationUseCase) {
    return new FcmBroadcastReceiver(sendFcmToken, sendFcmTokenOld, getSharedPreferenceDataUseCase, applicationInformationUseCase);
  }
}
