/*
 * Defines the feedback screen contract. The view checks and requests storage permission, mails the
 * developers, writes text content to a File, and opens WhatsApp or a store URI. The WhatsApp
 * transition is annotated @Throws PackageManager.NameNotFoundException for Java callers. The
 * presenter only handles the visited state.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import android.content.pm.PackageManager
import java.io.File
import kz.ixtario.chocofoodapp.presentation.base.BasePresenter
import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface CallbackCentreFragmentContract {

    interface View : BaseView {

        fun initializeDependencies()
        fun initializeVisitedState()

        // user
        fun initiateCheckStoragePermission()
        fun initiateMailDevelopers()
        fun initiateRequestStoragePermission()

        fun displayAcceptedMailDialog()

        // ux
        @Throws(PackageManager.NameNotFoundException::class)
        fun initiateWhatsappTransition()
        fun composeWhatsapp()
        fun initiateWhatsappMarketTransition()
        /**
         * Takes the store URI as a plain String.
         */
        fun initiateMarketTransition(marketUri: String)

        // util
        fun initializeInformationFile(content: String): File
    }

    interface Presenter : BasePresenter<View> {

        // cache
        fun initializeVisitedState()
    }
}
