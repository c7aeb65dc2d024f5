/*
 * Lists the stored accounts and lets the user select one, remove one after a confirmation dialog,
 * or re-check authentication. Each action goes to the presenter, which answers through the view
 * methods here. The screen runs in first-time-login mode when no authentication configuration was
 * passed in the intent. Selecting returns the account to the caller as a RESULT_OK result, while
 * the login routes start another screen.
 */
package com.solvibex.skrillpayments.v2.ui.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.core.session.auth.AuthenticationMethod;
import com.solvibex.skrillpayments.databinding.ActivityAccountManagementBinding;
import com.solvibex.skrillpayments.util.DividerItemDecorator;
import com.solvibex.skrillpayments.util.ListItemAnimator;
import com.solvibex.skrillpayments.v2.data.model.AccountData;
import com.solvibex.skrillpayments.v2.ui.BaseActivity;
import com.solvibex.skrillpayments.v2.ui.authentication.PasswordLoginActivity;
import com.solvibex.skrillpayments.v2.ui.checkout.AuthenticationConfiguration;
import com.solvibex.skrillpayments.v2.ui.checkout.CheckoutLoginActivity;
import com.solvibex.skrillpayments.v2.ui.login.adapter.AccountManagementAdapter;
import com.fenretia.wallet.gui.components.dialogs.ConfirmationDialogFragment;

import java.util.List;

public class AccountManagementActivity extends BaseActivity<AccountManagementView, AccountManagementContract> implements AccountManagementView {

    /**
     * Read from the authentication_configuration extra in onCreate; null marks first-time login,
     * and the value is passed on to the checkout login screen.
     */
    private AuthenticationConfiguration authenticationConfiguration;
    private AccountManagementAdapter adapter;

    private void selectAccount(AccountData accountData) {
        getPresenter().selectAccount(this, accountData);
    }

    private void checkAuthentication(boolean firstTimeLogin) {
        getPresenter().verifyAuthentication(this, firstTimeLogin);
    }

    private void removeAccount(AccountData account) {
        getPresenter().removeAccount(this, account);
    }


    //region Presenter
    @NonNull
    @Override
    protected Class<AccountManagementContract> getPresenterClass() {
        return AccountManagementContract.class;
    }
    //endregion

    //region MVP view
    @Override
    public void returnSelectedAccount(@NonNull AccountData accountData) {
        Intent intent = new Intent().putExtra("extra_selected_account", accountData);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void openCheckoutLogin() {
        CheckoutLoginActivity.start(this, authenticationConfiguration);
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so the checkout login is left in their place.
        finishAffinity();
    }

    @NonNull
    @Override
    public AuthenticationMethod getAuthMethod() {
        return AuthenticationMethod.PIN;
    }

    @Override
    public void showRemoveConfirmation(@NonNull AccountData accountData) {
        // Only the confirm button triggers removal, through the presenter's removeAccount; showNow
        // adds the dialog synchronously.
        ConfirmationDialogFragment.newInstance(this, R.string.account_management_confirm_dialog_title,
                R.string.account_management_confirm_dialog_message,
                R.string.account_management_confirm_dialog_btn_remove,
                R.string.cancel, () -> removeAccount(accountData), null)
                .showNow(getSupportFragmentManager(), "dialog_confirm_remove");
    }
    //endregion

    //region AppCompatActivity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccountManagementBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_account_management);
        setupToolbar(R.id.toolbar, true);

        authenticationConfiguration = getIntent().getParcelableExtra("authentication_configuration");
        boolean isFirstTimeLogin = authenticationConfiguration == null;

        // Row taps select an account, and the remove action only asks the presenter to confirm.
        // The third callback re-checks authentication using the first-time flag captured here.
        binding.recyclerView.setAdapter(adapter = new AccountManagementAdapter(
                this::selectAccount,
                getPresenter()::confirmRemoval,
                () -> checkAuthentication(isFirstTimeLogin),
                isFirstTimeLogin));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecorator(ContextCompat.getDrawable(this, R.drawable.list_item_divider)));
        binding.recyclerView.setItemAnimator(new ListItemAnimator(getResources().getInteger(android.R.integer.config_mediumAnimTime)));

        // Fetched after the adapter is assigned, since showAccounts writes straight to it.
        getPresenter().fetchAccounts();
    }

    @Override
    public void openPasswordLogin() {
        // Unlike openCheckoutLogin, this leaves the current activity open.
        PasswordLoginActivity.start(this);
    }

    @Override
    public void showAccounts(@NonNull List<AccountData> accounts) {
        adapter.setAccounts(accounts);
    }
    //endregion
}
