/*
 * Declares a view-only contract with no presenter and no members beyond BaseView.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BaseView

interface LicenseFragmentContract {

    interface View : BaseView

}
