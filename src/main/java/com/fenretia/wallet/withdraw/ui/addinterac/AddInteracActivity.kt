/*
 * Screen for entering an email and accepting a checkbox before adding an Interac e-transfer
 * payment instrument. It only forwards user input to AddInteracPresenter and draws what the
 * presenter tells it to. Checkbox and email changes go to the presenter's validator, which then
 * turns the submit button on or off. A tap on submit sends the current email text to the
 * presenter. The presenter then calls back to show errors, dialogs, the bottom sheet, the terms
 * page or the help center, or to close the screen.
 */
package com.fenretia.wallet.withdraw.ui.addinterac

import resources.StringResources
import activityresult.bindContentView
import app.auth3.NextStep
import com.fenretia.wallet.withdraw.databinding.ActivityAddInteracBinding
import app.help.navigation.HelpNavigator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import javax.inject.Inject
import legal.GeneralDocumentType
import legal.LegalDisclosure
import welsavik.WebNavigator

class AddInteracActivity : AddInteracBaseActivity<AddInteracView, AddInteracPresenter>(),
    AddInteracView, BottomSheetLabel.OnPartClickedListener {
    override val presenterClass: Class<AddInteracPresenter> = AddInteracPresenter::class.java

    private lateinit var binding: ActivityAddInteracBinding
    @Inject
    lateinit var webViewFlow: WebNavigator
    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before any setup method below reads it.
        binding = bindContentView(ActivityAddInteracBinding::inflate)
        // This runs before the listeners are attached because those callbacks reach the
        // presenter's form validator, which only exists after init().
        presenter.init()
        setupToolbar()
        setupCheckbox()
        setupEmailInput()
        setupSubmitButton()
    }

    private fun setupToolbar() {
        initToolbar(binding.toolbar.toolbar.id, true)
        title = getString(StringResources.add_interac_title)
    }

    private fun setupCheckbox() {
        binding.checkbox.apply {
            // Tapping the linked text goes to the presenter, which calls back
            // showAccountHolderInfo to open the bottom sheet.
            setTextWithLink(
                getString(StringResources.addinterac_checkbox_text),
                getString(StringResources.addinterac_account_holder)
            ) { presenter.onLearnMoreRequested() }
            setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    // The checkbox state feeds the validator's terms field, so unchecking it turns
                    // the submit button off through setSubmitEnabled.
                    presenter.onCheckedChanged(isChecked)
                }
            })
        }
    }

    private fun setupEmailInput() {
        binding.inputView.afterTextChanged {
            // Every edit is validated again, so the email error appears or clears as the user
            // types.
            presenter.updateEmail(it)
        }
    }

    private fun setupSubmitButton() {
        binding.button.setOnButtonClickedListener {
            // The text is read when the button is clicked, not taken from the last validated
            // value.
            presenter.submitEmail(binding.inputView.getText())
        }
    }

    override fun showAccountHolderInfo() {
        // There is one clickable part, and tapping it reaches onPartClicked because this activity
        // implements BottomSheetLabel.OnPartClickedListener.
        BottomSheetLabel.newInstance(
            title = this.getString(StringResources.addinterac_modal_title),
            message = this.getString(StringResources.addinterac_modal_text),
            clickableParts = arrayListOf(this.getString(StringResources.address_enter_address))
        )
            .show(supportFragmentManager, "ACCOUNT_HOLDER_INFO")
    }

    override fun onPartClicked(part: String) {
        // The part text is ignored, since showAccountHolderInfo offers only one clickable part.
        presenter.onPartSelected()
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun showEmailError(error: String?) {
        binding.inputView.setError(error)
    }

    override fun openTermsPage(countryId: String?) {
        // The value the presenter supplies goes unchanged into a TERMS general disclosure.
        webViewFlow.openAgreement(
            this,
            LegalDisclosure.GeneralDisclosure(GeneralDocumentType.TERMS, countryId),
            getString(StringResources.payment_method_interac_etransfer)
        )
    }

    override fun closeScreen() {
        finish()
    }

    override fun openHelpCenter() {
        helpCenterFlow.openHelpCenter(this)
    }

    override fun showContactUsDialog(title: String, message: String) {
        val confirmationDialog = ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ComponentResources.string.contact_us) {
                    // The positive button asks the presenter, which calls openHelpCenter back on
                    // this view. The negative button has no listener, so it only dismisses the
                    // dialog.
                    presenter.onContactUsRequested()
                }
                .setNegativeButton(ComponentResources.string.ok, null)
                .setCancelable(true)
                .build()
        )

        confirmationDialog.show(supportFragmentManager, "confirmation_dialog")
    }

    override fun showOkDialog(title: String, message: String) {
        val confirmationDialog = ConfigurableDialogFragment.newOkDialogInstance(
            context = this,
            title = title,
            message = message
        )
        confirmationDialog.show(supportFragmentManager, "ok_dialog")
    }

    companion object {

        fun start(from: Activity) {
            // No extras are passed, so the presenter starts from an empty form.
            from.startActivity(Intent(from, AddInteracActivity::class.java))
        }
    }

    override val nextStep = NextStep.PIN
}
