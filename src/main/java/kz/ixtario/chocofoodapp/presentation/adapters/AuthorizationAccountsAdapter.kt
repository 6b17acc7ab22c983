/*
 * Binds a fixed list of authorization accounts to radio rows. Every holder is built with the
 * context, the listener and the adapter itself, and bind receives the chosen index with each
 * account. The index starts at -1, so no row counts as chosen until initializeCurrentChosen sets
 * one.
 */
package kz.ixtario.chocofoodapp.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener
import kz.ixtario.chocofoodapp.presentation.viewholders.AuthorizationAccountsHolder

/**
 * The accounts found for a phone, one radio row each; the row at the chosen position is checked
 * (-1: none).
 */
class AuthorizationAccountsAdapter(
    private val context: Context,
    private val accounts: List<AuthorizationAccount>,
    private val listener: IViewClickListener
) : RecyclerView.Adapter<AuthorizationAccountsHolder>() {

    private var currentChosen = -1

    /**
     * Only stores the index. Rows already bound keep their state until they are bound again.
     */
    fun initializeCurrentChosen(position: Int) {
        currentChosen = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AuthorizationAccountsHolder(
        context, listener, this,
        LayoutInflater.from(parent.context).inflate(R.layout.viewholder_authorization_account, parent, false)
    )

    override fun onBindViewHolder(holder: AuthorizationAccountsHolder, position: Int) =
        holder.bind(currentChosen, accounts[position])

    override fun getItemCount() = accounts.size
}
