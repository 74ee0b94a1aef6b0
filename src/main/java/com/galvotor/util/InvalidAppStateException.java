package com.galvotor.util;

/**
 * Thrown when the app's stored state cannot support the screen being built, e.g. no menu items.
 */
public class InvalidAppStateException extends RuntimeException {
    public InvalidAppStateException(String message) {
        super(message);
    }
}
