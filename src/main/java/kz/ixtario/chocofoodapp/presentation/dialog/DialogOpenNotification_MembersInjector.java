/*
 * Fills the two injectable fields of a DialogOpenNotification, the subscribe use case and the
 * shared-preference use case, from providers passed in at construction. injectMembers reads each
 * provider once per call and hands the value to a static setter. Those static setters also let
 * other code set a single field without holding any providers. Injection has to happen before the
 * dialog reads either field, since they stay unset until then.
 */
package kz.ixtario.chocofoodapp.presentation.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.RestaurantOpenNotificationSubscribeUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;

public final class DialogOpenNotification_MembersInjector implements MembersInjector<DialogOpenNotification> {
  private final Provider<RestaurantOpenNotificationSubscribeUseCase> restaurantOpenNotificationSubscribeUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  public DialogOpenNotification_MembersInjector(
      Provider<RestaurantOpenNotificationSubscribeUseCase> restaurantOpenNotificationSubscribeUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    this.restaurantOpenNotificationSubscribeUseCaseProvider = restaurantOpenNotificationSubscribeUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
  }

  public static MembersInjector<DialogOpenNotification> create(
      Provider<RestaurantOpenNotificationSubscribeUseCase> restaurantOpenNotificationSubscribeUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider) {
    return new DialogOpenNotification_MembersInjector(restaurantOpenNotificationSubscribeUseCaseProvider, getSharedPreferenceDataUseCaseProvider);
  }

  @Override
  public void injectMembers(DialogOpenNotification instance) {
    // The subscribe use case is set before the shared-preference one. Each get() may return a
    // fresh object for every dialog, depending on provider scope.
    injectRestaurantOpenNotificationSubscribeUseCase(instance, restaurantOpenNotificationSubscribeUseCaseProvider.get());
    injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
  }

  public static void injectRestaurantOpenNotificationSubscribeUseCase(
      DialogOpenNotification instance,
      RestaurantOpenNotificationSubscribeUseCase restaurantOpenNotificationSubscribeUseCase) {
    // This writes the field directly, so the dialog's fields must not be private. That works here
    // because both classes are in the same package.
    instance.restaurantOpenNotificationSubscribeUseCase = restaurantOpenNotificationSubscribeUseCase;
  }

  public static void injectGetSharedPreferenceDataUseCase(DialogOpenNotification instance,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase) {
    instance.getSharedPreferenceDataUseCase = getSharedPreferenceDataUseCase;
  }
}
