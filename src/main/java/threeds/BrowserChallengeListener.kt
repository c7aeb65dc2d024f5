/*
 * Callbacks for browser data readiness and a browser challenge's success or failure.
 */
package threeds

import authentication.BrowserData

interface BrowserChallengeListener {
    fun onBrowserDataReady(browserData: BrowserData)
    fun onChallengeSuccess()
    fun onChallengeFailure()
}
