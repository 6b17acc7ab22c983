/*
 * Fetches a static map image from ApiImplementation with caller-built query data and emits the
 * response body as a raw byte stream for the caller to decode.
 */
package kz.ixtario.chocofoodapp.data.repository.address

import io.reactivex.Observable
import java.io.InputStream
import java.util.HashMap
import javax.inject.Inject
import kz.ixtario.chocofoodapp.data.api.ApiImplementation
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.repository.address.YandexDomainRepository

class YandexRepository @Inject constructor(var apiImplementation: ApiImplementation) :
    YandexDomainRepository {
    override fun staticImage(data: HashMap<String, Any>): Observable<InputStream> {
        // The HashMap is handed to the API call unchanged, so the caller builds every image
        // parameter.
        return apiImplementation.staticImage(data)
            .map {
                if (it.isSuccessful) {
                    // byteStream exposes the body as an InputStream instead of loading the whole
                    // image into memory here.
                    it.body()?.byteStream()
                } else {
                    throw NetworkException(it)
                }
            }
    }
}
