/*
 * Search adapter for picking a cryptocurrency. It hands the base adapter one shared renderer that
 * titles each item with its name and loads its icon from a drawable resource. It also installs a
 * filter that matches the query anywhere in the name, ignoring case.
 */
package com.fenretia.wallet.crypto.ui.bonus.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Filter
import androidx.core.content.ContextCompat
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import java.util.Locale
import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel

internal class CryptoBonusCryptocurrencyPickerAdapter(
    currencies: List<CryptoBonusEnrollmentEvraRelModel>,
    context: Context,
    listener: SearchAdapter.SearchListener<CryptoBonusEnrollmentEvraRelModel>
) : SearchAdapter<CryptoBonusEnrollmentEvraRelModel>(
    currencies,
    context,
    renderer,
    listener
) {

    private inner class CurrencyFilter : SearchFilter() {
        /**
         * Both sides are uppercased with the default locale, so the query "coin" matches
         * "Bitcoin", and an empty query matches every item.
         */
        override fun matches(item: CryptoBonusEnrollmentEvraRelModel, query: String): Boolean =
            item.name.uppercase(Locale.getDefault()).contains(query.uppercase(Locale.getDefault()))
    }

    /**
     * Each call returns a fresh filter instance.
     */
    override fun getFilter(): Filter = CurrencyFilter()

    companion object {
        private val renderer = object : SearchAdapter.ItemRenderer<CryptoBonusEnrollmentEvraRelModel> {
            override fun getTitle(item: CryptoBonusEnrollmentEvraRelModel, context: Context): String = item.name

            override fun getIcon(item: CryptoBonusEnrollmentEvraRelModel, context: Context): Drawable? {
                return ContextCompat.getDrawable(context, item.icon)
            }

            // Items show no subtitle or description line.
            override fun getSubtitle(item: CryptoBonusEnrollmentEvraRelModel, context: Context): String? = null

            override fun getDescription(item: CryptoBonusEnrollmentEvraRelModel, context: Context): String? = null
        }
    }
}
