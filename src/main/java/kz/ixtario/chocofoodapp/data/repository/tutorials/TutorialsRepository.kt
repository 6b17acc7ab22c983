/*
 * Wraps two tutorial API calls: one fetches featured screens and one marks a tutorial screen as
 * viewed. Each unwraps the HTTP response, and an unsuccessful response ends the Observable with
 * NetworkException. The data map is passed to the API unchanged.
 */
package kz.ixtario.chocofoodapp.data.repository.tutorials

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import kz.ixtario.chocofoodapp.data.api.ApiImplementation
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.TutorialScreen
import kz.ixtario.chocofoodapp.domain.repository.tutorials.TutorialsDomainRepository

class TutorialsRepository @Inject constructor(var apiImplementation: ApiImplementation) :
        TutorialsDomainRepository {

    override fun featuredScreens(data: HashMap<String, Any>): Observable<ArrayList<TutorialScreen>> {
        return apiImplementation.getFeaturedScreens(data)
                .map { result ->
                    if (!result.isSuccessful) throw NetworkException(result)
                    result.body()
                }
    }

    /**
     * The emitted value is the response body typed as Unit. A subscriber only learns whether the
     * viewed call succeeded, and it gets one emission per response.
     */
    override fun tutorialScreenViewed(tutorialId: Int, data: HashMap<String, Any>): Observable<Unit> {
        return apiImplementation.tutorialScreenViewed(tutorialId, data)
                .map { response ->
                    if (!response.isSuccessful) throw NetworkException(response)
                    response.body()
                }
    }
}
