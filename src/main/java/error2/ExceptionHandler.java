package error2;

import com.optimizely.ab.OptimizelyRuntimeException;

/**
 * Handles exceptions by swallowing or rethrowing them.
 */
public interface ExceptionHandler {

    /**
     * Handler logic, that can swallow or rethrow the given exception.
     *
     * @param exception the exception to handle
     * @param <T>       type of the exception
     * @throws T exception to be rethrown
     */
    <T extends OptimizelyRuntimeException> void handle(final T exception) throws T;

}
