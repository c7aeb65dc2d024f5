/*
 * Shows the outcome of a send-money flow, such as success, pending, a general failure, a locked
 * account or failed KYC, and routes the user's next step. Each static show* entry point chooses a
 * ResourceConfig with image, background, colour, title, description and button labels, plus a
 * status string and an optional message, share text and levels data. launchStatus packs these into
 * intent extras and starts this activity with CLEAR_TOP. onCreate reads the status and levels data
 * back, gives them to the presenter and asks it to load the status. After that, primary actions,
 * back presses and activity results go to the presenter along with the status string. The primary
 * and back paths also pass the currency the presenter stored through setSelectedCurrency.
 */
package com.solvibex.skrillpayments.v2.ui.p2p.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.utils.RequirementsStepperHelper;
import com.solvibex.skrillpayments.v2.ui.p2p.send.amount.SendMoneyAmountActivity;
import com.solvibex.skrillpayments.v2.ui.p2p.send.recipient.crypto.SendMoneySelectRecipientCryptoActivity;
import com.solvibex.skrillpayments.v2.ui.p2p.send.recipient.fiat.SendMoneySelectRecipientFiatActivity;
import com.fenretia.wallet.base.ui.BaseStatusActivity;
import com.fenretia.wallet.base.ui.ScreenType;
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementStepperUiModel;
import com.fenretia.wallet.utils.StringUtils;

import java.util.List;

import currency.Currency;
import kyc.KycSource;
import kyc.KycTarget;
import levels.LevelBenefit;
import app.vip.levels.LevelsInfo;
import verification.KycStatus;

