/*
 * Formats a card reissue fee for display.
 */
package app.prepaid.mapper

import activityresult.formatCurrency
import app.prepaidcard.PrepaidCardReissueFeeUiModel
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardReissueFee
import java.math.BigDecimal

internal class ReissueFeeMapper {

    /**
     * compareTo ignores scale, so an amount of 0.00 still sets isZeroFee, which equals against
     * BigDecimal.ZERO would not do.
     */
    fun toReissueFeeUi(reissueFee: PrepaidCardReissueFee): PrepaidCardReissueFeeUiModel {
        return PrepaidCardReissueFeeUiModel(
            fee = reissueFee.amount.formatCurrency(reissueFee.currency, 2),
            isZeroFee = BigDecimal.ZERO.compareTo(reissueFee.amount) == 0,
        )
    }
}
