/*
 * View that can show a given disclaimer text or hide it, on top of ProgressErrorView.
 */
package crypto.maintenance

import app.auth3.ProgressErrorView

interface CryptoCurrencyMaintenanceView : ProgressErrorView {

    fun showDisclaimer(disclaimerMessage: String)

    fun hideDisclaimer()
}
