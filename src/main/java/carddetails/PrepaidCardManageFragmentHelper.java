package carddetails;

import com.fenretia.wallet.prepaid.ui.dashboard.manage.PrepaidCardManageFragment;

/**
 * A helper class for injecting dependencies to PrepaidCardManageFragment.
 */
public final class PrepaidCardManageFragmentHelper {
    /**
     * Sets the injected field of {@code fragment}.
     */
    public static void injectDependency(PrepaidCardManageFragment fragment,
                                        welsavik.WebNavigator webViewFlow) {
        // Assigned directly with no check, so a null webViewFlow is stored as given.
        fragment.webViewFlow = webViewFlow;
    }
}
