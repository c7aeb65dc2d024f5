/*
 * Picks the deposit button's title and subtitle strings, switching both to the auto top-up
 * variants when the session's deposit context marks an auto top-up.
 */
package app.deposit2

import android.content.res.Resources
import app.res3.AppResources.StyleIds
import com.fenretia.wallet.deposit.ui.DepositSession

class DepositButtonTextProvider(
    private val depositSession: DepositSession,
    private val resources: Resources
) {

    fun getTitle(): String =
        if (isAutoTopUp()) {
            resources.getString(StyleIds.autoTopUpTitle)
        } else {
            resources.getString(StyleIds.depositTitle)
        }

    fun getSubtitle(): String =
        if (isAutoTopUp()) {
            resources.getString(StyleIds.autoTopUpSubtitle)
        } else {
            resources.getString(StyleIds.depositSubtitle)
        }

    /**
     * A null deposit context counts as a plain deposit, because the safe call yields null, which
     * never equals the string.
     */
    private fun isAutoTopUp() =
        depositSession.depositContext?.origin == "AUTO_TOP_UP"
}
