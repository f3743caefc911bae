// Stands in for Google Mobile Ads' client manager; the native loader builder only carries it.
package I2;

public final class n_2 {
}
