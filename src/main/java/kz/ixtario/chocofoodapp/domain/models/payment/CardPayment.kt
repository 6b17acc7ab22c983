/*
 * Wraps a saved bank card as a payment choice and makes it parcelable. The parcel holds only the
 * card's own fields. The card writes them and the card's generated creator reads them back, so the
 * two sides must stay in step.
 */
package kz.ixtario.chocofoodapp.domain.models.payment

import kotlinx.parcelize.parcelableCreator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.BankCard

class CardPayment(private val card: BankCard) : Payment(), Parcelable {

    override fun getIcon(): Int {
        // VISA and MASTER_CARD get brand icons, and any other type, null included, gets the
        // generic card icon.
        return when (card.cardType) {
            BankCard.CardType.VISA -> R.drawable.ic_visa_24
            BankCard.CardType.MASTER_CARD -> R.drawable.ic_mastercard
            else -> R.drawable.ic_credit_card_24
        }
    }

    override fun getTitleShort(context: Context): String {
        return context.getString(R.string.fragment_bank_card_title_pay) + " *" + card.lastFour
    }

    override fun getTitle(context: Context): String {
        // The type value is lowercased and then capitalized, so a value such as MASTERCARD with
        // last four 4321 becomes "Mastercard *4321".
        return card.cardType?.value?.lowercase(Locale.ROOT)?.capitalize() + " *" + card.lastFour
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        card.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CardPayment> {
        override fun createFromParcel(parcel: Parcel): CardPayment {
            return CardPayment(parcelableCreator<BankCard>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CardPayment?> {
            return arrayOfNulls(size)
        }
    }
}
