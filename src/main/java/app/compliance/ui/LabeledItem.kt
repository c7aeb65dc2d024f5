/*
 * Declares an item that exposes both a name and a label.
 */
package app.compliance.ui

interface LabeledItem {

    fun getName(): String
    fun getLabel(): String
}
