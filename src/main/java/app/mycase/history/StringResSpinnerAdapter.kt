/*
 * Spinner adapter whose items are string resource ids, turned into labels through the given
 * Context each time a label is requested.
 */
package app.mycase.history

import android.content.Context
import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter

internal class StringResSpinnerAdapter(
    context: Context
) : BaseMaterialSpinnerAdapter<Int>(StringItemMapper(context)) {

    private class StringItemMapper(private val context: Context) : BaseMaterialSpinnerAdapter.ItemMapper<Int> {

        /**
         * getString throws Resources.NotFoundException if an item is not a valid string id.
         */
        override fun getViewLabel(item: Int): String = context.getString(item)

        override fun getIcon(item: Int): Int = 0

        override fun getDropDownLabel(item: Int): String = context.getString(item)
    }
}
