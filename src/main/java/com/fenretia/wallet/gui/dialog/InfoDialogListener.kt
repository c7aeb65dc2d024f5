/*
 * Groups separate callback interfaces, so a host implements only the dialog events it needs. Each
 * callback passes a dialogNumber that lets one host tell several info dialogs apart, and the
 * highlighted-text callback also passes the clicked text.
 */
package com.fenretia.wallet.gui.dialog

import android.content.DialogInterface

interface InfoDialogListener {

    interface PrimaryButtonClicked {
        fun onInfoDialogPrimaryClick(dialogNumber: Int)
    }

    interface SecondaryButtonClicked {
        fun onInfoDialogSecondaryClick(dialogNumber: Int)
    }

    interface CancelListener {
        fun onCancel(dialog: DialogInterface, dialogNumber: Int)
    }

    interface DismissListener {
        fun onDismiss(dialog: DialogInterface, dialogNumber: Int)
    }

    interface HighlightedTextClicked {
        fun onInfoDialogHighlightedTextClick(dialogNumber: Int, clickedText: String)
    }
}
