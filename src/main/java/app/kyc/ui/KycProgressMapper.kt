/*
 * Maps the account verification progress response to a single KycState that drives the
 * verification widget. mapProgress switches on the response state and calls one private builder
 * per state. Each builder fills a KycWidget with an icon, a localized title and description and an
 * optional status tag, then wraps it in the KycState.KycStep subtype that fits the case. Two
 * builders are extensions on the response so they can read the amount and currency fields
 * directly, and the EDD builder reads the nested case info. The mapper holds only the Resources
 * instance, so it carries no state from one call to the next.
 */
package app.kyc.ui

import app.risk.status.AccountStatus
import android.content.res.Resources
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.risk.data.network.model.EddCaseInfo
import com.fenretia.wallet.risk.data.network.model.kyc.KycVerificationProgressResponse
import app.util.formatAmount
import app.kyc.KycState
import app.kyc.KycWidget
import app.kyc.TagState
import app.resources3.ResourceIds
import resources.ResourcePlurals

/**
 * Full account verification status - kyc state
 */
class KycProgressMapper(
    private val resources: Resources
) {

    /**
     * Returns Idle when the response has no EDD case info, so an EDD state without case details
     * maps the same way as NONE or UNKNOWN; otherwise the case id is carried on the EddCase step.
     */
    private fun eddCaseItem(eddCaseInfo: EddCaseInfo?): KycState {
        return if (eddCaseInfo == null) {
            KycState.Idle
        } else {
            KycState.KycStep.EddCase(
                kycWidget = KycWidget(
                    icon = ComponentResources.drawable.ic_il_success,
                    title = resources.getString(ResourceIds.kyc_edd_case_title),
                    description = resources.getString(ResourceIds.kyc_edd_case_text),
                    tag = TagState.TagActive(
                        tagStatusViewType = TagView.Status.STATUS_PENDING,
                        tagStatusViewText = resources.getQuantityString(
                            ResourcePlurals.kyc_edd_case_remaining_days,
                            eddCaseInfo.remainingDays,
                            eddCaseInfo.remainingDays
                        )
                    )
                ),
                caseId = eddCaseInfo.caseId
            )
        }
    }

    /**
     * Funded, in-progress, account-issue, verified and reverification-in-progress all use the
     * generic InUse step and differ only in icon, texts and tag.
     */
    private fun fundedItem(): KycState {
        return KycState.KycStep.InUse(
            KycWidget(
                icon = ComponentResources.drawable.ic_il_deposit,
                title = resources.getString(ResourceIds.kyc_funded_title),
                description = resources.getString(ResourceIds.kyc_funded_text),
                tag = TagState.TagActive(
                    tagStatusViewType = TagView.Status.STATUS_NEUTRAL,
                    tagStatusViewText = resources.getString(ResourceIds.kyc_step_tag_label)
                )
            )
        )
    }

    private fun inProgressItem(): KycState {
        return KycState.KycStep.InUse(
            KycWidget(
                icon = ComponentResources.drawable.ic_il_info,
                title = resources.getString(ResourceIds.kyc_in_progress_title),
                description = resources.getString(ResourceIds.kyc_in_progress_text),
                tag = TagState.TagActive(
                    tagStatusViewType = TagView.Status.STATUS_PENDING,
                    tagStatusViewText = resources.getString(ResourceIds.kyc_in_progress_tag)
                )
            )
        )
    }

    /**
     * Extension on the response, so limit and currency come from the receiver; the formatted limit
     * is substituted into the title string.
     */
    private fun KycVerificationProgressResponse.accountIssueItem(): KycState {
        return KycState.KycStep.InUse(
            KycWidget(
                icon = ComponentResources.drawable.ic_il_verification_account_issue,
                title = resources.getString(
                    ResourceIds.kyc_initial_title,
                    formatAmount(
                        amount = limit,
                        currency = currency
                    )
                ),
                description = resources.getString(ResourceIds.kyc_initial_text),
                tag = TagState.TagActive(
                    tagStatusViewType = TagView.Status.STATUS_NEUTRAL,
                    tagStatusViewText = resources.getString(ResourceIds.kyc_step_tag_label)
                )
            )
        )
    }

    /**
     * Uses the pending-transactions amount instead of the limit, wraps the widget in its own
     * PendingTransactions step, and shows a FILLED_PENDING tag rather than the neutral one.
     */
    private fun KycVerificationProgressResponse.accountPendingItem(): KycState {
        return KycState.KycStep.PendingTransactions(
            KycWidget(
                icon = ComponentResources.drawable.ic_il_verification_account_issue,
                title = resources.getString(
                    ResourceIds.kyc_pending_transactions_title,
                    formatAmount(
                        amount = pendingTransactionsAmount,
                        currency = currency
                    )
                ),
                description = resources.getString(ResourceIds.kyc_pending_transactions_text),
                tag = TagState.TagActive(
                    tagStatusViewType = TagView.Status.FILLED_PENDING,
                    tagStatusViewText = resources.getString(ResourceIds.kyc_step_tag_label)
                )
            )
        )
    }

    /**
     * No tag is shown here, as with the reverification-required and verify-address items.
     */
    private fun reverificationInProgressStatusItem(): KycState {
        return KycState.KycStep.InUse(
            KycWidget(
                icon = ComponentResources.drawable.ic_il_info,
                title = resources.getString(ResourceIds.kyc_reverification_in_progress_title),
                description = resources.getString(ResourceIds.kyc_reverification_in_progress_text),
                tag = TagState.TagNone
            )
        )
    }

    /**
     * Uses its own ReKyc step type, so this case can be told apart from the InUse cases by type
     * alone.
     */
    private fun reverificationRequiredStatusItem(): KycState {
        return KycState.KycStep.ReKyc(
            KycWidget(
                icon = ComponentResources.drawable.ic_il_warning,
                title = resources.getString(ResourceIds.kyc_reverification_required_title),
                description = resources.getString(ResourceIds.kyc_reverification_required_text),
                tag = TagState.TagNone
            )
        )
    }

    private fun accountVerifiedItem(): KycState {
        return KycState.KycStep.InUse(
            KycWidget(
                icon = ComponentResources.drawable.ic_il_verification_success,
                title = resources.getString(ResourceIds.kyc_verified_title),
                description = resources.getString(ResourceIds.kyc_verified_text),
                tag = TagState.TagActive(
                    tagStatusViewType = TagView.Status.STATUS_SUCCESS,
                    tagStatusViewText = resources.getString(ResourceIds.kyc_verified_tag)
                )
            )
        )
    }

    /**
     * Reuses the deposit icon of the funded item but has its own VerifyAddress step and no tag.
     */
    private fun verifyAddressItem(): KycState {
        return KycState.KycStep.VerifyAddress(
            KycWidget(
                icon = ComponentResources.drawable.ic_il_deposit,
                title = resources.getString(ResourceIds.kyc_verify_address_title),
                description = resources.getString(ResourceIds.kyc_verify_address_text),
                tag = TagState.TagNone
            )
        )
    }

    /**
     * The when has no else branch, so as an expression it must list every AccountStatus value; a
     * new status will not compile until it is mapped here.
     */
    fun mapProgress(response: KycVerificationProgressResponse): KycState {
        return when (response.state) {
            AccountStatus.INITIAL -> response.accountIssueItem()
            AccountStatus.FUNDED -> fundedItem()
            AccountStatus.IN_PROGRESS -> inProgressItem()
            AccountStatus.PENDING_TRANSACTIONS -> response.accountPendingItem()
            AccountStatus.VERIFIED -> accountVerifiedItem()
            // Both EDD states share one builder and produce the same widget.
            AccountStatus.EDD_INITIAL, AccountStatus.EDD_REQUIRE_MORE_DOCS -> eddCaseItem(response.eddCaseInfo)
            AccountStatus.VERIFY_ADDRESS -> verifyAddressItem()
            AccountStatus.KYC_REVERIFICATION_REQUIRED -> reverificationRequiredStatusItem()
            AccountStatus.KYC_REVERIFICATION_IN_PROGRESS -> reverificationInProgressStatusItem()
            // NONE and UNKNOWN give Idle, the same result as an EDD state without case info.
            AccountStatus.NONE, AccountStatus.UNKNOWN -> KycState.Idle
        }
    }
}
