package com.valbetra.api.server.handler;

import com.valbetra.api.server.helper.json.ValbetraGsonBuilderFactory;
import com.valbetra.api.server.model.HttpResponseCode;

/**
 * The response of an API handler: its HTTP response code and the JSON body written to the client.
 *
 */
public interface ApiHandlerResponse {

    /**
     * @return true if the HTTP response code is 200 (OK)
     */
    public boolean isHttpOK200();

    /**
     * @return the HTTP response code
     */
    public HttpResponseCode getHttpResponseCode();

    /**
     * @param gsonBuilderFactory creates the Gson used for the payload
     * @return the JSON body of the response
     */
    public String getJson(ValbetraGsonBuilderFactory gsonBuilderFactory);

}
