/*
 * Derives a user's balance, display state, agreement status, cashback percent, lowest-percent
 * limit and a parameterised link from nested Freedom data and config, any of which may be null.
 * Missing parts fall back to defaults: balance 0, percent 0.0, limit 10000. As a Parcelable it
 * writes each nullable part behind a 0/1 presence flag, and the Parcel constructor must read in
 * the same order: data, config, account ID, then agreement.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.presentation.freedom.State

data class FreedomUser(
    @SerializedName("data") val data: FreedomData?,
    @SerializedName("config") val config: FreedomConfig?,
    val chocoAccountID: String? = null,
    @SerializedName("is_agreement_accepted") val isAgreementAccepted: Boolean? = null
) : Parcelable {
    fun getBalance() = data?.attributes?.balance ?: 0

    /**
     * Any balance other than 0 gives BONUS; a missing balance counts as 0 and gives INFO.
     */
    fun getState() = if (getBalance() == 0) State.INFO else State.BONUS

    /**
     * Only an unanswered agreement (null) qualifies, and config must be active exactly true; a
     * null isActive counts as inactive.
     */
    fun hasToShowAgreement() = isAgreementAccepted == null && config?.isActive == true

    fun isAgreementDeclined() = isAgreementAccepted == false && config?.isActive == true

    fun getCashBackPercent() : Double {
        return data?.attributes?.freedomCashback?.percent ?: 0.0
    }

    /**
     * Picks the entry with the smallest percent, so percents 5.0 and 2.0 give the 2.0 entry's
     * limit; an entry with a null percent sorts before all others. A null or empty list, or a null
     * limit on the picked entry, gives 10000.
     */
    fun getLimitNonUser(): Int {
        return config?.limits?.sortedBy {
            it.percent
        }?.getOrNull(0)?.limit ?: 10000
    }

    fun getPercentFreedomUser(): Double? {
        return getCashBackPercent()
    }

    /**
     * Null when config or its link is null; otherwise appends the current locale code (or ru) as a
     * path segment, then project, balance, choco_account_id (empty when null) and is_client as 1
     * or 0.
     */
    fun getLink(): String? {
        config?.link?.let {
            val lang = AppController.getInstance().currentLocale?.locale ?: "ru"
            return Uri.parse(it).buildUpon()
                .appendPath(lang)
                .appendQueryParameter("project", "Ixtario")
                .appendQueryParameter("balance", getBalance().toString())
                .appendQueryParameter("choco_account_id", chocoAccountID ?: "")
                .appendQueryParameter("is_client", isClientBit())
                .build()
                .toString()
        } ?: return null
    }

    /**
     * A null isClient hides it as well; it must be exactly false.
     */
    fun isShown() = config?.isActive == true && data?.attributes?.isClient == false

    fun isFreedomUser() = data?.attributes?.isClient ?: false

    private fun isClientBit(): String = if (isFreedomUser()) "1" else "0"

    /**
     * Every override replaces the current value, so default arguments clear balance, agreement and
     * isActive to null; when data, attributes or config is null it stays null and its overrides
     * are dropped.
     */
    fun getDebugUser(isClient: Boolean, chocoID: String = "", balance: Int? = null, agreementAccepted: Boolean? = null, isActive: Boolean? = null): FreedomUser {
        return copy(
            data = data?.run {
                data.copy(
                    attributes = data.attributes?.copy(
                        balance = balance,
                        isClient = isClient
                    )
                )
            },
            config = config?.run { config.copy(isActive = isActive) },
            chocoAccountID = chocoID,
            isAgreementAccepted = agreementAccepted
        )
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { FreedomData.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { FreedomConfig.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }

        if (config == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }

        parcel.writeString(chocoAccountID)

        if(isAgreementAccepted == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(isAgreementAccepted == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreedomUser> {
        override fun createFromParcel(parcel: Parcel): FreedomUser {
            return FreedomUser(parcel)
        }

        override fun newArray(size: Int): Array<FreedomUser?> {
            return arrayOfNulls(size)
        }
    }
}
