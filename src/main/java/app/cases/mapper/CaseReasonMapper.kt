/*
 * Turns a case's closure reason into a string resource id, one branch per reason. CaseStatusMapper
 * calls it only for closed cases.
 */
package app.cases.mapper

import androidx.annotation.StringRes
import app.helpcenter4.CaseClosureReason
import app.resourceids.ContactUsStrings

class CaseReasonMapper {

    @StringRes
    fun toStringRes(caseReason: CaseClosureReason): Int =
        when (caseReason) {
            CaseClosureReason.SELF_SERVICED -> ContactUsStrings.i1
            CaseClosureReason.RESOLVED -> ContactUsStrings.h1
            CaseClosureReason.DUPLICATE -> ContactUsStrings.g1
            CaseClosureReason.WALLET -> ContactUsStrings.j1
            // WALLET and UNKNOWN both resolve to the same string. Because the when has no else
            // branch, a new reason will not compile until it is mapped here.
            CaseClosureReason.UNKNOWN -> ContactUsStrings.j1
        }
}
