/*
 * Injects a MapFragment with two values. The base GetSharedPreferenceDataUseCase is set through
 * BaseFragment_MembersInjector, and a FusedLocationProviderClient is stored in the fragment's
 * locationManager field.
 */
package kz.ixtario.chocofoodapp.presentation.fragments;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase;
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment_MembersInjector;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider;

  private final Provider<FusedLocationProviderClient> locationManagerProvider;

  public MapFragment_MembersInjector(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FusedLocationProviderClient> locationManagerProvider) {
    this.getSharedPreferenceDataUseCaseProvider = getSharedPreferenceDataUseCaseProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<GetSharedPreferenceDataUseCase> getSharedPreferenceDataUseCaseProvider,
      Provider<FusedLocationProviderClient> locationManagerProvider) {
    return new MapFragment_MembersInjector(getSharedPreferenceDataUseCaseProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Sets the base field first, then the location client. Both providers are queried on every
    // injection, so injecting again replaces both values.
    BaseFragment_MembersInjector.injectGetSharedPreferenceDataUseCase(instance, getSharedPreferenceDataUseCaseProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * The field named locationManager receives a FusedLocationProviderClient from Google Play
   * services location. Because the assignment is direct, that field must be reachable from this
   * package.
   */
  public static void injectLocationManager(MapFragment instance,
      FusedLocationProviderClient locationManager) {
    instance.locationManager = locationManager;
  }
}
