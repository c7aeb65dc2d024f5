/*
 * Drives a screen that collects extra details for a withdrawal payment method. loadDetails first
 * sets a header for the method's kind, then fetches the form fields from WithdrawalRepository and
 * has the view render them. showFormFields later reads the values the user typed, adds fixed keys
 * for that kind, submits them, and closes the screen. Dispatch covers four PaymentMethod kinds:
 * Bank, Apm, MobileWallet and BankAccount. For Bank, the fetch also returns an instrument type
 * that is passed back to the view, so the later submit can include it.
 */
package com.fenretia.wallet.withdraw.ui.additionaldetails

import app.auth3.ModelProvider
import app.form.DynamicView
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import forms.textValue
import payment.method.PaymentMethod
import resources.Strings

/**
 * Every view update goes through applyOnView from BasePresenter, while repository calls run in
 * coroutines started by launchInScope or launchOnIO.
 */
internal class AdditionalDetailsPresenter(
    presenterFacade: ModelProvider,
    private val withdrawalRepository: WithdrawalRepository
) : BasePresenter<AdditionalDetailsView>(presenterFacade), AdditionalDetailsPresenter2 {

    /**
     * The header is set before the fetch begins, so it is already shown while loading is visible.
     */
    override fun loadDetails(details: PaymentMethod) {
        showValidationState(details)
        when (details) {
            is PaymentMethod.ExternalPaymentMethod.Bank -> getBankPersonalDetails(details)
            is PaymentMethod.ExternalPaymentMethod.Apm -> getApmPersonalDetails(details)
            is PaymentMethod.ExternalPaymentMethod.MobileWallet -> getMobileWalletPersonalDetails(details)
            is PaymentMethod.BankAccount -> getBankAccountDetails(details)
        }
    }

    override fun showFormFields(views: Map<Int, DynamicView>, details: PaymentMethod) {
        when (details) {
            is PaymentMethod.ExternalPaymentMethod.Bank -> handlePersonalBankDetails(views, details)
            is PaymentMethod.ExternalPaymentMethod.Apm -> handleApmPersonalDetails(views, details)
            is PaymentMethod.ExternalPaymentMethod.MobileWallet -> handleMobileWalletPersonalDetails(views, details)
            is PaymentMethod.BankAccount -> handleBankAccountDetails(views, details)
        }
    }

    /**
     * Fetches fields by instrumentId, and on failure hides loading before handing the exception to
     * handleError.
     */
    private fun getBankPersonalDetails(details: PaymentMethod.ExternalPaymentMethod.Bank) {
        applyOnView { showLoading() }
        launchInScope {
            runCatching { withdrawalRepository.getBankPersonalDetailsFields(details.instrumentId) }
                .onSuccess { personalDetails ->
                    applyOnView {
                        hideLoading()
                        showDynamicFields(personalDetails.fields)
                    }
                    // copy keeps every other Bank property and replaces only type with the
                    // returned instrumentType. Giving it to the view means the Bank that reaches
                    // handlePersonalBankDetails can carry a non-null type.
                    val updatedDetails = details.copy(type = personalDetails.instrumentType)
                    applyOnView { setInstrumentDetails(updatedDetails) }
                }
                .onFailure { exception -> applyOnView { hideLoading() }; handleError(exception) }
        }
    }

    private fun getApmPersonalDetails(details: PaymentMethod.ExternalPaymentMethod.Apm) {
        applyOnView { showLoading() }
        launchInScope {
            // The form for an Apm depends only on its profile and countryId.
            runCatching { withdrawalRepository.getApmPersonalDetailsFields(details.profile, details.countryId) }
                .onSuccess { fields -> applyOnView { hideLoading(); showDynamicFields(fields) } }
                .onFailure { exception -> applyOnView { hideLoading() }; handleError(exception) }
        }
    }

    private fun getMobileWalletPersonalDetails(details: PaymentMethod.ExternalPaymentMethod.MobileWallet) {
        applyOnView { showLoading() }
        launchInScope {
            // MobileWallet fields also depend on operator, which is later sent back on submit.
            runCatching { withdrawalRepository.getMobileWalletPersonalDetailsFields(details.profile, details.countryId, details.operator) }
                .onSuccess { fields -> applyOnView { hideLoading(); showDynamicFields(fields) } }
                .onFailure { exception -> applyOnView { hideLoading() }; handleError(exception) }
        }
    }

    /**
     * Only DynamicInputView entries are read, keyed by view.field with their textValue(). Other
     * view types are skipped.
     */
    private fun handleApmPersonalDetails(views: Map<Int, DynamicView>, details: PaymentMethod.ExternalPaymentMethod.Apm) {
        applyOnView { showLoading() }
        launchOnIO {
            var newData = mutableMapOf<String, String>()
            views.values.forEach { view ->
                when (view) {
                    is DynamicView.DynamicInputView -> newData[view.field] = view.textValue()
                    else -> Unit
                }
            }
            // These fixed keys are written after the form values, so a form field with the same
            // key is overwritten. For example, a field named "countryId" holding "X" ends up as
            // details.countryId.
            newData["profile"] = details.profile
            newData["countryId"] = details.countryId

            // toMap hands the repository a read-only map rather than the mutable builder.
            withdrawalRepository.submitApmWithdrawalDetails(newData.toMap())
            // Loading is hidden and the screen closed only after the submit call returns.
            applyOnView {
                hideLoading()
                closeScreen()
            }
        }
    }

    private fun handleMobileWalletPersonalDetails(
        views: Map<Int, DynamicView>,
        details: PaymentMethod.ExternalPaymentMethod.MobileWallet
    ) {
        applyOnView { showLoading() }
        launchOnIO {
            var newData = mutableMapOf<String, String>()
            views.values.forEach { view ->
                when (view) {
                    is DynamicView.DynamicInputView -> newData[view.field] = view.textValue()
                    else -> Unit
                }
            }
            // Same collection as the Apm path, plus operator as a third fixed key.
            newData["profile"] = details.profile
            newData["countryId"] = details.countryId
            newData["operator"] = details.operator

            withdrawalRepository.submitMobileWithdrawalDetails(newData.toMap())
            applyOnView {
                hideLoading()
                closeScreen()
            }
        }
    }

    /**
     * Submits the typed values with instrumentId, and adds "type" only if it is set.
     */
    private fun handlePersonalBankDetails(views: Map<Int, DynamicView>, details: PaymentMethod.ExternalPaymentMethod.Bank) {
        applyOnView { showLoading() }
        launchOnIO {
            val newData = mutableMapOf<String, String>()
            views.values.forEach { view ->
                when (view) {
                    is DynamicView.DynamicInputView -> newData[view.field] = view.textValue()
                    else -> Unit
                }
            }
            // When type is null, no "type" key is sent at all, rather than an empty value.
            details.type?.let { newData["type"] = it }
            newData["instrumentId"] = details.instrumentId

            withdrawalRepository.submitBankWithdrawalDetails(newData.toMap())
            applyOnView {
                hideLoading()
                closeScreen()
            }
        }
    }

    /**
     * Unlike the three submit paths above, this reads the views on the calling thread before
     * launching, so the coroutine only works with the finished map.
     */
    private fun handleBankAccountDetails(views: Map<Int, DynamicView>, details: PaymentMethod.BankAccount) {
        applyOnView { showLoading() }
        val newData = mutableMapOf<String, String>()
        views.values.forEach { view ->
            when (view) {
                is DynamicView.DynamicInputView -> newData[view.field] = view.textValue()
                else -> Unit
            }
        }
        // These three flags are always sent as fixed strings, and they override any form fields
        // that use the same keys.
        newData["primary"] = "true"
        newData["direction"] = "WITHDRAWAL"
        newData["skipPlaid"] = "true"
        val data = newData.toMap()

        launchInScope {
            // The instrument is updated by its ID, and the collected map is passed as params.
            runCatching { withdrawalRepository.updateBankAccountInstrument(instrumentId = details.instrumentId, params = data) }
                .onSuccess {
                    // The screen closes only when the update succeeds. Failures go to handleError
                    // and leave the screen open.
                    applyOnView {
                        hideLoading()
                        closeScreen()
                    }
                }
                .onFailure { exception -> handleError(exception) }
        }
    }

    private fun getBankAccountDetails(details: PaymentMethod.BankAccount) {
        applyOnView { showLoading() }
        launchInScope {
            // The form for a BankAccount is looked up by both its instrumentId and its countryId.
            runCatching { withdrawalRepository.getBankAccountDetails(details.instrumentId, details.countryId) }
                .onSuccess { fields ->
                    applyOnView {
                        hideLoading()
                        showDynamicFields(fields)
                    }
                }
                .onFailure { exception -> applyOnView { hideLoading() }; handleError(exception) }
        }
    }

    private fun showValidationState(details: PaymentMethod) {
        // The three external kinds share one header, and BankAccount gets its own.
        when (details) {
            is PaymentMethod.ExternalPaymentMethod.Bank,
            is PaymentMethod.ExternalPaymentMethod.Apm,
            is PaymentMethod.ExternalPaymentMethod.MobileWallet -> showErrorState()
            is PaymentMethod.BankAccount -> showBankAccountErrorState()
        }
    }

    private fun showErrorState() = applyOnView {
        showHeader(
            titleResId = Strings.personalDetailsErrorTitle,
            descriptionResId = Strings.personalDetailsErrorDescription,
            toolbarTitleResId = Strings.personalDetailsErrorButton
        )
    }

    /**
     * The same string resource is used for both title and description, and only the toolbar title
     * differs.
     */
    private fun showBankAccountErrorState() = applyOnView {
        val errorText = Strings.bankAccountErrorText
        showHeader(titleResId = errorText, descriptionResId = errorText, toolbarTitleResId = Strings.bankAccountErrorButton)
    }

    companion object
}
