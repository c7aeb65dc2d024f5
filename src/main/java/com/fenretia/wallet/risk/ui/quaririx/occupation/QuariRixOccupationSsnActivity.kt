/*
 * Hosts the name, occupation and SSN form of the QuariRix identity step and mirrors its inputs
 * into a mutable QuaririxIdentifyUiModel. Every edit, click, dialog callback and activity result
 * goes to the inherited presenter, which answers through the QuariRixOccupationView methods to
 * fill the form, show field errors, enable Continue or navigate. The model is saved in
 * onSaveInstanceState and handed back to the presenter from onCreate. Most forward navigations
 * pass FLAG_ACTIVITY_FORWARD_RESULT and then finish, so the next screen's result can reach this
 * activity's caller.
 */
package com.fenretia.wallet.risk.ui.quaririx.occupation

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import app.auth.DeepLinkNavigator
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.risk.databinding.ActivityQuariRixOccupationSsnBinding
import com.fenretia.wallet.risk.ui.quaririx.QuariRixEscalationActivity
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import com.fenretia.wallet.risk.ui.kyc.id.UsaKycActivity
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.NegativeButtonListener
import extensions.setBindingContentView
import quaririx.ui.QuaririxIdentifyUiModel
import quaririx.ui.QuaririxUiModel
import javax.inject.Inject
import kyc.navigation.TaldaVikNavigator
import kyc.navigation.KycResultNavigator
import app.model.OccupationUiModel
import resources.Strings
import app.resources3.ViewIds
import kyc3.KycStatus
import app.auth3.NextStep

/**
 * Implements the dialog listener interfaces so MessageDialogFragment, which gets this activity as
 * its listener, can report back; each callback goes to the presenter unchanged except that the
 * DialogInterface is dropped.
 */
