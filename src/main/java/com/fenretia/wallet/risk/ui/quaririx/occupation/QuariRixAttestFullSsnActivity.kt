/*
 * Screen where the user types a full SSN and ticks a certification box; each edit, focus change,
 * tick, continue tap and back press goes to the presenter, which answers through the view methods
 * here to set text, show or clear the error, enable Continue, or close and navigate. The latest
 * formatted text lives in ssnText, read by the focus and continue handlers and saved across
 * recreation. onCreate calls presenter.init and attaches listeners before restoring state.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation

import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import annotations.MethodMarker
import app.auth3.NextStep
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.util.showToast
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.risk.databinding.ActivityQuariRixAttestFullSsnBinding
import com.fenretia.wallet.risk.ui.kyc.id.UsaKycActivity
import com.fenretia.wallet.risk.utils.SsnFormattingTextWatcher
import kyc3.KycStatus

class QuariRixAttestFullSsnActivity :
    BaseQuariRixAttestFullSsnActivity<QuariRixAttestFullSsnView, QuariRixAttestFullSsnContract>(),
    QuariRixAttestFullSsnView {

    /**
     * Read lazily from the launching intent on the first back press; both builders below put
     * false, and the fallback is false too.
     */
    private val finishOnBackPressed: Boolean by lazy { readFinishExtra() }

    private lateinit var binding: ActivityQuariRixAttestFullSsnBinding

    /**
     * Mirror of the field's formatted text as reported by the watcher; null until the first
     * reported change or a restore.
     */
    private var ssnText: String? = null

    /**
     * Each reported change both updates ssnText and tells the presenter, so validation follows the
     * text as it is typed.
     */
    private val ssnWatcher = SsnFormattingTextWatcher(object : SsnFormattingTextWatcher.OnTextChangedListener {
        override fun onValueChanged(text: String?) {
            ssnText = text
            presenter.onThirdFieldChanged(text)
        }
    })

    override val presenterClass: Class<QuariRixAttestFullSsnContract> = QuariRixAttestFullSsnContract::class.java

    companion object {
        private const val EXTRA_FINISH_ACTIVITY_ON_BACK_PRESSED = "EXTRA_FINISH_ACTIVITY_ON_BACK_PRESSED"
        private const val SAVED_SSN_TEXT = "SAVED_SSN_TEXT"
        private const val SAVED_CERT_CHECK = "SAVED_CERT_CHECK"

        /**
         * Starts the screen with the back-finish flag off, adding any given intent flags;
         * createIntent builds the same intent without flags for callers that launch it themselves.
         */
        @MethodMarker
        fun start(from: Activity, flags: Int? = null) {
            Intent(from, QuariRixAttestFullSsnActivity::class.java)
                .putExtra(EXTRA_FINISH_ACTIVITY_ON_BACK_PRESSED, false).apply {
                    flags?.let { addFlags(it) }
                }.also {
                    from.startActivity(it)
                }
        }

        fun createIntent(from: Context): Intent {
            return Intent(from, QuariRixAttestFullSsnActivity::class.java)
                .putExtra(EXTRA_FINISH_ACTIVITY_ON_BACK_PRESSED, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = bindContentView(ActivityQuariRixAttestFullSsnBinding::inflate)
        setupToolbar(ViewIds.toolbarView, true)
        presenter.init()
        bindListeners()

        // Restored text is handed to the presenter through restoreSsn, and ssnText is set first so
        // later focus and continue handlers see it.
        restoreState(savedInstanceState)
    }

    private fun bindListeners() = with(binding) {
        binding.input.etInputText.apply {
            addTextChangedListener(ssnWatcher)
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onFocusChanged(view, hasFocus)
            }
            // With IME_ACTION_DONE the keyboard's Done key reaches onEditorAction below, which
            // clears focus and so fires the focus listener.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { view, actionId, keyEvent ->
                onEditorAction(EditorInfo.IME_ACTION_DONE, this, view, actionId, keyEvent)
            }
        }
        binding.cbCertification.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                hideKeyboard(cbCertification)
                presenter.onCheckboxChanged(checked)
            }
        })
        binding.button.setOnButtonClickedListener {
            onContinueClicked(it)
        }
    }

    private fun registerBackCallback() {
        // The callback stays enabled, so the system never handles back on its own here; the
        // presenter decides whether to finish, given the intent flag.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this)
        }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        presenter.onBackPressed(isFinishOnBackPressed())
    }

    private fun isFinishOnBackPressed() = finishOnBackPressed

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val savedCheck = savedInstanceState.getBoolean(SAVED_CERT_CHECK)
            binding.cbCertification.setChecked(savedCheck)

            val savedText = savedInstanceState.getString(SAVED_SSN_TEXT)
            ssnText = savedText
            presenter.restoreSsn(savedText)
        }
    }

    private fun onFocusChanged(view: View?, hasFocus: Boolean) {
        presenter.onSsnFocusChanged(hasFocus, ssnText)
    }

    // Drops the focus from the input when the given IME action is triggered.
    private fun onEditorAction(
        imeOption: Int,
        text: EditText,
        view: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Returning true consumes the action so the default Done handling does not run; other
        // actions are left to the system.
        return if (actionId == imeOption) {
            text.clearFocus()
            true
        } else {
            false
        }
    }

    private fun onContinueClicked(view: View) {
        // A field that was never edited leaves ssnText null, which is sent as an empty string.
        presenter.onSsnEntered(ssnText ?: "")
    }

    override fun setSsnText(text: String) = with(binding.input) {
        etInputText.apply {
            // The watcher is detached while the text is set so a value pushed by the presenter is
            // not reported back as a user edit, then reattached.
            removeTextChangedListener(ssnWatcher)
            setText(text)
            addTextChangedListener(ssnWatcher)
            hideKeyboard(this)
        }
        Unit
    }

    override fun showThirdFieldError() {
        binding.input.setErrorWithIcon(getString(ResourceIds.ssnInputError), false)
    }

    override fun clearThirdFieldError() {
        binding.input.setError(null)
    }

    override fun getVerificationType(): NextStep = NextStep.PIN

    override fun setContinueEnabled(canContinue: Boolean) {
        binding.button.setIsEnabled(canContinue)
    }

    override fun close() {
        // finishAffinity ends this activity and those below it in the task with the same affinity,
        // unlike finishScreen, which ends only this one.
        finishAffinity()
    }

    override fun finishScreen() {
        finish()
    }

    override fun navigateToKyc(kycStatus: KycStatus) {
        // This screen finishes right after launching KYC, so back does not return here.
        UsaKycActivity.startUsaKycActivity(this, kycStatus, -1, Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        finish()
    }

    private fun readFinishExtra(): Boolean =
        intent.getBooleanExtra(EXTRA_FINISH_ACTIVITY_ON_BACK_PRESSED, false)

    override fun notifyFlowCompleted() {
        binding.input.setText("")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the mirrored text rather than reading the field, along with the checkbox state,
        // for restoreState to read back.
        outState.putString(SAVED_SSN_TEXT, ssnText)
        outState.putBoolean(SAVED_CERT_CHECK, binding.cbCertification.isChecked())
    }

    override fun showToastError() {
        showToast(ResourceIds.toastErrorMessage)
    }

    // Clears the focus of a non-input view when the user touches outside of it.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v = currentFocus
        // Only a press that starts outside the focused view's on-screen bounds clears its focus; a
        // focused InputView is left alone, and the event is always passed on to super so the touch
        // still reaches its target.
        if (v != null &&
            ev.action == MotionEvent.ACTION_DOWN &&
            v !is InputView
        ) {
            val outRect = Rect()
            v.getGlobalVisibleRect(outRect)
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                v.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
