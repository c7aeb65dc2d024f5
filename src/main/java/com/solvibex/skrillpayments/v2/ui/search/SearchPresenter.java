/*
 * Shared presenter for search screens. Typed queries are forwarded to the view's filterItems, and
 * a picked item is handed back through returnSelectedItem. Subclasses supply the loading of the
 * list.
 */
package com.solvibex.skrillpayments.v2.ui.search;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

public abstract class SearchPresenter<V extends SearchView> extends BasePresenter<V>
    implements SearchContract<V> {

    public SearchPresenter(@NonNull AnalyticsHub tracker) {
        super(tracker);
    }

    /**
     * The item must implement Parcelable, or the cast throws ClassCastException.
     */
    @Override
    public void onItemSelected(@NonNull Object item) {
        ((SearchView) getView()).returnSelectedItem((Parcelable) item);
    }

    @Override
    public void onQueryChanged(String query) {
        runOnView(view -> view.filterItems(query));
    }
}
