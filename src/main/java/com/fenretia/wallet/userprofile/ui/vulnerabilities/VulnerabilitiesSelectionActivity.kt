/*
 * Shows a list of vulnerability options and a free-text field for extra support needs, then
 * finishes with a result code for its caller. The activity only displays things: adapter
 * callbacks, text edits, the acknowledge link and the submit button all go to the presenter. The
 * presenter drives the screen back through the view methods, filling the list, switching the
 * checkbox state and finishing. On recreation, the adapter's current list and the initial list are
 * saved to the bundle, and onCreate passes them to the presenter's restoreState.
 */
package com.fenretia.wallet.userprofile.ui.vulnerabilities

import resources.StringResourceIds
import activityresult.ParsingResultContract
import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import app.auth3.NextStep
import app.checkbox.CheckboxState
import app.help.navigation.HelpNavigator
import com.fenretia.wallet.userprofile.databinding.ActivityVulnerabilitiesSelectionBinding
import com.fenretia.wallet.userprofile.ui.vulnerabilities.adapter.VulnerabilitiesSelectionAdapter
import javax.inject.Inject
import legal.GeneralDocumentType
import legal.LegalDisclosure
import ui.model4.ListItem
import welsavik.WebNavigator

internal class VulnerabilitiesSelectionActivity :
    VulnerabilitiesInjectedActivity<VulnerabilitiesSelectionView, VulnerabilitiesSelectionPresenter>(), VulnerabilitiesSelectionView {

    /**
     * Callers launch this screen with no input, and the parser given to the base contract turns
     * the returned result into a VulnerabilityResult.
     */
    class SelectionContract : ParsingResultContract<Unit, VulnerabilityResult>(VulnerabilityResultParser()) {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(context, VulnerabilitiesSelectionActivity::class.java)
    }

    companion object {
        /**
         * Bundle key for the adapter's current list, which holds the user's in-progress selection.
         */
        private const val VULNERABILITIES_SELECTION_ITEMS = "VULNERABILITIES_SELECTION_ITEMS"
        /**
         * Bundle key for the baseline list, saved so that the comparison with the current list
         * survives recreation.
         */
        private const val INITIAL_OPTION_STATE_KEY = "INITIAL_OPTION_STATE_KEY"
    }

    private lateinit var binding: ActivityVulnerabilitiesSelectionBinding

    /**
     * Empty until the presenter calls setInitialOptionState, and passed with every selection so
     * the presenter can compare the current options against this baseline.
     */
    private var initialOptionState: List<ListItem> = listOf()

    override val presenterClass: Class<VulnerabilitiesSelectionPresenter> = VulnerabilitiesSelectionPresenter::class.java
    override fun getVerificationType() = NextStep.PIN

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    @Inject
    lateinit var webViewFlow: WebNavigator

    /**
     * The first lambda receives the tapped option together with the adapter's current items, and
     * the second fires when the selection is cleared.
     */
    private val adapter = VulnerabilitiesSelectionAdapter(
        { selectedOption, currentItems -> handleOptionSelected(selectedOption, currentItems) },
        { handleSelectionCleared() }
    )

    private fun handleOptionSelected(selectedOption: ListItem.VulnerabilityOption, currentItems: List<ListItem>) {
        presenter.onOptionSelected(selectedOption, this.initialOptionState, currentItems)
    }

    private fun handleSelectionCleared() {
        presenter.onSelectionCleared()
    }

    // Back navigation leaves the screen with a cancelled result.
    private fun registerBackHandler() {
        // Passing this activity as lifecycle owner binds the callback to its lifecycle, so it is
        // only active while the activity is started.
        onBackPressedDispatcher.addCallback(this) { handleBackPressed(this) }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun setUpToolbar() {
        binding.toolbarLayout.toolbar.apply {
            setUpToolbar(id, true)
            title = getString(StringResourceIds.vulnerabilitiesSelectionTitle)
        }
    }

    /**
     * On a fresh start savedInstanceState is null, so the presenter receives two nulls, and a
     * missing key also yields null for that list alone.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        val initialOptionState = savedInstanceState?.let {
            BundleCompat.getParcelableArrayList(
                it,
                INITIAL_OPTION_STATE_KEY,
                ListItem::class.java
            )
        }
        val currentState = savedInstanceState?.let {
            BundleCompat.getParcelableArrayList(
                it,
                VULNERABILITIES_SELECTION_ITEMS,
                ListItem::class.java
            )
        }
        presenter.restoreState(initialOptionState, currentState)
    }

    /**
     * The Editable is ignored because the presenter is only told that something changed, and the
     * actual text is read from the field at submit time.
     */
    private fun handleTextChanged(editable: Editable?) {
        presenter.onAdditionalNeedsChanged()
    }

    /**
     * The checkbox starts as UNCHECKED_DISABLED, and only the presenter enables it through
     * setAcknowledgeUnchecked or disables it again.
     */
    private fun setUpAcknowledgeButton() {
        binding.acknowledgeButton.apply {
            val linkWording = getString(StringResourceIds.acknowledgeLinkText)
            // The link wording is formatted into the acknowledgement sentence and passed
            // separately as the part that receives link clicks.
            val clickableText = getString(StringResourceIds.acknowledgeText, linkWording)
            setClickableText(clickableText, linkWording) { handleAcknowledgeTextClick(it) }
            setOnButtonClickListener { handleSubmitClick(it) }
            setButtonType(CheckboxState.UNCHECKED_DISABLED)
        }
    }

    private fun handleAcknowledgeTextClick(text: String) {
        presenter.onLinkClicked()
    }

    private fun handleSubmitClick(view: View) {
        // Submission sends the adapter's current list, not the initial one, along with the field's
        // text.
        presenter.submitVulnerabilities(adapter.currentList, binding.taVulnerabilities.text.toString())
    }

    override fun setAcknowledgeUnchecked() {
        binding.acknowledgeButton.setButtonType(CheckboxState.UNCHECKED)
    }

    /**
     * Replaces the displayed list only, leaving the stored baseline and the text watcher
     * untouched.
     */
    override fun showOptions(optionsState: List<ListItem>) {
        adapter.submitList(optionsState)
    }

    /**
     * Besides recording the baseline, this attaches the text watcher, so text changes reach the
     * presenter only after this call.
     */
    override fun setInitialOptionState(initialOptionState: List<ListItem>) {
        this.initialOptionState = initialOptionState
        with(binding.taVulnerabilities) {
            doAfterTextChanged { handleTextChanged(it) }
        }
        adapter.submitList(initialOptionState)
    }

    override fun setAdditionalSupportNeeds(additionalSupportNeeds: String) {
        binding.taVulnerabilities.setText(additionalSupportNeeds)
    }

    override fun openPrivacyPolicy(countryId: String) {
        webViewFlow.openAgreement(
            this,
            LegalDisclosure.GeneralDisclosure(GeneralDocumentType.PRIVACY_POLICY, countryId),
            getString(StringResourceIds.privacyPolicyTitle)
        )
    }

    override fun openHelpCenter() {
        helpCenterFlow.openFaq(this)
    }

    /**
     * The additional-needs field is not switched here, because its visibility is controlled
     * separately by setAdditionalInputVisible.
     */
    override fun showContent() {
        binding.divider.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.acknowledgeButton.visibility = View.VISIBLE
        hideProgress()
    }

    override fun hideContent() {
        binding.divider.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.acknowledgeButton.visibility = View.GONE
        showProgress()
    }

    /**
     * Binding must be inflated before the toolbar, button and adapter are set up, and restoreState
     * runs last so that presenter calls back into a ready view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityVulnerabilitiesSelectionBinding::inflate)

        setUpToolbar()
        setUpAcknowledgeButton()

        binding.recyclerView.adapter = adapter
        registerBackHandler()
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The lists are copied into ArrayList because putParcelableArrayList accepts only that
        // type.
        outState.putParcelableArrayList(VULNERABILITIES_SELECTION_ITEMS, ArrayList(adapter.currentList))
        outState.putParcelableArrayList(INITIAL_OPTION_STATE_KEY, ArrayList(initialOptionState))
    }

    override fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun setAdditionalInputVisible(visible: Boolean) {
        // GONE also removes the field from the layout rather than leaving an empty gap.
        binding.taVulnerabilities.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun disableAcknowledgeButton() {
        binding.acknowledgeButton.setButtonType(CheckboxState.UNCHECKED_DISABLED)
    }
}
