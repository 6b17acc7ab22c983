/*
 * Builds CheckCurrentAddressApproveUseCase objects for Dagger from two shared-preference use
 * cases, one that reads and one that saves. The constructor and create store one provider for
 * each. get pulls a value from each provider and hands both to newInstance, which calls the use
 * case constructor. newInstance can also be called directly with ready objects, bypassing the
 * providers.
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.address;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase;

public final class CheckCurrentAddressApproveUseCase_Factory implements Factory<CheckCurrentAddressApproveUseCase> {
  /**
   * Read side of the pair; its provider is asked for a value on every get call, not once when the
   * factory is constructed.
   */
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider;

  public CheckCurrentAddressApproveUseCase_Factory(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.saveSharedPreferenceDataUseCaseProvider = saveSharedPreferenceDataUseCaseProvider;
  }

  @Override
  public CheckCurrentAddressApproveUseCase get() {
    // Java evaluates arguments left to right, so the read provider runs before the save provider;
    // if either throws, no use case is built.
    return newInstance(getSharedPreferenceDataUseCaseProvider.get(), saveSharedPreferenceDataUseCaseProvider.get());
  }

  public static CheckCurrentAddressApproveUseCase_Factory create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<SaveSharedPreferenceUseCase> saveSharedPreferenceDataUseCaseProvider) {
    return new CheckCurrentAddressApproveUseCase_Factory(getSharedPreferenceDataUseCaseProvider, saveSharedPreferenceDataUseCaseProvider);
  }

  public static CheckCurrentAddressApproveUseCase newInstance(
      GetSharedPreferenceDataUseCase getSharedPreferenceDataUseCase,
      SaveSharedPreferenceUseCase saveSharedPreferenceDataUseCase) {
    return new CheckCurrentAddressApproveUseCase(getSharedPreferenceDataUseCase, saveSharedPreferenceDataUseCase);
  }
}
