/*
 * Holds one accepted payment method, converts it to and from the cross-platform xplat
 * PaymentMethod, and can travel through Android Parcels. The constructor is private, so instances
 * come only from the companion from() or from the Parcel Creator. writeToParcel and
 * createFromParcel must use the same field order: auth-method count and names, type name, gateway,
 * card-network count and names, merchant id.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.xplat.yandex.pay.PaymentMethod as XplatPaymentMethod

class PaymentMethod private constructor(
    private val allowedAuthMethods: List<AuthMethod>,
    private val type: PaymentMethodType,
    private val gateway: Gateway,
    private val allowedCardNetworks: List<CardNetwork>,
    private val gatewayMerchantId: GatewayMerchantID,
) : Parcelable {

    /**
     * A new xplat object and new mutable lists are built on every access, so changes to those
     * lists never reach this object.
     */
    internal val xplat: XplatPaymentMethod
        get() = XplatPaymentMethod(
            allowedAuthMethods.map { it.xplat }.toMutableList(),
            type.xplat,
            gateway.value,
            allowedCardNetworks.map { it.xplat }.toMutableList(),
            gatewayMerchantId.value
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes before the names so the reader knows how many strings to read; for
        // example, two auth methods write 2 and then two enum names.
        dest.writeInt(allowedAuthMethods.size)
        allowedAuthMethods.forEach {
            dest.writeString(it.name)
        }
        dest.writeString(type.name)
        gateway.writeToParcel(dest, flags)
        dest.writeInt(allowedCardNetworks.size)
        allowedCardNetworks.forEach {
            dest.writeString(it.name)
        }
        gatewayMerchantId.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = Creator()

        @JvmSynthetic
        fun from(xplat: XplatPaymentMethod): PaymentMethod = PaymentMethod(
            xplat.allowedAuthMethods.map { AuthMethod.from(it) },
            PaymentMethodType.from(xplat.type),
            Gateway.from(xplat.gateway),
            xplat.allowedCardNetworks.map { CardNetwork.from(it) },
            GatewayMerchantID.from(xplat.gatewayMerchantId),
        )
    }

    class Creator : Parcelable.Creator<PaymentMethod> {

        /**
         * Enums travel as their names, so valueOf throws on an unknown name, and !! throws if a
         * string reads back as null.
         */
        override fun createFromParcel(source: Parcel): PaymentMethod = PaymentMethod(
            allowedAuthMethods = List(source.readInt()) { AuthMethod.valueOf(source.readString()!!) },
            type = PaymentMethodType.valueOf(source.readString()!!),
            gateway = Gateway.CREATOR.createFromParcel(source),
            allowedCardNetworks = List(source.readInt()) { CardNetwork.valueOf(source.readString()!!) },
            gatewayMerchantId = GatewayMerchantID.CREATOR.createFromParcel(source),
        )

        override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
    }
}
