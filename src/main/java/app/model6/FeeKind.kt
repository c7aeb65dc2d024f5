/*
 * Lists fee kinds; every name here except DEPOSIT_FEE also exists in EntryType.
 */
package app.model6

enum class FeeKind {

    UNKNOWN,

    ADM_DEPOSIT_FEE,

    DEPOSIT_FEE,

    APPLICATION_FEE,

    CARD_REPLACEMENT_FEE,

    PAYOUTS_SERVICE_FEE,

    CARD_DELIVERY_FEE,

    PER_TRANSACTION_FEE,

    RECEIVE_MONEY_FEE,

    REPAIR_FEE,

    RETURN_FEE,

    ANNUAL_MAINTENANCE_FEE,

    INACTIVE_USER_FEE,

    INACTIVE_FEE
}
