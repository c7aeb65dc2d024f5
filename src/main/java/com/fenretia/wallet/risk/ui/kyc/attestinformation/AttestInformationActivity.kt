/*
 * Screen where the user reviews name, birth date, masked SSN and occupation, edits the SSN, ticks
 * a certification checkbox and submits. Each user action is forwarded to
 * AttestInformationPresenter, which calls back through the AttestInformationView methods
 * implemented here. The raw SSN is kept in the ssn field and saved across recreation, together
 * with the flag marking a return from the web page. onCreate hands the restored SSN to restoreSsn,
 * and onStart lets the presenter decide whether the flow should end. Occupation search results
 * come back through resultLauncher.
 */
package com.fenretia.wallet.risk.ui.kyc.attestinformation

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import annotations.MethodMarker
import app.auth3.NextStep
import app.model.OccupationUiModel
import app.resources3.ResourceIds
import app.resources3.ViewIds
import com.fenretia.wallet.risk.databinding.ActivityAttestInformationBinding
import attest.model.AttestInformationUiModel as AttestInformation
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.risk.utils.SsnFormattingTextWatcher
import kyc.navigation.TaldaVikNavigator
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
internal class AttestInformationActivity : HiltAttestInformationActivity<AttestInformationView, AttestInformationPresenter>(),
    AttestInformationView {

    /**
     * Used only to build the intent in launchTaldaVikForResult; reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var taldaVik: TaldaVikNavigator

    companion object {
        private const val EXTRA_IS_CUSTOMER_VERIFIED: String = "EXTRA_IS_CUSTOMER_VERIFIED"

        private val EXTRA_IS_COMING_FROM_WEB = "EXTRA_IS_COMING_FROM_WEB"
        private val EXTRA_SAVED_SSN = "EXTRA_SAVED_SSN"

        @MethodMarker
        fun getForResultIntent(from: Context, isCustomerVerified: Boolean = false): Intent {
            return Intent(from, AttestInformationActivity::class.java).apply {
                putExtra(EXTRA_IS_CUSTOMER_VERIFIED, isCustomerVerified)
            }
        }
    }

    override val presenterClass = AttestInformationPresenter::class.java

    private lateinit var binding: ActivityAttestInformationBinding
    private var ssn: String? = null
    private var isComingFromWeb = false

    /**
     * Falls back to false when the intent has no extras.
     */
    private val customerVerified by lazy { intent.extras?.getBoolean(EXTRA_IS_CUSTOMER_VERIFIED) ?: false }

    /**
     * Registered as a field initializer so the registration happens before the activity is
     * started, as the Activity Result API requires. Every result, including a cancellation, goes
     * to presenter.onActivityResult.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onActivityResult(result.resultCode, result.data)
        }

    /**
     * Keeps the local ssn copy and the presenter's validator in step with each value the
     * formatting watcher reports.
     */
    private val ssnWatcher = SsnFormattingTextWatcher(object : SsnFormattingTextWatcher.OnTextChangedListener {
        override fun onValueChanged(text: String?) {
            ssn = text
            presenter.onSsnChanged(text)
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityAttestInformationBinding::inflate)
        setupToolbar(ViewIds.toolbar, true)

        // On first launch savedInstanceState is null, so restoreSsn gets null and the presenter
        // uses the stored SSN. After recreation, the last entered value is passed instead.
        ssn = savedInstanceState?.getString(EXTRA_SAVED_SSN)
        presenter.restoreSsn(ssn)
        // Also read here because onRestoreInstanceState runs after onStart, and onStartFlow in
        // onStart needs the restored flag.
        isComingFromWeb = savedInstanceState?.getBoolean(EXTRA_IS_COMING_FROM_WEB, false) ?: false
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isComingFromWeb = savedInstanceState.getBoolean(EXTRA_IS_COMING_FROM_WEB, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_IS_COMING_FROM_WEB, isComingFromWeb)
        outState.putString(EXTRA_SAVED_SSN, ssn)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. When returning from the page opened by onConfirmed, isComingFromWeb
        // is true, so a verified customer's screen finishes with RESULT_OK.
        presenter.onStartFlow(customerVerified, isComingFromWeb)
    }

    override fun showOccupation(occupation: OccupationUiModel) {
        with(binding) {
            fourthInput.setText(occupation.name)
        }
    }

    override fun showAttestInformation(attestInformationModel: AttestInformation) {
        with(binding) {
            secondInput.setText(attestInformationModel.firstName)
            thirdInput.setText(attestInformationModel.lastName)
            firstInput.setText(attestInformationModel.dateOfBirth)
            fifthInput.setText(attestInformationModel.ssnMasked)
            fourthInput.setText(attestInformationModel.occupation)
        }

        // Keeps the unmasked value for submission while the field shows ssnMasked.
        ssn = attestInformationModel.ssn
    }

    override fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startImplicitIntent(browserIntent, this)
    }

    override fun showSsnError() {
        binding.fifthInput.setErrorWithIcon(getString(ResourceIds.ssnError), false)
    }

    override fun clearSsnError() {
        binding.fifthInput.setError(null)
    }

    override fun showExitDialog() {
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            ResourceIds.goToDialogTitle,
            ResourceIds.goToDialogMessage,
            ResourceIds.goToDialogConfirm,
            R.string.cancel,
            { presenter.onConfirmed() },
            null
        ).show(supportFragmentManager, "go_to_dialog")
    }

    override fun clearSsn() {
        binding.fifthInput.setText("")
    }

    override fun showOccupations(roundedListData: List<GarteTorUiModel>) {
        with(binding.itemList) {
            // Tapping any row asks for the exit dialog; the tapped row is not passed on.
            setOnItemClickListener {
                presenter.onOccupationSelected()
            }
            setUiModels(roundedListData)
        }
    }

    override fun launchTaldaVikForResult() {
        resultLauncher.launch(
            taldaVik.createKycIntent(this)
        )
    }

    override fun closeWithSuccess() {
        closeWithResultCode(RESULT_OK)
    }

    override fun setSsnFieldEnabled(isEnabled: Boolean) {
        binding.fifthInput.setEnabledState(isEnabled)
    }

    override fun finishWithResult(resultCode: Int) {
        closeWithResultCode(resultCode)
    }

    override fun getAuthMethod() = NextStep.PIN

    override fun markComingFromWeb() {
        isComingFromWeb = true
    }

    override fun setNextButtonEnabled(isEnabled: Boolean) {
        binding.submitButton.setIsEnabled(isEnabled)
    }

    private fun closeWithResultCode(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * On a press down outside the focused view, its focus is cleared, which through the focus
     * listener re-masks the SSN. A focused InputView and events other than presses down are left
     * alone, and the event is always passed to the default dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        currentFocus?.also { focusedView ->
            focusedView.let {
                val m = event.action == MotionEvent.ACTION_DOWN && it !is InputView
                if (m) it else null
            }?.let {
                val rect = Rect()
                it.getGlobalVisibleRect(rect)
                // Raw coordinates are screen based, matching the global visible rect. For example,
                // a tap at y 900 on a field spanning y 300 to 400 clears its focus.
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    it.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun showMaskedSsn(maskedSsn: String) {
        with(binding.fifthInput.etInputText) {
            // The watcher is detached while the text is swapped, so the masked text is not
            // reported as a new SSN, and then it is reattached.
            removeTextChangedListener(ssnWatcher)
            setText(maskedSsn)
            addTextChangedListener(ssnWatcher)
            hideKeyboard(this)
        }
    }

    override fun setupListeners() {
        with(binding.fifthInput.etInputText) {
            // Called by the presenter after showAttestInformation, so the prefilled values are set
            // before the watcher is attached.
            addTextChangedListener(ssnWatcher)

            onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus -> presenter.setSsnFocus(hasFocus, ssn) }
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Done clears focus, which masks the SSN through the focus listener; returning true
            // consumes the action.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearFocus()
                    true
                } else false
            }
        }

        with(binding.termsCheckbox) {
            setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    presenter.setCertificationChecked(isChecked)
                }
            })
        }

        binding.fourthInput.setOnImageEndClickListener {
            presenter.onOccupationClicked()
        }

        binding.submitButton.setOnButtonClickedListener {
            // ssn.orEmpty() sends an empty string when no SSN was loaded or typed; the presenter
            // formats the value before the request.
            presenter.onSubmit(ssn.orEmpty(), binding.fourthInput.getText(), binding.termsCheckbox.isChecked())
        }
    }
}
