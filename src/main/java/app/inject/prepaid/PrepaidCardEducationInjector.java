package app.inject.prepaid;

import com.fenretia.wallet.prepaid.ui.dashboard.education.PrepaidCardEducationFragment;

/**
 * Whatever generatedComponent() returns must implement this, or inject() throws ClassCastException.
 */
public interface PrepaidCardEducationInjector {
    void inject(PrepaidCardEducationFragment fragment);
}
