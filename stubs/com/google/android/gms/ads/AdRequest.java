// Stand-in for the ad SDK's AdRequest, which no registry here serves: ads are a service that
// is not rebuilt. Only the members MainActivity calls; no request leaves the device.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		/**
		 * The id is ignored here, unlike the SDK, which records it.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
