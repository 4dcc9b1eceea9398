/*
 * Retrofit converter factory that turns each response body into the declared return type. It reads
 * the whole body as text, passes it through BaseApplication's parseJson, and parses the returned
 * string with a Gson adapter for that type.
 */
package net.belrobex.library.https;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import net.belrobex.library.app.BaseApplication;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter that first hands the raw answer to the application's parseJson.
 */
public class HttpConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static HttpConverterFactory create() {
        return new HttpConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once when Retrofit asks for a converter, and the returned
        // converter reuses it for every body.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    // body.string() reads the whole response into memory. Gson parses whatever
                    // text parseJson returns, not the raw body.
                    return adapter.fromJson(BaseApplication.getInstance().parseJson(body.string()));
                } finally {
                    // The body is closed even when parsing throws.
                    body.close();
                }
            }
        };
    }
}
