/*
 * Groups purchase items under one category with a title and image, compared by value so two groups
 * built from the same data are equal.
 */
package app.points

class PurchaseItemGroup(
    val groupId: PurchaseCategory = PurchaseCategory.UNKNOWN,
    val title: String = "",
    val image: String = "",
    val items: List<PurchaseItem> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseItemGroup) return false
        if (groupId != other.groupId) return false
        if (title != other.title) return false
        if (image != other.image) return false
        // List equality checks element by element in order, so the same items in a different order
        // make groups unequal.
        return items == other.items
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseItemGroup(groupId=$groupId, title=$title, image=$image, items=$items)"
    }
}
