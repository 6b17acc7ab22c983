/*
 * Binds one authorization account row by putting the account's email on a radio button. The button
 * is checked and set in the demi-bold typeface only when the row's adapter position equals the
 * chosen index passed in; otherwise it is unchecked and set in the regular typeface. bind runs
 * initializeData before initializeListeners, so the listener is detached while the checked state
 * is set. User toggles then report the button and the row's position to the IViewClickListener.
 */
package kz.ixtario.chocofoodapp.presentation.viewholders

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.AuthorizationAccount
import kz.ixtario.chocofoodapp.presentation.adapters.AuthorizationAccountsAdapter
import kz.ixtario.chocofoodapp.presentation.helpers.typeface.TypefaceHelper
import kz.ixtario.chocofoodapp.presentation.interfaces.IViewClickListener

class AuthorizationAccountsHolder(
    var context: Context,
    var listener: IViewClickListener,
    var adapter: AuthorizationAccountsAdapter,
    itemView: View
) : RecyclerView.ViewHolder(
    itemView
), CompoundButton.OnCheckedChangeListener {
    fun bind(currentChosen: Int, account: AuthorizationAccount) {
        initializeData(currentChosen, account)
        initializeListeners()
    }

    fun initializeData(currentChosen: Int, account: AuthorizationAccount) {
        itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton_fragment_authorization_accounts)
            .text = account.email
        // Recycled holders still carry the listener from an earlier bind, so setting isChecked
        // with it attached would fire onCheckedChanged as if the user had tapped.
        itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton_fragment_authorization_accounts)
            .setOnCheckedChangeListener(null)
        // Example: with currentChosen 2, only the row at position 2 is checked and shown in the
        // demi-bold typeface.
        if (currentChosen == adapterPosition) {
            itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton_fragment_authorization_accounts).isChecked = true
            itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton_fragment_authorization_accounts)
                .typeface = TypefaceHelper.getAvenirDemiBold(context)
        } else {
            itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton_fragment_authorization_accounts).isChecked = false
            itemView.findViewById<AppCompatRadioButton>(R.id.radiobutton_fragment_authorization_accounts)
                .typeface = TypefaceHelper.getAvenirRegular(context)
        }
    }

    fun initializeListeners() {
        itemView?.findViewById<AppCompatRadioButton>(R.id.radiobutton_fragment_authorization_accounts)?.setOnCheckedChangeListener(this)
    }

    /**
     * This fires on both checking and unchecking, and isChecked is ignored, so the listener gets
     * the same call either way.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        listener.onViewClicked(buttonView, adapterPosition)
    }
}
