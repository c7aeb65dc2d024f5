/*
 * Screen where the user enters a Pix key and accepts terms before the key is added. It acts as a
 * passive view: each text change, checkbox toggle and click is forwarded to the presenter. It then
 * renders whatever the presenter asks for: an inline key error, the Continue button's enabled
 * state, a details bottom sheet, or closing. onCreate binds the layout and calls presenter.init()
 * before attaching any listeners.
 */
package com.fenretia.wallet.withdraw.ui.pix

import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.withdraw.databinding.ActivityAddPixBinding
import app.auth3.NextStep
import res.StringResources

class AddPixActivity : AddPixActivityBase<AddPixView, AddPixPresenterContract>(), AddPixView {
    private lateinit var binding: ActivityAddPixBinding

    companion object {

        /**
         * Starts the screen without extras and without asking for a result, so success shows only
         * as the screen finishing itself.
         */
        fun start(from: Activity) {
            val intent = Intent(from, AddPixActivity::class.java)
            from.startActivity(intent)
        }
    }

    override val presenterClass: Class<AddPixPresenterContract> = AddPixPresenterContract::class.java
    /**
     * Overrides the base class hook with a fixed PIN step for every instance of this screen.
     */
    override fun getVerificationType(): NextStep {
        return NextStep.PIN
    }

    override fun showPixDetails() {
        val title = getString(StringResources.pix_details_title)
        val text = getString(StringResources.pix_details_text)
        // The tag names the sheet in the fragment manager, and each call creates and shows a new
        // instance.
        BottomSheetLabel
                .newInstance(title, text)
                .show(supportFragmentManager, "PIX_DETAILS_DIALOG_ID")
    }

    override fun setContinueEnabled(isEnabled: Boolean) {
        // Called by the presenter with each value emitted by its form validator's state flow.
        binding.button.setIsEnabled(isEnabled)
    }

    override fun finishScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView {
            ActivityAddPixBinding.inflate(it)
        }
        // Must run before the listener setup below, because the presenter's validator is a
        // lateinit created in init and an earlier text or checkbox callback would hit it
        // uninitialised.
        presenter.init()
        setUpToolbar()
        setUpCheckbox()
        setUpPixKeyInput()
        setUpContinueButton()
    }

    /**
     * The presenter passes null when the key is valid, which reaches the input view unchanged.
     */
    override fun showPixKeyError(error: String?) {
        binding.inputView.setError(error)
    }

    private fun setUpContinueButton() {
        binding.button.setOnButtonClickedListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        // Reads the input text at click time, and no check is done here because the button's
        // enabled state comes from the presenter's validator.
        presenter.onContinueButtonClicked(binding.inputView.getText())
    }

    private fun setUpCheckbox() {
        binding.checkbox.apply {
            setText(getString(StringResources.pix_terms_checkbox_label, ""))
            setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean) {
                    presenter.onTermsChecked(checked)
                }
            })
        }
    }

    private fun setUpPixKeyInput() {
        binding.inputView.apply {
            afterTextChanged { onPixKeyChanged(it) }
            // The input's end icon is routed to the presenter's info handler, which shows the Pix
            // details sheet.
            setOnImageEndClickListener { onClearClicked(it) }
        }
    }

    private fun onPixKeyChanged(s: String) {
        presenter.onPixKeyChanged(s)
    }

    private fun onClearClicked(view: View) {
        presenter.onInfoClicked()
    }

    private fun setUpToolbar() {
        initToolbar(binding.toolbar.toolbar.id, true)
        title = getString(StringResources.add_pix_title)
    }

}
