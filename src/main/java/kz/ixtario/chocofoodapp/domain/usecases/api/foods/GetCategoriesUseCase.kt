/*
 * Use case that fetches food categories. A caller first stores a query map with initializeParams;
 * createObservableObject then passes that map to the repository's categories call and returns its
 * stream of category lists.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.foods

import io.reactivex.Observable
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

import kz.ixtario.chocofoodapp.domain.models.Category
import kz.ixtario.chocofoodapp.domain.repository.foods.FoodsDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.base.BaseUseCase

class GetCategoriesUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    var foodsDomainRepository: FoodsDomainRepository
) : BaseUseCase<ArrayList<Category>>(executorThread, uiThread) {

    /**
     * Because this is lateinit, reading it before initializeParams throws
     * UninitializedPropertyAccessException, so that call must come first.
     */
    lateinit var data: HashMap<String, Any>

    fun initializeParams(data: HashMap<String, Any>) {
        this.data = data
    }

    override fun createObservableObject(): Observable<ArrayList<Category>> {
        return foodsDomainRepository.categories(data)
    }
}
