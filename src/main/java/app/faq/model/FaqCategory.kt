/*
 * FAQ category tree node; each category nests its child categories recursively.
 */
package app.faq.model

data class FaqCategory(
    val id: Long,
    val name: String,
    val children: List<FaqCategory>
)
