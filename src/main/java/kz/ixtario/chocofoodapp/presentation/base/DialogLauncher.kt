/*
 * Shows dialog fragments by adding them under a tag in one transaction, after removing any
 * fragment already under that tag. Both public overloads go to a private show that checks the
 * activity is present and not finishing and the dialog not visible. It uses the activity's
 * fragment manager for BaseActivity hosts, else the dialog's own, and commits allowing state loss.
 * An IllegalStateException or NullPointerException is printed and makes the result false.
 */
package kz.ixtario.chocofoodapp.presentation.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding

object DialogLauncher {

    fun show(activity: AppCompatActivity, baseFragment: BaseDialog<ViewBinding>, tag: String) {
        show(activity, baseFragment as DialogFragment, tag, null)
    }

    fun show(activity: AppCompatActivity, dialogFragment: DialogFragment, tag: String) {
        show(activity, dialogFragment, tag, null)
    }

    private fun initiateCheckShowPossible(activity: AppCompatActivity?, dialogFragment: DialogFragment) =
        if (activity == null || activity.isFinishing || dialogFragment.isVisible) false else true

    private fun initializeArguments(dialogFragment: DialogFragment, args: Bundle?) {
        if (args != null) {
            dialogFragment.arguments = args
        }
    }

    private fun initializeFragmentManager(
        activity: AppCompatActivity?,
        dialogFragment: DialogFragment
    ): FragmentManager {
        return if (activity is BaseActivity) {
            activity.supportFragmentManager
        } else {
            // Throws IllegalStateException when the dialog is not attached to a manager, which
            // show catches and turns into false.
            dialogFragment.requireFragmentManager()
        }
    }

    private fun initiateRemoveOldFragment(
        fragmentManager: FragmentManager,
        fragmentTransaction: FragmentTransaction,
        tag: String
    ) {
        // The removal and the add below share one transaction, so a fragment already under this
        // tag is replaced in a single commit.
        fragmentManager.findFragmentByTag(tag)?.let {
            fragmentTransaction.remove(it)
        }
    }

    private fun initializeFragment(
        fragmentTransaction: FragmentTransaction,
        dialogFragment: DialogFragment,
        tag: String
    ) {
        fragmentTransaction.add(
            dialogFragment,
            tag
        )
        // Allowing state loss lets the commit go through after the activity has saved its state
        // instead of throwing; the dialog may then be lost on recreation.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun show(
        activity: AppCompatActivity?,
        dialogFragment: DialogFragment,
        tag: String,
        args: Bundle?
    ): Boolean {
        return try {
            if (!initiateCheckShowPossible(activity, dialogFragment)) return false
            initializeArguments(dialogFragment, args)
            val fragmentManager = initializeFragmentManager(activity, dialogFragment)
            val fragmentTransaction = fragmentManager.beginTransaction()
            initiateRemoveOldFragment(fragmentManager, fragmentTransaction, tag)
            initializeFragment(fragmentTransaction, dialogFragment, tag)
            true
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
            false
        } catch (exception: NullPointerException) {
            exception.printStackTrace()
            false
        }
    }

}
