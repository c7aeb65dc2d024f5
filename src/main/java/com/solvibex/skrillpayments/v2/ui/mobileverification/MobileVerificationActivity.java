/*
 * Lets the user pick a dial prefix and type a mobile number, hands the number to the presenter and
 * opens the matching code verification screen. The static start methods choose the flow through
 * intent extras (prepaid card, smt, sca registration, editing disabled), which onCreate reads into
 * the binding and the presenter. The activity is a passive view: the presenter decides what to
 * show and calls back into the view methods, while the data-bound layout forwards user actions to
 * the presenter. Results from the dial prefix search and the code verification screens go straight
 * to the presenter's onActivityResult, which may finish this screen with that result.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import com.fenretia.wallet.activation.databinding.ActivityMobileVerificationBinding;
import com.solvibex.skrillpayments.core.ui.dialogs.PinDialogs;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.data.model.DialPrefix;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.litedashboard.LiteOnboardingStepperSheet;
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.PrepaidCardApplyActivity;
import com.solvibex.skrillpayments.v2.ui.search.DialPrefixSearchActivity;
import com.fenretia.wallet.gui.components.dialog.AlertDialogFragment;
import com.fenretia.wallet.gui.components.verticalstepper.Step;
import com.fenretia.wallet.gui.components.verticalstepper.VerticalStepperView;
import com.fenretia.wallet.utils.ErrorViewUtils;

import java.util.List;

import kotlin.Pair;

/**
 * <p>Mobile Verification Screen.</p>
 * Lets the user enter a mobile number and opens the code verification for it.
 */
