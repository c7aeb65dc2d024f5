/*
 * This activity edits a phone number: it reads a PrepaidCardPhoneNumberInput from its intent,
 * gives the prefix and number to the presenter, and forwards text edits, clicks and dial-prefix
 * picker results to it. The presenter calls back through the PhoneNumberView methods to change the
 * button, the fields and the result. The nested PhoneNumberContract puts the input under the extra
 * key that the lazy property reads. Callers should start the screen through that contract.
 */
package com.fenretia.wallet.prepaid.ui.phonenumber

import activityresult.ParsingResultContract
import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.contracts.ContractFactory
import app.auth3.NextStep as AuthenticationType
import databinding.ActivityPrepaidCardPhoneNumberBinding
import app.prepaid.input.ActivityResultParser
import app.prepaid.input.PhoneNumberResult
import app.prepaid.input.PrepaidCardPhoneNumberInput
import res.ViewIds

class PrepaidCardPhoneNumberActivity : PhoneNumberInjectingActivity<PhoneNumberView, PhoneNumberPresenter>(),
    PhoneNumberView {

    /**
     * Must be assigned before onCreate registers the prefix launcher, or the lateinit access
     * throws.
     */
    lateinit var searchFlow: ContractFactory
    override val presenterClass: Class<PhoneNumberPresenter> = PhoneNumberPresenter::class.java

    private lateinit var binding: ActivityPrepaidCardPhoneNumberBinding

    private lateinit var dialPrefixLauncher: ActivityResultLauncher<Unit>

    /**
     * This is first read in onCreate. It throws IllegalStateException if the intent has no extras
     * or no input under the key.
     */
    private val phoneNumberInput: PrepaidCardPhoneNumberInput by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                EXTRA_PHONE_NUMBER,
                PrepaidCardPhoneNumberInput::class.java
            )
        } ?: error("PrepaidCardPhoneNumberActivity started without phone number input")
    }

    /**
     * This screen requires PIN authentication.
     */
    override fun getAuthenticationType(): AuthenticationType = AuthenticationType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setInitialData, because the presenter immediately renders
        // the prefix and number through it.
        binding = bindContentView(ActivityPrepaidCardPhoneNumberBinding::inflate)

        this.setupToolbar(ViewIds.toolbar, true)
        // This call also builds the presenter's form validator, which onPhoneNumberChanged needs,
        // so it runs before the text listener is attached.
        presenter.setInitialData(phoneNumberInput.prefix, phoneNumberInput.phoneNumber)
        // AndroidX requires registerForActivityResult during creation, before the activity is
        // started, so it cannot wait until the picker is opened.
        dialPrefixLauncher =
            registerForActivityResult(searchFlow.createResultContract(),
                ActivityResultCallback { presenter.onDialPrefixResult(it) }
            )

        binding.inputView.afterTextChanged {
            // Null text becomes an empty string, which the validator treats as invalid, so the
            // button is disabled.
            presenter.onPhoneNumberChanged(it ?: "")
        }
        binding.button.setOnClickListener {
            // The prefix is read from the view's displayed text, including the plus sign added by
            // showDialPrefix. For example, "+31" and "612" are submitted together.
            presenter.submitPhoneNumber(binding.redirectionSelectView.text, binding.inputView.getText())
        }
        binding.redirectionSelectView.setOnClickListener { presenter.onDialPrefixClicked() }
    }

    override fun enableButton() {
        binding.button.setIsEnabled(true)
    }

    override fun disableButton() {
        binding.button.setIsEnabled(false)
    }

    override fun showDialPrefix(dialPrefix: String) {
        // For example, a dial prefix of "31" is shown as "+31".
        binding.redirectionSelectView.setText(String.format("+%s", dialPrefix))
    }

    override fun showPhoneNumber(phoneNumber: String) {
        binding.inputView.setText(phoneNumber)
    }

    /**
     * This only sets the result. The presenter calls finish right afterwards to deliver it.
     */
    override fun returnResult(resultExtraKey: String, phoneNumber: String) {
        val data = Intent()
        data.putExtra(resultExtraKey, phoneNumber)
        setResult(RESULT_OK, data)
    }

    override fun openDialPrefixPicker() {
        dialPrefixLauncher.launch(Unit)
    }

    companion object {
        /**
         * This is the intent key for the input, used by both createIntent and the lazy property.
         */
        private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
    }

    /**
     * Result parsing is delegated to the ActivityResultParser given to the superclass.
     */
    class PhoneNumberContract : ParsingResultContract<PrepaidCardPhoneNumberInput, PhoneNumberResult>(
        ActivityResultParser()
    ) {
        override fun createIntent(context: Context, input: PrepaidCardPhoneNumberInput): Intent {
            return Intent(context, PrepaidCardPhoneNumberActivity::class.java).putExtras(
                bundleOf(EXTRA_PHONE_NUMBER to input)
            )
        }
    }
}
