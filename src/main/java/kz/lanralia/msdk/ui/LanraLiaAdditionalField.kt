package kz.lanralia.msdk.ui

import com.renbero.msdk.ui.base.PaymentOptionsDsl

/**
 * DSL обёртка для дополнительного поля ввода на экране оплаты
 */
@PaymentOptionsDsl
public class LanraLiaAdditionalField(

    /**
     * Тип вводимых данных
     */
    public var type: LanraLiaAdditionalFieldType? = null,

    /**
     * Значение поля
     */
    public var value: String? = null,
)
