/*
 * Supplies ProfileFragmentPresenter objects to Dagger from fourteen providers: user history
 * retrieval, three history database use cases, shared-preference write and read, active-order
 * filtering, username and email updates, email validation, order cancellation, the user profile
 * request, notification settings sending and the ErrorHelper. The constructor or create only keeps
 * the providers. Each get call takes one value from each provider, in constructor order, and
 * forwards them through newInstance to the presenter constructor, producing a new presenter every
 * time.
 */
package kz.ixtario.chocofoodapp.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.data.error.ErrorHelper;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseAddAllHistoryItemsUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseClearHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.database.history.DatabaseGetAllHistoryItemUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.CancelOrderUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetUserHistoryUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendNotificationSetting;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateEmailUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateUsernameUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.email.EmailValidationUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.functions.orders.FilterActiveOrdersUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class ProfileFragmentPresenter_Factory implements Factory<ProfileFragmentPresenter> {
  /**
   * This is the first presenter argument. Unlike the orders review factory, the history request
   * provider comes before the database use cases here, so argument order differs between the two
   * presenters.
   */
  private final Provider<GetUserHistoryUseCase> historyOrdersUseCaseProvider;

  private final Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider;

  private final Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider;

  private final Provider<DatabaseGetAllHistoryItemUseCase> databaseGetAllHistoryItemUseCaseProvider;

  /**
   * In this factory the preference write provider is declared before the read provider, the
   * reverse of the orders review factory. Each newInstance call must follow this file's order.
   */
  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider;

  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  /**
   * Provides FilterActiveOrdersUseCase, the seventh presenter argument. Its value is fetched only
   * inside get, never at factory construction.
   */
  private final Provider<FilterActiveOrdersUseCase> filterActiveOrdersUseCaseProvider;

  private final Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider;

  private final Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

  private final Provider<EmailValidationUseCase> emailValidationUseCaseProvider;

  /**
   * Typed as CancelOrderUseCase; the field name differs from the type, and only the type governs
   * what Dagger supplies here.
   */
  private final Provider<CancelOrderUseCase> cancelOrdersUseCaseProvider;

  /**
   * Provides UserProfileUseCase for the twelfth presenter argument, ahead of the notification
   * settings dependency.
   */
  private final Provider<UserProfileUseCase> profileUseCaseProvider;

  /**
   * Provides the SendNotificationSetting dependency as the thirteenth presenter argument, just
   * before ErrorHelper.
   */
  private final Provider<SendNotificationSetting> sendNotificationSettingsProvider;

  /**
   * ErrorHelper is the fourteenth and last presenter argument.
   */
  private final Provider<ErrorHelper> errorHelperProvider;

  /**
   * Stores all fourteen providers as given, with no null checks and no eager get calls. A missing
   * binding or a null provider therefore only shows up when this factory's get runs.
   */
  public ProfileFragmentPresenter_Factory(
      Provider<GetUserHistoryUseCase> historyOrdersUseCaseProvider,
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<DatabaseGetAllHistoryItemUseCase> databaseGetAllHistoryItemUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FilterActiveOrdersUseCase> filterActiveOrdersUseCaseProvider,
      Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrdersUseCaseProvider,
      Provider<UserProfileUseCase> profileUseCaseProvider,
      Provider<SendNotificationSetting> sendNotificationSettingsProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    this.historyOrdersUseCaseProvider = historyOrdersUseCaseProvider;
    this.databaseClearAllHistoryItemUseCaseProvider = databaseClearAllHistoryItemUseCaseProvider;
    this.databaseAddAllHistoryItemsUseCaseProvider = databaseAddAllHistoryItemsUseCaseProvider;
    this.databaseGetAllHistoryItemUseCaseProvider = databaseGetAllHistoryItemUseCaseProvider;
    this.saveSharedPreferenceUseCaseProvider = saveSharedPreferenceUseCaseProvider;
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.filterActiveOrdersUseCaseProvider = filterActiveOrdersUseCaseProvider;
    this.updateUsernameUseCaseProvider = updateUsernameUseCaseProvider;
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.emailValidationUseCaseProvider = emailValidationUseCaseProvider;
    this.cancelOrdersUseCaseProvider = cancelOrdersUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.sendNotificationSettingsProvider = sendNotificationSettingsProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public ProfileFragmentPresenter get() {
    // The fourteen provider calls run left to right in constructor order before newInstance is
    // entered. If any provider throws, no presenter is built and the exception reaches the caller
    // of get. Whether presenters share instances depends on the providers, not on this method.
    return newInstance(historyOrdersUseCaseProvider.get(), databaseClearAllHistoryItemUseCaseProvider.get(), databaseAddAllHistoryItemsUseCaseProvider.get(), databaseGetAllHistoryItemUseCaseProvider.get(), saveSharedPreferenceUseCaseProvider.get(), getSharedPreferenceDataUseCaseProvider.get(), filterActiveOrdersUseCaseProvider.get(), updateUsernameUseCaseProvider.get(), updateEmailUseCaseProvider.get(), emailValidationUseCaseProvider.get(), cancelOrdersUseCaseProvider.get(), profileUseCaseProvider.get(), sendNotificationSettingsProvider.get(), errorHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only wraps the providers in a new factory and
   * resolves nothing.
   */
  public static ProfileFragmentPresenter_Factory create(
      Provider<GetUserHistoryUseCase> historyOrdersUseCaseProvider,
      Provider<DatabaseClearHistoryUseCase> databaseClearAllHistoryItemUseCaseProvider,
      Provider<DatabaseAddAllHistoryItemsUseCase> databaseAddAllHistoryItemsUseCaseProvider,
      Provider<DatabaseGetAllHistoryItemUseCase> databaseGetAllHistoryItemUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceUseCaseProvider,
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FilterActiveOrdersUseCase> filterActiveOrdersUseCaseProvider,
      Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<EmailValidationUseCase> emailValidationUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrdersUseCaseProvider,
      Provider<UserProfileUseCase> profileUseCaseProvider,
      Provider<SendNotificationSetting> sendNotificationSettingsProvider,
      Provider<ErrorHelper> errorHelperProvider) {
    return new ProfileFragmentPresenter_Factory(historyOrdersUseCaseProvider, databaseClearAllHistoryItemUseCaseProvider, databaseAddAllHistoryItemsUseCaseProvider, databaseGetAllHistoryItemUseCaseProvider, saveSharedPreferenceUseCaseProvider, getSharedPreferenceDataUseCaseProvider, filterActiveOrdersUseCaseProvider, updateUsernameUseCaseProvider, updateEmailUseCaseProvider, emailValidationUseCaseProvider, cancelOrdersUseCaseProvider, profileUseCaseProvider, sendNotificationSettingsProvider, errorHelperProvider);
  }

  /**
   * Builds the presenter from dependencies already in hand, skipping the providers. Its parameter
   * list mirrors the presenter constructor positionally, so inserting or moving a dependency there
   * means updating this method, get and create together.
   */
  public static ProfileFragmentPresenter newInstance(
      GetUserHistoryUseCase historyOrdersUseCase,
      DatabaseClearHistoryUseCase databaseClearAllHistoryItemUseCase,
      DatabaseAddAllHistoryItemsUseCase databaseAddAllHistoryItemsUseCase,
      DatabaseGetAllHistoryItemUseCase databaseGetAllHistoryItemUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceUseCase,
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      FilterActiveOrdersUseCase filterActiveOrdersUseCase,
      UpdateUsernameUseCase updateUsernameUseCase, UpdateEmailUseCase updateEmailUseCase,
      EmailValidationUseCase emailValidationUseCase, CancelOrderUseCase cancelOrdersUseCase,
      UserProfileUseCase profileUseCase, SendNotificationSetting sendNotificationSettings,
      ErrorHelper errorHelper) {
    return new ProfileFragmentPresenter(historyOrdersUseCase, databaseClearAllHistoryItemUseCase, databaseAddAllHistoryItemsUseCase, databaseGetAllHistoryItemUseCase, saveSharedPreferenceUseCase, getSharedPreferenceDataUseCase, filterActiveOrdersUseCase, updateUsernameUseCase, updateEmailUseCase, emailValidationUseCase, cancelOrdersUseCase, profileUseCase, sendNotificationSettings, errorHelper);
  }
}
