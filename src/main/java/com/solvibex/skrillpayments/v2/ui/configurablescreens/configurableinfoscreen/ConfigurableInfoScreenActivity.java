/*
 * Screen that shows a title, description, body and footnote supplied through Arguments in the
 * intent extras. It is started for a result through the static helper, which is what stores those
 * extras. onCreate binds the layout, sets up the toolbar and passes the arguments to the
 * presenter, which calls back only the show methods that have values. Close and back finish with
 * RESULT_CANCELED, and confirm finishes with RESULT_OK. The screen reports NextStep.PIN as its
 * auth type.
 */
package com.solvibex.skrillpayments.v2.ui.configurablescreens.configurableinfoscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.databinding.ActivityConfigurableInfoScreenBinding;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;

public class ConfigurableInfoScreenActivity extends BaseMvpActivity<ConfigurableInfoScreenView, ConfigurableInfoScreenPresenterApi>
        implements ConfigurableInfoScreenView {

    private ActivityConfigurableInfoScreenBinding binding;

    /**
     * Arguments travel as extras, and extractArguments throws if they are absent, so the screen
     * should be started through this method.
     */
    public static void startForResultWithConfiguration(@NonNull Activity activity, int requestCode, @NonNull Arguments arguments) {
        activity.startActivityForResult(
                new Intent(activity, ConfigurableInfoScreenActivity.class)
                        .putExtras(arguments.toBundle()),
                requestCode
        );
    }

    @Override
    public void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @NonNull
    @Override
    protected Class<ConfigurableInfoScreenPresenterApi> getPresenterClass() {
        return ConfigurableInfoScreenPresenterApi.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void setupToolbar(int toolbarLayoutId, boolean hideTitle) {
        super.setupToolbar(toolbarLayoutId, hideTitle);
        // Replaces the up arrow with a close icon; there is nothing to change when the activity
        // has no action bar.
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }
    }

    @Override
    public void finishConfirmed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDescription(@NonNull String text) {
        binding.textDescription.setText(text);
        // Each section is made visible only when the presenter supplies text for it.
        binding.textDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHtmlBody(@NonNull String text) {
        // Flag 0 is HtmlCompat's legacy mode. LinkMovementMethod makes the links in the HTML
        // respond to taps.
        binding.textBody.setText(HtmlCompat.fromHtml(text, 0));
        binding.textBody.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textBody.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBody(@NonNull String text) {
        binding.textBody.setText(text);
        binding.textBody.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFootnote(@NonNull String text) {
        binding.textFootnote.setText(text);
        binding.textFootnote.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the presenter, so it finishes with RESULT_CANCELED, the same as
        // close, instead of the default finish.
        getPresenter().onCloseClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the toolbar is set up and before the arguments are
        // delivered, because the show methods write into its views.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_configurable_info_screen);
        binding.setPresenter(getPresenter());
        setupToolbar(R.id.toolbar, true);
        // Arguments are delivered last, once the view and toolbar are ready to receive the show
        // calls.
        getPresenter().onArgumentsReceived(extractArguments());
    }

    @Override
    public void showTitle(@NonNull String title) {
        setTitle(title);
    }

    private Arguments extractArguments() {
        Bundle extras = getIntent().getExtras();
        // Missing extras and a null result from fromBundle both end in the IllegalStateException
        // below.
        final Arguments arguments = extras != null ? Arguments.fromBundle(extras) : null;
        if (arguments == null) {
            throw new IllegalStateException("Extras not provided, please start this Activity via it's static startForResultWithConfiguration(...) method!");
        }
        return arguments;
    }
}
