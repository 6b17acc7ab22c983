/*
 * Declares a single method that injects dependencies into a given AdvertisementWebViewFragment.
 */
package kz.ixtario.chocofoodapp.presentation.AdvertisementWebView;

public interface AdvertisementWebViewFragment_GeneratedInjector {
  void injectAdvertisementWebViewFragment(
      AdvertisementWebViewFragment advertisementWebViewFragment);
}
