package registrationprogress;

import app.steps.StepMapper2;

import dagger.internal.Factory;

/**
 * Maps the registration progress to the stepper bottom sheet model; get() returns a new mapper.
 */
public final class RegistrationProgressMapperFactory implements Factory<StepMapper2> {
  @Override
  public StepMapper2 get() {
    return newInstance();
  }

  public static RegistrationProgressMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StepMapper2 newInstance() {
    return new StepMapper2();
  }

  private static final class InstanceHolder {
    static final RegistrationProgressMapperFactory INSTANCE = new RegistrationProgressMapperFactory();
  }
}
