/*
 * Stand-in for Google Play services Wallet (not served): Google Pay is never available here, so
 * isReadyToPay completes unsuccessfully and the payment form keeps its Google Pay button disabled.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forException(new IllegalStateException(
                "Google Pay is not available (environment " + options.environment + ")"));
    }
}
