/*
 * Only the view side is declared: the view keeps all BaseView duties and adds
 * initiateReturnCommentary as its one extra call.
 */
package kz.ixtario.chocofoodapp.presentation.contracts

import kz.ixtario.chocofoodapp.presentation.base.BaseView

/**
 * The order's comment screen: the typed comment goes back to the ordering step that opened it.
 */
interface OrderingCommentFragmentContract {

    interface View : BaseView {

        fun initiateReturnCommentary()
    }
}
