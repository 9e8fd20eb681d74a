/*
 * Retrofit converter factory for replies typed NoBodyEntity: it closes the body unread and returns
 * a new empty NoBodyEntity, so such a body never reaches a JSON converter.
 */
package com.telvefen.helper.moder.bean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Answers NoBodyEntity replies without reading the body; every other type is left to the next
 * factory.
 */
public class NobodyConverterFactory extends Converter.Factory {

    public static NobodyConverterFactory create() {
        return new NobodyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (NoBodyEntity.class.equals(type)) {
            return new Converter<ResponseBody, NoBodyEntity>() {
                @Override
                public NoBodyEntity convert(ResponseBody value) {
                    // Closing releases the underlying response even though nothing is read.
                    value.close();
                    return new NoBodyEntity();
                }
            };
        }
        // Returning null makes Retrofit try the next registered factory, so this must be added
        // before any converter that accepts every type.
        return null;
    }
}
