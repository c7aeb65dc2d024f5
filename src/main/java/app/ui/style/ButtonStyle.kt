/*
 * Lists the three button appearances: text, primary and secondary.
 */
package app.ui.style

enum class ButtonStyle { TEXT, PRIMARY, SECONDARY }