internal class QuariRixOccupationSsnActivity :
    BaseQuariRixOccupationSsnActivity<QuariRixOccupationView, QuariRixOccupationPresenter>(),
    QuariRixOccupationView,
    DialogCancelListener, DialogConfirmListener, NegativeButtonListener {

    /**
     * Builds the intent launched by startTaldaVik, whose result returns through kycResultLauncher.
     */
    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    /**
     * Used only by navigateToUsVerification.
     */
    @Inject
    lateinit var usVerificationFlow: KycResultNavigator

    /**
     * Used only by navigateToLogin.
     */
    @Inject
    lateinit var loginFlow: DeepLinkNavigator

    /**
     * Presenter type handed to the base activity, from which the presenter property used here is
     * inherited.
     */
    override val presenterClass: Class<QuariRixOccupationPresenter>
        get() = QuariRixOccupationPresenter::class.java

    override fun getVerificationType(): NextStep = NextStep.PIN

    private lateinit var binding: ActivityQuariRixOccupationSsnBinding

    /**
     * Local copy of the form state, null until showModel, onModelUpdated or setOccupation provides
     * one; while it is null the ?. calls skip text and checkbox edits and Continue does nothing.
     */
    private var identifyModel: QuaririxIdentifyUiModel? = null

    /**
     * Lazy because the intent is not yet set while the constructor runs; a missing extra reads as
     * false, and createIntent always stores false.
     */
    private val finishOnBackPressed: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_FINISH_ACTIVITY_ON_BACK_PRESSED", false)
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity starts; passes the TaldaVik screen's result code and data to the
     * presenter.
     */
    private val kycResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onTaldaVikResult(it.resultCode, it.data)
    }

    /**
     * Receives the result of the screen opened by openEscalationScreen.
     */
    private val escalationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.onEscalationResult(it.resultCode, it.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces default back handling, so leaving the screen is up to the presenter, given the
        // finishOnBackPressed flag.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed(finishOnBackPressed)
        }
        binding = setBindingContentView(ActivityQuariRixOccupationSsnBinding::inflate)
        // Gives the occupation selector a shared-element transition name.
        ViewCompat.setTransitionName(binding.redirectionSelect, "ANIMATION_SEARCH")
        setupProgressBar(ViewIds.visualProgressBar, true)

        // Runs after the binding exists because the presenter may answer with view calls such as
        // showModel that write to it; after recreation it gets back the model stored under
        // SAVED_IDENTIFY_MODEL.
        presenter.onViewCreated(
            savedInstanceState?.let {
                BundleCompat.getParcelable(
                    it,
                    "SAVED_IDENTIFY_MODEL",
                    QuaririxIdentifyUiModel::class.java
                )
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current local model, which may be null, under the key read back in onCreate.
        outState.putParcelable("SAVED_IDENTIFY_MODEL", identifyModel)
    }

    private fun handleOccupationClick(view: View?) {
        presenter.onOccupationClicked()
    }

    private fun handleContinueClick(view: View) {
        // Returns early while no model exists, so the presenter only ever receives a non-null
        // model.
        presenter.onContinueClicked(identifyModel ?: return)
    }

    /**
     * Each listener updates the local model first and then notifies the presenter, so the model
     * later passed to onContinueClicked already holds the new value; a null text is stored as an
     * empty string but passed to the presenter as is.
     */
    override fun bindListeners() {
        binding.firstInput.afterTextChanged { text ->
            identifyModel?.firstName = text ?: ""
            presenter.onFirstFieldChanged(text)
        }
        binding.secondInput.afterTextChanged { text ->
            identifyModel?.lastName = text ?: ""
            presenter.onSecondFieldChanged(text)
        }
        binding.thirdInput.afterTextChanged { text ->
            identifyModel?.ssn = text ?: ""
            presenter.onThirdFieldChanged(text)
        }
        binding.checkboxLabel.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                identifyModel?.let { it.isCertificationChecked = isChecked }
                presenter.onCheckboxChanged(isChecked)
            }
        })
        binding.button.setOnButtonClickedListener { handleContinueClick(it) }
        binding.redirectionSelect.setOnClickListener { handleOccupationClick(it) }
    }

    /**
     * applyModel fills only first and last name, so the SSN and checkbox are set from the model
     * here and nowhere else; the occupation name is reported to the presenter before it is shown,
     * and a model without occupation gives null to both.
     */
    override fun showModel(model: QuaririxIdentifyUiModel) {
        applyModel(model)
        binding.thirdInput.setText(identifyModel?.ssn)

        binding.checkboxLabel.setChecked(identifyModel?.isCertificationChecked ?: false)

        presenter.onOccupationChanged(identifyModel?.occupation?.name)
        binding.redirectionSelect.text = identifyModel?.occupation?.name
    }

    /**
     * Passes RESULT_OK and FLAG_ACTIVITY_FORWARD_RESULT, then finishes so this screen leaves the
     * back stack.
     */
    override fun openUsaKyc(kycStatus: KycStatus) {
        UsaKycActivity.startUsaKycActivity(this, kycStatus,
            Activity.RESULT_OK,
            Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        finish()
    }

    override fun openKycAddress(kycStatus: KycStatus) {
        KycAddressActivity.startActivity(this, kycStatus,
            flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        finish()
    }

    override fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun startTaldaVik() {
        kycResultLauncher.launch(taldaVik.createKycIntent(this))
    }

    override fun navigateToLogin() {
        loginFlow.openLogin(this)
    }

    override fun navigateToUsVerification() {
        usVerificationFlow.handleKycResult(this, Intent.FLAG_ACTIVITY_FORWARD_RESULT, -1)
        finish()
    }

    override fun openAttestFullSsn() {
        QuariRixAttestFullSsnActivity.start(this, Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        finish()
    }

    /**
     * Packs the QuaririxUiModel into the escalation intent; the outcome comes back through
     * escalationLauncher.
     */
    override fun openEscalationScreen(quariRixUiModel: QuaririxUiModel, requestCode: Int) {
        escalationLauncher.launch(
            QuariRixEscalationActivity.constructIntentWithQuariRixResponse(this, quariRixUiModel)
        )
    }

    /**
     * Opens the support page with an implicit ACTION_VIEW intent, then tells the presenter the
     * link was opened.
     */
    override fun openSupportPage() {
        startImplicitIntent(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm")
            ), this
        )
        presenter.onSupportLinkOpened()
    }

    /**
     * The first callback given to the factory reports confirmation and the second reports the
     * support link as opened; the dialog is shown under the tag ok_dialog.
     */
    override fun showDuplicateAccountsDialog() {
        val dialog = ConfigurableDialogFragment.newDuplicateAccountsDialog(
            this@QuariRixOccupationSsnActivity,
            { presenter.onDuplicateAccountsConfirmed() },
            { presenter.onSupportLinkOpened() }
        )
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun finishScreen() {
        finish()
    }

    /**
     * With no model yet, creates one with empty names and SSN, unchecked certification and the
     * chosen occupation, so choosing an occupation first still lets Continue proceed; otherwise
     * only the occupation is replaced.
     */
    override fun setOccupation(occupation: OccupationUiModel) {
        if (identifyModel == null) {
            identifyModel = QuaririxIdentifyUiModel("", "", "", false, occupation)
        } else {
            identifyModel!!.occupation = occupation
        }

        binding.redirectionSelect.text = occupation.name
    }

    /**
     * Each input has a show and clear pair: show sets the field's error string, and clear passes
     * null to remove it.
     */
    override fun showFirstFieldError() {
        binding.firstInput.setErrorWithIcon(getString(Strings.firstFieldError), false)
    }

    override fun clearFirstFieldError() {
        binding.firstInput.setError(null)
    }

    override fun showSecondFieldError() {
        binding.secondInput.setErrorWithIcon(getString(Strings.secondFieldError), false)
    }

    override fun clearSecondFieldError() {
        binding.secondInput.setError(null)
    }

    override fun showThirdFieldError() {
        binding.thirdInput.setErrorWithIcon(getString(Strings.thirdFieldError), false)
    }

    override fun clearThirdFieldError() {
        binding.thirdInput.setError(null)
    }

    /**
     * The cancel and confirm callbacks keep the dialog id so the presenter can tell which dialog
     * was answered; a negative click passes no id.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDialogDismissed(dialogId)
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onDialogConfirmed()
    }

    override fun onConfirmed(dialogId: Int) {
        presenter.onMessageDialogConfirmed(dialogId)
    }

    /**
     * Unlike showModel, replaces the local model and refreshes only the two name inputs; SSN,
     * checkbox and occupation views keep their current contents.
     */
    override fun onModelUpdated(model: QuaririxIdentifyUiModel) {
        applyModel(model)
    }

    /**
     * Holds the model by reference, so later listener edits change the same instance the presenter
     * passed in.
     */
    private fun applyModel(model: QuaririxIdentifyUiModel) {
        identifyModel = model
        bindModel(binding, model)
    }

    private fun bindModel(binding: ActivityQuariRixOccupationSsnBinding, identifyUiModel: QuaririxIdentifyUiModel) {
        binding.firstInput.setText(identifyUiModel.firstName)
        binding.secondInput.setText(identifyUiModel.lastName)
    }

    /**
     * Passes code to the builder, formats currentLimit into the description, and makes this
     * activity the primary, secondary and dismiss listener.
     */
    override fun showLimitDialog(currentLimit: String, code: Int) {
        MessageDialogFragment.Builder(code)
            .withTitle(getString(Strings.messageDialogTitle))
            .withDescription(getString(Strings.limitDialogDescription, currentLimit))
            .withImageId(R.drawable.ic_il_success)
            .withPrimaryButtonText(getString(R.string.continue_button))
            .withPrimaryListenerActivity(this)
            .withSecondaryButtonText(getString(Strings.limitDialogSecondaryButton))
            .withSecondaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Same dialog as showLimitDialog, but with an empty description and no secondary button.
     */
    override fun showCodeMessageDialog(code: Int) {
        MessageDialogFragment.Builder(code)
            .withTitle(getString(Strings.messageDialogTitle))
            .withDescription("")
            .withImageId(R.drawable.ic_il_success)
            .withPrimaryButtonText(getString(R.string.continue_button))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun setContinueEnabled(canContinue: Boolean) {
        binding.button.setIsEnabled(canContinue)
    }

    /**
     * finishAffinity closes this activity and those below it with the same affinity, unlike
     * finishScreen, which closes only this one.
     */
    override fun close() {
        finishAffinity()
    }

    override fun showToastError() {
        Toast.makeText(this, Strings.genericError, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Always sets finish-on-back to false, so back presses on a screen opened this way pass
         * false to the presenter.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, QuariRixOccupationSsnActivity::class.java)
                .putExtra("EXTRA_FINISH_ACTIVITY_ON_BACK_PRESSED", false)
        }
    }
}
