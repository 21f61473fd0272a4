// Stand-in for play-services-wallet's ShippingAddressRequirements: braintree's GooglePaymentRequest loads this class when unparcelled; the app never sets one.
package com.google.android.gms.wallet;

public final class ShippingAddressRequirements {
}
