/*
 * Binds one country and currency row. It looks up a flag drawable from the uppercased ISO code and
 * fills in the country name, currency name and currency code. It also sets up a click that hands
 * the model to an optional listener. After the content is set, bindState applies either the
 * disabled or the enabled text colours and icon alpha on every bind, so a recycled row never keeps
 * the look of the item it showed before.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.utils.CountryFlagResIdMapper
import app.image.setSelectableBackground
import app.layout.binding.StatusItemBinding
import app.resources2.ColorResources
import app.moneytransfer.country.MoneyTransferCountryUiModel
import app.ui.util.getThemeColor
/**
 * View holder for the Money Transfer Currencies and Countries.
 */
internal class CountriesCurrenciesViewHolder(
    private val binding: StatusItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once from the root view and reused for both the flag lookup and the theme colour
     * lookups.
     */
    private val context: Context = binding.root.context

    private fun bindState(uiModel: MoneyTransferCountryUiModel) {
        // Both branches set the alpha and all three text colours, so switching a reused holder
        // from disabled back to enabled fully restores its look.
        if (uiModel.isDisabled) applyDisabledColors() else applyEnabledColors()
    }

    private fun applyDisabledColors() = binding.run {
        // A 0.38 alpha dims the flag to match the disabled text colour.
        statusIcon.alpha = 0.38f
        titleText.setTextColor(context.getThemeColor(ColorResources.colorTextDisabled))
        detailText.setTextColor(context.getThemeColor(ColorResources.colorTextDisabled))
        subtitleText.setTextColor(context.getThemeColor(ColorResources.colorTextDisabled))
    }

    private fun applyEnabledColors() = binding.run {
        // Alpha is reset to fully opaque here because a recycled holder may still carry the dimmed
        // value.
        statusIcon.alpha = 1.0f
        titleText.setTextColor(context.getThemeColor(ColorResources.colorTextPrimary))
        // In the enabled state the detail line uses the secondary colour, while the title and
        // subtitle use the primary colour.
        detailText.setTextColor(context.getThemeColor(ColorResources.colorTextSecondary))
        subtitleText.setTextColor(context.getThemeColor(ColorResources.colorTextPrimary))
    }

    fun bind(
        uiModel: MoneyTransferCountryUiModel,
        listener: MoneyTransferRecipientCountryListAdapter.OnCountryClickListener?
    ) {
        // The code is uppercased so a value such as "de" reaches the flag mapper as "DE". The same
        // string becomes the icon's content description.
        val countryIsoCode = uiModel.countryIsoCode.uppercase()
        val countryFlag = CountryFlagResIdMapper.getCountryFlagResId(context, countryIsoCode)

        binding.run {
            // The icon is shown only when a flag resource is found for the code, and cleared
            // otherwise.
            if (countryFlag != null) {
                statusIcon.visibility = View.VISIBLE
                statusIcon.setImageDrawable(countryFlag)
                statusIcon.contentDescription = countryIsoCode
            } else {
                statusIcon.visibility = View.GONE
                statusIcon.setImageDrawable(null)
                statusIcon.contentDescription = null
            }
            titleText.text = uiModel.countryName
            detailText.text = uiModel.currencyName
            subtitleText.text = uiModel.currencyIsoCode
            root.setSelectableBackground()
            // The listener is set even for disabled rows, so disabled models are passed to the
            // callback too. With a null listener, a tap does nothing.
            root.setOnClickListener { listener?.onCountryClicked(uiModel) }
        }

        bindState(uiModel)
    }

    companion object
}
