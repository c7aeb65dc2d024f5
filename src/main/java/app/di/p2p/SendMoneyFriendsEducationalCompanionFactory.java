/*
 * Supplies SendMoneyFriendsEducationalActivity.Companion from P2pModule with no other
 * dependencies; SendMoneyFlowFactory takes this companion type as its third input.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.ui.send.educational.SendMoneyFriendsEducationalActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyFriendsEducationalCompanionFactory implements Factory<SendMoneyFriendsEducationalActivity.Companion> {
  private final P2pModule module;

  public SendMoneyFriendsEducationalCompanionFactory(P2pModule module) {
    this.module = module;
  }

  @Override
  public SendMoneyFriendsEducationalActivity.Companion get() {
    return provideSendMoneyFriendsEducationalCompanion(module);
  }

  public static SendMoneyFriendsEducationalActivity.Companion provideSendMoneyFriendsEducationalCompanion(
      P2pModule instance) {
    // A null companion from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyFriendsEducationalCompanion());
  }
}
