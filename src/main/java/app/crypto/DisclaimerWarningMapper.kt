/*
 * Picks the tax-ID risk warning out of a disclaimer list and turns it into a regulatory banner
 * model with a warning icon and a localized action label.
 */
package app.crypto

import android.content.res.Resources
import app.crypto.model.CryptoDisclaimer
import app.crypto2.RegulatoryDisclaimerUiModel
import app.fxrate.StringIds
import app.model4.RiskWarningType
import com.fenretia.wallet.gui.components.ComponentResources

class DisclaimerWarningMapper(private val resources: Resources) {

    fun map(disclaimers: List<CryptoDisclaimer>): RegulatoryDisclaimerUiModel? {
        // Only the first disclaimer keyed TAX_ID_MANDATORY or TAX_ID_GRACE_PERIOD is used. An
        // empty list or a list with no match returns null.
        val disclaimer = disclaimers.firstOrNull {
            it.key == RiskWarningType.TAX_ID_MANDATORY || it.key == RiskWarningType.TAX_ID_GRACE_PERIOD
        } ?: return null
        return RegulatoryDisclaimerUiModel(
            disclaimer.title,
            disclaimer.content,
            ComponentResources.drawable.ic_il_warning,
            resources.getString(StringIds.tax_id_disclaimer_action),
        )
    }
}
