// Stands in for Google Mobile Ads' LoadAdError; the stand-ins never fail a load.
package errors;

public class AdLoadError {
    public int code;
    public String message;
}
