/*
 * Holds minimum and maximum amounts plus two verification flags; every field has a default.
 */
package deposit6

data class AccountLimits(
    val minAmount: InstrumentAmount = InstrumentAmount(),
    val maxAmount: InstrumentAmount = InstrumentAmount(),
    val isAccountVerified: Boolean = false,
    val requiresUsKycVerification: Boolean = false
)
