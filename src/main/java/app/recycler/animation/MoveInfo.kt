/*
 * Describes one RecyclerView item move: the view holder and its start and end coordinates.
 * Equality compares the holder and all four coordinates, and the hash uses the same fields, so
 * equal moves hash alike.
 */
package app.recycler.animation

import androidx.recyclerview.widget.RecyclerView

class MoveInfo(
    var holder: RecyclerView.ViewHolder, var fromX: Int, var fromY: Int, var toX: Int, var toY: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveInfo) return false
        if (holder != other.holder) return false
        if (fromX != other.fromX) return false
        if (fromY != other.fromY) return false
        if (toX != other.toX) return false
        return toY == other.toY
    }

    /**
     * All fields are mutable, so changing one after the object is stored in a hash-based
     * collection changes its hash and makes it hard to find there.
     */
    override fun hashCode(): Int {
        var result = holder.hashCode()
        result = 31 * result + fromX.hashCode()
        result = 31 * result + fromY.hashCode()
        result = 31 * result + toX.hashCode()
        result = 31 * result + toY.hashCode()
        return result
    }

    override fun toString(): String {
        return ("MoveInfo(holder=$holder, fromX=$fromX, fromY=$fromY, toX=$toX, toY=$toY)")
    }
}
