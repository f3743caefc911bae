// Stands in for Google Mobile Ads' AdRequest: request holds the builder's settings.
package adsapi;

import adsclient.RequestParams;
import requests.RequestBuilder;

public class AdLoadRequest {
    public final RequestParams request;

    public AdLoadRequest(RequestBuilder builder) {
        request = builder.params;
    }
}
