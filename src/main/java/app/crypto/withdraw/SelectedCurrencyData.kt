/*
 * Holds the withdraw limits, fee text, mining fee and ineligible balances for one selected
 * currency. equals, hashCode and toString are written by hand over all four fields, so it behaves
 * like a data class.
 */
package app.crypto.withdraw

import app.form.WithdrawBalance
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoLimitsResponse
import java.math.BigDecimal

class SelectedCurrencyData(val limits: WithdrawCryptoLimitsResponse, val feesInfo: String?, val miningFee: BigDecimal, val ineligibleBalances: List<WithdrawBalance>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedCurrencyData) return false

        if (limits != other.limits) return false
        if (feesInfo != other.feesInfo) return false
        // BigDecimal equality includes scale, so a miningFee of 1.0 and one of 1.00 make the
        // objects unequal; hashCode follows the same rule.
        if (miningFee != other.miningFee) return false
        if (ineligibleBalances != other.ineligibleBalances) return false

        return true
    }

    override fun hashCode(): Int {
        var result = limits.hashCode()
        // A null feesInfo adds 0, so two instances with null fee text still hash the same.
        result = 31 * result + (feesInfo?.hashCode() ?: 0)
        result = 31 * result + miningFee.hashCode()
        result = 31 * result + ineligibleBalances.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedCurrencyData(limits=$limits, feesInfo=$feesInfo, miningFee=$miningFee, ineligibleBalances=$ineligibleBalances)"
    }
}
