/*
 * Supplies the API endpoint, which is the application's root URL, read once when each instance is
 * constructed.
 */
package com.minevex.parent.https;

import com.minevex.parent.app.ParentsApplication;

import net.belrobex.library.https.ApiClient;

public class ParentsApiClient implements ApiClient {

    private String rootUrl = ParentsApplication.getInstance().getRootUrl();

    @Override
    public String getApiEndpoint() {
        return rootUrl;
    }
}
