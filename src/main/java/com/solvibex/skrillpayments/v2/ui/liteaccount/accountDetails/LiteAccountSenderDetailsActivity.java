/*
 * Shows a screen that hosts one fragment under a toolbar and is started for a result with a
 * slide-up animation. The launch intent's extras are handed to the fragment when it is first
 * created. Activity results are passed down to that fragment, and pressing back returns
 * RESULT_CANCELED with two values copied from the launch intent.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.accountDetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.session.auth.AuthenticationMethod;
import com.solvibex.skrillpayments.v2.ui.BaseActivity;
import com.solvibex.skrillpayments.v2.ui.liteaccount.accountDetails.fragment.LiteAccountSenderDetailsFragment;
import com.fenretia.wallet.mvp.MvpView;

public class LiteAccountSenderDetailsActivity extends BaseActivity<Object, LiteAccountSenderDetailsContract> implements MvpView {

    public static void launchForResult(@NonNull Activity activity, boolean showSkrillCardInfo, int requestCode) {
        // The flag is stored under REGISTER_FOR_SKRILL_CARD_EXTRA; onCreate later hands the whole
        // extras bundle to the fragment's factory.
        activity.startActivityForResult(new Intent(activity, LiteAccountSenderDetailsActivity.class).putExtra("REGISTER_FOR_SKRILL_CARD_EXTRA", showSkrillCardInfo), requestCode);
        // Called right after starting the activity so the animations apply to the transition just
        // started.
        activity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    @NonNull
    @Override
    protected Class<LiteAccountSenderDetailsContract> getPresenterClass() {
        return LiteAccountSenderDetailsContract.class;
    }

    @NonNull
    @Override
    public AuthenticationMethod getAuthMethod() {
        return AuthenticationMethod.PIN;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results arrive at the activity, so they are forwarded to whatever fragment sits in
        // fragment_container; with no fragment there, the result is dropped.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        Intent intent = getIntent();

        if (intent != null) {
            // The reload flag (default false) and the navigation item (default
            // R.id.action_dashboard) are echoed back from the launch intent. setResult must run
            // before super.onBackPressed finishes the activity.
            result.putExtra("LightAccountHelper#EXTRA_RELOAD_ACCOUNTS", intent.getBooleanExtra("LightAccountHelper#EXTRA_RELOAD_ACCOUNTS", false));
            result.putExtra("LightAccountHelper#NAVIGATION_ITEM_EXTRA", intent.getIntExtra("LightAccountHelper#NAVIGATION_ITEM_EXTRA", R.id.action_dashboard));
        }

        setResult(RESULT_CANCELED, result);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_with_toolbar);
        setupToolbar(R.id.toolbar, true);

        // On recreation the fragment manager restores the fragment, so it is added only on first
        // creation; commitNow adds it synchronously, before onCreate returns.
        if (savedInstanceState == null) {
            if (findViewById(R.id.fragment_container) != null) {
                Fragment fragment = LiteAccountSenderDetailsFragment.newInstance(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
            }
        }
    }
}
