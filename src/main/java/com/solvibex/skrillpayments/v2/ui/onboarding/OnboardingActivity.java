/*
 * Shows the onboarding screen: a pager of animated pages plus login and sign-up buttons, with
 * every decision left to the presenter. Clicks and back presses are forwarded to it, and it calls
 * back through the OnboardingView methods here to open login, open sign-up, start the credential
 * picker or close. The picker's result returns through onActivityResult and goes to the presenter,
 * which opens sign-up with any details that were picked.
 */
package com.solvibex.skrillpayments.v2.ui.onboarding;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.i.ActivityOnboardingBinding;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.authentication.PasswordLoginActivity;
import com.solvibex.skrillpayments.v2.ui.registration.SignUpActivity;

public class OnboardingActivity extends BaseMvpActivity<OnboardingView, OnboardingController> implements OnboardingView {

    private static final String TAG = OnboardingActivity.class.getSimpleName();
    protected ActivityOnboardingBinding binding;

    private void onLoginClicked(View view) {
        getPresenter().onLoginClicked();
    }

    /**
     * Sign-up does not open directly; the presenter first starts the credential picker and opens
     * sign-up once its result arrives.
     */
    private void onCredentialHintClicked(View view) {
        getPresenter().onCredentialHintRequested(this);
    }

    private void setupPager() {
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one in memory instead of rebuilding
        // them.
        binding.viewPager.setOffscreenPageLimit(3);
        new OnboardingPageAnimator(page -> (LottieAnimationView) page.findViewById(R.id.iv_on_boarding_image)).attach(binding.viewPager);

        binding.pageIndicator.setupWithViewPager(binding.viewPager);
    }

    public static void launch(@NonNull Activity activity) {
        Intent intent = new Intent(activity, OnboardingActivity.class);
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    protected Class<OnboardingController> getPresenterClass() {
        return OnboardingController.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.NONE;
    }

    @Override
    public void openPasswordLogin() {
        PasswordLoginActivity.launch(this);
        // A fade replaces the default activity transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void openSignUp(@Nullable String email, @Nullable String firstName, @Nullable String lastName) {
        SignUpActivity.launch(this, email, firstName, lastName);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void startCredentialIntent(@NonNull PendingIntent credentialIntent, int requestCode) {
        try {
            // The result comes back through onActivityResult with this requestCode. If sending
            // fails, the error is logged and reported to the presenter, and sign-up does not open.
            startIntentSenderForResult(credentialIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.w(TAG, "An error occurred while starting intent sender for result", e);
            getPresenter().reportError(e);
        }
    }

    @Override
    public void close() {
        // Finishes this activity and those below it in the task that share its affinity.
        finishAffinity();
    }

    @Override
    public void showExitHint() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter alone decides between exiting and showing the
        // tap-again hint.
        getPresenter().onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(R.color.secondary_80, false);
        super.onCreate(savedInstanceState);
        // The binding must be set before the click wiring and setupPager read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        c.w(binding.loginButton, this::onLoginClicked);
        c.w(binding.signUpButton, this::onCredentialHintClicked);
        setupPager();
    }
}
