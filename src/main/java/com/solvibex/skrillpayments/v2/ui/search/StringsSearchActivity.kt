/*
 * Lets the user pick one string from a list given by the caller. start copies the list into an
 * ArrayList extra and launches with a shared-element transition for a result. onCreate hands the
 * list to the presenter, which calls showStrings, and each tap is wrapped in Result before going
 * back to the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.search

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.solvibex.skrillpayments.core.ui.list.KycAddressPresenterApi

class StringsSearchActivity : SearchActivity<StringsSearchView, StringsSearchActions, String>(), StringsSearchView {

    override val presenterClass = StringsSearchActions::class.java

    override fun showStrings(data: List<String>) = showList(
            StringsStepperBottomSheet(data, this, object : KycAddressPresenterApi.OnItemSelectedListener<String> {
                override fun onItemSelected(item: String) = presenter.onItemSelected(Result(item))
            })
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list rather than an error.
        presenter.setData(intent.getStringArrayListExtra("EXTRA_STRING_DATA_LIST") ?: listOf())
    }

    companion object {

        @JvmStatic
        fun start(fragment: Fragment, requestCode: Int, sharedElement: View,
                  stringsList: List<String>
        ) {
            val intent = Intent(fragment.activity, StringsSearchActivity::class.java)
            intent.putStringArrayListExtra("EXTRA_STRING_DATA_LIST", ArrayList(stringsList))
            SearchActivity.startSharedElementFromFragment(fragment, intent, requestCode, sharedElement)
        }
    }

    override fun onItemSelected(item: Parcelable) {
        super.onItemSelected(item)
    }

    /**
     * Wraps the picked string as a Parcelable so it can be passed on as a search result; the
     * single string is the only field written and read.
     */
    data class Result(val data: String) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(data)
        }

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel.readString())
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }
}
