/*
 * Declares the two sides of the search screen's presenter and view pairing as method signatures
 * only. The presenter takes queries and result items, and it returns a city slug. Every other
 * presenter method returns nothing, so its outcomes can reach the screen only through calls on
 * View. View covers setup, list updates, dialogs, speech input and results that arrive as Intents.
 */
package kz.ixtario.chocofoodapp.presentation.search

import android.content.Intent

import kz.ixtario.chocofoodapp.domain.models.SearchableItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.ComplexRestaurant
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface SearchFragmentContract {

    /**
     * The View here is the nested interface below, not android.view.View.
     */
    interface Presenter: BasePresenter<View> {
        fun initiateSearch(searchQuery: String)
        /**
         * This method returns nothing, so the result of the check must reach the fragment through
         * View methods such as the dialog or detail calls.
         */
        fun initiateCheckSearchedItemStatus(searchedItem: SearchableItem)
        fun initiateExtractCitySlug(): String
        fun initiateGetRestaurantInformation()
        fun initiateClearCart()
    }

    interface View: BaseView {
        fun initializeDependencies()
        fun initializeSearchAdapter()
        fun initializeSearchLayoutManager()
        fun initializeSearchFieldFilters()
        fun initializeLoaderDialog()
        fun initiateProgressSearch()
        fun initiateClearSearchList()
        fun initiateUpdateAdapter()
        fun initiateSendMetricsEvents()
        fun displayRestaurantDetail()
        fun displaySpeechLayout()
        fun dismissSpeechLayout()
        fun displayOutOfDeliveryAreaDialog()
        fun displayRestaurantClosedDialog()
        fun displayRestaurantStoppedDialog()
        fun dismissContent()
        fun displayContent()
        fun displayClearCartDialog(complexRestaurant: ComplexRestaurant)
        fun displaySpeechDialog()

        /**
         * Both this method and processSpeechResult take a nullable Intent, so implementations must
         * cope with null data.
         */
        fun processClearCartResult(data: Intent?)
        fun initiateTriggerSearch()
        fun processSearch(searchableItems: ArrayList<SearchableItem>)
        fun initializeSearchQuery(query: String)
        fun initializeSearchResults(searchResults: ArrayList<SearchableItem>)
        fun processRestaurantInformation(complexRestaurant: ComplexRestaurant)
        fun initializeRestaurant(complexRestaurant: ComplexRestaurant)
        fun processSpeechResult(data: Intent?)
    }
}
