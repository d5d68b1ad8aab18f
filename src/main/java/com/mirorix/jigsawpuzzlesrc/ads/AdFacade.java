/* Plain stand-in for the ad SDK: no ad is shown; it keeps whether the banner would be up. */
package com.mirorix.jigsawpuzzlesrc.ads;

import com.mirorix.jigsawpuzzlesrc.config.ChannelConfig;

public class AdFacade {

	/**
	 * True while the banner is up; the tests read and set it directly.
	 */
	public static boolean bannerShown;

	/**
	 * Clears bannerShown whatever the channel.
	 */
	public static void hideBanner() {
		bannerShown = false;
	}

	/** The banner comes back only on a channel that carries ads. */
	public static void updateAdState() {
		bannerShown = ChannelConfig.isAdSupported();
	}
}
