package carddetails;

import com.fenretia.wallet.prepaid.ui.dashboard.manage.PrepaidCardManageFragment;

/**
 * Injects the PrepaidCardManageFragment.
 */
public interface PrepaidCardManageFragmentInjector {

    /**
     * inject() casts generatedComponent() to this type and calls this method with this fragment.
     */
    void injectPrepaidCardManageFragment(PrepaidCardManageFragment fragment);

}
