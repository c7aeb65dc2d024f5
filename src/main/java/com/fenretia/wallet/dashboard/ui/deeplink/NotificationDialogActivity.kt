/*
 * Shows a notification-permission dialog on creation and relays each dialog button and the system
 * permission result to the presenter. The presenter then either requests POST_NOTIFICATIONS or
 * finishes the activity. Every path ends in onPermissionGranted, which finishes the activity with
 * RESULT_OK for whoever launched the intent built by start.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.NegativeButtonListener
import app.auth3.NextStep
import resources.ButtonIcons

class NotificationDialogActivity : BaseNotificationDialogActivity<DeepLinkPermissionResultView, NotificationDialogContract>(), DeepLinkPermissionResultView, DialogCancelListener, DialogConfirmListener, NegativeButtonListener {

    override val presenterClass = NotificationDialogContract::class.java

    override val screenStyle: NextStep
        get() = NextStep.NONE

    /**
     * Cached so that a repeated call can see the dialog it already showed.
     */
    private var dialogFragment: DialogFragment? = null
    fun showNotificationDialog() {
        // Falls back to the fragment manager by tag, which finds a dialog restored after
        // recreation while the field is still null; the result is null when neither exists.
        val isNotNullAndAdded = (dialogFragment ?: supportFragmentManager.findFragmentByTag(TAG_MESSAGE_DIALOG))?.isAdded

        // Shows the dialog only when none exists or the one found is not added, which keeps
        // repeated calls from stacking dialogs.
        if (isNotNullAndAdded == null || !isNotNullAndAdded) {
            dialogFragment = MessageDialogFragment.Builder(dialogID = NOTIFICATION_DIALOG_ID).withImageId(R.drawable.ic_il_notifications)
                    .withTitle(getString(ButtonIcons.notificationDialogTitle))
                    .withDescription(getString(ButtonIcons.notificationDialogDescription))
                    .withPrimaryButtonText(getString(ButtonIcons.notificationDialogPrimaryButton))
                    .withPrimaryListenerActivity(this)
                    .withSecondaryButtonText(getString(ButtonIcons.notificationDialogSecondaryButton))
                    .withSecondaryListenerActivity(this)
                    .withDismissListenerActivity(this)
                    .build()

            dialogFragment?.show(supportFragmentManager, TAG_MESSAGE_DIALOG)
        }
    }

    /**
     * Leads the presenter to finish the activity without any permission prompt.
     */
    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        presenter.showPermissionDenied()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33; the request code comes from the
     * presenter and returns through onRequestPermissionsResult.
     */
    @RequiresApi(33)
    override fun requestPermission(requestCode: Int) {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode)
    }

    /**
     * Reached after a grant, a denial or a dismissal alike, so RESULT_OK alone does not show that
     * the permission was granted.
     */
    override fun onPermissionGranted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onConfirmed(dialogId: Int) {
        presenter.finishView()
    }

    /**
     * Starts the permission request through the presenter.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.hideProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNotificationDialog()
    }

    /**
     * The presenter ignores codes other than its own request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        private const val NOTIFICATION_DIALOG_ID = 100
        private const val TAG_MESSAGE_DIALOG = "MessageDialogFragment"

        fun start(from: Context): Intent {
            val intent = Intent(from, NotificationDialogActivity::class.java)
            return intent
        }
    }
}
