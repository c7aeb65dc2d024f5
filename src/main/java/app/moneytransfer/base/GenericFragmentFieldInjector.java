/*
 * Static setters that write a launcher and a router straight into a MoneyTransferFragment's
 * fields. Each call replaces the field with the argument as given, null included. Note that
 * setRouter writes moneyTransferFlow, while setDispatcher writes moneyTransferRouter.
 */
package app.moneytransfer.base;

import navigation.MoneyTransferLauncher;

import androidx.viewbinding.ViewBinding;

import app.moneytransfer2.MoneyTransferRouter;

public final class GenericFragmentFieldInjector<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>, VB extends ViewBinding> {
    public static <V extends MoneyTransferView, P extends MoneyTransferPresenter<V>, VB extends ViewBinding>
    void setRouter(MoneyTransferFragment<V, P, VB> fragment, MoneyTransferLauncher flow) {
        fragment.moneyTransferFlow = flow;
    }

    public static <V extends MoneyTransferView, P extends MoneyTransferPresenter<V>, VB extends ViewBinding>
    void setDispatcher(MoneyTransferFragment<V, P, VB> fragment, MoneyTransferRouter router) {
        fragment.moneyTransferRouter = router;
    }
}
