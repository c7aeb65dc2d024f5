/*
 * Presenter over ThreeDsViewBase that initialises, starts 3-D Secure for a card bin, and reports
 * fingerprint errors.
 */
package threeds.ui.hilt

import app.mvp.MvpPresenter

interface ThreeDsContract : MvpPresenter<ThreeDsViewBase> {

    fun init()
    fun startThreeDs(apiKey: String, accountId: String, cardBin: String)
    fun showFingerprintError(deviceFingerprint: String, errorJsonPayload: String)
}
