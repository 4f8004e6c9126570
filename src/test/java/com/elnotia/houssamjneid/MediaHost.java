package com.elnotia.houssamjneid;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's media set-up, the device's part and not the app's: Robolectric's MediaPlayer reaches
 * no network, so every stream address is given a length, and each new player holds a zero-length
 * source and stays Idle, so that it answers getDuration() as a device's player does.
 */
final class MediaHost {
	/** How long every stream plays, in milliseconds. */
	static final int LENGTH = 200_000;

	private static final DataSource NO_SOURCE = DataSource.toDataSource("");

	/**
	 * Call before any player is created, because players made earlier get no placeholder source.
	 */
	static void setUp() {
		ShadowMediaPlayer.addMediaInfo(NO_SOURCE, new MediaInfo(0, 0));
		// The second argument is the preparation delay, so prepare finishes with no wait.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(LENGTH, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(NO_SOURCE));
	}
}
