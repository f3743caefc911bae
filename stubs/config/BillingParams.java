// Stands in for Play Billing's client parameters.
package config;

public final class BillingParams {
    public final int value;

    public BillingParams(int value) {
        this.value = value;
    }
}
