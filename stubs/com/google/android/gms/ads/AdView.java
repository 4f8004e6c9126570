// Stand-in for the ad SDK's banner AdView, which no registry here serves: ads are a service that
// is not rebuilt. A plain View that holds the banner's slot in the layout and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This loads nothing, unlike the SDK, which requests a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
