/*
 * Turns peer-to-peer payment exceptions into user-facing feedback through a caller-supplied
 * ErrorCallback. Each known exception maps to a string resource, shown as a short message or a
 * dialog. There are two entry points, handleError and handleSessionError. Each first checks its
 * own exceptions and then falls back to a shared mapping. That mapping passes anything it does not
 * recognise to showUnknownError.
 */
package app.p2p.errors

import androidx.annotation.StringRes
import app.resource.ResourceIdsSecondary
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.p2p.data.error.P2pDataException

object P2pErrorHandler {

    /**
     * Implemented by the screen that receives the outcome. When only messageResId is passed to
     * showErrorDialog, the title defaults to R.string.error.
     */
    interface ErrorCallback {
        fun showMessage(@StringRes messageResId: Int)
        fun showErrorDialog(@StringRes titleResId: Int = R.string.error, @StringRes messageResId: Int)
        fun showUnknownError(throwable: Throwable)
        fun onDismissed()
    }

    /**
     * Shared fallback for both public handlers. Exceptions are compared against fixed instances,
     * so each branch matches only that exact value. Anything else reaches showUnknownError with
     * the original throwable.
     */
    private fun showGenericError(throwable: Throwable, callback: ErrorCallback) {
        when (throwable) {
            P2pDataException.TestToNormal -> {
                callback.showErrorDialog(messageResId = ResourceIdsSecondary.testToNormalMessage)
            }

            P2pDataException.NormalToTest -> {
                callback.showErrorDialog(messageResId = ResourceIdsSecondary.normalToTestMessage)
            }

            // These two transfer cases use the lighter showMessage rather than a dialog.
            P2pDataException.TransferNotAllowed -> {
                callback.showMessage(messageResId = ResourceIdsSecondary.transferNotAllowedMessage)
            }

            P2pDataException.TransferToRecipientNotAllowed -> {
                callback.showMessage(messageResId = ResourceIdsSecondary.transferToRecipientNotAllowedMessage)
            }

            // This is the only case in the shared mapping that supplies its own dialog title.
            P2pDataException.RecipientCannotReceivePayments -> {
                callback.showErrorDialog(
                    ResourceIdsSecondary.recipientCannotReceivePaymentsTitle,
                    ResourceIdsSecondary.recipientCannotReceivePaymentsMessage
                )
            }

            P2pDataException.NotEnoughBalance -> {
                callback.showErrorDialog(messageResId = ResourceIdsSecondary.notEnoughBalanceMessage)
            }

            // Both exceptions produce the same payment-not-allowed text.
            P2pDataException.DisallowedPayment,
            P2pDataException.NoSuchCustomer -> {
                callback.showErrorDialog(messageResId = ResourceIdsSecondary.paymentNotAllowedMessage)
            }

            P2pDataException.PaymentMethodNotAvailable -> {
                callback.showErrorDialog(messageResId = ResourceIdsSecondary.paymentMethodNotAvailableMessage)
            }

            P2pDataException.PermissionToPay -> {
                callback.showErrorDialog(messageResId = ResourceIdsSecondary.permissionToPayMessage)
            }

            P2pDataException.InvalidMobileNumber -> {
                callback.showErrorDialog(messageResId = ResourceIdsSecondary.invalidMobileNumberMessage)
            }

            P2pDataException.LockedRequestIdDocuments -> {
                callback.showErrorDialog(messageResId = ResourceIdsSecondary.lockedRequestIdDocumentsMessage)
            }

            else -> callback.showUnknownError(throwable)
        }
    }

    /**
     * Used for send-crypto failures. Two codes share the payment-not-allowed message, which is
     * also used in the shared mapping. Any other throwable falls through to showGenericError.
     */
    fun handleError(throwable: Throwable, callback: ErrorCallback) = when (throwable) {
        P2pDataException.SendCryptoAccountNotFoundForUserCode,
        P2pDataException.SendCryptoTransferNotAllowedCode -> {
            callback.showErrorDialog(messageResId = ResourceIdsSecondary.paymentNotAllowedMessage)
        }

        P2pDataException.SendCryptoTransferAmountOverUserLimitCode -> {
            callback.showErrorDialog(messageResId = ResourceIdsSecondary.amountOverUserLimitMessage)
        }

        P2pDataException.SendCryptoTheBalanceIsNotSufficientCode -> {
            callback.showErrorDialog(messageResId = ResourceIdsSecondary.balanceNotSufficientMessage)
        }

        else -> showGenericError(throwable, callback)
    }

    /**
     * OnlySmtAvailable only calls onDismissed and shows nothing. NoSuchRecipient gets a titled
     * dialog, and everything else goes to the shared mapping.
     */
    fun handleSessionError(throwable: Throwable, callback: ErrorCallback) = when (throwable) {
        P2pDataException.OnlySmtAvailable -> callback.onDismissed()
        P2pDataException.NoSuchRecipient -> {
            callback.showErrorDialog(
                ResourceIdsSecondary.noSuchRecipientTitle,
                ResourceIdsSecondary.noSuchRecipientMessage
            )
        }
        else -> showGenericError(throwable, callback)
    }
}
