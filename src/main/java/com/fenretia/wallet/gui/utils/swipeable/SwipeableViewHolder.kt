package com.fenretia.wallet.gui.utils.swipeable

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row that can be swiped: the foreground view moves with the finger and uncovers the background
 * view beneath it.
 */
abstract class SwipeableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun getForegroundView(): View

    abstract fun getBackgroundView(): View
}
