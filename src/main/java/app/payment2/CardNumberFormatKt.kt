package app.payment2

import androidx.annotation.VisibleForTesting

// Inserts a space after every group of four characters
fun String.groupByFour(): String {
    var groupedText = this
    // Each inserted space pushes the next group start five further. For example, "12345678"
    // becomes "1234 5678" with no trailing space.
    var i = 4
    while (i < groupedText.length) {
        groupedText = groupedText.insertAt(i, " ")
        i += 5
    }
    return groupedText
}


/**
 * The receiver is trimmed first, so position counts from the trimmed text.
 */
@VisibleForTesting
public fun String.insertAt(position: Int, input: String): String =
    StringBuffer(trim()).insert(position, input).toString()
