/*
 * Drives the account-suppression screen. It loads localized error info for a token, shows its
 * title, description and zero to two action buttons, then routes each tap by its action string to
 * a retry, login, terms or FAQ flow. `handleLocalizedError` also gives the view a
 * `SuppressAccountMetadata` holding the FAQ and terms ids. The click handlers take such metadata
 * for the FAQ and terms branches. A retry sends a Play Integrity token; if that fails with a
 * captcha challenge, it is repeated with a reCAPTCHA token. Every view change goes through
 * `applyOnView`, and network work runs inside `launch`.
 */
package com.fenretia.wallet.activation.ui.supressaccount

import app.auth2.RecoveryAction as AvailableAction
import app.faq.model.FaqArticle
import com.fenretia.wallet.activation.api.model.Action
import com.fenretia.wallet.activation.api.model.DynamicSuppressAccountErrorResponse
import com.fenretia.wallet.activation.api.model.SuppressAccountErrorInfoResponse
import com.fenretia.wallet.activation.api.model.SuppressAccountMetadata
import com.fenretia.wallet.activation.api.network.error.ActivationDataException
import com.fenretia.wallet.activation.data.network.error.AccountStatusDataException
import com.fenretia.wallet.activation.domain.repository.CaptchaRepository
import com.fenretia.wallet.activation.domain.repository.PlayIntegrityTokenRepository
import com.fenretia.wallet.activation.domain.repository.SuppressAccountRepository
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException
import account.config.SuppressAccountConfig
import app.auth3.ModelProvider as PresenterFacade
import app.faq.FaqArticlesConfig
import app.help.navigation.FaqRepository2 as FaqRepository
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import legal.LegalDisclosure
import legal.RegistrationDocumentType
import session.CountryRepository
import app.suppress.SuppressAccountUiModel
import com.fenretia.wallet.activation.ui.supressaccount.AvailableAction as DynamicSuppressAccountView

/**
 * The five repositories are only used from coroutines started with `launch`, apart from
 * `createFaqSection` and `createFaqSections`, which are called directly.
 */
