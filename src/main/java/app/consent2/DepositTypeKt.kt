package app.consent2

import deposit6.FundsSourceType

/**
 * Whether this [FundsSourceType] is [FundsSourceType.BANK] or [FundsSourceType.CARD].
 */
fun FundsSourceType.isBankOrCardType(): Boolean =
    when (this) {
        // Every other source type returns false, including any added later.
        FundsSourceType.BANK,
        FundsSourceType.CARD -> true
        else -> false
    }
