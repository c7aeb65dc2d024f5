/*
 * Shows a searchable list of merchants that the caller passes in when it starts the screen. start
 * packs the list into a parcelable config inside the intent. onCreate unpacks the config and gives
 * the list to the presenter, which calls showItems back to build the search adapter over those
 * items. The config writes and reads its own parcel format.
 */
package com.fenretia.wallet.belvolio.ui.merchant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import analytics.ui.AnalyticsMerchantUiModel
import androidx.core.os.bundleOf
import com.fenretia.wallet.gui.components.R
import utils.parcelableExtra
import resources.StringRes

typealias MerchantInjectedSearchActivity = Hilt_OtherMerchantsActivity<OtherMerchantsView, OtherMerchantsActions, AnalyticsMerchantUiModel>

class OtherMerchantsActivity : MerchantInjectedSearchActivity(), OtherMerchantsView {

    override val presenterClass = OtherMerchantsActions::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(R.id.toolbar, true)
        title = getString(StringRes.otherMerchantsTitle)


        // The list arrives only through this extra, so the screen must be opened through start or
        // through an intent that carries the same key.
        val config = parcelableExtra<OtherMerchantsConfig>(EXTRA_MERCHANTS)
        presenter.loadMerchants(config.merchants)
    }

    override fun showItems(items: List<AnalyticsMerchantUiModel>) {
        super.setupResults(OtherMerchantsSearchAdapter(items, this))
    }

    companion object {
        private const val EXTRA_MERCHANTS = "EXTRA_MERCHANTS"

        fun start(from: Context, merchants: List<AnalyticsMerchantUiModel>) {
            val intent = Intent(from, OtherMerchantsActivity::class.java)
            intent.putExtras(
                    bundleOf(EXTRA_MERCHANTS to OtherMerchantsConfig(merchants))
            )
            from.startActivity(intent)
        }
    }

    data class OtherMerchantsConfig(
            val merchants: List<AnalyticsMerchantUiModel>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the count first so createFromParcel knows how many records follow; for two
         * merchants the parcel holds 2, then each merchant's own record in list order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(merchants.size)
            merchants.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        class OtherMerchantsConfigCreator : Parcelable.Creator<OtherMerchantsConfig> {
            override fun createFromParcel(parcel: Parcel): OtherMerchantsConfig {
                // Reads in the same order as writeToParcel; changing either side alone would
                // misread the parcel.
                val merchantsSize = parcel.readInt()
                val merchants = ArrayList<AnalyticsMerchantUiModel>(merchantsSize)
                for (i in 0 until merchantsSize) {
                    merchants.add(AnalyticsMerchantUiModel.CREATOR.createFromParcel(parcel))
                }
                return OtherMerchantsConfig(merchants)
            }

            override fun newArray(size: Int): Array<OtherMerchantsConfig?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OtherMerchantsConfig> = OtherMerchantsConfigCreator()
        }
    }
}
