/*
 * Callbacks a confirmation UI uses for confirm, dismiss and currency display.
 */
package app.paymentscreen

interface ConfirmationCallbacks {
    fun onConfirmClicked()
    fun onDismiss()
    fun showCurrency(currency: String)
}
