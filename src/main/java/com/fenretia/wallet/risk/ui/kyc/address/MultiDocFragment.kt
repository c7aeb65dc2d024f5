/*
 * Lets the user pick a KYC document type and hands the chosen document id to the hosting activity.
 * The fragment is a passive view. Taps on the selector and the continue button go to
 * MultiDocPresenter, which drives the screen back through launchDocTypeSearch, setDocType,
 * showInfoDialog, setContinueEnabled and onDocumentChosen. Search results return through an
 * activity-result launcher that is registered when the fragment is built. The continue button's
 * enabled state and the last info-dialog document type are saved in the instance-state bundle and
 * restored on recreation. onAttach must run before any click, since the click handlers read the
 * lateinit callback.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import annotations.MethodMarker
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.risk.api.search.model.SearchResult
import com.fenretia.wallet.risk.ui.search.StringsSearchActivity
import dialog.listener.DialogCancelListener
import kyc3.KycDocumentType
import kyc3.KycStatus
import app.util.showMessageDialog
import app.viewbinding3.RedirectionSelectBinding

class MultiDocFragment :
    BaseMultiDocFragment<MultiDocView, MultiDocPresenter, RedirectionSelectBinding>(), MultiDocView, DialogCancelListener {

    /**
     * The host activity supplies the KYC status passed with each presenter request, and receives
     * the final document id.
     */
    interface DocumentCallback {
        val documentRequest: KycStatus
        fun onDocumentSelected(selectedDocId: String)
    }

    private lateinit var callback: DocumentCallback
    private lateinit var navController: NavController
    private var kycDocumentType: KycDocumentType? = null

    /**
     * This is a field initializer, so the launcher is registered when the fragment is constructed,
     * before it starts. Each result goes straight to the presenter.
     */
    private val searchLauncher = registerForActivityResult(StringsSearchActivity.StringsSearchContract()) {
        onSearchResult(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host does not implement DocumentCallback, so later reads of callback
        // never meet an uninitialized lateinit.
        callback = if (context is DocumentCallback) {
            context
        } else {
            throw IllegalStateException(
                "This fragment must be hosted by an activity that implements ${DocumentCallback::class.java.canonicalName}"
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are read back in onViewCreated under the same keys.
        outState.putBoolean(CONTINUE_BUTTON_STATE_KEY, viewBinding.submitButton.isEnabled)
        outState.putParcelable(KYC_DOCUMENT_TYPE_KEY, kycDocumentType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // On a fresh start this is null rather than false, so the presenter can tell "no saved
        // state" apart from a disabled button.
        val isContinueButtonEnabled = savedInstanceState?.getBoolean(CONTINUE_BUTTON_STATE_KEY)
        presenter.restoreContinueButtonState(isContinueButtonEnabled)
        // BundleCompat gives a typed parcelable read across API levels. Without saved state the
        // type stays null.
        kycDocumentType = savedInstanceState?.let {
            BundleCompat.getParcelable(it, KYC_DOCUMENT_TYPE_KEY, KycDocumentType::class.java)
        }

        viewBinding.submitButton.setOnClickListener {
            // Nothing is submitted while no document type has been chosen
            viewBinding.selector.text?.let { text ->
                presenter.onContinueClicked(
                    selectedDocument = text.toString(),
                    documentRequest = callback.documentRequest
                )
            }
        }
        setupDocTypeSelector()
    }

    private fun setupDocTypeSelector() {
        viewBinding.selector.setOnClickListener(::openDocTypeSearch)
        // The same selector view is passed to SearchActivity.getActivityOptions in
        // launchDocTypeSearch, so the search screen opens from it.
        ViewCompat.setTransitionName(viewBinding.selector, "ANIMATION_SEARCH")
    }

    private fun openDocTypeSearch(view: View) {
        presenter.onDocTypeSelectorClicked(callback.documentRequest)
    }

    private fun onSearchResult(activityResult: SearchResult) {
        presenter.onDocTypeSearchResult(activityResult)
    }

    override val presenterClass = MultiDocPresenter::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RedirectionSelectBinding =
        RedirectionSelectBinding::inflate

    override fun launchDocTypeSearch(docTypes: List<String>) {
        searchLauncher.launch(
            StringsSearchActivity.StringsSearchContract.Input(docTypes),
            SearchActivity.getActivityOptions(requireActivity(), viewBinding.selector)
        )
    }

    override fun showErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireActivity(),
            R.string.error,
            R.string.skp_web_error_key_general_error
        ).show(requireActivity().supportFragmentManager, "ok_dialog")
        // After a general error the button stays disabled until the presenter calls
        // setContinueEnabled or enableContinueButton.
        viewBinding.submitButton.setIsEnabled(false)
    }

    override fun showInfoDialog(description: String, kycDocumentType: KycDocumentType) {
        // Kept so that onCancelled can return it to the presenter, and so that it survives
        // recreation through onSaveInstanceState.
        this.kycDocumentType = kycDocumentType
        showMessageDialog(
            this,
            description,
            INFO_DIALOG,
            INFO_DIALOG_TAG
        )
    }

    // Hands the document type of the dismissed info dialog back to the presenter
    override fun onCancelled(dialogId: Int) {
        presenter.onInfoDialogCancelled(kycDocumentType)
    }

    override fun setContinueEnabled(isEnabled: Boolean) = viewBinding.submitButton.setIsEnabled(isEnabled)

    override fun enableContinueButton() = viewBinding.submitButton.setIsEnabled(true)

    override fun setDocType(docType: String) {
        viewBinding.selector.text = docType
    }

    /**
     * Last step of the flow: the presenter's choice leaves the fragment through the host callback.
     */
    override fun onDocumentChosen(selectedDocId: String) {
        callback.onDocumentSelected(selectedDocId)
    }

    companion object {
        private const val CONTINUE_BUTTON_STATE_KEY = "CONTINUE_BUTTON_STATE_KEY"
        private const val KYC_DOCUMENT_TYPE_KEY = "KYC_DOCUMENT_TYPE_KEY"
        /**
         * Id passed to showMessageDialog. onCancelled ignores the id it receives, so any cancelled
         * dialog reports the stored document type.
         */
        private const val INFO_DIALOG = 542
        private const val INFO_DIALOG_TAG = "INFO_DIALOG_TAG"

        @MethodMarker
        fun newInstance() = MultiDocFragment()
    }
}
