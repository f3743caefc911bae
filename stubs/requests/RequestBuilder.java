// Stands in for Google Mobile Ads' AdRequest.Builder; params are the request settings.
package requests;

import adsclient.RequestParams;

public class RequestBuilder {
    public final RequestParams params = new RequestParams();

    public RequestBuilder(int kind) {
    }
}
