package com.galvotor.api;

/**
 * A non-2xx reply of the backend: its status code and its body, which is shown to the user as is.
 */
public class GalvotorError extends RuntimeException {
    private final int mCode;
    private final String mErrorBody;

    public GalvotorError(int code, String errorBody) {
        super("HTTP " + code + ": " + errorBody);
        mCode = code;
        mErrorBody = errorBody;
    }

    public int getCode() {
        return mCode;
    }

    public String getErrorBody() {
        return mErrorBody;
    }

    public boolean isUnauthorizedError() {
        return mCode == 401;
    }
}
