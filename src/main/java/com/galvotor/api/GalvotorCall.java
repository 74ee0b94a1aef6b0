package com.galvotor.api;

import java.io.IOException;
import java.io.UncheckedIOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request of {@link GalvotorService}. Both accessors execute it synchronously and throw
 * {@link GalvotorError} when the server answers with a non-2xx status, or an
 * {@link UncheckedIOException} when it can't be reached.
 */
public class GalvotorCall<T> {
    private final Call<T> mCall;

    public GalvotorCall(Call<T> call) {
        mCall = call;
    }

    public T body() {
        return run().body();
    }

    public Response<T> run() {
        try {
            Response<T> response = mCall.execute();
            if (!response.isSuccessful()) {
                throw new GalvotorError(response.code(), response.errorBody() == null ? null : response.errorBody().string());
            }
            return response;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
