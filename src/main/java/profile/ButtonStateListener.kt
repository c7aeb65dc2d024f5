/*
 * Callback reporting a button's enabled state, keyed by a UI model key.
 */
package profile

interface ButtonStateListener {
    fun updateButtonState(uiModelKey: String, isButtonEnabled: Boolean)
}
