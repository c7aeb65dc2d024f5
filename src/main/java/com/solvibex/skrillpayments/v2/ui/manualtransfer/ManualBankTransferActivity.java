/*
 * Hosts the manual bank transfer screen. launch starts it with the deposit instrument and method
 * ids as extras, and onCreate places a ManualBankTransferFragment built from those ids into the
 * toolbar layout.
 */
package com.solvibex.skrillpayments.v2.ui.manualtransfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.fenretia.wallet.mvp.MvpView;

public class ManualBankTransferActivity
        extends BaseMvpActivity<Object, ManualBankTransferContract>
        implements MvpView {
    /**
     * Both extra keys must match the strings onCreate reads, character for character.
     */
    public static void launch(@NonNull Activity activity,
                              @NonNull String instrumentId,
                              @NonNull String methodId) {
        final Intent intent = new Intent(activity, ManualBankTransferActivity.class);
        intent.putExtra("PaymentMethodsFragment#KEY_DEPOSIT_UNSTRUMENT_ID", instrumentId);
        intent.putExtra("PaymentMethodsFragment#KEY_DEPOSIT_METHOD_ID", methodId);

        activity.startActivity(intent);
        // The slide-up animation replaces the default transition while the launching screen stays
        // still.
        activity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    @Override
    @NonNull
    protected Class<ManualBankTransferContract> getPresenterClass() {
        return ManualBankTransferContract.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        // Reports PIN as the next authentication step for this screen.
        return NextStep.PIN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_with_toolbar);

        setupToolbar(R.id.toolbar, true);

        final Bundle bundle = getIntent().getExtras();
        // The fragment is added only on first creation, since after recreation the fragment
        // manager restores it. A missing container or missing extras adds nothing.
        if (savedInstanceState == null &&
                findViewById(R.id.fragment_container) != null &&
                bundle != null) {
            String depositMethodId = bundle.getString("PaymentMethodsFragment#KEY_DEPOSIT_METHOD_ID");
            String instrumentId = bundle.getString("PaymentMethodsFragment#KEY_DEPOSIT_UNSTRUMENT_ID");

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container,
                            ManualBankTransferFragment.newInstance(depositMethodId, instrumentId))
                    .commitNow();
        }
    }
}
