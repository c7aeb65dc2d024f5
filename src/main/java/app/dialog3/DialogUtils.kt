/*
 * Shows AlertDialogs in one shared theme from resource IDs, plain strings or a DialogData. Each
 * function builds and shows its dialog at once and returns nothing; clicks go to the callbacks,
 * and the negative callback receives the DialogInterface.
 */
package app.dialog3

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import app.chat.res.ThemeIds
import app.dialog.model.DialogData

private val dialogTheme = ThemeIds.AlertDialogTheme

fun showConfirmationDialog(
    context: Context,
    @StringRes titleResId: Int,
    message: String,
    @StringRes positiveButtonTextResId: Int,
    @StringRes negativeButtonTextResId: Int,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: (DialogInterface) -> Unit
) {
    AlertDialog.Builder(context, dialogTheme)
        .setTitle(titleResId)
        .setMessage(message)
        .setPositiveButton(positiveButtonTextResId) { _, _ -> onPositiveButtonClicked() }
        .setNegativeButton(negativeButtonTextResId) { dialog, _ -> onNegativeButtonClicked(dialog) }
        .show()
}

fun showOptionalDialog(
    context: Context,
    title: String,
    message: String,
    @StringRes positiveButtonTextResId: Int,
    @StringRes negativeButtonTextResId: Int? = null,
    onPositiveButtonClicked: (() -> Unit)? = null,
    onNegativeButtonClicked: ((DialogInterface) -> Unit)? = null
) {
    val builder = AlertDialog.Builder(context, dialogTheme)
    .setTitle(title)
    .setMessage(message)
    
    // The positive button is always added, even with a null callback; a click then only closes the
    // dialog.
    builder.setPositiveButton(positiveButtonTextResId) { _, _ -> onPositiveButtonClicked?.invoke() }
    
    // A negative button appears only when its text ID is given; a negative callback passed without
    // a text ID is never used.
    negativeButtonTextResId?.let {
        builder.setNegativeButton(it) { dialog, _ -> onNegativeButtonClicked?.invoke(dialog) }
    }
    
    builder.show()
}

fun showDialogData(
    context: Context,
    dialogData: DialogData,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: (DialogInterface) -> Unit
) {
    val builder = AlertDialog.Builder(context, dialogTheme)
        .setTitle(dialogData.title)
        .setMessage(dialogData.message)
        .setPositiveButton(dialogData.positiveButtonText) { _, _ -> onPositiveButtonClicked() }
    
    // A null negativeButtonText leaves the dialog with one button, and onNegativeButtonClicked is
    // then never called.
    dialogData.negativeButtonText?.let {
        builder.setNegativeButton(it) { dialog, _ -> onNegativeButtonClicked(dialog) }
    }
    
    builder.show()
}
