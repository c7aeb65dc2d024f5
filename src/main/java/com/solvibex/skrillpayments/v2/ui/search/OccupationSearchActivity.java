/*
 * Hosts the occupation picker on top of the generic search screen. The presenter resolved from
 * OccupationSearchContract loads occupations and calls showOccupations, which wraps the list in an
 * OccupationAdapter given this activity and the presenter. The static starters only build an
 * explicit intent for this class and hand it, with the shared view and request code, to
 * SearchActivity's result launchers.
 */
package com.solvibex.skrillpayments.v2.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.solvibex.skrillpayments.common.ui.adapter.OccupationAdapter;
import com.solvibex.skrillpayments.v2.data.model.quaririx.Occupation;

import java.util.List;

public class OccupationSearchActivity
    extends SearchActivity<OccupationSearchView, OccupationSearchContract, Occupation>
    implements OccupationSearchView {

    @Override
    @NonNull
    protected Class<OccupationSearchContract> getPresenterClass() {
        return OccupationSearchContract.class;
    }

    @Override
    public void showOccupations(@NonNull List<Occupation> occupations) {
        super.setSearchAdapter(new OccupationAdapter(occupations, this, getPresenter()));
    }

    public static void startFromActivity(Activity activity, int reqCode, @NonNull View sharedView) {
        SearchActivity.startForResult(activity, new Intent(activity, OccupationSearchActivity.class), reqCode, sharedView);
    }

    public static void startFromFragment(Fragment fragment, int reqCode, @NonNull View sharedView) {
        // The fragment must be attached, because its host activity is the context the intent is
        // built from.
        SearchActivity.startForResultFromFragment(fragment, new Intent(fragment.getActivity(), OccupationSearchActivity.class), reqCode, sharedView);
    }
}
