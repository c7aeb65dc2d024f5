/*
 * Upload screen for the SSC document. Its single Continue button asks the presenter for the
 * document form. Once the presenter reports that the documents were submitted, the screen shows a
 * pending-verification dialog. A positive, negative or cancel result from that dialog finishes the
 * activity. The activity is both the view and the dialog's listener, and it matches callbacks
 * against one fixed dialog id.
 */
package com.fenretia.wallet.risk.ui.kyc.ssc

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth3.NextStep
import app.resources3.ResourceIds
import app.resources3.ViewIds
import com.fenretia.wallet.risk.databinding.ActivityUploadSscDocBinding
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import dialog.listener.DialogCancelListener
import dialog.listener.NegativeButtonListener
import dialog.listener.PositiveButtonListener

internal class UploadSsnCardActivity :
    BaseUploadSsnCardActivity<UploadSsnCardView, UploadSsnCardPresenterContract>(),
    UploadSsnCardView,
    DialogCancelListener,
    NegativeButtonListener,
    PositiveButtonListener {

    override val presenterClass: Class<UploadSsnCardPresenterContract> =
        UploadSsnCardPresenterContract::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    private lateinit var binding: ActivityUploadSscDocBinding

    companion object {
        /**
         * Dialog id given to the builder in showSubmitDialog and compared in closeOnDialogResult.
         * A callback carrying any other id leaves the screen open.
         */
        private const val DIALOG_UPLOAD_SSC = 123456
        private const val EXTRA_KYC_TRIGGER = "extra_kyc_trigger"
        private const val PSW_GUI_DIALOG_TAG = "MessageDialogFragment"

        /**
         * Launches this screen from another activity, putting the "US_LIMITS" value into the
         * intent under EXTRA_KYC_TRIGGER.
         */
        @MethodMarker
        fun start(from: Activity) {
            val intent = Intent(from, UploadSsnCardActivity::class.java)
            intent.putExtra(EXTRA_KYC_TRIGGER, "US_LIMITS")
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindContentView inflates the binding and sets it as content. The lateinit binding must
        // be assigned here, before the message view below is configured, because reading it
        // earlier throws.
        binding = bindContentView(ActivityUploadSscDocBinding::inflate)

        setupToolbar(ViewIds.toolbar, true)
        with(binding.messageView) {
            // Single-button layout: the Continue tap calls presenter.onSscSelected, which makes
            // the presenter ask this view for the document form of type "SSC".
            buttonGroup.setButtonGroupType(ButtonConfig.SingleButtonConfig(
                getString(R.string.continue_button),
                listener = {
                    presenter.onSscSelected()
                }
            ))
            // Mascot image type together with the upload-specific title, description and artwork.
            with(imageWithDescriptionView) {
                setTitle(ResourceIds.upload_ssc_title)
                setDescription(ResourceIds.upload_ssc_description)
                setImageType(ImageWithDescriptionView.ImageType.MASCOT)
                setImage(R.drawable.ic_mascot_upload_us_id)
            }
        }
    }

    override fun showSubmitDialog() {
        // Built with the same id that closeOnDialogResult checks. This activity is registered for
        // the primary, dismiss and cancel callbacks, so tapping Continue or cancelling reaches
        // finish() through onPositiveClick or onCancelled.
        MessageDialogFragment.Builder(DIALOG_UPLOAD_SSC)
            .withTitle(getString(ResourceIds.verification_pending_title))
            .withDescription(getString(ResourceIds.verification_pending_description))
            .withImageId(R.drawable.ic_il_pending)
            .withPrimaryButtonText(getString(R.string.continue_button))
            .withPrimaryListenerActivity(this)
            .withDismissListenerActivity(this)
            .withCancelListenerActivity(this)
            .build()
            .show(supportFragmentManager, PSW_GUI_DIALOG_TAG)
    }

    /**
     * Shared by every dialog callback and finishes only for DIALOG_UPLOAD_SSC: id 123456 finishes
     * the activity, while any other id is ignored.
     */
    private fun closeOnDialogResult(id: Int) {
        if (id == DIALOG_UPLOAD_SSC) {
            finish()
        }
    }

    /**
     * The negative, positive and cancel results all go through the same id check, so each of them
     * closes the screen for this dialog.
     */
    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        closeOnDialogResult(dialogId)
    }

    override fun onPositiveClick(dialog: DialogInterface, dialogId: Int) {
        closeOnDialogResult(dialogId)
    }

    override fun onCancelled(dialogId: Int) {
        closeOnDialogResult(dialogId)
    }
}