public class MobileVerificationActivity extends BaseMvpActivity<MobileVerificationView, MobileVerificationContract>
        implements MobileVerificationView {

    /**
     * Set in onCreate and read by every view method below. It also holds the dial prefix and the
     * sca flag that onSaveInstanceState, trackEvent and onBackPressed read back.
     */
    private ActivityMobileVerificationBinding binding;

    /**
     * Starts mobile verification for the prepaid card
     *
     * @param activity ui activity
     */
    public static void start(@NonNull Activity activity) {
        // Prepaid card flow: onCreate relabels the button, retitles the screen and hides the
        // description. The screen is started without a result, so on success the presenter opens
        // the card application instead of returning.
        activity.startActivity(new Intent(activity, MobileVerificationActivity.class)
                .putExtra("extra_skrillcard_mobile_number", true));
    }

    /**
     * Starts mobile verification for result
     *
     * @param activity    ui activity
     * @param requestCode requestCode
     */
    public static void startForResult(@NonNull Activity activity, int requestCode) {
        // No extras are set, so every flag read in onCreate defaults to false and Back finishes
        // with RESULT_CANCELED.
        activity.startActivityForResult(new Intent(activity, MobileVerificationActivity.class), requestCode);
    }

    /**
     * Starts mobile verification for editing
     *
     * @param activity ui activity
     */
    public static void startForMobileNumberEditing(@NonNull final Activity activity) {
        final Intent intent = new Intent(activity, MobileVerificationActivity.class);
        // Editing stays enabled, and the sca flag makes Back go to the presenter's exit handling
        // instead of finishing.
        intent.putExtra("extra_is_mobile_number_editing_disabled", false);
        intent.putExtra("extra_sca_registration", true);
        activity.startActivity(intent);
    }

    /**
     * Starts mobile verification for smt us customer
     *
     * @param activity ui activity
     * @param resultCode request code
     */
    public static void startForSmtUsCustomer(@NonNull final Activity activity, int resultCode) {
        // The smt flag sets the binding's smt field and drives the load tracking event; the
        // request code comes back to the caller's onActivityResult.
        activity.startActivityForResult(
                new Intent(activity, MobileVerificationActivity.class)
                .putExtra("extra_smt_us_customer", true),
                resultCode
        );
    }

    /**
     * Starts mobile verification for sca registration
     *
     * @param activity ui activity
     * @param resultCode request code
     */
    public static void startForScaRegistration(@NonNull final Activity activity, int resultCode) {
        activity.startActivityForResult(
                new Intent(activity, MobileVerificationActivity.class)
                .putExtra("extra_sca_registration", true),
                resultCode
        );
    }

    /**
     * Starts mobile verification from fragment
     *
     * @param fragment ui fragment
     * @param resultCode request code
     */
    public static void startFromFragment(@NonNull final Fragment fragment, int resultCode) {
        // Uses the fragment's startActivityForResult, so the result is delivered to the fragment
        // rather than to its host activity.
        fragment.startActivityForResult(
                new Intent(fragment.getActivity(), MobileVerificationActivity.class)
                .putExtra("extra_sca_registration", true),
                resultCode
        );
    }

    /**
     * Starts mobile verification with edition disabled for number
     *
     * @param activity ui activity
     */
    public static void startWithEditingDisabled(@NonNull final Activity activity) {
        final Intent intent = new Intent(activity, MobileVerificationActivity.class);
        // restoreState receives true and calls disableInput, which locks both the prefix field and
        // the number field.
        intent.putExtra("extra_is_mobile_number_editing_disabled", true);
        intent.putExtra("extra_sca_registration", true);
        activity.startActivity(intent);
    }

    @Override
    public void openPrepaidCardApply() {
        // The flags clear the current task, so Back from the card application does not return to
        // this screen or to the screens below it.
        startActivity(
                new Intent(this, PrepaidCardApplyActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
        );
    }

    @Override
    public void setNextEnabled(boolean enable) {
        binding.nextButton.setEnabled(enable);
    }

    @NonNull
    @Override
    protected Class<MobileVerificationContract> getPresenterClass() {
        return MobileVerificationContract.class;
    }

    @Override
    public void setMobileNumber(@Nullable final String mobileNumber) {

        // An empty or null number only disables Next and leaves the field's text as it is;
        // prefillDialPrefix passes null to reach this branch.
        if (TextUtils.isEmpty(mobileNumber)) {
            binding.nextButton.setEnabled(false);
        } else {
            binding.mobileNumberInput.setText(mobileNumber);
            // Moves the cursor to the end of the restored text.
            binding.mobileNumberInput.setSelection(binding.mobileNumberInput.getText().length());
        }

    }

    @Override
    public void clearError() {
        ErrorViewUtils.setError(binding.mobileNumberLayout, null);
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void openCodeVerification(@NonNull String mobileNumber) {
        // 600 is the request code on which the presenter's onActivityResult finishes this screen
        // when the result is RESULT_OK. The smt and sca routes use the same code.
        CodeVerificationActivity.startForVerification(this, mobileNumber, 600);

    }

    @Override
    public void openDialPrefixSearch(int resultCode) {
        // The presenter passes 33, which is the case its onActivityResult reads the chosen prefix
        // for. The prefix field is passed along with the request.
        DialPrefixSearchActivity.startForResult(this, resultCode, binding.dialPrefixInput);
    }

    @Override
    public void setDialPrefix(@NonNull DialPrefix dialPrefix) {
        binding.setDialPrefix(dialPrefix);
        // The binding keeps the DialPrefix object so that onSaveInstanceState can store it. The
        // field shows the prefix with a plus sign, so prefix 44 appears as +44.
        binding.dialPrefixInput.setText(String.format("+%s", dialPrefix.getDialPrefix()));
    }

    @Override
    public void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void showStepper(@NonNull final Pair<List<Step>, Integer> stepsAndIndex) {
        // Shows the bottom sheet for the given steps, using the second value as the index; the
        // presenter passes index 1.
        LiteOnboardingStepperSheet.newInstance(stepsAndIndex.getFirst(), stepsAndIndex.getSecond()).show(
                getSupportFragmentManager(),
                "LiteOnboardingStepperBottomSheet"
        );
    }

    @Override
    public void showStepperView(@NonNull final Step verificationStepperStep) {
        // The inline stepper stays hidden unless the presenter's restoreState finds it visible.
        binding.stepperContainer.setVisibility(View.VISIBLE);
        ((VerticalStepperView) binding.stepperContainer.findViewById(R.id.horizontal_stepper_view))
                .setStep(verificationStepperStep);
        // The lambda given here calls onInfoIconClicked, which asks the presenter to open the
        // stepper sheet.
        c.w(
                binding.stepperContainer.findViewById(R.id.info_icon),
                view -> onInfoIconClicked(view)
        );
    }

    @Override
    public void close() {
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity. The presenter calls this when the back-press processor's exit stream emits
        // true.
        finishAffinity();
    }

    @Override
    public void openCodeVerificationForSmt(@NonNull final String mobile) {
        CodeVerificationActivity.startForSmt(this, mobile, 600);
    }

    @Override
    public void showExitToast() {
        // Shown when the back-press processor's exit stream emits anything other than true.
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void trackEvent(String eventName) {
        // Adds the sca registration flag from the binding, so the presenter prefixes the event
        // name with sca_ in that flow.
        getPresenter().trackEvent(eventName, binding.getIsScaRegistration());
    }

    @Override
    public void showNumberExistsDialog() {
        PinDialogs.createOkDialog(AlertDialogFragment.Companion, this,
                R.string.mobile_verification_mobile_number_exist_title,
                R.string.mobile_verification_mobile_number_exist_desc, null).show(getSupportFragmentManager(), "ok_dialog");
    }

    @Override
    public void showInvalidNumberError() {
        // Puts an inline error on the number layout; clearError removes it when the presenter
        // handles the next text change.
        ErrorViewUtils.setError(binding.mobileNumberLayout, getString(R.string.mobile_verification_invalid_number));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is handled by the presenter: 33 delivers the chosen prefix, 600
        // finishes this screen on RESULT_OK, and any other code is logged.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // In sca registration Back never finishes here. The presenter forwards it to the
        // back-press processor, whose exit emission either closes through finishAffinity or shows
        // the exit toast. Other flows return RESULT_CANCELED.
        if (binding.getIsScaRegistration()) {
            getPresenter().stopListening();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_verification);
        // The presenter is bound before executePendingBindings, so the pending bindings apply with
        // the presenter already set.
        binding.setPresenter(getPresenter());
        binding.executePendingBindings();

        boolean isSmtUsCustomer = getIntent().getBooleanExtra("extra_smt_us_customer", false);
        binding.setIsSmtUsCustomer(isSmtUsCustomer);
        // The smt load event is logged only when the extra is true.
        getPresenter().trackSmtLoad(isSmtUsCustomer);

        // Fills the prefix and number from the saved state, the stored number or a country lookup.
        // The editing-disabled extra defaults to false.
        getPresenter().restoreState(savedInstanceState, getIntent().getBooleanExtra("extra_is_mobile_number_editing_disabled", false));

        setupToolbar(R.id.toolbar, true);

        // Adding a mobile number for the prepaid card
        if (getIntent().getBooleanExtra("extra_skrillcard_mobile_number", false)) {
            binding.nextButton.setText(getString(R.string.confirm));
            setTitle(R.string.add_mobile_number);
            binding.descriptionText.setVisibility(View.GONE);
            binding.setIsPrepaidCard(true);
        }

        // The sca flag is set after restoreState; onBackPressed and trackEvent read it from the
        // binding.
        binding.setIsScaRegistration(getIntent().getBooleanExtra("extra_sca_registration", false));

        ViewCompat.setTransitionName(binding.dialPrefixInput, getString(R.string.transition_none));
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones the presenter's restoreState reads. The number is stored
        // as null when the field returns no text object.
        outState.putParcelable("extra_dial_prefix", binding.getDialPrefix());
        outState.putString("extra_mobile_number", binding.mobileNumberInput.getText() == null
                ? null : binding.mobileNumberInput.getText().toString());
    }

    @Override
    public void disableInput() {
        // Locks both fields; the presenter calls this when the editing-disabled extra is true.
        binding.mobileNumberInput.setEnabled(false);
        binding.dialPrefixInput.setEnabled(false);
    }

    @Override
    public void openCodeVerificationForSca(@NonNull String mobileNumber) {
        CodeVerificationActivity.startForSca(this, mobileNumber, 600);
    }

    @Override
    public void showGenericError() {
        // The dialog's callback cancels the verification, so a failed code issue ends with this
        // screen returning RESULT_CANCELED.
        AlertDialogFragment.newInstance(
                this,
                R.string.something_went_wrong,
                R.string.mobile_verification_issue_code_error_msg,
                this::cancelVerification
        ).show(getSupportFragmentManager(), "ok_dialog");

    }

    private void cancelVerification() {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    private void onInfoIconClicked(View v) {
        // The info icon opens the stepper bottom sheet through the presenter's onNextClicked; it
        // does not submit the number.
        getPresenter().onNextClicked();
    }
}
