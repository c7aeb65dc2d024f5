/*
 * Adds the same horizontal gap to the left and right of every RecyclerView item, with no vertical
 * spacing.
 */
package jalratra

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.DimensionUtils as DimensionConverter

internal class SpacingItemDecoration(offset: Float) : RecyclerView.ItemDecoration() {

    /**
     * Converted once at construction, so a different spacing needs a new decoration.
     */
    private val offsetPx = DimensionConverter.toPixels(offset)

    override fun getItemOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, recyclerView, state)
        // Neighbouring items end up 2 × offsetPx apart, because each item adds its own side.
        outRect.set(offsetPx, 0, offsetPx, 0)
    }
}
