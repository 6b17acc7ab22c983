/*
 * Turns a View into a DialogDeliveredOrderDetailBinding through bind, which throws when required
 * child views are missing.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.view.View
import kz.ixtario.chocofoodapp.databinding.DialogDeliveredOrderDetailBinding

internal object DeliveredOrderDetailDialogBindingClosure2 : (View) -> DialogDeliveredOrderDetailBinding {
    override fun invoke(p1: View) = DialogDeliveredOrderDetailBinding.bind(p1)
}
