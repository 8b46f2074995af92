// Stand-in for the ad SDK's banner view: the ad service is not rebuilt here. It is a plain view
// that takes the banner's place in the layout and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Loads nothing here, while the SDK requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
