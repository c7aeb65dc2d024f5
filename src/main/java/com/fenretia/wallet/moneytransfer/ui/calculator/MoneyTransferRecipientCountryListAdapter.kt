/*
 * Lists country rows from SearchAdapter's differ and adds one footer row after them, which reports
 * taps to the listener's onMoreClicked. Country rows receive the listener through their view
 * holder's bind. Filtering is handed to CountryFilter, which keeps an item when any of its four
 * code or name fields contains the query.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import app.layout.binding.LabelBinding
import app.layout.binding.StatusItemBinding
import app.image.setSelectableBackground
import app.resources4.ResourceIds
import app.moneytransfer.country.MoneyTransferCountryUiModel
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
internal class MoneyTransferRecipientCountryListAdapter(
    countriesList: List<MoneyTransferCountryUiModel>,
    context: Context,
    private val clickListener: OnCountryClickListener?
) : SearchAdapter<MoneyTransferCountryUiModel>(countriesList, context) {

    // One extra row for the footer below the countries.
    override fun getItemCount(): Int = differ.currentList.size + 1

    /**
     * With three countries, positions 0 to 2 are COUNTRY rows and position 3 is the FOOTER.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == differ.currentList.size) FOOTER else COUNTRY

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position check keeps the footer index from being read from the list. A null entry at
        // a country position throws through the !! below.
        if (holder is CountriesCurrenciesViewHolder && position < differ.currentList.size) {
            val countryUiModel = differ.currentList[position]!!
            holder.bind(countryUiModel, clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (COUNTRY == viewType) {
            val binding = StatusItemBinding.inflate(inflater, parent, false)
            CountriesCurrenciesViewHolder(binding)
        } else {
            val binding = LabelBinding.inflate(inflater, parent, false)
            FooterViewHolder(binding)
        }
    }

    private inner class FooterViewHolder(binding: LabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Appends a question mark to the footer text, so "Text" becomes "Text?".
            binding.label.text =
                String.format("%s?", binding.root.context.getText(ResourceIds.countryListFooterText).toString())
            binding.root.setSelectableBackground()
            binding.root.setOnClickListener {
                clickListener?.onMoreClicked()
            }
        }
    }

    override fun getFilter(): Filter {
        return CountryFilter()
    }

    private inner class CountryFilter : SearchFilter() {
        override fun matches(item: MoneyTransferCountryUiModel, query: String): Boolean {
            // String.contains without an ignoreCase flag is case-sensitive, so the query's case
            // must match the stored fields.
            return item.currencyIsoCode.contains(query) ||
                item.currencyName.contains(query) ||
                item.countryIsoCode.contains(query) ||
                item.countryName.contains(query)
        }
    }

    companion object {
        private const val COUNTRY = 1
        private const val FOOTER = 0
    }

    interface OnCountryClickListener {
        fun onMoreClicked()
        fun onCountryClicked(moneyTransferCountry: MoneyTransferCountryUiModel)
    }
}
