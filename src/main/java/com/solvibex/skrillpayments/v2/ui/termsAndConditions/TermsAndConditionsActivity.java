/*
 * Displays the terms and conditions for one country inside a web view fragment. start() packs the
 * country id into the intent and plays a slide-up animation, onCreate hands that id to the
 * presenter, and the presenter calls back showTerms with the URL it fetched. Only the fragment
 * container changes; the toolbar layout is set once in onCreate.
 */
package com.solvibex.skrillpayments.v2.ui.termsAndConditions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.webview.WebViewFragment;

public class TermsAndConditionsActivity extends BaseMvpActivity<
        TermsAndConditionsView,
        TermsAndConditionsPresenterContract>
implements TermsAndConditionsView {

    private static final String PARAM_COUNTRY_ID = "extra_country_id";

    public static void start(@NonNull Activity activity, @NonNull String countryId) {
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of this screen is reused and any
        // activities above it are finished, instead of a second copy being stacked.
        Intent intent = new Intent(activity, TermsAndConditionsActivity.class)
                .putExtra(PARAM_COUNTRY_ID, countryId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    @NonNull
    @Override
    protected Class<TermsAndConditionsPresenterContract> getPresenterClass() {
        return TermsAndConditionsPresenterContract.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_with_toolbar);
        setupToolbar(R.id.toolbar, true);

        // The extra is read from the launching intent only here, so the terms load once per
        // creation of the activity.
        getPresenter().loadTerms(getIntent().getStringExtra(PARAM_COUNTRY_ID));
    }

    @Override
    public void showTerms(@NonNull String termsUrl) {
        // commitNow applies the replacement synchronously, so the web view fragment is in place
        // before this method returns; calling again swaps in a fresh fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, WebViewFragment.newInstance(termsUrl))
                .commitNow();
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }
}
