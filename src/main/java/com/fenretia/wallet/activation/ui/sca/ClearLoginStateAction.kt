/*
 * Stateless action that only clears the view's error and leaves loading untouched.
 */
package com.fenretia.wallet.activation.ui.sca

internal object ClearLoginStateAction : (DataPreferencesContract) -> Unit {
    override fun invoke(view: DataPreferencesContract) {
        view.clearError()
    }
}