internal class DynamicSuppressAccountPresenter(
    presenterFacade: PresenterFacade,
    private val suppressAccountRepository: SuppressAccountRepository,
    private val playIntegrityTokenRepository: PlayIntegrityTokenRepository,
    private val captchaRepository: CaptchaRepository,
    private val helpCenterSharedApi: FaqRepository,
    private val countryRepository: CountryRepository,
) : BasePresenter<DynamicSuppressAccountView>(presenterFacade =presenterFacade), DynamicSuppressAccountContract {

    /**
     * Back leads to the same screen as a LOGIN action.
     */
    override fun onBackPressed() {
        applyOnView { navigateToPasswordLogin() }
    }

    /**
     * Primary and secondary taps share `handleAction`, so the outcome depends only on the action
     * string, not on which button was pressed.
     */
    override fun onPrimaryActionClicked(
        action: String?,
        suppressAccountConfig: SuppressAccountConfig,
        suppressAccountMetadata: SuppressAccountMetadata?
    ) {
        handleAction(action, suppressAccountConfig, suppressAccountMetadata)
    }

    override fun onSecondaryActionClicked(
        action: String?,
        suppressAccountConfig: SuppressAccountConfig,
        suppressAccountMetadata: SuppressAccountMetadata?
    ) {
        handleAction(action, suppressAccountConfig, suppressAccountMetadata)
    }

    /**
     * Scans every action and matches names case-insensitively, so a later FAQ or
     * TERMS_AND_CONDITIONS entry overwrites an earlier one. For example, [FAQ{categoryId "12"},
     * TERMS{countryId "7"}] gives metadata("12", null, "7").
     */
    private fun collectActionLinks(
        localizedError: SuppressAccountErrorInfoResponse,
    ) {
        var faqCategoryId: String? = null
        var faqContentId: String? = null
        var termsCountryId: String? = null
        localizedError.actions.forEach { action ->
            when {
                AvailableAction.FAQ.name.equals(action.proceedAction, ignoreCase = true) -> {
                    faqCategoryId = action.metadata?.categoryId
                    faqContentId = action.metadata?.contentId
                }

                AvailableAction.TERMS_AND_CONDITIONS.name.equals(action.proceedAction, ignoreCase = true) -> {
                    termsCountryId = action.metadata?.countryId
                }
            }
        }
        // Metadata is set even when all three ids are null, which replaces any ids from an earlier
        // response.
        applyOnView {
            setSuppressAccountMetadata(SuppressAccountMetadata(faqCategoryId, faqContentId, termsCountryId))
        }
    }

    /**
     * `valueOf` needs an exact, case-sensitive constant name and throws on anything else. So "faq"
     * fails here even though `collectActionLinks` accepts it.
     */
    private fun normalizeAction(proceedAction: String) = when (AvailableAction.valueOf(
        proceedAction
    )) {
        AvailableAction.RETRY -> AvailableAction.RETRY.name
        AvailableAction.LOGIN -> AvailableAction.LOGIN.name
        AvailableAction.TERMS_AND_CONDITIONS -> AvailableAction.TERMS_AND_CONDITIONS.name
        AvailableAction.FAQ -> AvailableAction.FAQ.name
        AvailableAction.REGISTRATION -> AvailableAction.REGISTRATION.name
    }

    /**
     * The secondary button is hidden first. An action name that `normalizeAction` rejects shows
     * the registration prompt instead of a primary button.
     */
    private fun showPrimaryAction(action: Action) {
        applyOnView {
            hideSecondaryButton()
            val label = actionLabelOrNull(action.proceedAction)
            if (label != null) {
                setPrimaryButtonText(action.text, label); showPrimaryButton()
            } else {
                showRegistrationPrompt()
            }
        }
    }

    /**
     * For an unrecognised action the secondary button is left as is and the primary button is
     * shown instead.
     */
    private fun showSecondaryAction(action: Action) {
        applyOnView {
            val label = actionLabelOrNull(action.proceedAction)
            if (label != null) {
                hideSecondaryButton()
                setSecondaryButtonText(action.text, label); showSecondaryButton()
            } else {
                showPrimaryButton()
            }
        }
    }

    /**
     * A null article, or a null section from `createFaqSection`, ends in the generic error dialog.
     * Either way loading is hidden first.
     */
    private fun handleFaqArticle(faqArticle: FaqArticle?) {
        applyOnView { hideLoading() }
        val faqSection = faqArticle?.let { helpCenterSharedApi.createFaqSection(it, "") }
        if (faqSection != null) {
            applyOnView { onArticleClick(faqSection) }
        } else {
            applyOnView { showGenericErrorDialog() }
        }
    }

    // Unknown action types yield null instead of failing.
    private fun actionLabelOrNull(proceedAction: String): String? = try {
        normalizeAction(proceedAction)
    } catch (_: Exception) {
        null
    }

    /**
     * A null action, a name `valueOf` rejects, and REGISTRATION (which falls to `else`) all end in
     * the same error dialog.
     */
    private fun handleAction(
        action: String?,
        config: SuppressAccountConfig,
        suppressAccountMetadata: SuppressAccountMetadata?
    ) {
        when (val availableAction = action) {
            null -> applyOnView {
                showErrorDialog()
            }

            else -> try {
                when (AvailableAction.valueOf(availableAction)) {
                    AvailableAction.RETRY -> onTryAgainButtonClicked(config)
                    AvailableAction.LOGIN -> applyOnView { navigateToPasswordLogin() }
                    AvailableAction.TERMS_AND_CONDITIONS ->
                        handleTermsAndConditionsResponse(suppressAccountMetadata)

                    AvailableAction.FAQ -> handleFAQResponse(suppressAccountMetadata)
                    else -> applyOnView { showErrorDialog() }
                }
            } catch (_: Exception) {
                applyOnView { showErrorDialog() }
            }
        }
    }

    /**
     * Branches are tried in order and the first match wins. The specific activation and captcha
     * cases come before the broad `DataException` branch, and any other `Throwable` goes to
     * `onError`.
     */
    private fun handleRiskError(throwable: Throwable, config: SuppressAccountConfig) {
        when (throwable) {
            is ActivationDataException.SuppressAccountDynamicError ->
                handleDynamicError(throwable.dynamicSuppressError)

            is ActivationDataException.SuppressAccountDynamicGeneralError ->
                handleGeneralError()

            is ActivationDataException.TokenNotFoundError -> applyOnView {
                hideLoading()
                showRegistrationPrompt()
            }

            is ActivationDataException.ResendMaxAccountExceededError -> applyOnView {
                hideLoading()
                showRegistrationError()
            }

            is AccountStatusDataException.UnauthorizedCaptchaChallengeError ->
                handleTryAgainActionWithCaptcha(config)

            is DataException -> handleGeneralError()
            else -> onError(throwable)
        }
    }

    /**
     * Handles failures of the initial `fetchErrorInfo` in `onScreenLoaded`.
     */
    private fun handleFaqError(throwable: Throwable) {
        applyOnView { hideLoading() }
        if (throwable is ActivationDataException.TokenNotFoundError) {
            applyOnView { showRegistrationPrompt() }
        } else {
            applyOnView { showGenericErrorDialog() }
        }
    }

    private fun handleFAQResponse(suppressAccountMetadata: SuppressAccountMetadata?) {
        // A null metadata object makes both checks null, so past this return
        // `suppressAccountMetadata` is non-null and at least one id is set.
        if (suppressAccountMetadata?.categoryId == null &&
            suppressAccountMetadata?.contentId == null
        ) {
            analyticsTracker.logError(IllegalArgumentException("SuppressAccountMetadata is missing"))
            applyOnView { showGenericErrorDialog() }
            return
        }

        applyOnView { showLoading() }
        // `categoryId` takes priority. The single-article path runs only when `categoryId` is
        // null, which means `contentId` is set.
        suppressAccountMetadata.categoryId?.let { categoryId ->
            launch {
                runCatching { loadFaqSection(categoryId) }
                    .onSuccess { showFaqSection(it) }
                    .onFailure { applyOnView { hideLoading();showGenericErrorDialog() } }
            }
        } ?: launch {
            runCatching {
                // A non-numeric `contentId` makes `toLong` throw inside `runCatching`, which leads
                // to the generic error dialog.
                suppressAccountMetadata.contentId?.let { helpCenterSharedApi.getFaqArticle(it.toLong()) }
            }.onSuccess { handleFaqArticle(it) }.onFailure { applyOnView { hideLoading();showGenericErrorDialog() } }
        }
    }

    /**
     * Fetches the category name and its articles at the same time. A missing category yields an
     * empty title rather than a failure.
     */
    private suspend fun loadFaqSection(categoryId: String): FaqArticlesConfig? = coroutineScope {
        val subcategoryTitle = async { helpCenterSharedApi.getFaqCategory(categoryId.toLong())?.name.orEmpty() }
        val faqArticles = async { helpCenterSharedApi.getFaqArticles(categoryId.toLong()) }
        buildFaqSection(subcategoryTitle.await(), faqArticles.await())
    }

    /**
     * Returns null when the articles or the built sections are null; `showFaqSection` then shows
     * the generic error.
     */
    private fun buildFaqSection(subcategoryTitle: String, faqArticles: List<FaqArticle>?) =
        faqArticles?.let { articles ->
            helpCenterSharedApi.createFaqSections(articles, subcategoryTitle)
                ?.let { FaqArticlesConfig(it, subcategoryTitle) }
        }

    private fun showFaqSection(faqArticlesConfig: FaqArticlesConfig?) {
        applyOnView { hideLoading() }
        if (faqArticlesConfig != null) {
            applyOnView { openFaqArticles(faqArticlesConfig) }
        } else {
            applyOnView { showGenericErrorDialog() }
        }
    }

    private fun handleGeneralError() {
        applyOnView { hideLoading();showGenericErrorDialog() }
    }

    /**
     * Uses only the first two actions and ignores any others. It is reached only when there are at
     * least two.
     */
    private fun showTwoActions(response: SuppressAccountErrorInfoResponse) {
        showPrimaryAction(response.actions[0])
        showSecondaryAction(response.actions[1])
    }

    private fun showRegistrationAction() {
        applyOnView {
            hideSecondaryButton()
            showRegistrationPrompt()
            showPrimaryButton()
        }
    }

    /**
     * `showPrimaryButton` runs even when `showPrimaryAction` chose the registration prompt, so an
     * unknown single action shows both.
     */
    private fun showSingleAction(response: SuppressAccountErrorInfoResponse) {
        showPrimaryAction(response.actions[0])
        applyOnView {
            showPrimaryButton()
        }
    }

    /**
     * Called after a successful suppress retry, with or without captcha.
     */
    private fun showFaqRetry() {
        applyOnView {
            hideLoading()
            showSuccessState()
        }
    }

    private fun handleDynamicError(
        dynamicSuppressAccountError: DynamicSuppressAccountErrorResponse
    ) {
        handleLocalizedError(dynamicSuppressAccountError.error.localizedError)
    }

    private fun handleLocalizedError(localizedError: SuppressAccountErrorInfoResponse) {
        applyOnView {
            hideLoading()
            collectActionLinks(localizedError)
            showImageDescription()
            bindUiModel(
                SuppressAccountUiModel(
                    localizedError.title,
                    localizedError.description
                )
            )
        }
        // With 0 actions the screen shows registration, with 1 a primary button, and with 2 or
        // more the first two actions.
        when (localizedError.actions.size) {
            0 -> showRegistrationAction()
            1 -> showSingleAction(localizedError)
            else -> showTwoActions(localizedError)
        }
    }

    private fun handleTermsAndConditionsResponse(suppressAccountMetadata: SuppressAccountMetadata?) {
        applyOnView { showLoading() }
        launch {
            // Falls back to the device locale's three-letter country code (for example "USA" for
            // `Locale.US`) and looks it up in `countryRepository`. If no country id is found, it
            // throws `IllegalArgumentException`.
            val countryId = suppressAccountMetadata?.countryId ?: let {
                val isoCode = Locale.getDefault().isO3Country
                countryRepository.fetchCountryByIsoCode(isoCode)?.id
                    ?: throw IllegalArgumentException("CountryId is missing")
            }
            val legalDisclosure = LegalDisclosure.RegistrationDisclosure(
                type = RegistrationDocumentType.TERMS,
                countryId = countryId
            )
            applyOnView {
                hideLoading()
                openAgreement(legalDisclosure)
            }
        }
    }

    /**
     * Shows no loading of its own, because it is reached from `handleRiskError` while the retry's
     * loading is still visible.
     */
    private fun handleTryAgainActionWithCaptcha(config: SuppressAccountConfig) {
        launch {
            runCatching { retryRiskAssessmentWithCaptcha(config) }
                .onSuccess { showFaqRetry() }
                .onFailure { handleRiskError(it, config) }
        }
    }

    private fun onTryAgainButtonClicked(config: SuppressAccountConfig) {
        applyOnView { showLoading() }
        launch {
            runCatching { retryRiskAssessment(config) }
                .onSuccess { showFaqRetry() }
                .onFailure { handleRiskError(it, config) }
        }
    }

    private suspend fun retryRiskAssessment(config: SuppressAccountConfig) {
        // The same `config.email` is used both to request the integrity token and in the suppress
        // call.
        val integrityToken = playIntegrityTokenRepository.getTokenV2(config.email)
        suppressAccountRepository.suppressAccount(
            token = config.token,
            email = config.email,
            integrityToken = integrityToken
        )
    }

    private suspend fun retryRiskAssessmentWithCaptcha(config: SuppressAccountConfig) {
        // Sends a `captchaId` instead of an `integrityToken`. This path is used only after the
        // server has asked for a captcha challenge.
        val captchaToken = captchaRepository.getRecaptchaToken()
        suppressAccountRepository.suppressAccount(
            token = config.token,
            email = config.email,
            captchaId = captchaToken
        )
    }

    /**
     * Screen entry point: a successful fetch renders the localized error, and any failure goes
     * through `handleFaqError`.
     */
    override fun onScreenLoaded(token: String) {
        applyOnView { showLoading() }
        launch {
            runCatching { suppressAccountRepository.fetchErrorInfo(token) }
                .onSuccess { handleLocalizedError(it) }
                .onFailure { handleFaqError(it) }
        }
    }

    companion object
}
