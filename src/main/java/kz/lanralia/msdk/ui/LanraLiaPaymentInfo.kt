package kz.lanralia.msdk.ui

import com.renbero.msdk.core.domain.entities.PaymentInfo
import kz.lanralia.msdk.ui.threeDSecure.LanraLiaThreeDSecureInfo
import java.util.UUID

/**
 * Класс, содержащий данные, необходимые для проведения платежа с помощью платежной формы
 */
public class LanraLiaPaymentInfo constructor(
    merchantId: Int,
    paymentId: String?,
    amount: Long,
    currency: String,
    description: String? = null,
    customerId: String? = null,
    country: String? = null,
    token: String? = null,
    languageCode: String? = null,
    receiptData: String? = null,
    /**
     * Объект с параметрами для аутентификации 3D-Secure
     */
    threeDSecureInfo: LanraLiaThreeDSecureInfo? = null,
    hideSavedWallets: Boolean = false,

    /**
     * Предопределенный способ оплаты
     */
    forcePaymentMethod: String? = null,

    /**
     * Строка, необходимая для верификации
     */
    signature: String? = null,
) : PaymentInfo(
    merchantId,
    paymentId ?: UUID.randomUUID().toString(),
    amount,
    currency,
    description,
    customerId,
    country,
    token,
    languageCode,
    receiptData,
    threeDSecureInfo,
    hideSavedWallets,
    forcePaymentMethod,
    signature,
)
