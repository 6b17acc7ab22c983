/*
 * Loads advertisement banners straight from ApiImplementation instead of a domain repository, then
 * turns each successful response body into a list of AdvertisementBanner with
 * AdvertisementActionMapper. The four query values are lateinit, so initializeParams must run
 * before createObservableObject; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.base

import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import kz.ixtario.chocofoodapp.data.api.ApiImplementation
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.mappers.AdvertisementActionMapper
import kz.ixtario.chocofoodapp.domain.models.AdvertisementBanner
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetAdvertisementBannerUseCase @Inject constructor(@param:Named("executor_thread")
                                                        executorThread: Scheduler,
                                                        @param:Named("ui_thread")
                                                        uiThread: Scheduler,
                                                        internal var advertisementActionMapper: AdvertisementActionMapper) : BaseUseCase<ArrayList<AdvertisementBanner>>(executorThread, uiThread) {

    lateinit var mobile_agent: String
    lateinit var slug: String
    lateinit var image_size: String
    lateinit var city: String

    /**
     * Created directly rather than injected, so the injection graph cannot replace this client.
     */
    internal var apiImplementation = ApiImplementation()

    fun initializeParams(mobile_agent: String, slug: String, image_size: String, city: String) {
        this.mobile_agent = mobile_agent
        this.slug = slug
        this.image_size = image_size
        this.city = city
    }

    override fun createObservableObject(): Observable<ArrayList<AdvertisementBanner>> {
        return apiImplementation.getAdvertisementBanner(mobile_agent, slug, image_size, city)
                .map { response ->
                    if (!response.isSuccessful) {
                        // Throwing inside map makes RxJava end the stream with onError, which
                        // carries the failed response.
                        throw NetworkException(response)
                    }
                    // A successful response with no body throws NullPointerException here, which
                    // also reaches subscribers as onError.
                    advertisementActionMapper.transform(response.body()!!)
                }
    }


}
