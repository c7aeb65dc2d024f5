/*
 * Permission state for the refused case, carrying the DialogData tied to that refusal.
 */
package app.message

import app.dialog.model.DialogData

data class Denied(val dialogData: DialogData) : PermissionState