public class SendMoneyStatusActivity
        extends BaseStatusActivity<SendMoneyStatusContract.View, SendMoneyStatusContract.Presenter>
        implements SendMoneyStatusContract.View {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * The status string is the central extra. onExtrasStatusReady, onPrimaryAction and
     * onBackPressed do nothing without it, and onCreate throws when it is null or empty.
     */
    public static final String STATUS_EXTRA_KEY = "EXTRA_STATUS";
    private static final String START_FROM_CRYPTO_FLOW_KEY = "EXTRA_START_FROM_CRYPTO_FLOW";
    private static final String SHARE_TEXT_KEY = "EXTRA_SHARE_TEXT";
    private static final String LEVELS_INFO_KEY = "EXTRA_LEVELS_INFO";
    private static final String FEE_KEY = "EXTRA_FEE";

    /**
     * Puts two values on separate lines. %n is the platform line separator. The share text uses
     * this format, while the on-screen pending messages leave a blank line (%n%n).
     */
    private static final String MESSAGE_FORMAT = "%s%n%s";

    /**
     * Stays null until the presenter calls setSelectedCurrency. While it is null, onPrimaryAction
     * and onBackPressed do nothing.
     */
    private Currency selectedCurrency;

    @NonNull
    @Override
    protected Class<SendMoneyStatusContract.Presenter> getPresenterClass() {
        return SendMoneyStatusContract.Presenter.class;
    }

    public static void showSuccessAddMoney(@NonNull Context context, @NonNull LevelsInfo benefitsInfo,
                                           @Nullable String feeText) {
        startSuccessStatus(context, "SUCCESS_ADD_MONEY", benefitsInfo, feeText);
    }

    public static void showSuccessExploreLevels(@NonNull Context context, @NonNull LevelsInfo benefitsInfo,
                                                @Nullable String feeText) {
        startSuccessStatus(context, "SUCCESS_EXPLORE_LEVELS", benefitsInfo, feeText);
    }


    public static void showSuccessKyc(@NonNull Context context, @NonNull LevelsInfo benefitsInfo,
                                      @Nullable String feeText) {
        startSuccessStatus(context, "SUCCESS_KYC", benefitsInfo, feeText);
    }

    /**
     * Shared by the three levels success variants, which differ only in the status string. The
     * primary label comes from LevelsButtonTextResolver, which is given the levels info and
     * R.string.send_again. The description is 0, so no description extra is written. The levels
     * info and fee travel in a LevelsConfiguration.
     */
    private static void startSuccessStatus(@NonNull Context context, String status,
                                           @NonNull LevelsInfo benefitsInfo, @Nullable String feeText) {
        int primaryButtonTextRes = LevelsButtonTextResolver.resolve(benefitsInfo, R.string.send_again);
        launchStatus(new ResourceConfig(
                R.drawable.ic_money_success,
                R.drawable.ic_background_blue_circles,
                R.color.secondary_80,
                R.string.send_money_success,
                0,
                primaryButtonTextRes,
                R.string.go_home),
                null,
                status,
                false,
                null,
                new LevelsConfiguration(benefitsInfo, feeText),
                context);
    }

    /**
     * Reuses the "SOMETHING_WENT_WRONG" status with its own description and the crypto flag false.
     * From the presenter's side it looks like showWentWrong(context, false).
     */
    public static void showNotEnoughBalance(@NonNull Context context) {
        launchStatus(new ResourceConfig(
                R.drawable.ic_mascot_fail,
                R.drawable.ic_background_blue_circles,
                R.color.secondary_80,
                R.string.send_money_status_not_enough_balance_title,
                R.string.send_money_status_you_are_trying_to_send_more_than_you_have_message,
                R.string.try_again_button_text,
                R.string.go_home
        ),
                null,
                "SOMETHING_WENT_WRONG",
                false,
                null,
                null,
                context);
    }

    /**
     * The crypto flag picks the secondary label, crypto portfolio or go home. It is also stored in
     * the extras, so onExtrasStatusReady can pass it to the presenter.
     */
    public static void showWentWrong(@NonNull Context context, boolean startedFromCryptoFlow) {
        int secondaryButtonTextRes = startedFromCryptoFlow
                ? R.string.crypto_send_got_to_crypto_portfolio
                : R.string.go_home;
        launchStatus(new ResourceConfig(
                R.drawable.ic_mascot_fail,
                R.drawable.ic_background_blue_circles,
                R.color.secondary_80,
                R.string.send_money_went_wrong,
                0,
                R.string.try_again_button_text,
                secondaryButtonTextRes),
                null,
                "SOMETHING_WENT_WRONG",
                startedFromCryptoFlow,
                null,
                null,
                context);
    }

    public static void showLockedAccount(@NonNull Context context) {
        launchStatus(new ResourceConfig(
                R.drawable.ic_mascot_fail,
                R.color.white_1000,
                R.color.white_1000,
                R.string.p2p_locked_account_error_title,
                R.string.p2p_locked_account_error_msg,
                R.string.try_again_button_text,
                R.string.go_home
        ),
                null,
                "RECIPIENT_ACCOUNT_LOCKED",
                false,
                null,
                null,
                context);
    }

    /**
     * The secondary label is 0, so launchStatus leaves out the secondary-button extra and the
     * screen gets only the verify-account primary label.
     */
    public static void showKycFailed(@NonNull Context context) {
        launchStatus(new ResourceConfig(
                R.drawable.ic_mascot_fail,
                R.drawable.ic_background_blue_circles,
                R.color.secondary_80,
                R.string.transaction_failed,
                R.string.send_money_failed_description,
                R.string.verify_account,
                0
        ),
                null,
                "KYC",
                false,
                null,
                null,
                context);
    }

    /**
     * Unlike startSuccessStatus, the primary label here is always send_again and no levels data is
     * attached. Only the secondary label depends on the crypto flag.
     */
    public static void showSuccess(@NonNull Context context, boolean startedFromCryptoFlow) {
        int secondaryButtonTextRes = startedFromCryptoFlow
                ? R.string.crypto_send_got_to_crypto_portfolio
                : R.string.go_home;
        launchStatus(new ResourceConfig(
                R.drawable.ic_money_success,
                R.drawable.ic_background_blue_circles,
                R.color.secondary_80,
                R.string.send_money_success,
                0,
                R.string.send_again,
                secondaryButtonTextRes),
                null,
                "SUCCESS",
                startedFromCryptoFlow,
                null,
                null,
                context);
    }

    public static void showPendingWithLink(@NonNull Context context, @NonNull String recipientFullName,
                                           @NonNull String amount, @NonNull String transactionLink) {
        // The description res is 0 for this screen, so this formatted text is the message. For a
        // description "D" and link "L" it becomes "D", a line break, an empty line, then "L".
        String messageText = String.format("%s%n%n%s",
                context.getString(R.string.p2p_pending_transaction_desc_with_name, recipientFullName),
                transactionLink);
        // The share text also carries the amount and puts the link on the next line. shareText()
        // later sends it through the system share chooser.
        String shareText = String.format(MESSAGE_FORMAT,
                context.getString(R.string.p2p_sms_text_link_with_name, recipientFullName, amount),
                transactionLink);
        launchStatus(new ResourceConfig(
                R.drawable.ic_pending_transaction,
                R.drawable.ic_transfer_pending_bg,
                R.color.accent_80,
                R.string.p2p_pending_transfer_title,
                0,
                R.string.p2p_pending_transaction_share_link_btn,
                0),
                messageText,
                "PENDING_TRANSACTION_WITH_LINK",
                false,
                shareText,
                null,
                context);
    }

    /**
     * Same layout as showPendingWithLink but without a recipient name. Both variants use the
     * "PENDING_TRANSACTION_WITH_LINK" status, so the presenter cannot tell them apart by status.
     */
    public static void showPendingNoNameWithLink(@NonNull Context context, @NonNull String amount,
                                                 @NonNull String transactionLink) {
        String messageText = String.format("%s%n%n%s",
                context.getString(R.string.p2p_pending_transaction_desc_no_name),
                transactionLink);
        String shareText = String.format(MESSAGE_FORMAT,
                context.getString(R.string.p2p_sms_text_link_no_name, amount),
                transactionLink);
        launchStatus(new ResourceConfig(
                R.drawable.ic_pending_transaction,
                R.drawable.ic_transfer_pending_bg,
                R.color.accent_80,
                R.string.p2p_pending_transfer_title,
                0,
                R.string.p2p_pending_transaction_share_link_btn,
                0),
                messageText,
                "PENDING_TRANSACTION_WITH_LINK",
                false,
                shareText,
                null,
                context);
    }

    /**
     * Nothing is shared here. The description comes from a string resource instead of messageText,
     * go_home is the primary label, and there is no secondary button.
     */
    public static void showPendingNoNameNoLink(@NonNull Context context) {
        launchStatus(new ResourceConfig(
                R.drawable.ic_pending_transaction,
                R.drawable.ic_transfer_pending_bg,
                R.color.accent_80,
                R.string.p2p_pending_transfer_title,
                R.string.p2p_pending_transaction_desc_no_name_no_link,
                R.string.go_home,
                0),
                null,
                "PENDING_TRANSACTION_WITHOUT_LINK",
                false,
                null,
                null,
                context);
    }

    /**
     * Same as showPendingNoNameNoLink except for the description resource. Both report
     * "PENDING_TRANSACTION_WITHOUT_LINK".
     */
    public static void showPendingWithoutLinkDesc(@NonNull Context context) {
        launchStatus(new ResourceConfig(
                R.drawable.ic_pending_transaction,
                R.drawable.ic_transfer_pending_bg,
                R.color.accent_80,
                R.string.p2p_pending_transfer_title,
                R.string.p2p_pending_transfer_desc,
                R.string.go_home,
                0),
                null,
                "PENDING_TRANSACTION_WITHOUT_LINK",
                false,
                null,
                null,
                context);
    }

    public static void showPendingWithoutLink(@NonNull Context context, @NonNull String recipientFullName) {
        // The recipient's name must be formatted in at runtime, so it goes in as messageText while
        // the description res stays 0.
        String messageText = context.getString(R.string.p2p_pending_transaction_desc_with_name_no_link,
                recipientFullName);
        launchStatus(new ResourceConfig(
                R.drawable.ic_pending_transaction,
                R.drawable.ic_transfer_pending_bg,
                R.color.accent_80,
                R.string.p2p_pending_transfer_title,
                0,
                R.string.go_home,
                0),
                messageText,
                "PENDING_TRANSACTION_WITHOUT_LINK",
                false,
                null,
                null,
                context);
    }

    private static void launchStatus(@NonNull ResourceConfig resourceConfig,
                                     @Nullable String messageText,
                                     @NonNull String status,
                                     boolean startedFromCryptoFlow,
                                     @Nullable String shareText,
                                     @Nullable LevelsConfiguration levelsConfiguration,
                                     @NonNull Context fromContext) {
        // The crypto flag, share text, image, title, status bar colour, background, primary label
        // and status are written on every call. Levels info and fee are written only with a levels
        // configuration. The message res and secondary label are written only when non-zero, and
        // the message text only when non-null. Readers must treat a missing key as unset.
        Bundle extras = new Bundle();
        extras.putBoolean(START_FROM_CRYPTO_FLOW_KEY, startedFromCryptoFlow);
        // putString stores the key even when shareText is null, which is why shareText() checks
        // for both null and empty.
        extras.putString(SHARE_TEXT_KEY, shareText);
        if (levelsConfiguration != null) {
            // Without a levels configuration these keys are never written, and onCreate then reads
            // null for both.
            extras.putParcelable(LEVELS_INFO_KEY, LevelsConfiguration.getLevelsInfo(levelsConfiguration));
            extras.putString(FEE_KEY, LevelsConfiguration.getFee(levelsConfiguration));
        }
        extras.putInt("EXTRA_IMAGE_RES_ID", ResourceConfig.getImageRes(resourceConfig));
        extras.putInt("EXTRA_TITLE_RES_ID", ResourceConfig.getTitleRes(resourceConfig));
        extras.putInt("EXTRA_STATUS_BAR_COLOR_ID", ResourceConfig.getStatusBarColor(resourceConfig));
        extras.putInt("EXTRA_BACKGROUND_RES_ID", ResourceConfig.getBackgroundRes(resourceConfig));
        // Optional entries are only added when set
        if (ResourceConfig.getDescriptionRes(resourceConfig) != 0) {
            extras.putInt("EXTRA_MESSAGE_RES_ID", ResourceConfig.getDescriptionRes(resourceConfig));
        }
        if (messageText != null) {
            extras.putString("EXTRA_MESSAGE_TEXT", messageText);
        }
        extras.putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", ResourceConfig.getPrimaryButtonTextRes(resourceConfig));
        if (ResourceConfig.getSecondaryButtonTextRes(resourceConfig) != 0) {
            extras.putInt("EXTRA_SECONDARY_BUTTON_TEXT_RES_ID",
                    ResourceConfig.getSecondaryButtonTextRes(resourceConfig));
        }
        extras.putString(STATUS_EXTRA_KEY, status);
        Intent intent = new Intent(fromContext, SendMoneyStatusActivity.class);
        // If this activity is already in the task, the activities above it are closed instead of
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extras);
        fromContext.startActivity(intent);
    }

    @Override
    public void onExtrasStatusReady() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey(STATUS_EXTRA_KEY)) {
            // getBoolean falls back to false for a missing key, but launchStatus always writes
            // this flag.
            getPresenter().handleStatusAction(bundle.getString(STATUS_EXTRA_KEY),
                    bundle.getBoolean(START_FROM_CRYPTO_FLOW_KEY));
        }
    }

    @Override
    public void shareText(int requestCode) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Only the pending-with-link screens store share text. On other screens this finds null or
        // empty and the call does nothing.
        String shareString = extras.getString(SHARE_TEXT_KEY);
        if (shareString != null && !shareString.isEmpty()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
            // The chooser result comes back through onActivityResult, which gives only this
            // request code to the presenter.
            startActivityForResult(Intent.createChooser(shareIntent, ""), requestCode);
        }
    }

    @Override
    public void onPrimaryAction() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey(STATUS_EXTRA_KEY) && selectedCurrency != null) {
            getPresenter().handleStatusCurrencyAction(bundle.getString(STATUS_EXTRA_KEY), selectedCurrency);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is reported by request code alone, so resultCode and data never reach the
        // presenter.
        getPresenter().handleActivityResult(requestCode);
    }

    @Override
    public void openBenefitsFlow(int requestCode) {
        navigator.levelsNavigator().openLevels(this, requestCode);
    }

    // Back navigation is left to the presenter; without status and currency it is ignored
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so pressing back never finishes this activity by
        // itself.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey(STATUS_EXTRA_KEY) && selectedCurrency != null) {
            getPresenter().handleBackPressed(bundle.getString(STATUS_EXTRA_KEY), selectedCurrency);
        }
    }

    @Override
    public int getStatusBarColorRes() {
        return 17;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Extras are missing only when the activity was started without launchStatus, so it fails
        // fast instead of showing an empty screen.
        if (bundle == null) {
            throw new IllegalStateException("Extras not provided, please start this Activity via "
                    + "one of it's static start(..) methods!");
        }

        String status = bundle.getString(STATUS_EXTRA_KEY);
        // The presenter receives the status before the check below, so setStatus can be called
        // with null or an empty string before the throw.
        getPresenter().setStatus(status);

        // Both values are null unless one of the levels success variants started the screen.
        LevelsInfo levelsInfo = bundle.getParcelable(LEVELS_INFO_KEY);
        String fee = bundle.getString(FEE_KEY);
        getPresenter().setLevelsInfo(levelsInfo, fee);
        // loadStatus runs only for a non-empty status. A null or empty status throws after the
        // presenter already holds the status and levels data.
        if (!StringUtils.isNullOrEmpty(status)) {
            getPresenter().loadStatus(status);
        } else {
            throw new IllegalStateException("Status must be provided in extras!");
        }
    }

    @Override
    public int getBackgroundColorRes() {
        return 17;
    }

    @Override
    public void close() {
        // Closes this activity and the activities below it in the task that share its affinity,
        // not just this screen.
        finishAffinity();
    }

    @Override
    public void openSupportFlow() {
        navigator.profileNavigator().openSupport(this);
    }

    @Override
    public void displayRequirements(@NonNull String title,
                                    @NonNull List<RequirementStepperUiModel> requirementStepperUiModels,
                                    @Nullable List<LevelBenefit> benefits) {
        // The click handler closes over the benefits list, which may be null, and passes it to the
        // presenter when the view is clicked.
        RequirementsStepperHelper.show(
                title,
                requirementStepperUiModels,
                binding,
                view -> onBenefitsClicked(benefits, view)
        );
    }

    @Override
    public void openCryptoRecipientSelection() {
        SendMoneySelectRecipientCryptoActivity.start(this);
    }

    @Override
    public void openDocumentFlow() {
        navigator.profileNavigator().openDocuments(this);
    }

    @Override
    public void openAddressFlow() {
        navigator.profileNavigator().openAddress(this);
    }

    @Override
    public void openProfileFlow() {
        navigator.profileNavigator().openProfile(this);
    }

    @Override
    public void hideBackgroundImage() {
        // INVISIBLE hides the background image but keeps its layout space, unlike GONE.
        binding.content.findViewById(R.id.iv_background).setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideBackground() {
        applyBackgroundColor(R.color.background, false);
    }

    @Override
    public void openTaldaVik(@NonNull KycStatus reason, int requestCode) {
        // Starts KYC with the presenter's reason and request code and UNKNOWN source and target.
        // The result comes back through onActivityResult by request code.
        navigator.kycNavigator().startKyc(this, reason, requestCode, KycSource.UNKNOWN, KycTarget.UNKNOWN);
    }

    private void onBenefitsClicked(List<LevelBenefit> benefits, View view) {
        // The clicked view is ignored, and only the benefits list captured in displayRequirements
        // reaches the presenter.
        getPresenter().onBenefitsClicked(benefits);
    }

    @Override
    public void setSelectedCurrency(@NonNull Currency currencyCode) {
        this.selectedCurrency = currencyCode;
    }

    @Override
    public void showExitHint() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openFiatRecipientSelection() {
        SendMoneySelectRecipientFiatActivity.start(this);
    }

    @Override
    public void openBenefitsFragment(@NonNull List<LevelBenefit> benefits, final int requestCode) {
        navigator.levelsNavigator().showBenefits(getSupportFragmentManager(), benefits, requestCode);
    }

    @Override
    public void openAmountScreen(boolean isFromRequestMoney) {
        SendMoneyAmountActivity.start(this, isFromRequestMoney);
    }

    @NonNull
    @Override
    public ScreenType getScreenType() {
        return ScreenType.PIN;
    }

    /**
     * Holds the resource ids for one status screen and is never changed after construction. A 0 in
     * descriptionRes or secondaryButtonTextRes tells launchStatus to leave that extra out. The
     * other ids are written as given, even when 0, as with showKycFailed's secondary label.
     */
    private static class ResourceConfig {
        @DrawableRes
        private final int imageRes;
        @DrawableRes
        private final int backgroundRes;
        @ColorRes
        private final int statusBarColor;
        @StringRes
        private final int titleRes;
        @StringRes
        private final int descriptionRes;
        @StringRes
        private final int primaryButtonTextRes;
        @StringRes
        private final int secondaryButtonTextRes;

        private ResourceConfig(@DrawableRes int imageRes, @DrawableRes int backgroundRes,
                               @ColorRes int statusBarColor, @StringRes int titleRes,
                               @StringRes int descriptionRes, @StringRes int primaryButtonTextRes,
                               @StringRes int secondaryButtonTextRes) {
            this.imageRes = imageRes;
            this.backgroundRes = backgroundRes;
            this.statusBarColor = statusBarColor;
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
            this.primaryButtonTextRes = primaryButtonTextRes;
            this.secondaryButtonTextRes = secondaryButtonTextRes;
        }

        /**
         * The getters are static and take the instance as an argument. Each one returns its field
         * unchanged.
         */
        static int getBackgroundRes(ResourceConfig resourceConfig) {
            return resourceConfig.backgroundRes;
        }

        static int getDescriptionRes(ResourceConfig resourceConfig) {
            return resourceConfig.descriptionRes;
        }

        static int getImageRes(ResourceConfig resourceConfig) {
            return resourceConfig.imageRes;
        }

        static int getPrimaryButtonTextRes(ResourceConfig resourceConfig) {
            return resourceConfig.primaryButtonTextRes;
        }

        static int getSecondaryButtonTextRes(ResourceConfig resourceConfig) {
            return resourceConfig.secondaryButtonTextRes;
        }

        static int getStatusBarColor(ResourceConfig resourceConfig) {
            return resourceConfig.statusBarColor;
        }

        static int getTitleRes(ResourceConfig resourceConfig) {
            return resourceConfig.titleRes;
        }
    }

    /**
     * Carries the levels info and fee for the success variants that show levels data. launchStatus
     * writes both fields as given, so a null in either one comes out as null in onCreate.
     */
    private static class LevelsConfiguration {
        @Nullable
        private final LevelsInfo levelsInfo;
        @Nullable
        private final String fee;

        private LevelsConfiguration(@Nullable LevelsInfo levelsInfo, @Nullable String fee) {
            this.levelsInfo = levelsInfo;
            this.fee = fee;
        }

        static String getFee(LevelsConfiguration levelsConfiguration) {
            return levelsConfiguration.fee;
        }

        static LevelsInfo getLevelsInfo(LevelsConfiguration levelsConfiguration) {
            return levelsConfiguration.levelsInfo;
        }
    }

}
