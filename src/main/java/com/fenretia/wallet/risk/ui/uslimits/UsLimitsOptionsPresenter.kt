/*
 * Runs the US limits screen. onStart fetches the limit levels and maps them, then shows either the
 * unlimited-account state or the current limit with a flat option list. Picking an option first
 * checks that the KYC flow is enabled. It then routes by option name to bank verification or ID
 * upload, or fetches a link for any other option. Progress is shown before each asynchronous load
 * and hidden once the result reaches the view.
 */
package com.fenretia.wallet.risk.ui.uslimits

import android.app.Activity
import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider
import app.enums2.ProgressStatus
import app.limits.uslimits.UsLimitOptionUiModel
import app.limits.uslimits.UsLimitsListUiModel
import app.limits.uslimits.UsLimitsOptions
import app.risk.repository.UsLimitsRepository
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.data.network.mapper.UsLimitsMapper
import com.fenretia.wallet.risk.domain.repository.WalletLinksRepository
import legal.LegalDisclosure
import session.FlowValidator
import wallet.model.TransactionCategory

internal class UsLimitsOptionsPresenter(
        private val usLimitsRepository: UsLimitsRepository,
        private val usLimitsMapper: UsLimitsMapper,
        private val walletLinksRepository: WalletLinksRepository,
        private val disabledFlowsProvider: FlowValidator,
        presenterFacade: ModelProvider)
    : BasePresenter<UsLimitsOptionsView>(presenterFacade), UsLimitsOptionsListener {

    companion object {
        @VisibleForTesting
        const val LEVEL_3 = "INC Level 3"
        @VisibleForTesting
        const val BA_VERIFICATION = "Registered-BA"
        @VisibleForTesting
        const val ID_VERIFICATION = "2_IDs"

        @VisibleForTesting
        const val UNLIMITED_ACCOUNT_EVENT = "us_limits_unlimited_scr"
        @VisibleForTesting
        const val NOT_SUPPORTED_OPTION_SELECTED = "us_limits_not_supported_option_selected"
        @VisibleForTesting
        const val BANK_VERIFICATION_SELECTED_EVENT = "us_limits_bank_verification_option_selected"
        @VisibleForTesting
        const val UPLOAD_ID_SELECTED_EVENT  = "us_limits_upload_id_option_selected"
    }

    override fun onStart() {
        applyOnView { it.showProgress() }
        launchInScope {
            val response = usLimitsRepository.getUsLimits()
            handleLevels(usLimitsMapper.mapUsLimits(response))
        }
    }

    override fun onIncreaseLimitsInfoClicked() {
        applyOnView { it.openAgreement(LegalDisclosure.LimitsDisclosure(legal.LimitsDocumentType.INCREASE_LIMITS_INFO)) }
    }

    override fun onOptionSelected(usLimitsOption: UsLimitOptionUiModel) {
        // When the KYC flow is disabled, nothing is tracked or routed; the view only shows the
        // KYC-required message.
        if (!disabledFlowsProvider.isFlowEnabled(TransactionCategory.KYC)) {
            applyOnView { it.showKycRequired() }
        } else {
            // Any option name other than the two known ones falls through to loading an external
            // link.
            when (usLimitsOption.optionName) {
                BA_VERIFICATION -> {
                    tracker.trackEvent(BANK_VERIFICATION_SELECTED_EVENT)
                    applyOnView { it.navigateToBankVerification(usLimitsOption) }
                }
                ID_VERIFICATION -> {
                    tracker.trackEvent(UPLOAD_ID_SELECTED_EVENT)
                    applyOnView { it.navigateToIdUpload(usLimitsOption) }
                }
                else -> loadUnknownOptionLink()
            }
        }
    }

    override fun onPredefinedResult(predefinedResultCode: Int) {
        // Any result code other than RESULT_CANCELED, including custom codes, is shown as a
        // successful increase.
        if (predefinedResultCode != Activity.RESULT_CANCELED) {
            applyOnView { it.showLimitsIncreased() }
        } else {
            applyOnView { it.showLimitsCancelled() }
        }
    }

    private fun handleLevels(levels: List<UsLimitsOptions>) {
        applyOnView { it.hideProgress() }
        if (hasUnlimitedLevel(levels)) {
            applyOnView { it.showUnlimitedAccount() }
            tracker.trackEvent(UNLIMITED_ACCOUNT_EVENT)
        } else {
            // This runs before showOptionList. An empty list is recorded as an exception but still
            // reaches showOptionList, which then shows no rows.
            validateOptions(levels)
            showOptionList(levels)
            applyOnView { it.showLimitsContent() }
        }
    }

    private fun validateOptions(levels: List<UsLimitsOptions>) {
        if (levels.isNotEmpty()) {
            // The current limit is read from the first level only.
            applyOnView { it.showCurrentLimit(levels[0].currentLimit) }
        } else {
            tracker.recordException(IllegalArgumentException("No available us limits options"))
        }
    }

    // The account is unlimited once the first level targeting "INC Level 3" is complete.
    private fun hasUnlimitedLevel(levels: List<UsLimitsOptions>): Boolean {
        // firstOrNull yields null when no level targets LEVEL_3, and null compared with COMPLETE
        // is false, so the account counts as limited. A matching level that is not complete also
        // counts as limited.
        val incLvl3 = levels.firstOrNull { it.targetName.isNotEmpty() && it.targetName.contains(LEVEL_3) }
        return incLvl3?.status == ProgressStatus.COMPLETE
    }

    private fun loadUnknownOptionLink() {
        applyOnView { it.showProgress() }
        tracker.trackEvent(NOT_SUPPORTED_OPTION_SELECTED)
        launchInScope {
            val link = walletLinksRepository.loadUsLimitsUnknownOptionLink()
            openLink(link)
        }
    }

    private fun showOptionList(levels: List<UsLimitsOptions>) {
        val usLimitsOptions = mutableListOf<UsLimitsListUiModel>()
        levels.forEach {
            // Each level adds a header row (true, its title, no option), then one row per option
            // with an empty title. For example, two levels with 2 and 1 options give 5 rows.
            usLimitsOptions.add(UsLimitsListUiModel(true, it.levelTitle, null))
            it.options.forEach { option -> usLimitsOptions.add(UsLimitsListUiModel(false, "", option)) }
        }
        applyOnView { view -> view.showOptions(usLimitsOptions) }
    }

    private fun openLink(link: String) {
        // Hides the progress started in loadUnknownOptionLink in the same view call that opens the
        // link.
        applyOnView {
            it.hideProgress()
            it.openLink(link)
        }
    }
}
