/*
 * Retrofit converter factory that shares one Gson between both directions. Each reply type gets a
 * converter built from the type's Gson adapter. Request bodies are handed to the stock Gson
 * factory.
 */
package com.telvefen.helper.moder.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Replies go through GsonResponseBodyConverterEr (state check, then Gson); @Body objects are
 * written as Gson JSON.
 */
public class BaseConverterFactory extends Converter.Factory {

    private final Gson gson;

    private BaseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static BaseConverterFactory create() {
        // Builds a default Gson instance with no custom adapters or naming policy.
        return new BaseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit calls this once per declared return type, such as BaseBean<UserInfo>, and the
        // adapter is looked up for that exact generic type.
        return new GsonResponseBodyConverterEr<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Reuses the same Gson instance, so requests serialize with the same field naming that
        // replies are parsed with.
        return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
