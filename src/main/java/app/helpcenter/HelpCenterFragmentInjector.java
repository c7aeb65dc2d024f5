package app.helpcenter;

import com.fenretia.wallet.helpcenter.ui.helpcenter.HelpCenterFragment;

public interface HelpCenterFragmentInjector {
    void injectHelpCenterFragment(HelpCenterFragment helpCenterFragment);
}
