// Stands in for Google Mobile Ads' request settings (timeout in ms).
package adsclient;

public final class RequestParams {
    public int timeout;
}
