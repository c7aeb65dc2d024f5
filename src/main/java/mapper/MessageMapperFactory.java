/*
 * A Dagger Factory for CsatDepositSurveySubtypeMapper, built with its no-argument constructor. get
 * delegates to newInstance, and create returns the one holder instance.
 */
package mapper;

import com.fenretia.wallet.customerfeedback.internal.data.network.mapper.CsatDepositSurveySubtypeMapper;
import dagger.internal.Factory;

/**
 * Supplies a new CsatDepositSurveySubtypeMapper on each call; the factory itself is shared.
 */
public final class MessageMapperFactory implements Factory<CsatDepositSurveySubtypeMapper> {
  @Override
  public CsatDepositSurveySubtypeMapper get() {
    return newInstance();
  }

  public static MessageMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CsatDepositSurveySubtypeMapper newInstance() {
    return new CsatDepositSurveySubtypeMapper();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded, and the factory built, only on the first create call, so no lock
     * is needed.
     */
    static final MessageMapperFactory INSTANCE = new MessageMapperFactory();
  }
}
