/*
 * Maps debit-amount responses one to one into DebitAmounts, replacing each null field with a
 * default.
 */
package moneytransfer.mapper2

import app.p2p.model.DebitAmounts
import com.fenretia.wallet.moneytransfer.data.network.model.DebitAmountsResponse
import java.math.BigDecimal

class DebitAmountMapper {

    fun toDebitAmounts(response: List<DebitAmountsResponse>): List<DebitAmounts> {
        return response.map {
            // A missing amount becomes BigDecimal.ZERO and missing strings become empty, so an
            // entry with every field absent still yields a row.
            DebitAmounts(
                amount = it.amount ?: BigDecimal.ZERO,
                currency = it.currency ?: "",
                country = it.country ?: "",
                paymentOption = it.paymentOption ?: "",
            )
        }
    }
}
