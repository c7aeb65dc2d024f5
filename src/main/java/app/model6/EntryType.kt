/*
 * Enumerates entry kinds: transaction links (for, from, to, at, via), fee charges, ATM, POS and
 * MMS activity with refunds, provisional credits, payments and bonuses.
 */
package app.model6

enum class EntryType {

    GENERAL,

    MANUAL_BANK,

    PREPAID,

    TRANSACTION_FOR,

    TRANSACTION_FROM,

    TRANSACTION_TO,

    TRANSACTION_AT,

    TRANSACTION_VIA,

    RECEIVE_MONEY_FEE,

    ADM_DEPOSIT_FEE,

    RETURN_FEE,

    REPAIR_FEE,

    APPLICATION_FEE,

    PAYOUTS_SERVICE_FEE,

    PER_TRANSACTION_FEE,

    CARD_REPLACEMENT_FEE,

    ANNUAL_MAINTENANCE_FEE,

    INACTIVE_USER_FEE,

    INACTIVE_FEE,

    ATM,

    ATM_REFUND,

    POS,

    POS_REFUND,

    MMS,

    PROVISIONAL_CREDIT,

    PROVISONAL_CREDIT_REVERSAL,

    PAYMENT,

    REFERRAL,

    CARD_DELIVERY_FEE,

    GAMING_PAYMENT_TRANSACTION,

    SIGNUP_BONUS,

    INVITATION_BONUS,

    /**
     * UNKNOWN is declared last here, unlike most enums in this package.
     */
    UNKNOWN
}
