/*
 * Maps an entry type to the string resource used as its type label in transaction details.
 */
package app.transactions.details

import androidx.annotation.StringRes
import app.model6.EntryType
import resources2.StringIds

/**
 * Returns a string resource id rather than text, so the result must go through Resources before
 * display. Eight general entry types get an empty label from the shared components resources, and
 * INACTIVE_FEE and INACTIVE_USER_FEE share one label. Every other type has its own label. Because
 * the when is exhaustive, a new EntryType needs a branch here before the code compiles.
 */
@StringRes
internal fun EntryType.transactionTypeLabel(): Int {
    return when (this) {
        EntryType.PROVISONAL_CREDIT_REVERSAL,
        EntryType.PROVISIONAL_CREDIT,
        EntryType.REFERRAL,
        EntryType.MMS,
        EntryType.PAYMENT,
        EntryType.PREPAID,
        EntryType.GAMING_PAYMENT_TRANSACTION,
        EntryType.GENERAL -> com.fenretia.wallet.gui.components.R.string.empty
        EntryType.TRANSACTION_FOR -> StringIds.typeTransactionFor
        EntryType.TRANSACTION_FROM -> StringIds.typeTransactionFrom
        EntryType.TRANSACTION_TO -> StringIds.typeTransactionTo
        EntryType.TRANSACTION_AT -> StringIds.typeTransactionAt
        EntryType.TRANSACTION_VIA -> StringIds.typeTransactionVia
        EntryType.MANUAL_BANK -> StringIds.typeManualBank
        //Fees
        EntryType.RECEIVE_MONEY_FEE -> StringIds.typeReceiveMoneyFee
        EntryType.REPAIR_FEE -> StringIds.typeRepairFee
        EntryType.RETURN_FEE -> StringIds.typeReturnFee
        EntryType.ADM_DEPOSIT_FEE -> StringIds.typeAdmDepositFee
        EntryType.APPLICATION_FEE -> StringIds.typeApplicationFee
        EntryType.PAYOUTS_SERVICE_FEE -> StringIds.typePayoutsServiceFee
        EntryType.PER_TRANSACTION_FEE -> StringIds.typePerTransactionFee
        EntryType.CARD_REPLACEMENT_FEE -> StringIds.typeCardReplacementFee
        EntryType.ANNUAL_MAINTENANCE_FEE -> StringIds.typeAnnualMaintenanceFee
        EntryType.INACTIVE_FEE, EntryType.INACTIVE_USER_FEE -> StringIds.typeInactiveFee
        EntryType.CARD_DELIVERY_FEE -> StringIds.typeCardDeliveryFee

        EntryType.INVITATION_BONUS -> StringIds.typeInvitationBonus
        EntryType.SIGNUP_BONUS -> StringIds.typeSignupBonus
        EntryType.POS -> StringIds.typePos
        EntryType.POS_REFUND -> StringIds.typePosRefund
        EntryType.ATM -> StringIds.typeAtm
        EntryType.ATM_REFUND -> StringIds.typeAtmRefund
        EntryType.UNKNOWN -> StringIds.typeUnknown
    }
}
