package com.minevex.parent.https;

import java.io.IOException;

import net.belrobex.library.https.BaseApiClient;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the *ServiceImpl classes: Retrofit on ParentsApiClient's root URL, every request sent
 * as a form post.
 */
public class ParentsClient extends BaseApiClient {

    /**
     * Hands ParentsApiClient to the base, which supplies the root URL for Retrofit.
     */
    public ParentsClient() {
        super(new ParentsApiClient());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Content-Type already set, so every call goes out with the accept
        // header's type.
        Request request = chain.request().newBuilder()
                .header("Content-Type", getAcceptHeader())
                .build();
        return chain.proceed(request);
    }
}
