/*
 * Declares launching a payment session's redirect from an Activity.
 */
package payment

import android.app.Activity

interface PaymentRedirector {
    fun launchRedirect(
        from: Activity,
        paymentSessionId: String,
        redirectId: String,
    )
}
