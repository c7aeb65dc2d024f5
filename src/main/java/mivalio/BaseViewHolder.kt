/*
 * Gives subclasses a RecyclerView holder whose item view keeps its concrete type.
 */
package mivalio

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : View>(
    val view: T,
) : RecyclerView.ViewHolder(view)
