/*
 * Row kinds keyed by an int id; valueOf throws for an unknown id.
 */
package com.fenretia.wallet.messagecenter.ui

enum class ItemType(val id: Int) {
    ITEM(0),
    HEADER(1);

    companion object {
        fun valueOf(id: Int): ItemType = values().first { it.id == id }
    }
}
