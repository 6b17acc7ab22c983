package kz.lanralia.msdk.ui

import com.renbero.msdk.ui.base.PaymentOptionsDsl

/**
 * DSL обёртка для дополнительных полей ввода на экране оплаты
 */
@PaymentOptionsDsl
public class LanraLiaAdditionalFields : ArrayList<LanraLiaAdditionalField>() {
    /**
     * The field is added only after the block has configured it, so order of calls gives field
     * order.
     */
    public fun field(block: (LanraLiaAdditionalField) -> Unit) {
        val field = LanraLiaAdditionalField()
        block(field)
        add(field)
    }
}
