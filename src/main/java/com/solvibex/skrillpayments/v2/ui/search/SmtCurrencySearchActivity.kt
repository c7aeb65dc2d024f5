/*
 * Lets the user pick one wallet currency from a list of allowed codes passed in by the caller.
 * Either start overload wraps the codes in SmtCurrencies, puts them in the intent and launches
 * with a shared-element transition for a result. onCreate unpacks them and asks the presenter to
 * load. The presenter calls back showCurrencies, and a picked item goes back to the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.core.ui.list.KycAddressPresenterApi
import com.solvibex.skrillpayments.core.ui.list.StepperBottomSheet
import com.solvibex.skrillpayments.v2.data.model.Currency

class SmtCurrencySearchActivity : SearchActivity<SmtCurrencySearchView, SmtCurrencySearchActions, Currency>(), SmtCurrencySearchView {

    override val presenterClass = SmtCurrencySearchActions::class.java

    /**
     * Each call builds a new StepperBottomSheet over the given list and hands it to showList; taps
     * on an item are forwarded to presenter.onItemSelected.
     */
    override fun showCurrencies(currencies: MutableList<Currency>) = showList(
            StepperBottomSheet(currencies, this, object : KycAddressPresenterApi.OnItemSelectedListener<Currency> {
                override fun onItemSelected(item: Currency) = presenter.onItemSelected(item)
            })
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra means the activity was not launched through start, so it fails at once
        // instead of showing an empty list.
        val extra = intent.getParcelableExtra<SmtCurrencies>("EXTRA_CURRENCIES")
                ?: throw IllegalStateException("Mandatory extras are missing. Did you start this activity using start()?")
        presenter.loadCurrencies(extra.currencies)
        setTitle(R.string.select_currency)
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity, currencies: List<String>, requestCode: Int, sharedElement: View) {
            val intent = Intent(activity, SmtCurrencySearchActivity::class.java)
                    .putExtra("EXTRA_CURRENCIES", SmtCurrencies(currencies))
            SearchActivity.startSharedElementFromActivity(activity, intent, requestCode, sharedElement)
        }

        fun start(fragment: Fragment, currencies: List<String>, requestCode: Int, sharedElement: View) {
            val intent = Intent(fragment.activity, SmtCurrencySearchActivity::class.java)
                    .putExtra("EXTRA_CURRENCIES", SmtCurrencies(currencies))
            SearchActivity.startSharedElementFromFragment(fragment, intent, requestCode, sharedElement)
        }
    }

    /**
     * Carries the currency codes through the intent as one Parcelable; writeToParcel and
     * createFromParcel must keep the same single string-list field, or what is read back will not
     * match what was written.
     */
    data class SmtCurrencies(val currencies: List<String>) : Parcelable {

        /**
         * No file descriptors are written, so the flags are zero.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(currencies)
        }

        companion object CREATOR : Parcelable.Creator<SmtCurrencies> {
            override fun createFromParcel(parcel: Parcel): SmtCurrencies {
                return SmtCurrencies(parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<SmtCurrencies?> {
                return arrayOfNulls(size)
            }
        }
    }
}
