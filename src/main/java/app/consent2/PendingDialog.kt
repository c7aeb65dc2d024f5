/*
 * Builds a pending-state message dialog with a fixed title, image and button text, plus the given
 * description string.
 */
package app.consent2

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.res3.AppResources
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.ComponentResources
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener

/**
 * The caller fragment must also implement both listener interfaces, because it is registered as
 * both the primary-button listener and the dismiss listener.
 */
internal fun <T> createPendingDialog(
    dialogId: Int,
    from: T,
    @StringRes description: Int,
) where T : Fragment, T : DialogCancelListener, T : NegativeButtonListener = MessageDialogFragment.Builder(dialogId)
    .withTitle(from.getString(AppResources.StyleIds.pendingDialogTitle))
    .withDescription(from.getString(description))
    .withImageId(ComponentResources.drawable.ic_il_pending)
    .withPrimaryButtonText(from.getString(AppResources.StyleIds.pendingDialogButtonText))
    .withPrimaryListenerFragment(from)
    .withDismissListenerFragment(from)
    .build()
