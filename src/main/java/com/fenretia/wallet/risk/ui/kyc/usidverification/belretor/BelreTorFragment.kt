/*
 * Lets the user pick an ID document type from the navigation args' validTypes and go on to
 * scanning, acting as the MVP view for BelreTorContract. Tapping the type field asks the presenter
 * for the list, which comes back through showIdTypes and launches a string search screen. The
 * search result is handed back to the presenter. The selected position lives in a parcelable UI
 * model that survives recreation through saved state and is pushed to the presenter on every
 * resume. The host activity must implement Callback2, which receives the chosen document type.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification.belretor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.risk.api.search.model.SearchResult
import com.fenretia.wallet.risk.databinding.FragmentBelreTorBinding
import com.fenretia.wallet.risk.ui.kyc.ssc.UploadSsnCardActivity
import com.fenretia.wallet.risk.ui.search.StringsSearchActivity
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import belsalor.IdDocumentView
import belsalor.BelreTorArgs
import belsalor.BelreTorContract
import app.resources3.ResourceIds
import app.belretor.BelreTorUiModel

internal class BelreTorFragment :
    BaseMvpFragment<IdDocumentView, BelreTorContract, FragmentBelreTorBinding>(), IdDocumentView {

    /**
     * Set in onAttach. Any access before attach throws because the property is lateinit.
     */
    private lateinit var callback: Callback2
    private val navArgs by navArgs<BelreTorArgs>()
    private var navController: NavController? = null
    /**
     * Holds the selected position. It starts as the default model and is replaced by setPosition
     * or by the saved copy in onCreate.
     */
    private var uiModel: BelreTorUiModel = BelreTorUiModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBelreTorBinding =
        FragmentBelreTorBinding::inflate

    override val presenterClass = BelreTorContract::class.java

    private fun onScanClick(view: View) {
        // Sends the current selectedPosition along with the valid types, so the presenter can act
        // on the choice already made.
        presenter.showValidTypesAt(
            navArgs.validTypes.toList(),
            uiModel.selectedPosition
        )
    }

    private fun onIdTypeClick(view: View) {
        presenter.showValidTypes(navArgs.validTypes.toList())
    }

    @SuppressLint("SetTextI18n")
    override fun setPassedOption(passedOption: String) = with(viewBinding) {
        // Builds the description, then a blank line, then the passed option formatted into its own
        // resource string.
        val label = "${getString(ResourceIds.idChooserDescription)}\n\n${getString(ResourceIds.idChooserPassedOptionFormat)
            .format(passedOption)}"
        this.label.text = label
    }

    override fun setPosition(position: Int?) {
        // A fresh model is built from the position alone. onSaveInstanceState persists it, and
        // onResume reads it back.
        uiModel = BelreTorUiModel(position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast if the host cannot receive the chosen document type. Because the check runs
        // in onAttach, callback is set before the view is created.
        if (context !is Callback2) throw IllegalStateException("This fragment must be hosted by an activity that implements ${Callback2::class.java.canonicalName}")
        this@BelreTorFragment.callback = context
    }

    /**
     * Registered as a property initializer because the activity result API requires registration
     * before the fragment reaches STARTED.
     */
    private val searchLauncher = registerForActivityResult(
        StringsSearchActivity.StringsSearchContract()
    ) {
        onSearchResult(it)
    }

    private fun onSearchResult(activityResult: SearchResult) =
        presenter.handleActivityResult(activityResult)

    override fun showIdTypes(idTypes: List<String>) = with(requireActivity()) {
        // The activity options come from the type field, which carries the ANIMATION_SEARCH
        // transition name set in onViewCreated, so the search screen can animate out of it.
        searchLauncher.launch(
            StringsSearchActivity.StringsSearchContract.Input(idTypes),
            SearchActivity.getActivityOptions(this, viewBinding.spnIdTypes)
        )
    }

    /**
     * Hands the choice to the host activity through Callback2 rather than navigating from here.
     */
    override fun showDocumentType(docType: String, isInternationalDoc: Boolean) = callback.onDocumentTypeChosen(
        docType = docType,
        isInternationalDoc = isInternationalDoc,
    )

    override fun showNextScreen() = with(viewBinding) {
        label.text = getString(ResourceIds.idChooserDescription)
    }

    override fun selectIdType(idType: String) = with(viewBinding) {
        spnIdTypes.text = idType
    }

    /**
     * Despite its name, this opens the SSN card upload screen and finishes the host activity.
     */
    override fun clearSelection() = with(requireActivity()) {
        UploadSsnCardActivity.start(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the model written in onSaveInstanceState. On first creation there is no bundle,
        // so the default model stays.
        savedInstanceState
            ?.let { BundleCompat.getParcelable(it, SAVED_UI_MODEL_KEY, BelreTorUiModel::class.java) }
            ?.apply {
                uiModel = this
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter gets the restored or latest position after
        // recreation or after returning from search.
        presenter.setSelectedPosition(uiModel.selectedPosition)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            SAVED_UI_MODEL_KEY,
            uiModel
        )
    }

    override fun onStart() {
        super.onStart()
        // Sends the passed option from the nav args to the presenter each time the fragment
        // starts.
        presenter.showOption(navArgs.passedOption)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        viewBinding.submitButton.setOnClickListener { onScanClick(it) }
        viewBinding.spnIdTypes.setOnClickListener { onIdTypeClick(it) }
        viewBinding.spnIdTypes.apply {
            // This transition name pairs the field with the shared-element options used in
            // showIdTypes.
            ViewCompat.setTransitionName(this, ANIMATION_SEARCH)
        }
    }

    override fun setContinueEnabled(isEnabled: Boolean) =
        with(viewBinding) {
            submitButton.setIsEnabled(isEnabled)
        }

    companion object {

        private const val ANIMATION_SEARCH = "ANIMATION_SEARCH"
        private const val SAVED_UI_MODEL_KEY = "saved_ui_model_key"
    }

    /**
     * The host activity must implement this, as onAttach enforces. It receives the chosen document
     * type and whether that document is international.
     */
    interface Callback2 {
        fun onDocumentTypeChosen(docType: String, isInternationalDoc: Boolean)
    }
}
