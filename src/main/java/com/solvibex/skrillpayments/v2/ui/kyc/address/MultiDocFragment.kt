/*
 * Lets the user choose which KYC document type to upload and passes the chosen id through the
 * presenter back to the host activity. The host must implement MultiDocCallback, which supplies
 * the KycStatus whose document types fill the spinner and receives the id in onDocumentSelected.
 * The spinner is rebuilt on each onStart. When no type has a display string, an error dialog
 * appears and the upload button is disabled.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.navigation.Navigation
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.FragmentMultidocBinding
import kyc3.KycDocumentType
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import com.solvibex.skrillpayments.v2.ui.document.getDynamicDocumentString
import com.fenretia.wallet.gui.components.dialog.DialogFactory

class MultiDocFragment : BaseMvpFragment<MultiDocView, MultiDocContract, FragmentMultidocBinding>(),
    MultiDocView {

    override val presenterClass: Class<MultiDocContract>
        get() = MultiDocContract::class.java
    override val layoutId: Int
        get() = R.layout.fragment_multidoc

    /**
     * Set in onAttach; using it before attach throws, because it is lateinit.
     */
    private lateinit var callback: MultiDocCallback

    override fun onDocumentSelected(selectedDocId: String) {
        // Called back by the presenter after onUploadNowClicked, so the host receives the id
        // chosen in the spinner.
        callback.onDocumentChosen(selectedDocId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time instead of crashing later at the first callback use.
        if (context !is MultiDocCallback) {
            throw IllegalStateException(
                "This fragment must be hosted by an activity that implements ${MultiDocCallback::class.java.canonicalName}"
            )
        }
        callback = context
    }

    override fun onStart() {
        super.onStart()
        // Rebuilt on each start, so the list reflects the host's current KycStatus.
        populateDocumentTypes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Navigation.findNavController(view)
        dataBinding.uploadNowButton.setOnClickListener {
            // The cast in getSelectedDocumentType relies on the adapter holding only
            // KycDocumentType items. When the list is empty, the button is disabled in
            // populateDocumentTypes.
            presenter.onUploadNowClicked(getSelectedDocumentType().id)
        }
    }

    private fun getSelectedDocumentType(): KycDocumentType {
        return dataBinding.documentContainer.spinnerDocumentOptions.selectedItem as KycDocumentType
    }

    private fun populateDocumentTypes() {
        // Only document types with a known display string are offered
        val documentTypes = callback.getKycStatus().getDocumentTypes()
            .filter { getDynamicDocumentString(it.id) != 0 }
            .map {
                // Each type that is kept becomes an item holding its id and its resolved display
                // text, which the spinner shows.
                KycDocumentType(
                    it.id, getString(getDynamicDocumentString(it.id))
                )
            }

        if (documentTypes.isNotEmpty()) {
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.custom_spinner_item, documentTypes
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            dataBinding.documentContainer.spinnerDocumentOptions.apply {
                this.adapter = adapter
                // Preselecting the first item gives the spinner a selected item as soon as it is
                // filled.
                setSelection(0)
            }
        } else {
            DialogFactory.createOkDialog(
                requireActivity(),
                R.string.error,
                R.string.skp_web_error_key_general_error
            )
                .show(requireActivity().supportFragmentManager, "ok_dialog")
            // Disabling the button keeps the user from uploading when no document type can be
            // chosen.
            dataBinding.uploadNowButton.isEnabled = false
        }
    }

    /**
     * Implemented by the host activity: it supplies the KYC status the list is built from and
     * receives the chosen document id.
     */
    interface MultiDocCallback {
        fun onDocumentChosen(documentId: String)
        fun getKycStatus(): KycStatus
    }

    companion object
}
