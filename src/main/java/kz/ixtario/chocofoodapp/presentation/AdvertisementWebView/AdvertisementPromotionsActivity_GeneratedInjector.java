/*
 * Declares a single method that injects dependencies into a given AdvertisementPromotionsActivity.
 */
package kz.ixtario.chocofoodapp.presentation.AdvertisementWebView;

public interface AdvertisementPromotionsActivity_GeneratedInjector {
  void injectAdvertisementPromotionsActivity(AdvertisementPromotionsActivity advertisementPromotionsActivity);
}
