/*
 * Input is either enabled, or disabled with its source and optional dialog data.
 */
package app.inputstate

import app.dialog.model.DialogData
import inputsource.InputDisableSource

sealed class InputState {
    data object Enabled : InputState()

    data class Disabled(val inputDisableSource: InputDisableSource, val dialogData: DialogData? = null) : InputState()
}
