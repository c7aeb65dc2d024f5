package app.factory

import android.app.AlertDialog
import android.content.Context

/**
 * The plain AlertDialog that the activity and fragment extensions create, not yet shown.
 */
fun createAlertDialog(context: Context): AlertDialog = AlertDialog.Builder(context).create()
