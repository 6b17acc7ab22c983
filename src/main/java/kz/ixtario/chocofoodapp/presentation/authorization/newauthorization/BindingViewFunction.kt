/*
 * Binds an already inflated view to the new authorization layout's generated binding, usable
 * wherever a (View) -> binding function is expected.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentNewAuthorizationBinding

internal object BindingViewFunction : (View) -> FragmentNewAuthorizationBinding {

    override fun invoke(view: View): FragmentNewAuthorizationBinding {
        return FragmentNewAuthorizationBinding.bind(view)
    }
}
