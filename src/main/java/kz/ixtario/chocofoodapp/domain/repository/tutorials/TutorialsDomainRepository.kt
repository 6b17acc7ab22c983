/*
 * Declares loading featured tutorial screens from a parameter map and reporting one tutorial as
 * viewed by id, both as Observables.
 */
package kz.ixtario.chocofoodapp.domain.repository.tutorials

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import kz.ixtario.chocofoodapp.domain.models.TutorialScreen

interface TutorialsDomainRepository {
    fun featuredScreens(data:HashMap<String, Any>) : Observable<ArrayList<TutorialScreen>>
    fun tutorialScreenViewed(tutorialId:Int, data:HashMap<String, Any>) : Observable<Unit>
}
