/*
 * Maps a help-center case status onto three display values for a case list: the list-item status,
 * the label string resource and the tag status. Each function is a when over every status with no
 * else branch, so a new status must be mapped in all three before the code compiles. Only the
 * label depends on the closure reason, and it hands that reason to the injected CaseReasonMapper.
 */
package app.cases.mapper

import androidx.annotation.StringRes
import app.helpcenter4.CaseClosureReason
import app.helpcenter4.CaseStatus
import app.resourceids.ContactUsStrings
import com.fenretia.wallet.components.listitem.CaseListItemView
import com.fenretia.wallet.components.tag.TagView.Status

class CaseStatusMapper(
    private val caseReasonMapper: CaseReasonMapper
) {

    /**
     * Only NEW stands out in the list. Every other status, CLOSED included, renders as NORMAL.
     */
    fun toCaseStatus(caseStatus: CaseStatus): CaseListItemView.CaseStatus =
        when (caseStatus) {
            CaseStatus.NEW -> CaseListItemView.CaseStatus.NEW
            CaseStatus.IN_PROGRESS -> CaseListItemView.CaseStatus.NORMAL
            CaseStatus.CLOSED -> CaseListItemView.CaseStatus.NORMAL
            CaseStatus.ESCALATED -> CaseListItemView.CaseStatus.NORMAL
            CaseStatus.PENDING_CUSTOMER_ACTION -> CaseListItemView.CaseStatus.NORMAL
            CaseStatus.SELF_SERVICE_PENDING -> CaseListItemView.CaseStatus.NORMAL
            CaseStatus.UNKNOWN -> CaseListItemView.CaseStatus.NORMAL
        }

    /**
     * The closure reason is read only when the status is CLOSED, and any reason passed with
     * another status is ignored. UNKNOWN gets the same label as IN_PROGRESS.
     */
    @StringRes
    fun toStatusLabelRes(caseStatus: CaseStatus, caseReason: CaseClosureReason): Int =
        when (caseStatus) {
            CaseStatus.NEW -> ContactUsStrings.m1
            CaseStatus.IN_PROGRESS -> ContactUsStrings.l1
            CaseStatus.CLOSED -> caseReasonMapper.toStringRes(caseReason)
            CaseStatus.ESCALATED -> ContactUsStrings.k1
            CaseStatus.PENDING_CUSTOMER_ACTION -> ContactUsStrings.n1
            CaseStatus.SELF_SERVICE_PENDING -> ContactUsStrings.o1
            CaseStatus.UNKNOWN -> ContactUsStrings.l1
        }

    /**
     * IN_PROGRESS, both pending statuses and UNKNOWN share STATUS_PENDING. ESCALATED is the only
     * status that maps to STATUS_ERROR.
     */
    fun toTagStatus(caseStatus: CaseStatus): Status =
        when (caseStatus) {
            CaseStatus.NEW -> Status.STATUS_SUCCESS
            CaseStatus.IN_PROGRESS -> Status.STATUS_PENDING
            CaseStatus.CLOSED -> Status.STATUS_NEUTRAL
            CaseStatus.ESCALATED -> Status.STATUS_ERROR
            CaseStatus.PENDING_CUSTOMER_ACTION -> Status.STATUS_PENDING
            CaseStatus.SELF_SERVICE_PENDING -> Status.STATUS_PENDING
            CaseStatus.UNKNOWN -> Status.STATUS_PENDING
        }
}
