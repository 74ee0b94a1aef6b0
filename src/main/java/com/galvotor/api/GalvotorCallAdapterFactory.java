/*
 * Retrofit asks this factory about each service method's return type. It answers only for
 * GalvotorCall and Response and returns null for any other type, so Retrofit moves on to its next
 * factory.
 */
package com.galvotor.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts {@link GalvotorService} methods returning {@link GalvotorCall} (run on demand) and plain
 * {@link Response} (executed at once, returned whatever its status).
 */
public class GalvotorCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw != GalvotorCall.class && raw != Response.class) {
            return null;
        }
        // The type argument, such as ConferenceDto in GalvotorCall<ConferenceDto>, is the type the
        // converter reads the body into. The return type must therefore be parameterized for this
        // cast to succeed.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (raw == GalvotorCall.class) {
            return new CallAdapter<Object, GalvotorCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public GalvotorCall<Object> adapt(Call<Object> call) {
                    return new GalvotorCall<>(call);
                }
            };
        }
        return new CallAdapter<Object, Response<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Response<Object> adapt(Call<Object> call) {
                try {
                    // The request runs inside adapt, on the calling thread, as soon as the service
                    // method is invoked. A non-2xx reply still returns normally.
                    return call.execute();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }
}
