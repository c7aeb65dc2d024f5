package caserepository

import androidx.annotation.StringRes
import app.resourceids.ContactUsStrings
import com.solvibex.skrillpayments.R

/**
 * The case statuses a customer can see on a case, each with its label and what it means. The list
 * is fixed and read synchronously.
 */
class CaseStatusDescriptionsRepository {

    class CaseStatusDescriptionItem(
        @StringRes val title: Int,
        @StringRes val description: Int
    )

    val items: List<CaseStatusDescriptionItem> = listOf(
        CaseStatusDescriptionItem(ContactUsStrings.m1, R.string.case_status_description_new),
        CaseStatusDescriptionItem(ContactUsStrings.l1, R.string.case_status_description_in_progress),
        CaseStatusDescriptionItem(ContactUsStrings.n1, R.string.case_status_description_pending_customer_action),
        CaseStatusDescriptionItem(ContactUsStrings.o1, R.string.case_status_description_self_service_pending),
        CaseStatusDescriptionItem(ContactUsStrings.k1, R.string.case_status_description_escalated)
    )
}
