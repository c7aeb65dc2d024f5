/*
 * Contract the Hilt component must implement so SenderDetailsFragmentBase can inject the
 * sender-details fragment.
 */
package app.moneytransfer.hilt;

import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferSenderDetailsFragment;

public interface SenderDetailsInjector {
  void injectSenderDetails(MoneyTransferSenderDetailsFragment fragment);
}
