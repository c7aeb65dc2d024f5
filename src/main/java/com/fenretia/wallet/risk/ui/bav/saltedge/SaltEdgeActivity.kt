/*
 * Hosts a bank-linking check for one instrument id taken from the launching intent, acting as a
 * passive view whose decisions come from a SaltEdgePresenterContract presenter. The presenter
 * calls back into this activity to show an error, name-mismatch or success dialog, open a URL,
 * hide the message view, start the withdraw flow or finish. Dialog clicks and cancellations, back
 * presses and the retry button are routed back to the presenter. The dialog id lets the presenter
 * tell which dialog answered.
 */
package com.fenretia.wallet.risk.ui.bav.saltedge

import activityresult.bindContentView
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.auth3.NextStep
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent
import databinding.ActivitySaltedgeBinding
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import javax.inject.Inject
import app.resources3.ResourceIds
import app.resources3.ViewIds
import app.withdraw.api.WithdrawFlow

class SaltEdgeActivity : BaseSaltEdgeActivity<SaltEdgeView, SaltEdgePresenterContract>(),
        SaltEdgeView, DialogCancelListener, NegativeButtonListener {

    private lateinit var binding: ActivitySaltedgeBinding
    /**
     * Read lazily on first use and null if the activity was started without the extra. Both
     * factory methods below always set it.
     */
    private val instrumentId: String? by lazy {
        intent.getStringExtra(INSTRUMENT_ID_EXTRA)
    }
    override val presenterClass = SaltEdgePresenterContract::class.java

    companion object {
        private const val INSTRUMENT_ID_EXTRA = "INSTRUMENT_ID_EXTRA"

        @MethodMarker
        fun getIntentForResult(from: Activity, instrumentId: String): Intent =
                Intent(from, SaltEdgeActivity::class.java).apply {
                    putExtra(INSTRUMENT_ID_EXTRA, instrumentId)
                }

        @MethodMarker
        fun start(from: Context, instrumentId: String) {
            from.startActivity(Intent(from, SaltEdgeActivity::class.java).apply {
                putExtra(INSTRUMENT_ID_EXTRA, instrumentId)
            })
        }
    }

    @Inject
    lateinit var withdrawFlow: WithdrawFlow

    /**
     * Tells the base activity that a PIN step is the verification to use.
     */
    override fun getVerificationType(): NextStep = NextStep.PIN

    /**
     * All three dialogs share the tag "MessageDialogFragment" and register this activity as both
     * primary and dismiss listener.
     */
    override fun showErrorDialog(dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
                .withDescription(getString(ResourceIds.dialog_verification_error_description))
                .withTitle(getString(ResourceIds.dialog_cannot_add_bank_title))
                .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
                .withImageId(R.drawable.ic_mascot_cannot_add_bank)
                .withPrimaryButtonText(getString(ResourceIds.dialog_verification_error_button))
                .withPrimaryListenerActivity(this)
                .withDismissListenerActivity(this)
                .withToolbarIcon(R.drawable.ic_ui_close)
                .build()
                .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showNameMismatchDialog(dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
                .withDescription(getString(ResourceIds.dialog_name_mismatch_description))
                .withTitle(getString(ResourceIds.dialog_cannot_add_bank_title))
                .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
                .withImageId(R.drawable.ic_mascot_cannot_add_bank)
                .withPrimaryButtonText(getString(ResourceIds.dialog_name_mismatch_button))
                .withPrimaryListenerActivity(this)
                .withDismissListenerActivity(this)
                .withToolbarIcon(R.drawable.ic_ui_close)
                .build()
                .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showSuccessDialog(dialogId: Int) {
        // Unlike the two error dialogs, the success dialog has an empty description and sets no
        // image type or toolbar icon.
        MessageDialogFragment.Builder(dialogId)
                .withTitle(getString(ResourceIds.dialog_success_title))
                .withDescription("")
                .withImageId(R.drawable.ic_il_success)
                .withPrimaryButtonText(getString(ResourceIds.dialog_success_button))
                .withPrimaryListenerActivity(this)
                .withDismissListenerActivity(this)
                .build()
                .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun openUrl(url: String) {
        // An ACTION_VIEW intent, so the page opens in whatever app handles the URL, not inside
        // this screen.
        startImplicitIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), this)
    }

    override fun hideSuccessView() {
        // Hides both the action bar and the error message view preset in onCreate.
        supportActionBar?.hide()
        binding.messageView.isVisible = false
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        // The negative button acts as a retry, letting the presenter run its retry handling.
        presenter.onRetryClicked()
    }

    override fun closeOnSingleActivity(){
        // Starts the withdraw flow rather than finishing this screen.
        withdrawFlow.start(this)
    }

    /**
     * Only stores the result. Finishing is a separate call through finishFlow.
     */
    fun setResultCode(resultCode: Int) =
            setResult(resultCode)

    override fun closeView() =
        presenter.onDoneClicked(isTaskRoot)

    override fun finishFlow() =
        finish()


    override fun onCancelled(dialogId: Int) {
        presenter.onDialogResult(dialogId)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, after the base class has started.
        presenter.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on every creation so back presses reach the presenter instead of simply
        // finishing.
        registerBackHandler()

        binding = bindContentView(ActivitySaltedgeBinding::inflate)
        // The retry button resends the instrument id, which may be null, to the presenter.
        binding.messageView.buttonGroup.setButtonGroupType(ButtonConfig.SingleButtonConfig(
                getString(ResourceIds.error_view_button)
        ) { presenter.onInstrumentIdReceived(instrumentId) })
        // Prefilled with error texts and image. It stays visible until the presenter calls
        // hideSuccessView.
        binding.messageView.imageWithDescriptionView.apply {
            setTitle(ResourceIds.error_view_title)
            setDescription(ResourceIds.error_view_description)
            setImage(R.drawable.ic_il_error)
        }
        setupToolbar(ViewIds.title_bar, true)
    }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this) {
            // Same decision path as closeView, so back and done behave alike.
            presenter.onDoneClicked(isTaskRoot)
        }
    }
}
