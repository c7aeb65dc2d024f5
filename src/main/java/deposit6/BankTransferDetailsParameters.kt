/*
 * Bundles the inputs for requesting bank transfer details, an account id, an amount, two redirect
 * URLs and a support flag, into a value object compared and hashed over all five fields.
 */
package deposit6

import java.math.BigDecimal

class BankTransferDetailsParameters(
    val isGlobalCollectSupported: Boolean,
    val accountId: Long,
    val amount: BigDecimal,
    val successUrl: String,
    val failureUrl: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankTransferDetailsParameters) return false

        if (isGlobalCollectSupported != other.isGlobalCollectSupported) return false
        if (accountId != other.accountId) return false
        // BigDecimal equality also checks scale, so an amount of 10.0 is not equal to 10.00 and
        // two otherwise identical parameter sets count as different.
        if (amount != other.amount) return false
        if (successUrl != other.successUrl) return false
        if (failureUrl != other.failureUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isGlobalCollectSupported.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + successUrl.hashCode()
        result = 31 * result + failureUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankTransferDetailsParameters(isGlobalCollectSupported=$isGlobalCollectSupported, accountId=$accountId, amount=$amount, successUrl=$successUrl, failureUrl=$failureUrl)"
    }

}
