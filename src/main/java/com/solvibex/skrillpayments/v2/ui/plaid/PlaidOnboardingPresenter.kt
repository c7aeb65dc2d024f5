/*
 * Drives the bank-account onboarding screen. It builds a PlaidUiModel from launch extras, where
 * each value falls back to a companion default, and loads the terms and privacy links for the
 * selected option. Option changes are not handled directly: they are sent as a
 * ClickConsumeWrapper, and the handler registered in init turns each one back into
 * onAddBankAccountClicked. Screen recording is started through the shared interactor in
 * startScreenRecording and passed onDetach when the presenter detaches.
 */
package com.solvibex.skrillpayments.v2.ui.plaid

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LinksRepository
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.shared.screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.shared.tracker.EventTracker
import depositoptions.PlaidOption
import javax.inject.Inject
import screentracking.ScreenTracker
import uimodels.PlaidUiModel

class PlaidOnboardingPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val linksRepository: LinksRepository,
    private val screenRecordingInteractor: ScreenRecordingInteractor
) : BasePresenter<DepositContract.PlaidOnboardingView>(presenterFacade),
    DepositContract.PlaidOnboardingPresenter {

    init {
        // Binds ClickConsumeWrapper to dispatchClickWrapper, so wrappers sent by
        // onPlaidOptionChanged end in onAddBankAccountClicked with their EFT flag.
        registerWrapperHandler(ClickConsumeWrapper::class.java, ::dispatchClickWrapper)
    }

    /**
     * Anything other than a ClickConsumeWrapper throws IllegalArgumentException naming its class.
     */
    private fun dispatchClickWrapper(value: Any) {
        if (value is ClickConsumeWrapper) onAddBankAccountClicked(value.isEft)
        else throw IllegalArgumentException("Not expected class ${value::class.java.canonicalName}")
    }

    override fun bindState(extras: Bundle?) {
        applyOnView { view -> view.renderUiModel(model = createViewState(extras)) }
    }

    /**
     * Each field reads its own extra and falls back on its own. For example, a bundle holding only
     * EXTRA_TITLE_RES_ID gets that title, and every other field comes from the companion defaults.
     * A missing or null toolbar title string becomes DEFAULT_TOOLBAR_TITLE.
     */
    private fun createViewState(extras: Bundle?) = PlaidUiModel(
        imageRes = resolveImageResId(extras),
        circleBackgroundRes = readIntExtra(
            extras = extras,
            key = "EXTRA_BACKGROUND_RES_ID",
            default = onboardingCircleBackgroundRes
        ),
        statusBarColorRes = readIntExtra(
            extras = extras,
            key = "EXTRA_STATUS_BAR_COLOR_ID",
            default = statusBarColorRes
        ),
        titleRes = readIntExtra(
            extras = extras,
            key = "EXTRA_TITLE_RES_ID",
            default = titleRes
        ),
        messageRes = readIntExtra(
            extras = extras,
            key = "EXTRA_MESSAGE_RES_ID",
            default = messageRes
        ),
        primaryButtonTextRes = readIntExtra(
            extras = extras,
            key = "EXTRA_PRIMARY_BUTTON_TEXT_RES_ID",
            default = primaryButtonTextRes
        ),
        toolbarTitle = extras?.getString("EXTRA_TOOLBAR_TITLE") ?: DEFAULT_TOOLBAR_TITLE
    )

    private fun resolveImageResId(extras: Bundle?): Int {
        val selectedOption = extras?.getSerializable("EXTRA_PLAID_OPTION")
        // A serialized ACH or EFT option overrides EXTRA_IMAGE_RES_ID. Any other value, including
        // a missing key, uses the image extra and then bankVerifyIconRes.
        return when (selectedOption) {
            PlaidOption.ACH -> R.drawable.ic_direct_bank_transfer_ach
            PlaidOption.EFT -> R.drawable.ic_direct_bank_transfer_eft
            else -> readIntExtra(extras = extras, key = "EXTRA_IMAGE_RES_ID", default = bankVerifyIconRes)
        }
    }

    override fun loadTermsAndConditionsUrls(plaidOption: PlaidOption?) {
        launchWithScope {
            // A repository failure is swallowed here, so the view's links are left unset. On
            // success, each URL missing from the result is replaced by its fixed fallback.
            runCatching {
                linksRepository.getExternalLinks(
                    key = getPlaidOptionKey(plaidOption)
                )
            }.getOrNull()?.let { externalLinks ->
                applyOnView { view ->
                    view.setTermsLinks(
                        termsLink = externalLinks.termsAndConditionsUrl
                            ?: "https://www.company.example/en/footer/terms-conditions/",
                        privacyLink = externalLinks.privacyPolicyUrl
                            ?: "https://www.company.example/en/footer/privacy-policy/"
                    )
                }
            }
        }
    }

    override fun onConsentChanged(isChecked: Boolean) {
        // Only checking the box calls the view; unchecking does nothing here.
        if (isChecked) {
            applyOnView { it.showBankAccountError() }
        }
    }

    override fun onAddBankAccountClicked(isEft: Boolean) {
        // The event is tracked before the branch, so both EFT and non-EFT clicks are counted.
        EventTracker.trackEvent(
            screenName = screenName(),
            eventName = "ach_edu_scr_add_acc_btn"
        )
        if (isEft) {
            applyOnView { it.showOnboardingComplete() }
        } else {
            applyOnView { it.showBankAccountError() }
        }
    }

    override fun onPlaidOptionChanged(plaidOption: PlaidOption?) {
        // Null and ACH both give false, so they take the bank-account-error branch.
        val isEft: Boolean = PlaidOption.EFT == plaidOption
        sendWrapper(ClickConsumeWrapper(isEft))
    }

    override fun showLink(link: String, @StringRes title: Int) {
        applyOnView { view ->
            view.showLinkDialog(url = link, title = title)
        }
    }

    override fun startScreenRecording(screenName: String) {
        // The name is set before recording starts.
        screenRecordingInteractor.setScreenName(screenName)
        screenRecordingInteractor.startRecording()
    }

    override fun attachTracker(tracker: ScreenTracker) {
        tracker.setScreen(screenName())
    }

    override fun onDetach() {
        screenRecordingInteractor.onDetach()
    }

    /**
     * The containsKey check is needed because Bundle.getInt returns 0 for an absent key, never
     * null. Without it, the elvis fallback would never apply.
     */
    private fun readIntExtra(extras: Bundle?, key: String, default: Int): Int =
        extras?.takeIf { it.containsKey(key) }?.getInt(key) ?: default

    /**
     * Null and ACH both map to "ach-deposit".
     */
    private fun getPlaidOptionKey(plaidOption: PlaidOption?): String = when (plaidOption) {
        PlaidOption.EFT -> "eft-deposit"
        else -> "ach-deposit"
    }

    /**
     * Carries only the EFT flag from an option change to click handling.
     */
    private data class ClickConsumeWrapper(val isEft: Boolean)

    companion object {
        /**
         * These defaults are used by readIntExtra and resolveImageResId whenever the extras lack
         * the matching key.
         */
        @VisibleForTesting
        const val bankVerifyIconRes = R.drawable.ic_bank_verify
        @VisibleForTesting
        const val onboardingCircleBackgroundRes = R.drawable.ic_blue_onboarding_circle
        @VisibleForTesting
        const val statusBarColorRes = R.color.background_special_info
        @VisibleForTesting
        const val titleRes = R.string.plaid_add_bank_account
        @VisibleForTesting
        const val messageRes = R.string.plaid_adding_bank_account_description
        @VisibleForTesting
        const val primaryButtonTextRes = R.string.continue_button

        @VisibleForTesting
        const val DEFAULT_TOOLBAR_TITLE = ""
    }
}
