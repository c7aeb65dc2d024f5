/*
 * Adds a mobile wallet from a dynamic form. On first creation the presenter's init runs and then
 * drives the view: fields go into a fragment in the dynamic container, and the presenter also sets
 * the button state and shows an info bottom sheet, failure dialogs, agreements and the help
 * center. The button sends the fragment's current values to the presenter. Dialog buttons and
 * cancellation come back through the listener interfaces with the dialog id, so the presenter
 * tells dialogs apart by that id alone.
 */
package com.fenretia.wallet.withdraw.ui.addmobilewallet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep
import app.form.FormField
import app.form.Tooltip
import app.help.navigation.HelpNavigator
import app.resources2.ColorResources
import app.resources2.Ids
import app.resources2.StringResources
import app.ui.util.getThemeColor
import activityresult.bindContentView
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.withdraw.databinding.ActivityAddMobileWalletBinding
import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.PositiveButtonListener
import app.withdraw.WithdrawFragment
import app.withdraw.WithdrawView
import javax.inject.Inject
import legal.LegalDisclosure
import welsavik.WebNavigator

class AddMobileWalletActivity :
    AddMobileWalletBaseActivity<AddMobileWalletView, AddMobileWalletPresenterApi>(),
    AddMobileWalletView,
    BottomSheetLabel.OnPartClickedListener,
    PositiveButtonListener,
    DialogCancelListener,
    DialogConfirmListener,
    WithdrawView {

    override val nextStep = NextStep.PIN

    override val presenterClass = AddMobileWalletPresenterApi::class.java

    private lateinit var binding: ActivityAddMobileWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityAddMobileWalletBinding::inflate)
        setupToolbar()
        // The framework restores fragments and dialogs on recreation, so init runs only once per
        // screen.
        if (savedInstanceState == null) {
            presenter.init()
        }
        // Runs on every creation, since click listeners are not kept across recreation.
        setupButton()
    }

    /**
     * Cancelling a dialog is reported as a retry for its id, unlike button presses, which go to
     * onDialogAction.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDialogRetry(dialogId)
    }

    private fun setupToolbar() {
        initToolbar(binding.toolbar.toolbar.id, true)
        setTitle(StringResources.addMobileWalletTitle)
    }

    private fun setupButton() {
        binding.button.setOnButtonClickedListener {
            // An empty map is sent when no fields fragment is attached or getParams returns null.
            val dynamicViews = findDetailsFragment()?.getParams() ?: mapOf()
            presenter.onAddMobileWalletButtonClicked(dynamicViews)
        }
    }

    override fun closeAfterSuccess() {
        // Only clears the entered values; the activity stays open.
        findDetailsFragment()?.clearFields()
    }

    override fun showWalletForm() {
        // The same text is put into the description and passed as the clickable part, so the
        // clickable span matches what is shown.
        val learnMore = getString(StringResources.learnMore)
        BottomSheetLabel.newInstance(
            getString(StringResources.infoSheetTitle),
            getString(StringResources.infoSheetDescription, learnMore),
            arrayListOf(learnMore)
        ).show(supportFragmentManager, "INFO_BOTTOM_SHEET_TAG")
    }

    /**
     * The part text is ignored; showWalletForm passes only the learn-more text as clickable.
     */
    override fun onPartClicked(part: String) {
        presenter.onBottomSheetClickablePartClicked()
    }

    /**
     * Clearing validation is reported to the presenter as a form reset.
     */
    override fun hideValidation() {
        presenter.onWalletFormReset()
    }

    override fun showTooltip(tooltip: Tooltip) {}

    override fun showValue(value: String) {}

    /**
     * Replaces any earlier fields fragment; commitNow makes it findable by findDetailsFragment as
     * soon as this returns.
     */
    override fun showDynamicFields(dynamicField: List<FormField>) {
        supportFragmentManager.beginTransaction()
            .replace(
                Ids.dynamicViewsContainer,
                DynamicViewsFragment.newInstance(dynamicField))
            .commitNow()
    }

    override fun setEnabledState(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun openAgreement(agreement: LegalDisclosure) {
        webViewFlow.openAgreement(this, agreement, null)
    }

    override fun dismiss() {
        finish()
    }

    /**
     * Positive clicks and confirmations both map to onDialogAction, so only the dialog id
     * separates them.
     */
    override fun onPositiveClick(dialog: DialogInterface, dialogId: Int) {
        presenter.onDialogAction(dialogId)
    }

    override fun onConfirmed(dialogId: Int) {
        presenter.onDialogAction(dialogId)
    }

    /**
     * Opens the help center and shows nothing else.
     */
    override fun showRetryPrompt() {
        helpCenterFlow.openHelpCenter(this)
    }

    /**
     * Cancelable with this activity as the cancel listener, so dismissing it reaches onCancelled
     * and then onDialogRetry for this id.
     */
    override fun showErrorDialog(dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
            .withDescription(getString(StringResources.failureDialogDescription))
            .withTitle(getString(StringResources.failureDialogTitle))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_trn_failure)
            .withPrimaryButtonText(getString(StringResources.failureDialogPrimaryButton))
            .withPrimaryListenerActivity(this)
            .withPrimaryButtonDismissal(true)
            .withSecondaryButtonText(getString(StringResources.failureDialogSecondaryButton))
            .withSecondaryListenerActivity(this)
            .withCancelListenerActivity(this)
            .withStatusBarColor(getThemeColor(ColorResources.statusBarColor))
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Not cancelable and has no cancel listener, so only its two buttons report back, both to this
     * activity. It reuses the error dialog's fragment tag.
     */
    fun showLockedDialog(dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
            .withDescription(getString(StringResources.lockedDialogDescription))
            .withTitle(getString(StringResources.lockedDialogTitle))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_locked)
            .withPrimaryButtonText(getString(StringResources.lockedDialogPrimaryButton))
            .withPrimaryListenerActivity(this)
            .withPrimaryButtonDismissal(true)
            .withSecondaryButtonText(getString(R.string.contact_us))
            .withSecondaryListenerActivity(this)
            .withCancelable(false)
            .withStatusBarColor(getThemeColor(ColorResources.statusBarColor))
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    private fun findDetailsFragment(): WithdrawFragment? {
        // Null when the container is empty; a fragment of another type would make the cast throw.
        return supportFragmentManager.findFragmentById(Ids.dynamicViewsContainer) as WithdrawFragment?
    }

    /**
     * Reading either navigator before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    companion object {
        /**
         * Starts the screen with no extras.
         */
        fun start(from: Context) {
            with(Intent(from, AddMobileWalletActivity::class.java)) {
                from.startActivity(this)
            }
        }
    }
}
