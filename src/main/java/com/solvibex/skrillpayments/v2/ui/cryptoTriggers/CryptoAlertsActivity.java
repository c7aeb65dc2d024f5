/*
 * Shows the user's crypto alerts in a list and lets them toggle, delete or add alerts, handing
 * each action to the presenter. onCreate inflates the data-bound layout, gives the presenter to
 * the binding, then builds the list. onResume reloads the alerts each time. The presenter answers
 * through the view methods below: it fills the list, switches the empty state, asks for delete
 * confirmation or opens the create screen. A delete runs only after the user confirms it in the
 * dialog.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoTriggers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.fenretia.wallet.crypto.databinding.ActivityCryptoAlertsBinding;
import com.solvibex.skrillpayments.utils.DurationItemAnimator;
import com.solvibex.skrillpayments.v2.data.model.me.cryptoNotifications.CryptoTrigger;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.cryptoalerts.CryptoAlertsAdapter;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.cryptoalerts.AlertActionListener;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.fenretia.wallet.gui.components.dialogs.MessageDialog;

import java.util.List;

public class CryptoAlertsActivity extends BaseMvpActivity<CryptoAlertsView, CryptoAlertsPresenter2> implements CryptoAlertsView {

    private CryptoAlertsAdapter adapter;
    /**
     * Assigned in onCreate by setContentView; setupList and every display method read it, so none
     * of them may run before that assignment.
     */
    private ActivityCryptoAlertsBinding binding;


    private void setupList() {
        adapter = new CryptoAlertsAdapter();
        // Row actions go to the presenter with the alert or its id; a delete click only starts
        // confirmation and does not remove anything itself.
        adapter.setListener(new AlertActionListener() {

            @Override
            public void onAlertToggled(@NonNull CryptoTrigger alert) {
                getPresenter().toggleAlert(alert, "crypto_alerts_manage_alert_toggled");
            }

            @Override
            public void onAlertDeleteClicked(@NonNull CryptoTrigger alert) {
                getPresenter().onDeleteAlertClicked(alert.getId());
            }
        });

        binding.alertsList.setLayoutManager(new LinearLayoutManager(this));
        binding.alertsList.setAdapter(adapter);
        // Item animations use the platform's medium animation time, so list changes match standard
        // system transitions.
        binding.alertsList.setItemAnimator(new DurationItemAnimator(getResources().getInteger(android.R.integer.config_mediumAnimTime)));
        c.w(binding.setAlertButton, this::onSetAlertClicked);
    }

    private void onSetAlertClicked(@NonNull View button) {
        openSetAlert();
    }

    private void deleteAlert(long id) {
        getPresenter().deleteAlert(id, "crypto_alerts_manage_alert_deleted");
    }

    private void openSetAlert() {
        getPresenter().onSetAlertTapped("crypto_alerts_manage_set_alert_tapped");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_alerts);
        // The presenter is set on the binding so the layout's binding expressions can call it
        // directly.
        binding.setPresenter(getPresenter());

        setupToolbar(R.id.toolbar, true);

        // Must follow the binding assignment above, because setupList dereferences binding.
        setupList();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Loading here instead of onCreate refreshes the list whenever the screen returns to the
        // foreground, for example after an alert was created elsewhere.
        getPresenter().loadAlerts();
    }



    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, CryptoAlertsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showAlerts(@NonNull List<CryptoTrigger> alerts) {
        adapter.setItems(alerts);
        // Redraws every row, since the whole list has been replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            // In the empty case the title is hidden and only the description and image are shown.
            binding.emptyState.setTitleVisibility(false);
            binding.emptyState.setDescText(getString(R.string.crypto_alerts_empty_state_msg));
            binding.emptyState.setVisibility(View.VISIBLE);
            binding.emptyState.setImageView(R.drawable.ic_crypto_alert_empty_state);
        } else
            binding.emptyState.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteConfirmation(final long alertId) {
            // Confirming calls deleteAlert with the captured id; cancel has no action (null).
            // showNow adds the dialog at once rather than later.
            MessageDialog.newConfirmDialog(this,
                    R.string.crypto_alerts_delete_dialog_title,
                    R.string.crypto_alerts_delete_dialog_message,
                    R.string.crypto_alerts_delete_dialog_btn_delete,
                    R.string.cancel,
                    () -> deleteAlert(alertId),
                    null).showNow(getSupportFragmentManager(), "ALERT_DELETE_DIALOG");
    }

    @Override
    public void openCreateAlert() {
        CreateCryptoAlertActivity.start(this, null);
    }

    @NonNull
    @Override
    protected Class<CryptoAlertsPresenter2> getPresenterClass() {
        return CryptoAlertsPresenter2.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void reloadAlerts() {
        // Takes the same loading path as onResume.
        getPresenter().loadAlerts();
    }
}
