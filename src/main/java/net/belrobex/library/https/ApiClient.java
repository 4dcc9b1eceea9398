/*
 * Supplies the endpoint that BaseApiClient passes to Retrofit as base URL.
 */
package net.belrobex.library.https;

public interface ApiClient {

    /**
     * get domain
     */
    String getApiEndpoint();
}
