package app.factory

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import resource.ids.StringResources

/**
 * Shows a notice dialog with a title, message, and a positive button.
 *
 * @param context The context used to create the dialog.
 * @param onPositiveButtonClickListener The callback for when the positive button is clicked.
 */
fun showNoticeDialog(context: Context, onPositiveButtonClickListener: DialogInterface.OnClickListener?) {
    // A null listener still shows the positive button, and tapping it just dismisses the dialog.
    AlertDialog.Builder(context)
            .setTitle(StringResources.noticeDialogTitle)
            .setMessage(StringResources.noticeDialogMessage)
            .setPositiveButton(StringResources.dialogPositiveButton, onPositiveButtonClickListener)
            .show()
}

/**
 * Shows an information dialog with a title, message, and a positive button.
 *
 * @param context The context used to create the dialog.
 * @param onPositiveButtonClickListener The callback for when the positive button is clicked.
 */
fun showInfoDialog(context: Context, onPositiveButtonClickListener: DialogInterface.OnClickListener?) {
    // Uses the same alertDialogTitle as showErrorDialog. Only infoDialogMessage tells the two
    // dialogs apart, so changing that title changes both.
    AlertDialog.Builder(context)
            .setTitle(StringResources.alertDialogTitle)
            .setMessage(StringResources.infoDialogMessage)
            .setPositiveButton(StringResources.dialogPositiveButton, onPositiveButtonClickListener)
            .show()
}

/**
 * Shows an error dialog with a title, message, and a positive button.
 *
 * @param context The context used to create the dialog.
 * @param onPositiveButtonClickListener The callback for when the positive button is clicked.
 */
fun showErrorDialog(context: Context, onPositiveButtonClickListener: DialogInterface.OnClickListener?) {
    // Same title and button as showInfoDialog. errorDialogMessage is the only difference between
    // them.
    AlertDialog.Builder(context)
            .setTitle(StringResources.alertDialogTitle)
            .setMessage(StringResources.errorDialogMessage)
            .setPositiveButton(StringResources.dialogPositiveButton, onPositiveButtonClickListener)
            .show()
}
