/*
 * Drives a screen for adding a mobile-wallet withdrawal instrument. On init it fetches dynamic
 * form fields for the user's primary address country and hands them to the view. On submit it
 * gathers the entered values and fixed attributes into a string map and sends it to the withdrawal
 * repository. All view updates go through applyOnView, and coroutines start with launch or
 * launchWithErrorHandling from the base presenter. General and server errors open a retryable
 * dialog whose retry reloads the fields, an existing instrument opens a separate dialog leading to
 * a retry prompt, and other failures reach the base handler.
 */
package com.fenretia.wallet.withdraw.ui.addmobilewallet

import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider as PresenterFacade
import app.errors.ErrorCode
import app.form.DynamicView
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.withdraw.data.network.error.WithdrawDataException
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import forms.combinedText
import forms.textValue
import legal.LegalDisclosure
import legal.RegistrationDocumentType
import session.SessionStorage
import userprofile.UserProfileSharedApi

class AddMobileWalletPresenter(
    private val withdrawalRepository: WithdrawalRepository,
    private val sessionStorage: SessionStorage,
    private val userProfileSharedApi: UserProfileSharedApi,
    presenterFacade: PresenterFacade,
) : BasePresenter<AddMobileWalletView>(presenterFacade), AddMobileWalletPresenterApi {

    /*
    * add the input value to the map by its field name
    * */
    private fun addViewParam(
        params: MutableMap<String, String>,
        view: DynamicView,
        viewsMap: Map<Int, DynamicView>,
    ) {
        // Only text inputs and prefixed number views add a key, and any other view type is
        // skipped; a number view gets the whole map so its combinedText can draw on other views in
        // it.
        when (view) {
            is DynamicView.DynamicInputView ->
                params[view.field] = view.textValue()
            is DynamicView.PrefixedView.NumberView ->
                params[view.field] = view.combinedText(viewsMap)

            else -> Unit
        }
    }

    private suspend fun getAddMobileWalletParams(viewsMap: Map<Int, DynamicView>): MutableMap<String, String> {
        //Building map of params where key is field name
        val params = mutableMapOf<String, String>()
        // Views are visited in the map's iteration order, so when two views share a field name the
        // later value is kept.
        viewsMap.forEach { (_, view) ->
            addViewParam(params, view, viewsMap)
        }
        // The fixed keys below are written after the form values, so they replace any form field
        // of the same name, and a missing country id or profile sends an empty string. Example:
        // one input "phone" holding "123" gives phone=123, countryId=country or empty,
        // type=m-wallet, primary=false, direction=WITHDRAWAL, firstName=name or empty.
        val primaryCountry = userProfileSharedApi.getPrimaryAddress().countryId
        params[COUNTRY_ID] = primaryCountry ?: ""
        params[TYPE] = MOBILE_WALLET_TYPE
        params[PRIMARY] = "false"
        params[DIRECTION] = WITHDRAWAL_DIRECTION
        val profile = sessionStorage.customer?.profile
        params[FIRST_NAME] = profile?.firstName ?: ""
        return params
    }

    /*
     * handle errors
     * */
    private fun handleError(error: Throwable) {
        applyOnView { closeAfterSuccess() }
        // Only GENERAL_ERROR and SERVER_ERROR open the retryable dialog; other DataException
        // reasons go to this class's onError, while non-DataException throwables skip that
        // override and reach the base handler directly.
        if (error is DataException) {
            when (error.reason) {
                ErrorCode.GENERAL_ERROR,
                ErrorCode.SERVER_ERROR,
                -> showGeneralError()
                else                         -> onError(error)
            }
        } else {
            super.onError(error)
        }
    }

    //Loading the m-wallet dynamic fields
    private fun loadMobileWalletFields() {
        applyOnView { showProgress() }
        launch {
            runCatching {
                // A null country id is requested as an empty string rather than skipping the call.
                withdrawalRepository.getAddMobileWalletFields(
                    userProfileSharedApi.getPrimaryAddress().countryId.orEmpty()
                )
            }.onSuccess { dynamicFields ->
                applyOnView {
                    showDynamicFields(dynamicFields)
                    hideProgress()
                }
            }.onFailure { handleError(it) }
        }
    }

    private fun showGeneralError() {
        applyOnView {
            showErrorDialog(ADD_MOBILE_WALLET_ERROR)
            hideProgress()
        }
    }

    override fun onWalletFormReset() {
        applyOnView { showWalletForm() }
    }

    override fun onDialogAction(dialogId: Int) {
        // Acting on the general error dialog closes the screen, the already-exists dialog leads to
        // a retry prompt, and any other id is ignored.
        when (dialogId) {
            ADD_MOBILE_WALLET_ERROR                -> {
                applyOnView { dismiss() }
            }
            ADD_MOBILE_WALLET_ALREADY_EXIST_ERROR -> applyOnView { showRetryPrompt() }
        }
    }

    override fun onAddMobileWalletButtonClicked(viewsMap: Map<Int, DynamicView>) {
        applyOnView { showProgress() }
        launchWithErrorHandling {
            // The map is built inside the coroutine because reading the primary address suspends;
            // the screen is dismissed only if addPaymentInstrument returns without throwing.
            withdrawalRepository.addPaymentInstrument(getAddMobileWalletParams(viewsMap))
            applyOnView {
                hideProgress()
                dismiss()
            }
        }
    }

    override fun onDialogRetry(dialogId: Int) {
        // Only the general error dialog reloads the fields; a retry on any other dialog does
        // nothing.
        if (dialogId == ADD_MOBILE_WALLET_ERROR) {
            loadMobileWalletFields()
        }
    }

    override fun onBottomSheetClickablePartClicked() {
        launch {
            // If reading the primary address throws, runCatching holds the exception and no
            // agreement opens.
            runCatching {
                val primaryAddress = userProfileSharedApi.getPrimaryAddress()
                applyOnView {
                    openAgreement(
                        LegalDisclosure.RegistrationDisclosure(
                            type = RegistrationDocumentType.TERMS,
                            countryId = primaryAddress.countryId.orEmpty()
                        )
                    )
                }
                primaryAddress
            }
        }
    }

    override fun onError(throwable: Throwable) {
        // The safe cast yields null for any other throwable, which then falls to the else branch.
        when (throwable as? WithdrawDataException) {
            WithdrawDataException.PaymentInstrumentAlreadyExists -> {
                applyOnView {
                    showDialog(ADD_MOBILE_WALLET_ALREADY_EXIST_ERROR)
                    hideProgress()
                }
            }
            else                                        -> super.onError(throwable)
        }
    }

    // Init data to display
    override fun init() {
        loadMobileWalletFields()
    }

    companion object {
        /**
         * Ids passed to the view and matched in onDialogAction and onDialogRetry; they only need
         * to differ from each other.
         */
        private const val ADD_MOBILE_WALLET_ERROR = 500
        private const val ADD_MOBILE_WALLET_ALREADY_EXIST_ERROR = 501

        /**
         * These keys and fixed values are visible to tests so they can check the submitted map.
         */
        @VisibleForTesting
        const val COUNTRY_ID = "countryId"

        @VisibleForTesting
        const val DIRECTION = "direction"

        @VisibleForTesting
        const val FIRST_NAME = "firstName"

        @VisibleForTesting
        const val MOBILE_WALLET_TYPE = "m-wallet"

        @VisibleForTesting
        const val PRIMARY = "primary"

        @VisibleForTesting
        const val TYPE = "type"

        @VisibleForTesting
        const val WITHDRAWAL_DIRECTION = "WITHDRAWAL"
    }
}
