/*
 * Configures an item selection screen with a title, the selectable SelectorItem list, single or
 * multi selection, and the items already chosen, all parcelable. Serialization nests the element
 * and enum Parcelable implementations and writes each list as a count followed by its elements.
 * The reader must follow the identical order: title, items, mode, then preselected items.
 */
package app.purpose

import android.os.Parcel
import android.os.Parcelable

data class ItemSelectorConfig constructor(
    val screenTitle: String,
    val items: List<SelectorItem>,
    val selectionMode: SelectionMode = SelectionMode.MULTI_SELECTION,
    val preselectedItems:List<SelectorItem> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The text names ItemSelectorConfigUiModel rather than this class's name, so logs show that
     * label.
     */
    override fun toString(): String =
        "ItemSelectorConfigUiModel(screenTitle=$screenTitle, items=$items, selectionMode=$selectionMode, preselectedItems=$preselectedItems)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenTitle)
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
        // The mode writes its enum name, and SelectionMode.CREATOR resolves it with valueOf.
        selectionMode.writeToParcel(out, flags)
        out.writeInt(preselectedItems.size)
        preselectedItems.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemSelectorConfig> {
        override fun createFromParcel(`in`: Parcel): ItemSelectorConfig {
            val screenTitle = `in`.readString()!!
            val itemsSize = `in`.readInt()
            val items = (0 until itemsSize).mapTo(mutableListOf()) {
                SelectorItem.CREATOR.createFromParcel(`in`)
            }
            val selectionMode = SelectionMode.CREATOR.createFromParcel(`in`)
            val preselectedItemsSize = `in`.readInt()
            val preselectedItems = (0 until preselectedItemsSize).mapTo(mutableListOf()) {
                SelectorItem.CREATOR.createFromParcel(`in`)
            }
            return ItemSelectorConfig(screenTitle, items, selectionMode, preselectedItems)
        }

        override fun newArray(size: Int): Array<ItemSelectorConfig?> {
            return arrayOfNulls(size)
        }
    }
}
