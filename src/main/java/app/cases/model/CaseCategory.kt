/*
 * Lists the support case categories, each paired with the upper-case issue text that
 * toCaseCategory matches case-insensitively to turn a raw issue string back into a constant.
 */
package app.cases.model

/**
 * Lookup goes by issue, not by constant name: "crypto exchange" yields CRYPTO, while "CRYPTO"
 * yields null.
 */
enum class CaseCategory(val issue: String) {
    ACCOUNT_CLOSURE("ACCOUNT CLOSURE"),
    LIMITS("LIMITS"),
    UPDATES("UPDATES"),
    VERIFICATIONS("VERIFICATIONS"),
    DEPOSITS_MONEY_IN("DEPOSITS/MONEY IN"),
    FAILED_TRANSACTIONS("FAILED TRANSACTIONS"),
    FEES("FEES"),
    RECEIVE_MONEY("RECEIVE MONEY"),
    SEND_MONEY_MONEY_OUT("SEND MONEY/MONEY OUT"),
    WITHDRAWALS("WITHDRAWALS"),
    CRYPTO("CRYPTO EXCHANGE"),
    MONEY_TRANSFER("SKRILL MONEY TRANSFER"),
    APPLICATION("APPLICATION"),
    DELIVERY("DELIVERY"),
    LOST_STOLEN("LOST, STOLEN"),
    DECLINED_TRANSACTION("DECLINED TRANSACTION"),
    OTHER("OTHER"),
    ACCOUNT_STATUS("ACCOUNT STATUS"),
    DISPUTED_TRANSACTIONS("DISPUTED TRANSACTIONS"),
    PHISHING_SCAM("PHISHING/SCAM"),
    PREPAID_CARD_REACTIVATION("RE-ACTIVATION")
}
