/*
 * Pairs a display text with a URL; toString labels it "Link".
 */
package localization

data class Link2(
    val text: String,
    val url: String
) {
    override fun toString(): String = "Link(text=$text, url=$url)"
}
