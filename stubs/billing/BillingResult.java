// Stand-in for the Play Billing library's BillingResult (0 OK, 1 user cancelled, 7 already owned).
package billing;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode;
    }
}
