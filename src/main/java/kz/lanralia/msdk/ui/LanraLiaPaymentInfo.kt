package kz.lanralia.msdk.ui

import com.renbero.msdk.core.domain.entities.PaymentInfo
import kz.lanralia.msdk.ui.threeDSecure.LanraLiaThreeDSecureInfo
import java.util.UUID

/**
 * Класс, содержащий данные, необходимые для проведения платежа с помощью платежной формы
 */
public class LanraLiaPaymentInfo constructor(
    projectId: Int,
    paymentId: String?,
    paymentAmount: Long,
    paymentCurrency: String,
    paymentDescription: String? = null,
    customerId: String? = null,
    regionCode: String? = null,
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
    projectId,
    paymentId ?: UUID.randomUUID().toString(),
    paymentAmount,
    paymentCurrency,
    paymentDescription,
    customerId,
    regionCode,
    token,
    languageCode,
    receiptData,
    threeDSecureInfo,
    hideSavedWallets,
    forcePaymentMethod,
    signature,
)
