/*
 * Handles a logout broadcast. It starts the logout, wipes WebView storage and cookies, and waits
 * for the address cleanup. If the PATH extra matches NOT_REDIRECT_URLS it stops there. Otherwise
 * it clears the cart, restarts FoodActivity in a fresh task and disconnects centrifugoManager.
 */
package kz.ixtario.chocofoodapp.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebStorage

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import kz.ixtario.chocofoodapp.domain.database.address.DeleteAllAddressesExceptCurrentUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase
import kz.ixtario.chocofoodapp.presentation.activities.FoodActivity

class LogoutReceiver @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val deleteAllAddressesExceptCurrentUseCase: DeleteAllAddressesExceptCurrentUseCase,
    private val databaseClearCartAndAdditionalUseCaseSuspend: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val centrifugoManager: CentrifugoManager
) : BroadcastReceiver() {

    companion object {
        /**
         * Substrings matched against the PATH extra; a match skips clearing the cart, the restart
         * and the disconnect.
         */
        val NOT_REDIRECT_URLS = listOf(
            "v2/orders/"
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        logoutUseCase.initiateLogout()

        // Удаляем данные WebView
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        // runBlocking keeps onReceive from going on until the suspend use case finishes.
        runBlocking {
            deleteAllAddressesExceptCurrentUseCase.invoke()
        }

        val path = intent.getStringExtra("PATH").orEmpty()
        // For example, PATH "api/v2/orders/5" contains "v2/orders/", so the method returns early
        // and the socket stays connected. A missing or empty PATH always goes on.
        if (path.isNotEmpty() && NOT_REDIRECT_URLS.any { path.contains(it) }) return

        runBlocking {
            databaseClearCartAndAdditionalUseCaseSuspend.invoke(false)
        }

        val reIntent = Intent(context, FoodActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a receiver context. CLEAR_TASK drops
            // the existing task so the old screens are gone.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(reIntent)
        centrifugoManager.disconnect()
    }
}
