/*
 * Holds the confirmation dialog strings, reading the fixed ones from resources once at
 * construction; channelConfirmationDialogBody starts null and can be assigned later.
 */
package com.welrolix.nanoclient.model

import android.content.Context
import com.welrolix.nanoclient.R

class ConfirmationDialogsTextProvider(context: Context) {
    internal var context: Context = context
    val confirmationDialogButton: String = context.getString(R.string.confirmationDialogButton)
    var channelConfirmationDialogBody: String? = null
    val feedbackConfirmationDialogBody: String  = context.getString(R.string.feedbackConfirmationDialogBody)
    val confirmationDialogTitle: String = context.getString(R.string.confirmationDialogTitle)
}
