/*
 * Stand-in for Google Play services Wallet (not served): the environment constants the payment
 * SDK passes to Wallet.WalletOptions.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
