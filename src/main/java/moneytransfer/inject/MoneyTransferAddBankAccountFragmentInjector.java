package moneytransfer.inject;

/**
 * The object returned by generatedComponent() in HiltMoneyTransferAddBankAccountFragment must implement this, or
 * inject() fails with ClassCastException.
 */
public interface MoneyTransferAddBankAccountFragmentInjector {
    public abstract void injectMoneyTransferAddBankAccountFragment(
            com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddBankAccountFragment moneyTransferAddBankAccountFragment);
}
