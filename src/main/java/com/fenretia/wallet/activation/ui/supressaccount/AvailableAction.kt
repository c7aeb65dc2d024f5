/*
 * Declares the screen side of the suppress-account flow, built on ProgressErrorView for progress
 * and error display. A controller calls these methods to push texts, button actions and visibility
 * into the screen, to show dialogs and result states, and to open login, sign-up, agreement and
 * FAQ screens.
 */
package com.fenretia.wallet.activation.ui.supressaccount

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.faq.FaqArticlesConfig
import app.faq.model.FaqArticleUiModel
import app.suppress.SuppressAccountUiModel
import com.fenretia.wallet.activation.api.model.SuppressAccountMetadata
import legal.LegalDisclosure

interface AvailableAction : ProgressErrorView {
    fun bindUiModel(uiModel: SuppressAccountUiModel)

    /**
     * Each button setter pairs a label with an action string, and the screen hands that string
     * back when the button is clicked.
     */
    fun setPrimaryButton(
        @StringRes text: Int,
        action: String
    )

    fun setPrimaryButtonText(
        text: String,
        action: String
    )

    fun setSecondaryButtonText(
        text: String,
        action: String
    )

    fun openAgreement(agreementUrl: LegalDisclosure)

    fun showRegistrationError()

    fun showRegistrationPrompt()

    fun showSuccessState()

    fun hideSecondaryButton()

    fun showImageDescription()

    fun showPrimaryButton()

    fun showSecondaryButton()

    fun navigateToPasswordLogin()

    fun openSignUp()

    fun showOkDialog()

    fun showErrorDialog()

    fun showGenericErrorDialog()

    fun openFaq()

    fun openFaqArticles(config: FaqArticlesConfig)

    fun onArticleClick(faqArticle: FaqArticleUiModel)

    /**
     * Null is accepted. The stored value is sent back with later button clicks.
     */
    fun setSuppressAccountMetadata(suppressAccountMetadata: SuppressAccountMetadata?)
}
