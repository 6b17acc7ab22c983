/*
 * Launches the card.io scanner activity and turns the card data it returns into a Result.
 * createIntent configures the scan from a Config, whose brandColor tints the guide frame.
 * parseResult reads the scanned card from the result intent and joins the converted expiry month
 * and year into a month/year string.
 */
package com.renbero.msdk.ui.cardScanning

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.renbero.msdk.ui.utils.extensions.core.fourDigitYearToTwoDigitYear
import com.renbero.msdk.ui.utils.extensions.core.oneDigitMonthToTwoDigitMonth
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

class CardScanningActivityContract :
    ActivityResultContract<CardScanningActivityContract.Config, CardScanningActivityContract.Result>() {

    /**
     * Camera scanning with expiry detection is enabled, while cardholder name and expiry are not
     * required and the logo is hidden.
     */
    override fun createIntent(context: Context, input: Config): Intent {
        return Intent(context, CardIOActivity::class.java).apply {
            putExtra("io.card.payment.noCamera", false)
            putExtra("io.card.payment.requireCardholderName", false)
            putExtra("io.card.payment.scanExpiry", true)
            putExtra("io.card.payment.requireExpiry", false)
            putExtra("io.card.payment.hideLogo", true)
            putExtra("io.card.payment.intentSenderIsPayPal", false)
            putExtra("io.card.payment.keepApplicationTheme", false)
            // Returns straight after a scan, skipping the confirmation screen and the manual entry
            // fallback.
            putExtra("io.card.payment.suppressConfirmation", true)
            putExtra("io.card.payment.suppressManual", true)
            putExtra("io.card.payment.guideColor", input.brandColor)
        }
    }

    /**
     * resultCode is not checked. A null intent, or one without the scan extra, leaves pan and
     * cardHolderName null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        val scanResult = if (intent != null &&
            intent.hasExtra("io.card.payment.scanResult")
        ) intent.getParcelableExtra<CreditCard>("io.card.payment.scanResult") else null
        val month = scanResult?.expiryMonth.oneDigitMonthToTwoDigitMonth()
        val year = scanResult?.expiryYear.fourDigitYearToTwoDigitYear()
        // Expiry is built only when both converted parts are non-null, so parts 07 and 25 give
        // 07/25. Otherwise expiry is null.
        val isExpiryValid = month != null && year != null
        return Result(
            scanResult?.cardNumber,
            scanResult?.cardholderName,
            if (isExpiryValid) "$month/$year" else null
        )
    }

    class Config(val brandColor: Int)

    data class Result(
        val pan: String? = null,
        val cardHolderName: String? = null,
        val expiry: String? = null
    ) {
        override fun toString(): String {
            return "Result(pan=$pan, cardHolderName=$cardHolderName, expiry=$expiry)"
        }
    }

}
