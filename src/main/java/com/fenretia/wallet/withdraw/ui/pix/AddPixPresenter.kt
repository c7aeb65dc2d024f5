/*
 * Validates the add-Pix form and submits the key to the withdrawal repository. A FlowFormValidator
 * built in init tracks two fields, the key and the terms checkbox. The view pushes each change in
 * through setValue, and the validator's state flow, collected in the presenter scope, switches the
 * Continue button on or off. The key field also reports an inline error per validation result. On
 * Continue the presenter shows progress, sends the key with the session's last sync time, and on
 * success hides progress and closes the screen.
 */
package com.fenretia.wallet.withdraw.ui.pix

import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.utils.FlowFormValidator
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import app.auth3.ModelProvider
import java.util.regex.Pattern
import kotlinx.coroutines.flow.onEach
import res.Ids
import res.StringResources
import session.SessionStorage

class AddPixPresenter(
    presenterFacade: ModelProvider,
    private val resources: Resources,
    private val withdrawalRepository: WithdrawalRepository,
    private val sessionStorage: SessionStorage
) : BasePresenter<AddPixView>(presenterFacade),
    AddPixPresenterContract {

    /**
     * Created in init, so onPixKeyChanged or onTermsChecked called before init throws an
     * uninitialized-property error.
     */
    private lateinit var formValidator: FlowFormValidator

    private fun addPixKeyFormField(builder: FlowFormValidator.Builder) {
        builder.addValidatedField(
            Ids.pix_key_input,
            { pixKey: String? -> isPixKeyValid(pixKey) },
            this::onPixKeyValidated
        )
    }

    /**
     * Validation callback for the key field, where null clears the error and any failure shows the
     * localized invalid-key message.
     */
    private fun onPixKeyValidated(pixKey: String?, _isValid: Boolean) {
        val msg = when {
            _isValid -> null
            else -> resources.getString(StringResources.pix_key_invalid_error)
        }
        applyOnView { showPixKeyError(msg) }
    }

    private fun addRequiredFields(builder: FlowFormValidator.Builder): FlowFormValidator.Builder {
        addPixKeyFormField(builder)
        // The terms field passes only for an explicit true, so false or null keeps the form
        // invalid, and it has no callback because the checkbox shows no error.
        builder.addValidatedField(
            Ids.terms_checkbox,
            { value: Boolean? -> value == true },
            null
        )
        return builder
    }

    private fun showLoading(view: AddPixView) {
        view.showProgress()
    }

    private fun showDetailsOnView(view: AddPixView) {
        view.showPixDetails()
    }

    private fun setUpFormFields() {
        formValidator = addRequiredFields(FlowFormValidator.Builder()).build()
        formValidator.validationState.onEach { value ->
                applyOnView { setContinueEnabled(value) }
            }.collectInPresenterScope()
    }

    /**
     * Null, blank and short keys fail: "ab" fails the length, "   " matches the regex but fails
     * isBlank, and "a@b" passes. The dot excludes line terminators, so a key containing a newline
     * fails.
     */
    private fun isPixKeyValid(pixKey: String?): Boolean =
        pixKey != null &&
            !pixKey.isBlank() &&
            Pattern
                .compile("^.{$PIX_KEY_MIN_LENGTH,}$") // At least 3 characters
                .matcher(pixKey).matches()

    override fun onInfoClicked() {
        applyOnView { showDetailsOnView(this) }
    }

    override fun onPixKeyChanged(value: String?) {
        formValidator.setValue(Ids.pix_key_input, value)
    }

    override fun onContinueButtonClicked(pixKey: String) {
        applyOnView { showLoading(this) }
        // The repository call finishes before the view is updated, and if it throws, the rest of
        // this block is skipped and the error goes to the base class's default handling.
        launchWithDefaultErrorHandling {
            withdrawalRepository.addPixInstrument(
                pixKey,
                sessionStorage.getLastSyncTime()
            )
            applyOnView {
                hideProgress()
                finishScreen()
            }
        }
    }

    override fun init() {
        setUpFormFields()
    }

    override fun onTermsChecked(isChecked: Boolean) {
        formValidator.setValue(Ids.terms_checkbox, isChecked)
    }

    private companion object {
        const val PIX_KEY_MIN_LENGTH = 3
    }
}
