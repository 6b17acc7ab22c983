package kz.lanralia.msdk.ui

/**
 * Функция для сборки объекта опций оплаты
 */
public fun paymentOptions(block: LanraLiaPaymentOptions.() -> Unit): LanraLiaPaymentOptions {
    // Applies the DSL block to a fresh options object and returns that same instance.
    val lanraLiaPaymentOptions = LanraLiaPaymentOptions()
    block(lanraLiaPaymentOptions)
    return lanraLiaPaymentOptions
}
