/*
 * Reformats text typed into a field against a mask, where every non-letter mask character is a
 * fixed separator. onTextChanged strips the separators and rebuilds the text with them put back
 * into the shared filteredText buffer. afterTextChanged then writes that buffer into the Editable
 * and passes the result to the callback.
 */
package app.payment2

import activityresult.runIfFalse
import android.text.Editable
import android.text.TextWatcher

/**
 * Just a formatter for text input
 */
class MaskedInputWatcher(
    private val mask: String,
    private val onTextChanged: (String) -> Unit
) : TextWatcher {
    /**
     * Character class of the mask's separators used to strip them from input; for example, mask
     * "XXX-XXX" gives "[-]".
     */
    private val unmaskRegex = mask
        .filterNot { it.isLetterOrDigit() }
        .toList()
        .joinToString(prefix = "[", separator = "\\", postfix = "]")

    private var isUpdating = false

    private val filteredText = StringBuilder()

    private val maskPositions = mutableListOf<Int>()

    init {
        mask.forEachIndexed { index, c ->
            if (!c.isLetter()) {
                // Stores the gap from the previous separator rather than its index: for
                // "XXX-XXX-XXXX", separators at 3 and 7 give [3, 4].
                maskPositions.add(index - maskPositions.sum())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text == filteredText.toString() || isUpdating || text == null) return

        filteredText.delete(0, filteredText.length)
        filteredText.append(text.replace(Regex(unmaskRegex), ""))
        if (filteredText.length >= maskPositions[0]) {
            var pos = 0
            maskPositions.forEachIndexed { i, mp ->
                pos += mp
                // Summing the gaps restores each index; typing "1234" with that mask yields
                // "123-4", because index 7 is past the end.
                if (pos < filteredText.length && filteredText[pos] != mask[pos]) {
                    filteredText.insert(pos, mask[pos])
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        // Editable.replace notifies this watcher again; while isUpdating is set, the nested
        // onTextChanged returns at once, and the callback then gets the final text.
        isUpdating.runIfFalse {
            isUpdating = true
            editable.replace(0, editable.length, filteredText)
            isUpdating = false

            onTextChanged(editable.toString())
        }
    }
}
