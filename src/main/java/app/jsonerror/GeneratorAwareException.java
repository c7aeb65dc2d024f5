package app.jsonerror;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;

/**
 * Base exception that keeps the {@link JsonGenerator} that reported the error.
 */
public abstract class GeneratorAwareException extends JsonProcessingException {

    /**
     * The generator from which the error occurred.
     */
    protected transient JsonGenerator generator;

    /**
     * Passes null as the second superclass argument; the transient generator is null after
     * deserialization or when given null.
     */
    protected GeneratorAwareException(String msg, JsonGenerator g) {
        super(msg, (Throwable) null);
        generator = g;
    }

}
