/*
 * Converts a PrepaidCardPendingOobAuth into its UI model and delegates the card design to the
 * injected PrepaidCardConfigurableViewMapper.
 */
package app.prepaid.mapper

import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardPendingOobAuth
import com.fenretia.wallet.prepaid.ui.mapper.PrepaidCardConfigurableViewMapper
import app.prepaidcard.PendingOobAuthUiModel
import java.math.BigDecimal

class PendingOobAuthMapper(
    private val configurableViewMapper: PrepaidCardConfigurableViewMapper
) {
    /**
     * The card design is used twice: its scheme, with null turned into an empty string, fills
     * schema, and the whole design is mapped into configurationUiModel.
     */
    fun toPendingAuthUi(pendingOobAuth: PrepaidCardPendingOobAuth): PendingOobAuthUiModel {
        return PendingOobAuthUiModel(
            authId = pendingOobAuth.authenticationId,
            merchantName = pendingOobAuth.merchantName,
            transactionAmount = BigDecimal(pendingOobAuth.txnAmount),
            transactionCurrency = pendingOobAuth.txnCurrency,
            lastFourDigits = pendingOobAuth.cardLastFourDigits,
            cardBrand = pendingOobAuth.cardBrand,
            schema = pendingOobAuth.cardDesign.scheme.orEmpty(),
            configurationUiModel = configurableViewMapper.map(pendingOobAuth.cardDesign),
        )
    }
}
