/*
 * Injects a DatabaseGetAllCitiesUseCase into a DropdownDialog, taking one value from the stored
 * provider on each injectMembers call.
 */
package kz.ixtario.chocofoodapp.presentation.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.database.city.DatabaseGetAllCitiesUseCase;

@SuppressWarnings("rawtypes")
public final class DropdownDialog_MembersInjector implements MembersInjector<DropdownDialog> {
  private final Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider;

  public DropdownDialog_MembersInjector(
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider) {
    this.databaseGetAllCitiesUseCaseProvider = databaseGetAllCitiesUseCaseProvider;
  }

  /**
   * Adds nothing over the constructor and returns a new injector every time.
   */
  public static MembersInjector<DropdownDialog> create(
      Provider<DatabaseGetAllCitiesUseCase> databaseGetAllCitiesUseCaseProvider) {
    return new DropdownDialog_MembersInjector(databaseGetAllCitiesUseCaseProvider);
  }

  @Override
  public void injectMembers(DropdownDialog instance) {
    injectDatabaseGetAllCitiesUseCase(instance, databaseGetAllCitiesUseCaseProvider.get());
  }

  public static void injectDatabaseGetAllCitiesUseCase(DropdownDialog instance,
      DatabaseGetAllCitiesUseCase databaseGetAllCitiesUseCase) {
    // The direct field write needs databaseGetAllCitiesUseCase to be non-private and accessible
    // from this package. A null dialog instance throws a NullPointerException.
    instance.databaseGetAllCitiesUseCase = databaseGetAllCitiesUseCase;
  }
}
