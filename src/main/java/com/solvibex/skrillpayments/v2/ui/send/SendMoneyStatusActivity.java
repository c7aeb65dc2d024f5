/*
 * Shows the outcome of a money transfer as a full-screen status page: success, pending or failure.
 * Each static start method picks a StatusStyle (icon, background, status-bar colour, title,
 * message and button texts) and a status string. startStatusScreen packs these into extras and
 * starts this activity. onCreate passes the status, levels info and fee to the presenter, which
 * then drives the screen through the view callbacks here: opening amount, recipient, dashboard,
 * levels or KYC screens, sharing, and the level benefit list. Button presses, back presses and
 * activity results are forwarded to the presenter along with the status and the currency set
 * through setCurrency.
 */
package com.solvibex.skrillpayments.v2.ui.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.helpers.RecyclerViewBinder;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity;
import com.solvibex.skrillpayments.v2.ui.kyc.KycNavigator;
import com.solvibex.skrillpayments.v2.ui.levels.LevelBenefitsBottomSheet;
import com.solvibex.skrillpayments.v2.ui.levels.LevelsActivity;
import com.solvibex.skrillpayments.v2.ui.levels.model.LevelBenefitsData;
import app.vip.levels.LevelsInfo;
import com.solvibex.skrillpayments.v2.ui.levels.model.MemberLevelResult;
import com.solvibex.skrillpayments.v2.ui.levels.util.LevelsHelper;
import com.solvibex.skrillpayments.v2.ui.send.amount.SendMoneyAmountActivity;
import com.solvibex.skrillpayments.v2.ui.send.amount._new.SendMoneyAmountNewActivity;
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.crypto.SendMoneySelectRecipientCryptoActivity;
import com.solvibex.skrillpayments.v2.ui.send.recipient.new_.fiat.SendMoneySelectRecipientFiatActivity;
import com.solvibex.skrillpayments.views.LevelBenefit;
import com.fenretia.wallet.utils.TextUtils2;

import java.util.List;
import java.util.Objects;

