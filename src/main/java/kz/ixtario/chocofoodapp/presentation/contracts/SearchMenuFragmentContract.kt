/*
 * Declares a view-only search contract: the view fills a searchable list, filters it by query and
 * switches between empty and result states.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface SearchMenuFragmentContract {

    interface View : BaseView {
        fun initializeAdapter()
        fun fillSearchableList()
        fun performSearch(query: String)
        fun fillResultList(query: String)
        fun formatToLowerCase(source: String, destination: String): Boolean
        /**
         * May return null, so callers must handle a missing food.
         */
        fun getFood(oid: String): Food?
        fun displayEmptyList()
        fun displayList()
        fun displaySpeechLayout()
        fun displaySpeechDialog()
        fun dismissSpeechLayout()
        fun initiateSearchMenuClear()
        fun initiateBackTransition(position: Int)
    }

}
