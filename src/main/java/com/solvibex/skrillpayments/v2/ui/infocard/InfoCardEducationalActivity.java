/*
 * Full-screen info card activity that requires PIN authentication. Whenever it is left, whether by
 * the close button, the back button or the system back key, it returns RESULT_OK with its starting
 * intent.
 */
package com.solvibex.skrillpayments.v2.ui.infocard;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.ActivityCallbacks;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
public class InfoCardEducationalActivity extends BaseMvpActivity<Object, InfoCardView> implements ActivityCallbacks {


    @NonNull
    @Override
    protected Class<InfoCardView> getPresenterClass() {
        return InfoCardView.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public int getRequestCode() {
        return 17;
    }

    @Override
    public void onCloseClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The original intent is returned as result data, and finish runs in place of the default
        // back handling.
        setResult(Activity.RESULT_OK, getIntent());
        overridePendingTransition(R.anim.slide_out_down, R.anim.do_not_move);
        finish();
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }
}
