/*
 * Shows the address-locked screen and guides the user toward submitting an additional document.
 * The document list comes from the hosting activity through Callback, every click is forwarded to
 * the presenter, and the presenter answers through the view methods below. The document type
 * picked from the info dialog is kept across recreation in the saved state. That type is handed
 * back to the presenter when the dialog is cancelled. onAttach must set the callback before
 * onViewCreated reads docTypes.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import annotations.MethodMarker
import app.auth.DeepLinkNavigator
import balance.ui.BalanceViewUiModel
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.risk.R
import dialog.listener.DialogCancelListener as MessageDialogListener
import javax.inject.Inject
import kyc3.KycDocumentType
import app.transactions.shared.FragmentLauncher
import app.util.showMessageDialog
import app.viewbinding3.BalanceScreenBinding

class AddressLockedFragment :
    InjectableAddressLockedFragment<ComplianceDetailsViewContract, AddressLockedContract, BalanceScreenBinding>(),
    ComplianceDetailsViewContract,
    MessageDialogListener {

    @Inject
    lateinit var transactionsFlow: FragmentLauncher

    @Inject
    lateinit var loginFlow: DeepLinkNavigator

    override val viewModelClass: Class<AddressLockedContract>
        get() = AddressLockedContract::class.java

    /**
     * Set in onAttach, so it is ready before onViewCreated and every click listener uses it.
     */
    private lateinit var callback: Callback
    private lateinit var navController: NavController
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BalanceScreenBinding = BalanceScreenBinding::inflate
    /**
     * Document type from the last info dialog; null on a fresh start or before any dialog, and
     * passed to the presenter as is, even when null.
     */
    private var kycDocType: KycDocumentType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // Only a recreated fragment restores the type; a fresh start always begins with null.
        kycDocType = if (savedInstanceState != null) {
            BundleCompat.getParcelable(savedInstanceState, KYC_DOC_TYPE_KEY, KycDocumentType::class.java)
        } else {
            null
        }
        initViews()
        // The document list always comes from the host activity, never from fragment arguments.
        presenter.showDocuments(callback.docTypes)
        presenter.hideProgress()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KYC_DOC_TYPE_KEY, kycDocType)
    }

    private fun initViews() {
        with(viewBinding) {
            firstImage.setOnClickListener {
                presenter.onClose()
            }

            primaryButton.setOnClickListener {
                presenter.showDocumentList(callback.docTypes)
            }

            secondaryButton.setOnClickListener {
                presenter.showRetry()
            }

            // Builds a header, a bullet, a blank line, then a second heading and bullet;
            // showDocumentOptions rebuilds the same text but swaps the last bullet for one naming
            // the chosen document.
            var titleText = getString(R.string.kyc_address_locked_header) + "\n" +
                    "•" + " " + getString(R.string.kyc_address_locked_content) + "\n\n" +
                    getString(R.string.kyc_address_locked_additional_documents) + "\n" +
                    "•" + " " + getString(R.string.kyc_address_locked_back_to_play)  + "\n"
            viewBinding.titleText.text = titleText
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Callback makes check throw IllegalStateException here,
        // before any view is created.
        check(context is Callback) {
            "This fragment must be hosted by an activity that implements ${Callback::class.java.canonicalName}"
        }
        callback = context
    }

    override fun showBalances(balanceUiModels: List<BalanceViewUiModel>) {
        viewBinding.balanceView.setItems(balanceUiModels)
    }

    /**
     * Starts the transactions flow from the host activity; nothing in this fragment's views
     * changes.
     */
    override fun showLoading() {
        transactionsFlow.launch(requireActivity())
    }

    override fun hideLoading() {
        // Moves on by running the navigation action from this fragment's nav graph.
        navController.navigate(R.id.address_locked_next_action)
    }

    override fun showDocumentDetails(doc: KycDocumentType) {
        presenter.showDocument(doc)
    }

    override fun onDocumentSelected(selectedDocId: String) {
        callback.onDocumentSelected(selectedDocId)
    }

    /**
     * Only the title text and the primary button label change; the primary button's click listener
     * from initViews stays the same.
     */
    override fun showDocumentOptions(doc: KycDocumentType) {
        var titleText = getString(R.string.kyc_address_locked_header) + "\n" +
                "•" + " " + getString(R.string.kyc_address_locked_content) + "\n\n" +
                getString(R.string.kyc_address_locked_additional_documents) + "\n" +
                "•" + " " + getString(R.string.kyc_address_locked_open_doc, doc.userFriendlyName)  + "\n"
        viewBinding.titleText.text = titleText

        viewBinding.primaryButton.setButtonTitle(getString(R.string.kyc_address_locked_open_document_button_label))
    }

    override fun showDocumentDialog(
        description: String,
        kycDocumentType: KycDocumentType
    ) {
        // Stored before the dialog opens so onCancelled and onSaveInstanceState can read it later.
        kycDocType = kycDocumentType
        // 542 is the dialog id reported back through onCancelled
        showMessageDialog(
            this,
            description,
            542,
            "INFO_DIALOG_TAG"
        )
    }

    /**
     * The dialogId is ignored, so any dialog cancelled through this listener re-sends the stored
     * type, which may be null.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.showSelectedDocument(kycDocType)
    }

    /**
     * Confirming calls presenter.showProgress; the other button calls presenter.hideRetry.
     */
    override fun onLogout() {
        val dialog = ConfigurableDialogFragment.newConfirmationDialogInstance(
            requireContext(),
            getString(R.string.are_you_sure_title), getString(R.string.logout_dialog_body),
            { presenter.showProgress() },
            { presenter.hideRetry() }
        )
        dialog.show(requireActivity().supportFragmentManager, "confirmation_dialog")
    }

    override fun onLogoutSuccess() {
        loginFlow.openLogin(requireActivity())
    }

    /**
     * Contract the host activity must implement: it supplies the document types and receives the
     * chosen document id.
     */
    interface Callback {
        val docTypes: ArrayList<KycDocumentType>

        fun onDocumentSelected(selectedDocId: String)

    }

    companion object {
        private const val KYC_DOC_TYPE_KEY = "KYC_DOC_TYPE_KEY"

        @MethodMarker
        fun newInstance(): AddressLockedFragment {
            return AddressLockedFragment()
        }
    }
}
