/*
 * Adds an InputFilter to an EditText by assigning a copy of its filter array one slot longer, with
 * the new filter last.
 */
package activityresult

import android.text.InputFilter
import android.widget.EditText
import java.util.Arrays

fun EditText.addFilter(filter: InputFilter) {
    filters = filters.append(filter)
}

private fun <T> Array<T>.append(element: T): Array<T> {
    val result = Arrays.copyOf(this, size + 1)
    result[result.size - 1] = element
    return result
}
