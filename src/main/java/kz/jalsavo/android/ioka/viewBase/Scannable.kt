/*
 * Lets a fragment open a card scanner and get the scanned card number back. startCardScanner
 * starts the scanner activity for a result, using a fixed request code. The result then arrives at
 * onActivityResult, which ignores other request codes and passes the formatted number to
 * onCardScanned.
 */
package kz.jalsavo.android.ioka.viewBase

import android.content.Intent
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

internal interface Scannable {
    fun onCardScanned(cardNumber: String)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CARD_IO_SCAN_REQUEST -> {
                // Nothing is reported when the result intent is null or has no scan extra.
                if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                    val result: CreditCard? = data.getParcelableExtra(
                        CardIOActivity.EXTRA_SCAN_RESULT
                    )
                    // An extra that holds no card still gives an empty string.
                    onCardScanned(result?.formattedCardNumber ?: "")
                }
            }
        }
    }

    fun startCardScanner(fragment: BaseFragment) {
        val intent = Intent(fragment.context, CardIOActivity::class.java).apply {
            putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
            putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
            putExtra("io.card.payment.intentSenderIsPayPal", false)
            // hides the manual entry button
            putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
            putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
            putExtra("io.card.payment.hideLogo", true)
            putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
        }

        fragment.startActivityForResult(intent, CARD_IO_SCAN_REQUEST, null)
    }

    private companion object {
        const val CARD_IO_SCAN_REQUEST = 420
    }
}
