/*
 * Builds the help-center waiting-time message from a formatted string resource and adds a prefix
 * when the language is unsupported.
 */
package helpcenter.waiting

import android.content.res.Resources
import app.resourceids.ContactUsStrings
import com.fenretia.wallet.helpcenter.ui.util.UnsupportedLanguagesInteractor

class WaitingTimeTextMapper(
    private val resources: Resources,
    private val unsupportedLanguagesInteractor: UnsupportedLanguagesInteractor,
) {
    private fun joinWithSpace(first: String, second: String) = "$first $second"

    /**
     * waitingTime is the only format argument given to the waiting-time format string.
     */
    private fun getWaitingTimeText(waitingTime: Int) =
        resources.getString(ContactUsStrings.waitingTimeFormat, waitingTime)

    /**
     * When the interactor reports the language as unsupported, the unsupported-language prefix and
     * the formatted text are joined with a single space; otherwise only the formatted text is
     * returned.
     */
    fun getWaitingTimeMessage(waitingTime: Int) =
        when {
            unsupportedLanguagesInteractor.isLanguageUnsupported() ->
                joinWithSpace(
                    resources.getString(ContactUsStrings.unsupportedLanguagePrefix),
                    getWaitingTimeText(waitingTime)
                )

            else -> getWaitingTimeText(waitingTime)
        }
}
