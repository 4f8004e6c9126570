// Stand-in for the ad SDK's AdListener, which no registry here serves: ads are a service that
// is not rebuilt. Only the callback MainActivity overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
