/*
 * Factory that returns the MessageCenterActivity companion object supplied by MessageCenterModule,
 * with no other inputs.
 */
package messagecenter.injection;

import com.fenretia.wallet.messagecenter.di.MessageCenterModule;
import com.fenretia.wallet.messagecenter.ui.MessageCenterActivity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MessageCenterCompanionFactory implements Factory<MessageCenterActivity.Companion> {
  private final MessageCenterModule module;

  public MessageCenterCompanionFactory(MessageCenterModule module) {
    this.module = module;
  }

  @Override
  public MessageCenterActivity.Companion get() {
    return provideCompanion(module);
  }

  public static MessageCenterActivity.Companion provideCompanion(MessageCenterModule instance) {
    // A null from getActivityCompanion() fails in checkNotNullFromProvides rather than being
    // returned to callers.
    return Preconditions.checkNotNullFromProvides(instance.getActivityCompanion());
  }
}
