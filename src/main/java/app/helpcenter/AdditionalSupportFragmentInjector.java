package app.helpcenter;

import com.fenretia.wallet.helpcenter.ui.helpcenter.AdditionalSupportFragment;

public interface AdditionalSupportFragmentInjector {
    void injectAdditionalSupportFragment(AdditionalSupportFragment additionalSupportFragment);
}
