/*
 * Works out a case's issue category from its subject text and converts that category into a string
 * resource for display. CaseUiMapper calls parseIssue first and feeds the result, null included,
 * into getIssueTitleRes.
 */
package app.cases.mapper

import androidx.annotation.StringRes
import app.cases.model.CaseCategory
import app.cases.model.toCaseCategory
import app.helpcenter4.MyCase
import app.resourceids.ContactUsStrings

class IssueMapper {

    // The category is the part of the subject before the first " - "
    fun parseIssue(myCase: MyCase): CaseCategory? {
        // For example, "Limits - daily cap - card" splits into three parts; the first, "Limits",
        // is trimmed and converted. A subject with no " - " stays whole, so first() always has an
        // element. Only toCaseCategory can produce null.
        return myCase.subject
            .split(" - ")
            .first()
            .trim()
            .toCaseCategory()
    }

    @StringRes
    fun getIssueTitleRes(issue: CaseCategory?) = when (issue) {
        CaseCategory.ACCOUNT_CLOSURE -> ContactUsStrings.issue_account_closure
        CaseCategory.LIMITS -> ContactUsStrings.issue_limits
        CaseCategory.UPDATES -> ContactUsStrings.issue_updates
        CaseCategory.VERIFICATIONS -> ContactUsStrings.issue_verifications
        CaseCategory.DEPOSITS_MONEY_IN -> ContactUsStrings.issue_deposits_money_in
        CaseCategory.FAILED_TRANSACTIONS -> ContactUsStrings.issue_failed_transactions
        CaseCategory.FEES -> ContactUsStrings.issue_fees
        CaseCategory.RECEIVE_MONEY -> ContactUsStrings.issue_receive_money
        CaseCategory.SEND_MONEY_MONEY_OUT -> ContactUsStrings.issue_send_money_money_out
        CaseCategory.WITHDRAWALS -> ContactUsStrings.issue_withdrawals
        CaseCategory.CRYPTO -> ContactUsStrings.issue_crypto
        CaseCategory.MONEY_TRANSFER -> ContactUsStrings.issue_money_transfer
        CaseCategory.APPLICATION -> ContactUsStrings.issue_application
        CaseCategory.DELIVERY -> ContactUsStrings.issue_delivery
        CaseCategory.LOST_STOLEN -> ContactUsStrings.issue_lost_stolen
        CaseCategory.DECLINED_TRANSACTION -> ContactUsStrings.issue_declined_transaction
        CaseCategory.OTHER -> ContactUsStrings.issue_other
        CaseCategory.ACCOUNT_STATUS -> ContactUsStrings.issue_account_status
        CaseCategory.DISPUTED_TRANSACTIONS -> ContactUsStrings.issue_disputed_transactions
        CaseCategory.PHISHING_SCAM -> ContactUsStrings.issue_phishing_scam
        CaseCategory.PREPAID_CARD_REACTIVATION -> ContactUsStrings.issue_prepaid_card_reactivation
        // Covers subjects whose leading part converted to null.
        null -> ContactUsStrings.issue_none
    }

}
