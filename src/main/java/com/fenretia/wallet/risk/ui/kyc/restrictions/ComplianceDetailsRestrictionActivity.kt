/*
 * Shows the compliance restriction screen. It inflates its layout, fills in a mascot title and
 * description, and forwards taps, back presses, form results and dialog dismissals to a
 * ComplianceDetailsContract presenter. In return it implements ComplianceDetailsView, so presenter
 * calls become a compliance-form launch, balance rendering, message and confirmation dialogs,
 * toasts, closing or a move to login. Message dialogs carry a numeric id that comes back through
 * onDismissed, so the presenter can tell them apart. The companion start opens the screen from
 * another activity.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import activityresult.bindContentView
import app.auth.DeepLinkNavigator
import app.auth3.NextStep
import app.resources2.ColorResources
import app.resources3.ResourceIds
import app.ui.util.getThemeColor
import com.fenretia.wallet.risk.databinding.ActivityComplianceDetailsRestrictionBinding
import balance.ui.BalanceViewUiModel
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.risk.ui.complianceform.ComplianceFormActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import dialog.listener.DialogDismissListener
import javax.inject.Inject

class ComplianceDetailsRestrictionActivity :
    InjectableComplianceDetailsRestrictionActivity<ComplianceDetailsView, ComplianceDetailsContract>(),
    ComplianceDetailsView,
    DialogDismissListener {

    override val presenterClass: Class<ComplianceDetailsContract> = ComplianceDetailsContract::class.java
    override val nextStep: NextStep
        get() = NextStep.PIN

    /**
     * This is set in a property initializer because AndroidX needs activity-result launchers
     * registered before the activity is started. The parsed result goes straight to the presenter.
     */
    private val formLauncher = registerForActivityResult(ComplianceFormActivity.ComplianceFormContract()) {
        presenter.onComplianceFormResult(it)
    }
    private lateinit var binding: ActivityComplianceDetailsRestrictionBinding

    @Inject
    lateinit var loginFlow: DeepLinkNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupContent and setupButtons run, because both reach into
        // it.
        binding = bindContentView(ActivityComplianceDetailsRestrictionBinding::inflate)
        registerBackHandler()
        setupContent()
        setupButtons()
    }

    private fun registerBackHandler() {
        // The callback is tied to this activity's lifecycle and takes over the system back press.
        // The presenter, not the default finish, then decides what happens.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    private fun setupContent() {
        // The presenter hears about the screen load before the static content is filled in.
        presenter.onScreenLoaded()
        binding.imageWithDescription.run {
            setTitle(getString(ResourceIds.restrictionTitle))
            setDescription(getString(ResourceIds.restrictionDescription))
            setDescriptionGravity(ImageWithDescriptionView.TextGravity.START)
            setImageType(ImageWithDescriptionView.ImageType.MASCOT)
            setImage(R.drawable.ic_mascot_locked)
        }
        binding.button.setOnClickListener {
            presenter.onAcknowledgeClicked()
        }
    }

    private fun setupButtons() {
        binding.icon.setOnClickListener {
            presenter.onIconClicked()
        }
    }

    /**
     * Builds an illustration-style message dialog with this activity as its acknowledge listener.
     * By default it has a success image, the standard title and continue-button text, and an empty
     * description and label.
     */
    private fun showMessageDialog(
        dialogId: Int,
        title: String = getString(ResourceIds.messageDialogTitle),
        @DrawableRes imageId: Int = R.drawable.ic_il_success,
        acknowledgeButtonText: String = getString(R.string.continue_button),
        description: String = "",
        acknowledgeButtonLabel: String = ""
    ) {
        MessageDialogFragment.Builder(dialogId)
            .withTitle(title)
            .withDescription(description)
            .withImageType(ImageWithDescriptionView.ImageType.ILLUSTRATION)
            .withImageId(imageId)
            .withStatusBarColor(getThemeColor(ColorResources.statusBarColor))
            .withAcknowledgeButtonText(acknowledgeButtonText)
            .withAcknowledgeButtonLabel(acknowledgeButtonLabel)
            .withAcknowledgeListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Passes on the id of the message dialog that closed, 123 for the default dialog or 321 for
     * the success one, so the presenter can branch on it.
     */
    override fun onDismissed(dialogId: Int) {
        presenter.onDialogDismissed(dialogId)
    }

    override fun launchComplianceForm(formName: String?) {
        formLauncher.launch(formName)
    }

    override fun showBalances(balanceUiModels: List<BalanceViewUiModel>) {
        binding.balance.bindBalances(balanceUiModels)
    }

    override fun showDefaultMessageDialog() {
        showMessageDialog(123)
    }

    override fun closeApp() {
        // finishAffinity closes this activity and every activity below it in the same task, while
        // closeScreen closes only this one.
        finishAffinity()
    }

    override fun closeScreen() {
        finish()
    }

    override fun showErrorMessage() {
        Toast.makeText(this, ResourceIds.errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showSuccessMessage() {
        val title = getString(ResourceIds.successDescription)
        val buttonLabel = getString(ResourceIds.successButtonLabel)
        // The success text goes into the description slot, so the default title and image stay in
        // place.
        showMessageDialog(321, description = title, acknowledgeButtonLabel = buttonLabel)
    }

    override fun showConfirmationDialog() {
        // Only the positive button reaches the presenter; the negative callback does nothing here.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            getString(ResourceIds.confirmationTitle),
            getString(ResourceIds.confirmationMessage),
            { presenter.onConfirmationPositive() },
            {}
        ).show(supportFragmentManager, "confirmation_dialog")
    }

    override fun navigateToLogin() {
        loginFlow.openLogin(this)
    }

    companion object {
        /**
         * Starts the screen with the options from createAnimationBundle and no extras, so the
         * screen takes no arguments.
         */
        fun start(from: Activity) {
            from.startActivity(
                Intent(from, ComplianceDetailsRestrictionActivity::class.java),
                createAnimationBundle(from)
            )
        }
    }
}
