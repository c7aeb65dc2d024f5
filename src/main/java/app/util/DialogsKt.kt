/*
 * Two helpers that build and show dialogs under a caller-given tag: a message dialog hosted by a
 * fragment's child fragment manager, and a fixed error dialog shown through a given fragment
 * manager.
 */
package app.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resources3.ResourceIds
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import dialog.listener.DialogCancelListener

@Suppress("MagicNumber")
fun showMessageDialog(
    fragment: Fragment,
    description: String,
    dialogId: Int,
    dialogTag: String,
) {
    // Showing through childFragmentManager ties the dialog to the fragment rather than its
    // activity.
    MessageDialogFragment.Builder(dialogId).apply {
        withImageId(R.drawable.ic_il_document_address)
        withTitle(fragment.getString(ResourceIds.messageDialogTitle))
        withDescription(description)
        withPrimaryButtonText(fragment.getString(R.string.continue_button))
        withPrimaryButtonDismissal(true)
        // Only fragments implementing DialogCancelListener are registered as the primary-button
        // listener; other fragments get the dialog without one.
        if (fragment is DialogCancelListener) {
            withPrimaryListenerFragment(fragment)
        }
        withToolbarIcon(R.drawable.ic_ui_close)
    }.build().show(fragment.childFragmentManager, dialogTag)
}

@Suppress("MagicNumber")
fun showErrorDialog(
    activity: Activity,
    fragmentManager: FragmentManager,
    dialogTag: String,
) {
    val configuration =
        ConfigurableDialogFragment.Configuration.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(ResourceIds.errorDialogMessage)
            .setPositiveButton(R.string.ok, null)
            .build()
    ConfigurableDialogFragment.newInstance(configuration).show(fragmentManager, dialogTag)
}
