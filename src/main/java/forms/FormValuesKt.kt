package forms

import app.form.DynamicView
import com.fenretia.wallet.gui.components.input.InputView
/**
 * Returns the picker ID value if there is one, otherwise the text of the underlying input view.
 */
fun DynamicView.DynamicInputView.textValue(): String =
    pickerFieldIdValue ?: (view as? InputView)?.getText()
    ?: throw IllegalArgumentException("Couldn't get value from unknown view")

/**
 * Joins the prefix view's text with this view's text, e.g. prefix "+44" and digits "7700" give
 * "+447700".
 */
fun DynamicView.PrefixedView.NumberView.combinedText(viewsMap: Map<Int, DynamicView>): String {
    // A missing or non-input prefix view counts as an empty prefix.
    val prefixText = (viewsMap[prefixViewId]?.view as? InputView)?.getText() ?: ""
    val digitsText = (view as? InputView)?.getText()
    return prefixText + digitsText

}

/**
 * For radio button views we return the selected value, or throw an exception if no radio button is selected
 */
fun DynamicView.DynamicRadioButtonView.selectedRadioValue(): String =
    selectedValue ?: throw IllegalArgumentException("Couldn't get value for selected radio button")
