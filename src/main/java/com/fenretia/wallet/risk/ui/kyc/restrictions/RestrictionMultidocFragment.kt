/*
 * Lets the user pick a KYC document type from a spinner and continue with it. The host activity
 * supplies the types and receives the chosen id through MultidocCallback. Each onStart hands those
 * types to the presenter, which drives the screen through showDocumentTypes, setContinueEnabled
 * and showMessageDialog. The document behind a message dialog is kept across state saves and given
 * back to the presenter when that dialog is cancelled.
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
import app.util.showMessageDialog
import com.appdynamics.eumagent.runtime.c_2
import kyc3.KycDocumentType
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.risk.databinding.FragmentRestrictionsMultidocBinding
import dialog.listener.DialogCancelListener

class RestrictionMultidocFragment :
    InjectableRestrictionMultidocFragment<MultidocView, MultidocPresenterContract, FragmentRestrictionsMultidocBinding>(),
    MultidocView, DialogCancelListener {

    /**
     * The hosting activity must implement this, or onAttach throws IllegalStateException.
     */
    interface MultidocCallback {
        fun onDocumentSelected(selectedDocId: String)
        val docTypes: ArrayList<KycDocumentType>
    }

    companion object {
        @MethodMarker
        fun newInstance() = RestrictionMultidocFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRestrictionsMultidocBinding =
        FragmentRestrictionsMultidocBinding::inflate

    private lateinit var navController: NavController
    private lateinit var callback: MultidocCallback

    /**
     * Read only when submit is clicked, and assumes the selector's current item is a
     * KycDocumentType.
     */
    private val selectedDocType: KycDocumentType
        get() = viewBinding.selector.selectedItem as KycDocumentType
    /**
     * Null until a message dialog is shown or a saved value is restored, and passed on as is, even
     * when null, to showSelectedDocument on cancel.
     */
    private var docType: KycDocumentType? = null

    override val presenterClass = MultidocPresenterContract::class.java

    override fun showMessageDialog(description: String, kycDocumentType: KycDocumentType) {
        docType = kycDocumentType
        showMessageDialog(this, description, 542, "MESSAGE_DIALOG_TAG")
    }

    override fun showDocumentTypes(docTypes: List<KycDocumentType>) {
        // Each call installs a new adapter, which replaces the previous list.
        viewBinding.selector.adapter =
            DocTypeSpinnerAdapter().apply {
                setData(docTypes)
            }

        // Any selection enables submit, and the selected item itself is ignored here.
        viewBinding.selector.onItemSelectedListener = object : SelectView.OnItemSelectedListener<KycDocumentType> {
            override fun <T> onItemSelected(item: T) {
                viewBinding.submitButton.setIsEnabled(true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? MultidocCallback
            ?: error("This fragment must be hosted by an activity that implements ${MultidocCallback::class.java.canonicalName}")
    }

    override fun onDocumentSelected(selectedDocId: String) {
        callback.onDocumentSelected(selectedDocId)
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        viewBinding.submitButton.setIsEnabled(isEnabled)
    }

    /**
     * The dialog id is not checked, so any cancelled dialog sends docType back to the presenter.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.showSelectedDocument(docType)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("KYC_DOC_TYPE_KEY", docType)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onAttach has set callback, so the presenter gets the list
        // again after each restart.
        presenter.setDocumentTypes(callback.docTypes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        // On first creation savedInstanceState is null, which leaves docType null.
        docType = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "KYC_DOC_TYPE_KEY", KycDocumentType::class.java)
        }

        // The click lambda hands the spinner's current item to continueWithDocument.
        c_2.C(viewBinding.submitButton) { presenter.continueWithDocument(selectedDocType) }
    }
}