public class SendMoneyStatusActivity
    extends BaseMvpActivity<SendMoneyStatusView, SendMoneyStatusContract>
    implements SendMoneyStatusView {

    /**
     * All extras are written only by startStatusScreen. Of these, this class reads back the
     * status, share text, crypto flag, levels info and fee; the style ids are not read here.
     */
    private static final String EXTRA_STATUS = "EXTRA_STATUS";

    private static final String EXTRA_MESSAGE_TEXT = "EXTRA_MESSAGE_TEXT";

    private static final String EXTRA_IMAGE_RES_ID = "EXTRA_IMAGE_RES_ID";

    private static final String EXTRA_TITLE_RES_ID = "EXTRA_TITLE_RES_ID";

    private static final String EXTRA_STATUS_BAR_COLOR_ID = "EXTRA_STATUS_BAR_COLOR_ID";

    private static final String EXTRA_BACKGROUND_RES_ID = "EXTRA_BACKGROUND_RES_ID";

    private static final String EXTRA_MESSAGE_RES_ID = "EXTRA_MESSAGE_RES_ID";

    private static final String EXTRA_PRIMARY_BUTTON_TEXT_RES_ID = "EXTRA_PRIMARY_BUTTON_TEXT_RES_ID";

    private static final String EXTRA_SECONDARY_BUTTON_TEXT_RES_ID = "EXTRA_SECONDARY_BUTTON_TEXT_RES_ID";

    private static final String EXTRA_SHARE_TEXT = "EXTRA_SHARE_TEXT";

    private static final String EXTRA_START_FROM_CRYPTO_FLOW = "EXTRA_START_FROM_CRYPTO_FLOW";

    private static final String EXTRA_LEVELS_INFO = "EXTRA_LEVELS_INFO";

    private static final String EXTRA_FEE = "EXTRA_FEE";

    // Success
    private static final String STATUS_SUCCESS = "SUCCESS";

    private static final String STATUS_SUCCESS_ADD_MONEY = "SUCCESS_ADD_MONEY";

    private static final String STATUS_SUCCESS_EXPLORE_LEVELS = "SUCCESS_EXPLORE_LEVELS";

    /**
     * Like the add-money and explore-levels statuses, this one is only produced by
     * startLevelsSuccess and always travels with levels info.
     */
    private static final String STATUS_SUCCESS_KYC = "SUCCESS_KYC";

    // Pending
    private static final String STATUS_PENDING_TRANSACTION_WITHOUT_LINK = "PENDING_TRANSACTION_WITHOUT_LINK";

    /**
     * Both link variants of the pending screen use this status. They are the only starters that
     * put non-null share text in the extras, which shareText needs.
     */
    private static final String STATUS_PENDING_TRANSACTION_WITH_LINK = "PENDING_TRANSACTION_WITH_LINK";

    // Failure
    private static final String STATUS_KYC = "KYC";

    private static final String STATUS_SOMETHING_WENT_WRONG = "SOMETHING_WENT_WRONG";

    private static final String STATUS_RECIPIENT_ACCOUNT_LOCKED = "RECIPIENT_ACCOUNT_LOCKED";

    /**
     * Stays null until setCurrency is called. While it is null, onPrimaryClicked and onBackPressed
     * do nothing.
     */
    private Currency selectedCurrency;

    @Override
    @NonNull
    protected Class<SendMoneyStatusContract> getPresenterClass() {
        return SendMoneyStatusContract.class;
    }

    @Override
    @NonNull
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public int getTitleGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getMessageGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void setCurrency(@NonNull Currency selectedCurrency) {
        this.selectedCurrency = selectedCurrency;
    }

    @Override
    public void close() {
        // finishAffinity closes this activity and every activity below it in the same task.
        finishAffinity();
    }

    @Override
    public void applyBackground() {
        applyStatusBarColor(R.color.background, false);
    }

    @Override
    public void hideBackground() {
        // INVISIBLE rather than GONE keeps the background's space, so the rest of the layout does
        // not shift.
        binding.contentLayout.findViewById(R.id.iv_background)
            .setVisibility(View.INVISIBLE);
    }

    @Override
    public void openDashboard() {
        // If a dashboard is already in the task, CLEAR_TOP finishes every activity above it, this
        // screen included; otherwise a new dashboard is started.
        Intent intent = new Intent(this, MultiCurrencyDashboardActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void shareText(int reqCode) {
        Bundle extras = getIntent().getExtras();
        // Screens started without share text return here without opening anything. Only the two
        // pending-with-link starters set it.
        if (extras == null) {
            return;
        }
        String shareText = extras.getString(EXTRA_SHARE_TEXT);

        if (shareText == null || shareText.isEmpty()) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        // Wrapping in a chooser always shows the app picker. reqCode brings the return back
        // through onActivityResult, which tells the presenter.
        startActivityForResult(Intent.createChooser(sendIntent, ""), reqCode);
    }

    @Override
    public void openNewAmount() {
        SendMoneyAmountNewActivity.launch(this);
    }

    @Override
    public void openAmount() {
        SendMoneyAmountActivity.launch(this);
    }

    @Override
    public void openCryptoRecipient() {
        SendMoneySelectRecipientCryptoActivity.start(this);
    }

    @Override
    public void openFiatRecipient() {
        SendMoneySelectRecipientFiatActivity.start(this);
    }

    @Override
    public void openDepositDashboard() {
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_deposit, this);
    }

    @Override
    public void openSendDashboard() {
        MultiCurrencyDashboardActivity.launchAtNavigationItem(R.id.action_send, this);
    }

    @Override
    public void openCryptoDashboard(@NonNull WalletAccount walletAccount) {
        MultiCurrencyDashboardActivity.launchWithMobileNumber(R.id.action_crypto, walletAccount.getId(), this);
    }

    @Override
    public void showExitHint() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT)
            .show();
    }

    @Override
    public void openLevels(int reqCode) {
        LevelsActivity.startLevelsForResult(this, reqCode);
    }

    @Override
    public void showLevelBenefitsSheet(@NonNull LevelBenefitsData levelInfo, int reqCode) {
        LevelBenefitsBottomSheet.newInstance(levelInfo, reqCode)
            .show(getSupportFragmentManager(), "LevelBenefitsBottomSheet");
    }

    @Override
    public void showLevelBenefits(@Nullable MemberLevelResult currentLevel, @NonNull List<LevelBenefit> levels, @Nullable String fee) {
        // The click listener ignores which row was tapped and always passes the current level,
        // which may be null, to onLevelSelected. fee may also be null.
        RecyclerViewBinder.bindLevelBenefits(levels, fee, binding, view -> onLevelSelected(currentLevel, view));
    }

    private void onLevelSelected(MemberLevelResult currentLevel, View view) {
        // The clicked view is unused, so every row reports the same current level.
        getPresenter().onLevelClicked(currentLevel);
    }

    /**
     * Common launcher for all starters. Icon, title, status-bar colour, background, primary
     * button, status and crypto flag are always written, and share text is written even when null.
     * Levels info and fee are written only when levelsFeeInfo is non-null, message text only when
     * non-null, and the message and secondary-button ids only when non-zero. If this activity is
     * already in the task, CLEAR_TOP clears the activities above it.
     */
    private static void startStatusScreen(@NonNull StatusStyle statusStyle,
                                          @Nullable String messageText, @NonNull String status, boolean startFromCryptoFlow,
                                          @Nullable String shareText, @Nullable LevelsFeeInfo levelsFeeInfo, @NonNull Context context) {
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_START_FROM_CRYPTO_FLOW, startFromCryptoFlow);
        extras.putString(EXTRA_SHARE_TEXT, shareText);
        if (levelsFeeInfo != null) {
            extras.putParcelable(EXTRA_LEVELS_INFO, levelsFeeInfo.levelsInfo);
            extras.putString(EXTRA_FEE, levelsFeeInfo.fee);
        }

        extras.putInt(EXTRA_IMAGE_RES_ID, statusStyle.iconRes);
        extras.putInt(EXTRA_TITLE_RES_ID, statusStyle.titleRes);
        extras.putInt(EXTRA_STATUS_BAR_COLOR_ID, statusStyle.statusBarColorRes);
        extras.putInt(EXTRA_BACKGROUND_RES_ID, statusStyle.backgroundRes);
        // 0 means no message resource, so the key is left out. A screen can still carry its
        // message as text instead, as the pending starters do.
        if (statusStyle.messageRes != 0) {
            extras.putInt(EXTRA_MESSAGE_RES_ID, statusStyle.messageRes);
        }
        if (messageText != null) {
            extras.putString(EXTRA_MESSAGE_TEXT, messageText);
        }
        extras.putInt(EXTRA_PRIMARY_BUTTON_TEXT_RES_ID, statusStyle.primaryButtonRes);

        if (statusStyle.secondaryButtonRes != 0) {
            extras.putInt(EXTRA_SECONDARY_BUTTON_TEXT_RES_ID, statusStyle.secondaryButtonRes);
        }

        extras.putString(EXTRA_STATUS, status);

        Intent intent = new Intent(context, SendMoneyStatusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    // ----------------------------- Success -----------------------------------

    public static void startSuccess(@NonNull Context context, boolean startFromCryptoFlow) {
        // For crypto-flow sends, the secondary button leads back to the crypto portfolio; for all
        // others it leads to the dashboard. The flag is also stored so that continueFlow receives
        // it.
        @StringRes int secondaryButtonTextResId = startFromCryptoFlow ? R.string.crypto_send_got_to_crypto_portfolio :
            R.string.ppc_skrill_cacrd_go_to_dashboard;

        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_money_success, R.drawable.ic_onboarding_background_v2,
            R.color.secondary_80, R.string.send_money_success, 0, R.string.send_again,
            secondaryButtonTextResId);

        startStatusScreen(statusStyle, null, STATUS_SUCCESS,
            startFromCryptoFlow, null, null, context);
    }

    public static void startAddMoneySuccess(@NonNull Context context, @NonNull LevelsInfo levelsInfo, @Nullable String fee) {
        startLevelsSuccess(context, STATUS_SUCCESS_ADD_MONEY, levelsInfo, fee);
    }

    public static void startExploreLevelsSuccess(@NonNull Context context, @NonNull LevelsInfo levelsInfo, @Nullable String fee) {
        startLevelsSuccess(context, STATUS_SUCCESS_EXPLORE_LEVELS, levelsInfo, fee);
    }

    /**
     * Shared by the add-money, explore-levels and KYC success starters, which differ only in
     * status. All of them use the blue-circle background and a dashboard secondary button. All
     * pass false as the crypto flag and always attach levels info with the fee. The primary label
     * comes from LevelsHelper given levelsInfo and send_again.
     */
    private static void startLevelsSuccess(@NonNull Context context, String status, @NonNull LevelsInfo levelsInfo, @Nullable String fee) {
        @StringRes int primaryButtonResId = LevelsHelper.getButtonTextRes(levelsInfo, R.string.send_again);
        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_money_success, R.drawable.ic_background_blue_circles,
            R.color.secondary_80, R.string.send_money_success, 0, primaryButtonResId,
            R.string.ppc_skrill_cacrd_go_to_dashboard);

        startStatusScreen(statusStyle, null, status, false,
            null, new LevelsFeeInfo(levelsInfo, fee), context);
    }

    public static void startKycSuccess(@NonNull Context context, @NonNull LevelsInfo levelsInfo, @Nullable String fee) {
        startLevelsSuccess(context, STATUS_SUCCESS_KYC, levelsInfo, fee);
    }

    // ----------------------------- Pending -----------------------------------

    public static void startPendingWithLinkAndName(@NonNull Context context, @NonNull String name, @NonNull String link, @NonNull String footer) {
        // %n is the platform line separator. The message is the named description, a blank line,
        // then the footer, for example "desc\n\nfooter". The share text puts only one line break
        // between the link text and the footer.
        String message = String.format("%s%n%n%s", context.getString(R.string.p2p_pending_transaction_desc_with_name, name), footer);
        String shareText = String.format("%s%n%s", context.getString(R.string.p2p_sms_text_link_with_name, name, link), footer);

        // Both link variants use this style: pending icon and background, a share-link primary
        // button, and 0 for no secondary button.
        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_pending_transaction,
            R.drawable.ic_transfer_pending_bg, R.color.accent_80, R.string.p2p_pending_transaction_title, 0,
            R.string.p2p_pending_transaction_share_link_btn, 0);

        startStatusScreen(statusStyle, message, STATUS_PENDING_TRANSACTION_WITH_LINK,
            false, shareText, null, context);
    }

    public static void startPendingWithLinkNoName(@NonNull Context context, @NonNull String link, @NonNull String footer) {
        // Same layout as the named variant, but the description and share text are formatted
        // without the recipient name.
        String message = String.format("%s%n%n%s", context.getString(R.string.p2p_pending_transaction_desc_no_name), footer);

        String shareText = String.format("%s%n%s", context.getString(R.string.p2p_sms_text_link_no_name, link), footer);

        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_pending_transaction,
            R.drawable.ic_transfer_pending_bg, R.color.accent_80, R.string.p2p_pending_transaction_title, 0,
            R.string.p2p_pending_transaction_share_link_btn, 0);

        startStatusScreen(statusStyle, message, STATUS_PENDING_TRANSACTION_WITH_LINK,
            false, shareText, null, context);
    }

    public static void startPendingWithoutLink(@NonNull Context context) {
        // This is the only pending variant that uses a message resource instead of formatted
        // message text.
        @StringRes int messageTextResId = R.string.p2p_pending_transaction_desc_no_name_no_link;

        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_pending_transaction,
            R.drawable.ic_transfer_pending_bg, R.color.accent_80, R.string.p2p_pending_transaction_title,
            messageTextResId, R.string.ppc_skrill_cacrd_go_to_dashboard, 0);

        startStatusScreen(statusStyle, null, STATUS_PENDING_TRANSACTION_WITHOUT_LINK,
            false, null, null, context);
    }

    public static void startPendingWithoutLinkWithName(@NonNull Context context, @NonNull String name) {
        // The name is formatted into the text here, so the message is sent as messageText and
        // messageRes stays 0.
        String messageText = context.getString(R.string.p2p_pending_transaction_desc_with_name_no_link, name);

        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_pending_transaction,
            R.drawable.ic_transfer_pending_bg, R.color.accent_80, R.string.p2p_pending_transaction_title, 0,
            R.string.ppc_skrill_cacrd_go_to_dashboard, 0);

        startStatusScreen(statusStyle, messageText, STATUS_PENDING_TRANSACTION_WITHOUT_LINK,
            false, null, null, context);
    }

    // ----------------------------- Failure -----------------------------------

    public static void startKycFailed(@NonNull Context context) {
        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_mascot_fail, R.drawable.ic_onboarding_background_v2,
            R.color.secondary_80, R.string.transaction_failed, R.string.send_money_failed_description,
            R.string.verify_account, 0);

        startStatusScreen(statusStyle, null, STATUS_KYC, false, null, null, context);
    }

    public static void startAccountLocked(@NonNull Context context) {
        // Uses white for both the background and the status bar, instead of the drawable
        // backgrounds used by the other styles.
        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_mascot_fail, R.color.white, R.color.white,
            R.string.p2p_locked_account_error_title, R.string.p2p_locked_account_error_msg,
            R.string.try_again_button_text, R.string.ppc_skrill_cacrd_go_to_dashboard);

        startStatusScreen(statusStyle, null, STATUS_RECIPIENT_ACCOUNT_LOCKED,
            false, null, null, context);
    }

    public static void startNotEnoughBalance(@NonNull Context context) {
        // Reuses STATUS_SOMETHING_WENT_WRONG. Once launched, it is handled like the generic
        // failure and differs only in its texts.
        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_mascot_fail, R.drawable.ic_onboarding_background_v2,
            R.color.secondary_80, R.string.send_money_status_not_enough_balance_title,
            R.string.send_money_status_you_are_trying_to_send_more_than_you_have_message,
            R.string.try_again_button_text, R.string.ppc_skrill_cacrd_go_to_dashboard);

        startStatusScreen(statusStyle, null, STATUS_SOMETHING_WENT_WRONG,
            false, null, null, context);
    }

    public static void startWentWrong(@NonNull Context context, boolean startFromCrypto) {
        // As in startSuccess, the crypto flag picks the secondary label and is stored for
        // continueFlow.
        @StringRes int secondaryButtonTextResId =
            startFromCrypto ? R.string.crypto_send_got_to_crypto_portfolio : R.string.ppc_skrill_cacrd_go_to_dashboard;

        StatusStyle statusStyle = new StatusStyle(R.drawable.ic_mascot_fail, R.drawable.ic_onboarding_background_v2,
            R.color.secondary_80, R.string.send_money_went_wrong, 0,
            R.string.try_again_button_text, secondaryButtonTextResId);

        startStatusScreen(statusStyle, null, STATUS_SOMETHING_WENT_WRONG,
            startFromCrypto, null, null, context);
    }

    @Override
    public void openTaldaVik(@NonNull KycStatus kycStatus) {
        KycNavigator.startKyc(this, kycStatus, 1);
    }

    @Override
    public void onStatusContinue() {
        // Does nothing if there is no status. When the crypto flag is absent, getBoolean returns
        // false.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(EXTRA_STATUS)) {
            getPresenter().continueFlow(extras.getString(EXTRA_STATUS), extras.getBoolean(EXTRA_START_FROM_CRYPTO_FLOW));
        }
    }

    @Override
    public void onPrimaryClicked() {
        Bundle extras = getIntent().getExtras();
        // Needs both the status and a currency. A click before setCurrency has run is dropped.
        if (extras != null && extras.containsKey(EXTRA_STATUS) && selectedCurrency != null) {
            getPresenter().onPrimaryButtonClicked(extras.getString(EXTRA_STATUS), selectedCurrency);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its result code or data, reaches the presenter as its request
        // code only.
        getPresenter().onResultReceived(requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // Extras are required, so starting this screen other than through the static starters
        // fails at once.
        if (extras == null) {
            throw new IllegalStateException("Extras not provided, please start this Activity via " +
                "one of it's static start(..) methods!");
        }
        String status = extras.getString(EXTRA_STATUS);
        getPresenter().setStatus(status);
        // Levels info and fee are null for every status except the three levels successes, because
        // only those pass LevelsFeeInfo.
        LevelsInfo levelsInfo = extras.getParcelable(EXTRA_LEVELS_INFO);
        String fee = extras.getString(EXTRA_FEE);
        getPresenter().setLevelsInfo(levelsInfo, fee);

        // An empty status is rejected as well as a missing one.
        if (TextUtils2.isNullOrEmpty(status)) {
            throw new IllegalStateException("Status must be provided in extras!");
        }
        // Runs last so that the presenter already holds the status, levels info and fee when it
        // renders.
        getPresenter().showStatus(Objects.requireNonNull(status));
    }

    @Override
    public void onBackPressed() {
        Bundle extras = getIntent().getExtras();
        // super.onBackPressed is not called, so leaving is up to the presenter. Back is ignored
        // while no currency is set or no status is present.
        if (extras != null && extras.containsKey(EXTRA_STATUS) && selectedCurrency != null) {
            getPresenter().onBackClicked(extras.getString(EXTRA_STATUS), selectedCurrency);
        }
    }

    /**
     * Holds the resource ids for one status page. A messageRes or secondaryButtonRes of 0 keeps
     * that item out of the extras.
     */
    private static class StatusStyle {

        @DrawableRes
        private final int iconRes;

        @DrawableRes
        private final int backgroundRes;

        @ColorRes
        private final int statusBarColorRes;

        @StringRes
        private final int titleRes;

        @StringRes
        private final int messageRes;

        @StringRes
        private final int primaryButtonRes;

        @StringRes
        private final int secondaryButtonRes;

        private StatusStyle(@DrawableRes int iconRes, @DrawableRes int backgroundRes, @ColorRes int statusBarColorRes,
                            @StringRes int titleRes, @StringRes int messageRes,
                            @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
            this.iconRes = iconRes;
            this.backgroundRes = backgroundRes;
            this.statusBarColorRes = statusBarColorRes;
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.primaryButtonRes = primaryButtonRes;
            this.secondaryButtonRes = secondaryButtonRes;
        }
    }

    /**
     * Pairs levels info with its fee so that startStatusScreen writes both or neither. Either
     * value may still be null inside.
     */
    private static class LevelsFeeInfo {

        @Nullable
        private final LevelsInfo levelsInfo;

        @Nullable
        private final String fee;

        private LevelsFeeInfo(@Nullable LevelsInfo levelsInfo, @Nullable String fee) {
            this.levelsInfo = levelsInfo;
            this.fee = fee;
        }
    }
}
