/*
 * Holds the old and new view holders of a RecyclerView item change together with its start and end
 * coordinates. The coordinates stay zero unless the public constructor sets them.
 */
package app.recycler.animation

import androidx.recyclerview.widget.RecyclerView

class ChangeInfo private constructor(
    var oldHolder: RecyclerView.ViewHolder?,
    var newHolder: RecyclerView.ViewHolder?
) {
    var fromX = 0
    var fromY = 0
    var toX = 0
    var toY = 0

    /**
     * This constructor requires a non-null old holder, while the new holder may be null.
     */
    constructor(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int, fromY: Int, toX: Int, toY: Int
    ) : this(oldHolder, newHolder) {
        this.fromX = fromX
        this.fromY = fromY
        this.toX = toX
        this.toY = toY
    }

    override fun toString(): String {
        return ("ChangeInfo{"
                + "oldHolder=" + oldHolder
                + ", newHolder=" + newHolder
                + ", fromX=" + fromX
                + ", fromY=" + fromY
                + ", toX=" + toX
                + ", toY=" + toY
                + '}')
    }
}
