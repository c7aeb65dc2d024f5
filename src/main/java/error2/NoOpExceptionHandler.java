package error2;

import com.optimizely.ab.OptimizelyRuntimeException;

/**
 * Handler that does nothing (empty method).
 */
public class NoOpExceptionHandler implements ExceptionHandler {

    /**
     * Never rethrows, so the throws clause can be omitted in this override.
     */
    @Override
    public <T extends OptimizelyRuntimeException> void handle(final T exception) { }

}
