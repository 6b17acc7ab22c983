/*
 * Declares fetching a static map image as a stream from a parameter map.
 */
package kz.ixtario.chocofoodapp.domain.repository.address

import io.reactivex.Observable

import java.io.InputStream
import java.util.HashMap

interface YandexDomainRepository {
    fun staticImage(data:HashMap<String, Any>): Observable<InputStream>
}
