/*
 * Declares two String transforms, one of which also takes an Int of flags.
 */
package session

interface TextTransformer {
    fun normalizeText(text: String): String
    fun applyFlags(input: String, flags: Int): String
}
