/*
 * Unchecked exception that carries a string payload and, optionally, the exception behind it. Both
 * are read through getters and have no setters.
 */
package com.welrolix.nanoclient.exception;

public class NRConnectionException extends RuntimeException {

    private String data;
    private Exception exception;

    public NRConnectionException(String data) {
        this.data = data;
    }

    public NRConnectionException(String data, Exception err) {
        this.exception = err;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public Exception getException() {
        return exception;
    }
}
