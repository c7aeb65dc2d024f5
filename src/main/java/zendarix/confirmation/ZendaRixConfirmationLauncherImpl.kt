package zendarix.confirmation

import android.app.Activity
import com.fenretia.wallet.zendarix.ui.confirmation.ZendaRixConfirmationActivity
import payment.PaymentRedirector

/*
 * Thin wrapper that passes the three parameters to the
 * `start()` function on the Activity's companion object.
 */
class ZendaRixConfirmationLauncherImpl(
    private val companion: ZendaRixConfirmationActivity.Companion
) : PaymentRedirector {

    override fun launchRedirect(from: Activity, paymentSessionId: String, redirectId: String) {
        // Arguments go through in the same order; swapping the two String ids would still compile
        // unnoticed.
        companion.start(from, paymentSessionId, redirectId)
    }
}
