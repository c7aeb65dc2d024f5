/*
 * Hosts the multi-currency dashboard: a bottom-navigation screen whose tabs swap fragments into
 * one container, with a presenter deciding what to show. User events (tab taps, back, toolbar
 * items, carousel clicks, activity results) are forwarded to MultiCurrencyDashboardPresenter2. The
 * presenter then calls back the view methods here, which either replace the fragment or start
 * another screen. Launch arguments (tab to select, startupArg, previousNavigationItem) travel as
 * MultiCurrencyDashboardArgs bundles. They are read from the intent, saved state or a new intent
 * and written back in onSaveInstanceState. The static launchers build these bundles and start this
 * activity with a slide-up transition.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency;

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.DashboardCardMessageInfo;
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus;
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse;
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider;
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardStatusResponse;
import kyc2.KycConfiguration;
import com.solvibex.skrillpayments.v2.ui.kycnavigation.KycDocumentType;
import com.solvibex.skrillpayments.v2.ui.kycnavigation.KycNavigator;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.CryptoDashboardFragment;
import com.solvibex.skrillpayments.v2.ui.cryptoEmptyState.CryptoEmptyStateFragment;
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardView.MultiCurrencyDashboardArgs;
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardView.MultiCurrencyDashboardArgs.MultiCurrencyDashboardArgsBuilder;
import com.solvibex.skrillpayments.v2.ui.dashboard.paymentMethods.fragment.PaymentMethodsFragment;
import com.solvibex.skrillpayments.v2.ui.deposit.DepositActivity;
import com.solvibex.skrillpayments.v2.ui.exchange.ExchangeEducationalActivity;
import com.solvibex.skrillpayments.v2.ui.quaririx.occupation.QuariRixOccupationActivity;
import com.solvibex.skrillpayments.v2.ui.kyc.status.AccountLockedActivity;
import com.solvibex.skrillpayments.v2.ui.kyc.status.AccountLockedState;
import com.solvibex.skrillpayments.v2.ui.kyc.status.KycStatusActivity;
import com.solvibex.skrillpayments.v2.ui.levels.LevelsActivity;
import com.solvibex.skrillpayments.v2.ui.liteaccount.accountDetails.LiteAccountSenderDetailsActivity;
import com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency.LiteAccountCountryAndCurrencyActivity;
import com.solvibex.skrillpayments.v2.ui.mobileverification.MobileVerificationActivity;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferRouter;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.TransferLayoutType;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.action.PrepaidCardAction2;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.action.PrepaidCardActionActivity;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.PrepaidCardDashboardActivity;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.educationscreen.PrepaidCardEducationScreenActivity;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.information.PrepaidCardInformationActivity;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.ontheway.PrepaidQuabeDorActivity;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.oob.PrepaidCard3dsVerificationActivity;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setpininfo.PrepaidCardSetPinInfoActivity;
import app.prepaidcard.PendingOobAuthUiModel;
import com.solvibex.skrillpayments.v2.ui.send.SendMoneyFragment;
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.crypto.SendMoneySelectRecipientCryptoActivity;
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.fiat.SendMoneySelectRecipientFiatActivity;
import com.solvibex.skrillpayments.v2.ui.tradingdashboard.TradingDashboardFragment;
import com.solvibex.skrillpayments.v2.ui.transactions.TransactionsFragment;
import com.solvibex.skrillpayments.v2.ui.userProfile.UserProfileActivity;
import com.solvibex.skrillpayments.v2.ui.withdraw.WithdrawFragment;
import com.solvibex.skrillpayments.v2.ui.withdraw.WithdrawalMethodsFragment;
import com.fenretia.wallet.gui.components.carousel.CarouselItem;

public class MultiCurrencyDashboardActivity extends BaseMvpActivity<MultiCurrencyDashboardView, MultiCurrencyDashboardPresenter2>
        implements MultiCurrencyDashboardView, TransactionsFragment.TransactionsListener,
        WithdrawalMethodsFragment.WithdrawalMethodsListener, CryptoEmptyStateFragment.CryptoEmptyStateListener {

    /**
     * Read only by openMoneyTransfer, which dereferences it. This class never assigns it, so it
     * has to be set before that call.
     */
    MoneyTransferRouter moneyTransferFlow;

    /**
     * Set in onCreateOptionsMenu and stays null until the options menu has been created. The icon
     * setters check for null, but showPrepaidCardMenuItem does not.
     */
    private MenuItem prepaidCardMenuItem;

    /**
     * Comes from launch extras, saved state, a new intent or setStartupArg, and is handed to the
     * presenter on every onResume. launchWithMobileNumber places a mobile number here.
     */
    private String startupArg;

    /**
     * Set on the first showExchangeEducation call and never cleared in this class. It is not saved
     * either, so a recreated activity starts again from false.
     */
    private boolean exchangeEducationShown;

    /**
     * Expects the navigation view's first child to be the ViewGroup holding one view per menu
     * item. For each item it removes the padding of the largeLabel TextView and ellipsizes its
     * end. Items without such a TextView are skipped. It runs on every tab selection, so newly
     * laid-out labels are covered too.
     */
    private static void ellipsizeNavigationLabels(BottomNavigationView navigation) {
        ViewGroup menuView = (ViewGroup) navigation.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View v = menuView.getChildAt(i);
            View largeLabel = v.findViewById(R.id.largeLabel);
            if (largeLabel instanceof TextView) {
                largeLabel.setPadding(0, 0, 0, 0);
                ((TextView) largeLabel).setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * Returns 0 when no args can be read. onNewIntent does not call setIntent, so this always
     * reads the intent that created the activity. Android re-delivers that same intent after
     * recreation.
     */
    private int getIntentNavigationItem() {
        MultiCurrencyDashboardArgs args = MultiCurrencyDashboardArgs.fromBundle(getIntent().getExtras());
        return args != null ? args.previousNavigationItem : 0;
    }

    @NonNull
    @Override
    protected Class<MultiCurrencyDashboardPresenter2> getPresenterClass() {
        return MultiCurrencyDashboardPresenter2.class;
    }

    @Override
    public void setStartupArg(@NonNull String startupArg) {
        this.startupArg = startupArg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is preferred, so after recreation the tab the user last had (saved in
        // onSaveInstanceState) is reselected instead of the launch tab.
        handleLaunchExtras(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());

        // Called after the extras are applied, so startupArg and the selected tab are already in
        // place when the presenter starts.
        getPresenter().onViewCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        this.prepaidCardMenuItem = menu.findItem(R.id.action_prepaid_card);
        // The prepaid card item starts hidden each time the menu is built. onResume invalidates
        // the menu, so this runs again on every resume until the presenter asks to show it.
        prepaidCardMenuItem.setVisible(false);
        getPresenter().refreshPrepaidCardMenu();
        return true;
    }

    @Override
    public void showPrepaidCardIconWithBadge() {
        // The presenter may call this before the menu exists; the null check makes such calls a
        // no-op.
        if (prepaidCardMenuItem != null) {
            prepaidCardMenuItem.setIcon(R.drawable.ic_prepaid_card_with_badge);
        }
    }

    @Override
    public void showPrepaidCardIcon() {
        if (prepaidCardMenuItem != null) {
            prepaidCardMenuItem.setIcon(R.drawable.ic_prepaid_card);
        }
    }

    @Override
    public void showPrepaidCardMenuItem() {
        // Not null-checked, so this is valid only once onCreateOptionsMenu has run.
        prepaidCardMenuItem.setVisible(true);
    }

    @Override
    public void setTopBarEnabled(boolean enabled) {
        binding.topBar.setEnabledState(enabled);
    }

    @Override
    protected void setupBottomNavigation(@NonNull final BottomNavigationView view) {
        // Every selection, whether tapped or set through selectNavigationItem, is routed to the
        // presenter by this listener.
        view.setOnNavigationItemSelectedListener(item -> onBottomNavigationItemSelected(view, item));
    }

    private boolean onBottomNavigationItemSelected(@NonNull BottomNavigationView view, @NonNull MenuItem item) {
        ellipsizeNavigationLabels(view);
        // Passes the requested tab, the tab that is still selected while the listener runs, and
        // the previous item from the launch intent. The presenter can then decide based on where
        // the user came from.
        getPresenter().onNavigationItemSelected(item.getItemId(), view.getSelectedItemId(), getIntentNavigationItem());
        // Returning true lets the view apply the selection.
        return true;
    }

    @Override
    public void showExchangeEducation(final int requestCode) {
        // Guards so that the education screen opens at most once per activity instance.
        if (!exchangeEducationShown) {
            exchangeEducationShown = true;

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // commitNow removes the container's fragment synchronously, before the education
            // activity starts. After that, onActivityResult finds no fragment to forward the
            // result to unless a new one has been shown.
            if (fragment != null) {
                // remove the current fragment before the education screen is opened
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(fragment)
                        .commitNow();
            }

            // The result returns through onActivityResult with this requestCode, which is then
            // passed to the presenter.
            startActivityForResult(new Intent(this, ExchangeEducationalActivity.class), requestCode);
            overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
        }
    }

    /**
     * With finish true, NEW_TASK plus CLEAR_TASK clears the whole task and this activity also
     * finishes, so the request code 1 result is never received here. With finish false, SINGLE_TOP
     * is used and the result comes back to onActivityResult. setFlags replaces any flags set
     * earlier on the intent.
     */
    private void startActivityWithNavigationItem(Class<?> activityClass, int navigationItem, boolean finish) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("LightAccountHelper#NAVIGATION_ITEM_EXTRA", navigationItem);
        intent.putExtra("LightAccountHelper#EXTRA_CLOSE_ACTIVITY", finish);
        intent.setFlags(finish ? (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK) : Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 1);
        if (finish) {
            finish();
        }
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    @Override
    public void selectNavigationItem(int menuItemId) {
        // Selecting programmatically goes through the same listener as a tap, so the presenter
        // sees this change as well.
        binding.bottomNavigation.setSelectedItemId(menuItemId);
    }

    @Override
    public void onCardMessageClicked(String header, final DashboardCardMessageInfo messageInfo) {
        getPresenter().onCardMessageClicked(header, messageInfo);
    }

    @Override
    public void onEmptyStateAction() {
        getPresenter().onEmptyStateAction();
    }

    @Override
    public void openLevels() {
        LevelsActivity.start(this);
    }

    @Override
    public void showTradingDashboard() {
        showFragment(TradingDashboardFragment.class, TradingDashboardFragment::newInstance);
    }

    @Override
    public void continueLiteAccountSetup(int navigationItem, final boolean shouldFinish, boolean depositIsNeeded) {
        // When a deposit is needed, only DepositActivity is started, without the navigation
        // extras. Otherwise the lite-account country and currency step receives the tab through
        // startActivityWithNavigationItem.
        if (depositIsNeeded) {
            DepositActivity.start(this);
            if (shouldFinish) {
                finish();
            }
        } else {
            startActivityWithNavigationItem(LiteAccountCountryAndCurrencyActivity.class, navigationItem, shouldFinish);
        }
    }

    @Override
    public void openLiteAccountSenderDetails(int navigationItem, boolean shouldFinish) {
        startActivityWithNavigationItem(LiteAccountSenderDetailsActivity.class, navigationItem, shouldFinish);
    }

    @Override
    public void showWithdraw() {
        showFragment(WithdrawFragment.class, WithdrawFragment::newInstance);
    }

    @Override
    public void showCryptoEmptyState() {
        showEmptyStateFragment(R.string.crypto_empty_state);
    }

    @Override
    public void showCryptoDashboard() {
        showFragment(CryptoDashboardFragment.class, CryptoDashboardFragment::newInstance);
    }

    @Override
    public void navigateBack() {
        // Calls the superclass directly because this class's onBackPressed always defers to the
        // presenter. The presenter uses this method when it decides that back should really leave
        // the screen.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back never acts by itself here: the presenter receives the previous tab from the launch
        // intent and calls navigateBack, close, showTapAgainToExit or another view method.
        getPresenter().onBackPressed(getIntentNavigationItem());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        MultiCurrencyDashboardArgsBuilder builder = new MultiCurrencyDashboardArgsBuilder();
        // The selected tab is saved as navigationItem, so onCreate reselects it.
        // previousNavigationItem needs no saving because getIntentNavigationItem reads it from the
        // re-delivered intent.
        builder.navigationItem(binding.bottomNavigation.getSelectedItemId());
        builder.startupArg(startupArg);
        outState.putAll(builder.build().toBundle());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Launchers that use CLEAR_TOP with SINGLE_TOP reuse an existing instance and arrive here.
        // The new tab and startupArg are applied, and the following onResume passes the new
        // startupArg to the presenter.
        handleLaunchExtras(intent.getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().onResume(startupArg);
        // Forces onCreateOptionsMenu to run again, which hides the prepaid card item and asks the
        // presenter to refresh it.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The base class gets the first chance to consume the item.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_profile:
                getPresenter().onProfileClicked();
                return true;
            case R.id.action_prepaid_card:
                getPresenter().onPrepaidCardClicked();
                // Refreshes right after the click so that the icon, with or without a badge,
                // reflects any state change made by the click.
                getPresenter().refreshPrepaidCardMenu();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onCarouselItemClicked(@NonNull CarouselItem item) {
        // Also sends the current tab, so the presenter can decide relative to where the user is.
        getPresenter().onCarouselItemClicked(item.getId(), binding.bottomNavigation.getSelectedItemId());
    }

    @Override
    public void openKycStatus() {
        KycStatusActivity.start(this);
    }

    @Override
    public void openUserProfile() {
        UserProfileActivity.start(this);
    }

    @Override
    public void openPrepaidCardDashboard() {
        PrepaidCardDashboardActivity.start(this, false);
    }

    @Override
    public void openMoneyTransfer() {
        // Only the NATIVE layout type is offered. The callback switches to the send tab, which
        // goes through the navigation listener to the presenter.
        moneyTransferFlow.startMoneyTransfer(
                this,
                new TransferLayoutType[]{TransferLayoutType.NATIVE},
                () -> selectSendTab());
    }

    @Override
    public void openMobileVerification() {
        MobileVerificationActivity.start(this);
    }

    @Override
    public void openMobileNumberVerification() {
        MobileVerificationActivity.startVerification(this);
    }

    @Override
    public void openAddressVerification(@NonNull KycStatus kycStatus, final int requestCode) {
        KycNavigator.startDocumentVerification(this, kycStatus, requestCode, KycDocumentType.ADDRESS);
    }

    @Override
    public void openIdVerification(@NonNull KycStatus kycStatus, int requestCode) {
        KycNavigator.startDocumentVerification(this, kycStatus, requestCode, KycDocumentType.ID);
    }

    @Override
    public void showSenderDetails(@NonNull String mobileNumber) {
        openSenderDetails(mobileNumber);
    }

    @Override
    public void openKycVerification(@NonNull KycStatus kycStatus, int requestCode) {
        KycNavigator.startKycVerification(this, kycStatus, requestCode);
    }

    @Override
    public void openTaldaVik(@NonNull KycConfiguration configuration, int requestCode) {
        KycNavigator.startWithConfiguration(this, configuration, requestCode);
    }

    @Override
    public void openOccupation(boolean showError) {
        QuariRixOccupationActivity.start(this, showError);
    }

    @Override
    public void showAccountLocked(@NonNull KycStatus kycStatus, int accountLockReason, String message) {
        // The locked screen takes over: this activity finishes and the same slide-up transition as
        // the other launches is applied.
        AccountLockedActivity.start(this, AccountLockedState.Companion.fromReason(accountLockReason), message, kycStatus, true);
        finish();
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    @Override
    public void showAccountLockedWithoutKyc(int accountLockReason, String message) {
        // Same as showAccountLocked but with no KYC status, and false in place of true for the
        // last argument.
        AccountLockedActivity.start(this, AccountLockedState.Companion.fromReason(accountLockReason), message, null, false);
        finish();
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    @Override
    public void close() {
        // Finishes this activity and every activity below it in the task that shares its affinity.
        finishAffinity();
    }

    @Override
    public void showTapAgainToExit() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSendMoney() {
        // If a send fragment is already showing, it is reloaded instead of being replaced, so the
        // existing instance is kept.
        SendMoneyFragment fragment = findFragment(SendMoneyFragment.class);
        if (fragment != null) {
            fragment.reload();
        } else {
            showFragment(SendMoneyFragment.class, SendMoneyFragment::newInstance);
        }
    }

    @Override
    public void showTransactions() {
        showFragment(TransactionsFragment.class, TransactionsFragment::newInstance);
    }

    @Override
    public void showPaymentMethods(int menuItemId) {
        // The menu item id is captured by the lambda, so each new fragment instance is built for
        // that tab.
        showFragment(PaymentMethodsFragment.class, () -> PaymentMethodsFragment.newInstance(menuItemId));
    }

    @Override
    public void removeNavigationItem(int menuItemId) {
        binding.bottomNavigation.getMenu().removeItem(menuItemId);
    }

    @Override
    public void restoreNavigationMenu(int size) {
        // Rebuilds the full menu from the resource only when it currently has exactly 4 items, for
        // example after removeNavigationItem took one out of the full set.
        if (binding.bottomNavigation.getMenu().size() == 4) {
            binding.bottomNavigation.getMenu().clear();
            binding.bottomNavigation.inflateMenu(R.menu.bottom_navigation_main);
        }
    }

    @Override
    public void openStoreRating() {
        // Tries the market: scheme first, which a store app would handle. If no activity handles
        // it, the same package and utm_source are opened as a Play Store web URL.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getString(R.string.google_play_package_skip_lint_check) + "&utm_source=rate_app_card")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.google_play_package_skip_lint_check) + "&utm_source=rate_app_card")));
        }
    }

    @Override
    public void onActionRequested() {
        getPresenter().onActionRequested();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on in order: the base class, then the fragment currently in the
        // container (if any), then the presenter. Results of requests started by the activity
        // itself, such as request code 1, reach both of them.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, intent);
        }
        getPresenter().onActivityResult(requestCode, resultCode, intent);
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        // Always reports PIN as the next step for this screen.
        return NextStep.PIN;
    }

    @Override
    public void showPrepaidCardPendingApplication(@NonNull String activationCode, @Nullable PrepaidCardProvider provider) {
        // Unlike showPrepaidCardBlocked, this model also carries the activation code and provider.
        // Both start the action screen with FLAG_ACTIVITY_CLEAR_TOP and offer contact-us and
        // go-to-dashboard buttons.
        PrepaidCardAction2.PrepaidCardActionBuilder builder = new PrepaidCardAction2.PrepaidCardActionBuilder();
        builder.actionType(10);
        builder.icon(R.drawable.ic_pending_application);
        builder.title(R.string.ppc_pending_application);
        builder.description(R.string.ppc_skrillcard_pending_application);
        builder.primaryButtonText(R.string.ppc_contact_us);
        builder.secondaryButtonText(R.string.ppc_skrill_cacrd_go_to_dashboard);
        builder.activationCode(activationCode);
        builder.provider(provider);
        PrepaidCardActionActivity.start(this, builder.build(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void showPrepaidCardBlocked() {
        PrepaidCardAction2.PrepaidCardActionBuilder builder = new PrepaidCardAction2.PrepaidCardActionBuilder();
        builder.actionType(1);
        builder.icon(R.drawable.ic_skrill_card_blocked);
        builder.title(R.string.ppc_skrill_card_blocked_title);
        builder.description(R.string.ppc_skrill_card_is_already_blocked_description);
        builder.primaryButtonText(R.string.ppc_contact_us);
        builder.secondaryButtonText(R.string.ppc_skrill_cacrd_go_to_dashboard);
        PrepaidCardActionActivity.start(this, builder.build(), Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void openPrepaidCardEducation(@NonNull String activationCode, @NonNull PrepaidCardProvider provider, int requestCode) {
        PrepaidCardEducationScreenActivity.startForResult(this, requestCode, activationCode, provider);
    }

    @Override
    public void openPrepaidCardInformation(@NonNull PrepaidCardAvailabilityResponse response) {
        // Started with FLAG_ACTIVITY_NEW_TASK, as is the with-status variant below.
        PrepaidCardInformationActivity.start(this, Intent.FLAG_ACTIVITY_NEW_TASK, response);
    }

    @Override
    public void openPrepaidCardInformationWithStatus(@NonNull PrepaidCardAvailabilityResponse availabilityResponse, @Nullable PrepaidCardStatusResponse statusResponse) {
        PrepaidCardInformationActivity.startWithStatus(this, Intent.FLAG_ACTIVITY_NEW_TASK, availabilityResponse, statusResponse);
    }

    @Override
    public void openPrepaidQuabeDor(@NonNull PrepaidCardAvailabilityResponse availabilityResponse) {
        PrepaidQuabeDorActivity.start(this, availabilityResponse);
    }

    @Override
    public void openPrepaidCardSetPinInfo(@NonNull String activationCode, @NonNull PrepaidCardProvider provider) {
        PrepaidCardSetPinInfoActivity.start(this, activationCode, provider);
    }

    @Override
    public void openUrl(@Nullable String url) {
        // A null URL is ignored. If no app can open the URL, the exception is swallowed, so the
        // user sees nothing happen.
        if (url == null) return;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no app can handle the link; ignore
        }
    }

    @Override
    public void openPendingOobAuth(@NonNull PendingOobAuthUiModel model) {
        PrepaidCard3dsVerificationActivity.start(this, model);
    }

    @Override
    public void openFiatRecipientSelection(@NonNull Currency currency) {
        SendMoneySelectRecipientFiatActivity.startWithCurrency(this, currency);
    }

    @Override
    public void openCryptoRecipientSelection(@NonNull Currency currency) {
        SendMoneySelectRecipientCryptoActivity.startWithCurrency(this, currency);
    }

    @Override
    public void showWithdrawalMethods() {
        showFragment(WithdrawalMethodsFragment.class, WithdrawalMethodsFragment::newInstance);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP removes activities above an existing dashboard and delivers the
     * args to it through onNewIntent, instead of creating a second instance.
     */
    public static void launchAtNavigationItem(int item, @NonNull Activity activity) {
        MultiCurrencyDashboardArgsBuilder builder = new MultiCurrencyDashboardArgsBuilder();
        builder.navigationItem(item);
        startActivityWithFlags(
                builder.build(),
                activity,
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
    }

    /**
     * Adds no flags, so a new dashboard instance is started on top. This is the only launcher that
     * sets previousNavigationItem, which getIntentNavigationItem later reads for back presses and
     * tab selection.
     */
    public static void launchWithNavigationItemAndFlags(int item, @NonNull Activity activity, int previousNavigationItem) {
        MultiCurrencyDashboardArgsBuilder builder = new MultiCurrencyDashboardArgsBuilder();
        builder.navigationItem(item);
        builder.previousNavigationItem(previousNavigationItem);
        startActivityWithTransition(
                builder.build(),
                activity
        );
    }

    /**
     * The mobile number travels as startupArg, reaches the presenter on onResume, and can come
     * back through showSenderDetails.
     */
    public static void launchWithMobileNumber(int item, @NonNull String mobileNumber, @NonNull Activity activity) {
        MultiCurrencyDashboardArgsBuilder builder = new MultiCurrencyDashboardArgsBuilder();
        builder.navigationItem(item);
        builder.startupArg(mobileNumber);
        startActivityWithFlags(
                builder.build(),
                activity,
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
    }

    /**
     * Uses only FLAG_ACTIVITY_NEW_TASK, so it can be called where a new task is needed, without
     * the CLEAR_TOP reuse of the other launchers.
     */
    public static void launchInNewTask(int item, Activity activity) {
        MultiCurrencyDashboardArgsBuilder builder = new MultiCurrencyDashboardArgsBuilder();
        builder.navigationItem(item);
        startActivityWithFlags(
                builder.build(),
                activity,
                Intent.FLAG_ACTIVITY_NEW_TASK
        );
    }

    /**
     * Same flags as launchAtNavigationItem, with the dashboard tab fixed as the item to select.
     */
    public static void startDashboard(Activity activity) {
        MultiCurrencyDashboardArgsBuilder builder = new MultiCurrencyDashboardArgsBuilder();
        builder.navigationItem(R.id.action_dashboard);
        startActivityWithFlags(builder.build(),
                activity,
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * The args are written as intent extras in the same bundle form that handleLaunchExtras and
     * getIntentNavigationItem read back.
     */
    private static Intent createLaunchIntent(@NonNull MultiCurrencyDashboardArgs args, @NonNull Activity activity) {
        return new Intent(activity, MultiCurrencyDashboardActivity.class)
                .putExtras(args.toBundle());
    }

    private static void startActivityWithFlags(@NonNull MultiCurrencyDashboardArgs args, Activity activity, int flags) {
        // addFlags keeps any flags already on the intent and adds the given ones.
        activity.startActivity(createLaunchIntent(args, activity).addFlags(flags));
        activity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    private static void startActivityWithTransition(@NonNull MultiCurrencyDashboardArgs args, Activity activity) {
        activity.startActivity(createLaunchIntent(args, activity));
        activity.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    /**
     * Selecting the tab goes through the navigation listener, so the presenter handles the switch
     * after a money transfer.
     */
    private void selectSendTab() {
        selectNavigationItem(R.id.action_send);
    }

    /**
     * Shared by onCreate and onNewIntent. It overwrites startupArg with the bundle's value and
     * selects its tab, which triggers the listener to ask the presenter for that tab's content.
     */
    private void handleLaunchExtras(Bundle extras) {
        final MultiCurrencyDashboardArgs args = MultiCurrencyDashboardArgs.fromBundle(extras);
        startupArg = args.startupArg;
        selectNavigationItem(args.navigationItem);
    }

    /**
     * Works like startActivityWithNavigationItem without finishing: the tab is fixed to the
     * dashboard, the mobile number is added, and SINGLE_TOP is used with request code 1.
     */
    private void openSenderDetails(@NonNull String mobileNumber) {
        Intent intent = new Intent(this, LiteAccountSenderDetailsActivity.class);
        intent.putExtra("LightAccountHelper#NAVIGATION_ITEM_EXTRA", R.id.action_dashboard);
        intent.putExtra("MOBILE_NUMBER_EXTRA", mobileNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move);
    }

    /**
     * The message resource travels in the fragment arguments. The factory lambda returns the
     * instance built here instead of creating a new one.
     */
    private void showEmptyStateFragment(int messageResId) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_NO_BALANCE_MSG_RES_ID", messageResId);

        CryptoEmptyStateFragment fragment = CryptoEmptyStateFragment.newInstance();
        fragment.setArguments(bundle);

        showFragment(CryptoEmptyStateFragment.class, () -> fragment);
    }
}
