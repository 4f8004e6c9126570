/*
 * Drives MainActivity under Robolectric by building and resuming it, then clicking list rows and
 * buttons, touching the seek bar and sending Back, and checks the shadow of its MediaPlayer, the
 * title and time labels and the play button's background. Before each build, MediaHost.setUp gives
 * every stream a length of 200,000 ms. Main-looper time is moved forward with ShadowLooper, which
 * also moves the shadow player's position. The activity's polling thread sleeps in real time, so
 * assertions about the seek bar wait for it through awaitProgress.
 */
package com.elnotia.houssamjneid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ShadowMediaPlayer player;
	private ListView list;
	private TextView title;
	private TextView elapsed;
	private SeekBar seekBar;

	@Before
	public void start() {
		// This must run before buildActivity so that its create listener and media info already
		// apply to the player the activity makes while it is set up.
		MediaHost.setUp();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The player is read from the field named "mediaPlayer"; if that field is renamed, every
		// test here fails in this method.
		player = shadowOf((MediaPlayer) ReflectionHelpers.getField(activity, "mediaPlayer"));
		list = activity.findViewById(R.id.lv);
		title = activity.findViewById(R.id.name);
		elapsed = activity.findViewById(R.id.textViewCurrentTime);
		seekBar = activity.findViewById(R.id.seekBar);
	}

	@After
	public void end() {
		// destroyReleasesThePlayer has already destroyed the activity, so this check keeps the
		// controller from destroying it a second time.
		if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void launcherOpensTheListOfSongsAndTheControls() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(MainActivity.class.getName(), context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
		// The list has 31 rows, indexed 0 to 30, so the wrap tests treat row 30 as the last track.
		assertEquals(31, list.getCount());
		for (int row = 0; row < 31; row++) {
			View rowView = list.getAdapter().getView(row, null, list);
			assertEquals(activity.songs_name[row], ((TextView) rowView.findViewById(R.id.tx)).getText().toString());
		}
		for (int id : new int[] {R.id.name, R.id.seekBar, R.id.textViewCurrentTime, R.id.textViewDuration,
				R.id.imageButton_prev, R.id.imageButton_play, R.id.imageButton_next, R.id.adView}) {
			assertTrue(activity.findViewById(id).isShown());
		}
	}

	@Test
	public void rowPlaysItsStreamAndShowsItsTitleAndLength() {
		clickRow(3);
		assertPlaying(3);
		assertEquals(MediaHost.LENGTH, seekBar.getMax());
		// 200,000 ms is 200 s, which is 3 min 20 s, hence "3:20".
		assertEquals("3:20", ((TextView) activity.findViewById(R.id.textViewDuration)).getText().toString());
		assertIcon(android.R.drawable.ic_media_pause);

		// The polling thread was started by the first row; a second row must not start it again.
		clickRow(5);
		assertPlaying(5);
	}

	@Test
	public void nextPlaysTheFollowingTrackAndWrapsFromTheLast() {
		// Next is pressed before any row is clicked, so playing track 1 shows that the current
		// track starts at index 0.
		click(R.id.imageButton_next);
		assertPlaying(1);
		clickRow(30);
		click(R.id.imageButton_next);
		assertPlaying(0);
	}

	@Test
	public void previousPlaysTheTrackBeforeAndWrapsFromTheFirst() {
		// Previous from the starting track 0 wraps around to the last track, 30.
		click(R.id.imageButton_prev);
		assertPlaying(30);
		click(R.id.imageButton_prev);
		assertPlaying(29);
	}

	@Test
	public void playStartsTheFirstTrackThenPausesThenResumes() {
		click(R.id.imageButton_play);
		assertPlaying(0);
		assertIcon(android.R.drawable.ic_media_pause);
		// The player's position moves 5 s forward here, so the check below that it is at least
		// 5000 shows that resuming continued from the paused point instead of starting over.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

		click(R.id.imageButton_play);
		assertEquals(State.PAUSED, player.getState());
		assertIcon(android.R.drawable.ic_media_play);

		click(R.id.imageButton_play);
		assertPlaying(0);
		assertTrue(player.getCurrentPositionRaw() >= 5000);
		assertIcon(android.R.drawable.ic_media_pause);
	}

	@Test
	public void dragMovesPlaybackToWhereItStops() {
		clickRow(0);
		// The finger goes down a quarter of the way along the bar and lifts at the halfway point,
		// so the progress where it stops should pass LENGTH/3, which is 66,666.
		touchSeekBar(MotionEvent.ACTION_DOWN, 0.25f);
		touchSeekBar(MotionEvent.ACTION_UP, 0.5f);
		ShadowLooper.idleMainLooper();
		int stop = seekBar.getProgress();
		assertTrue(stop > MediaHost.LENGTH / 3);
		assertEquals(stop, player.getCurrentPositionRaw());
		assertEquals(activity.milliSecondsToTimer(stop), elapsed.getText().toString());
	}

	@Test
	public void seekBarAndElapsedLabelFollowPlayback() throws InterruptedException {
		clickRow(0);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// Three seconds of looper time put the player at 3000 ms, and the polling thread copies
		// that value to the bar on its next real-time read.
		awaitProgress(3000);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// After one more second the label shows 0:03 or 0:04, depending on whether the thread has
		// read the position again yet.
		assertTrue(elapsed.getText().toString().matches("0:0[34]"));
	}

	@Test
	public void seekBarFollowsATrackPlayedAfterTheFirstOneEnded() throws InterruptedException {
		clickRow(0);
		// Idling 1 s past the 200 s length lets the first track finish, and the bar must then rest
		// at LENGTH.
		ShadowLooper.idleMainLooper(MediaHost.LENGTH + 1000, TimeUnit.MILLISECONDS);
		awaitProgress(MediaHost.LENGTH);
		clickRow(1);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		awaitProgress(player.getCurrentPositionRaw());
	}

	@Test
	public void backStopsPlaybackAndTheTimerAndCloses() {
		clickRow(0);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(State.STOPPED, player.getState());
		assertTrue(activity.isFinishing());
		// The label is blanked before 3 s of looper time pass; if the timer were still running, it
		// would write a time into the label again.
		elapsed.setText("");
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals("", elapsed.getText().toString());
	}

	@Test
	public void destroyReleasesThePlayer() {
		clickRow(0);
		controller.pause().stop().destroy();
		assertEquals(State.END, player.getState());
	}

	@Test
	public void interstitialIsRequestedAtStartAndAgainAfterEachShow() {
		assertTrue(activity.mInterstitialAd.isLoaded());
		clickRow(0);
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void timeIsHoursOnlyWhenAboveZeroAndSecondsAlwaysTwoDigits() {
		// 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s; the minutes are not padded but the
		// seconds are.
		assertEquals("1:2:05", activity.milliSecondsToTimer(3725000));
		assertEquals("1:05", activity.milliSecondsToTimer(65000));
		assertEquals("2:30", activity.milliSecondsToTimer(150000));
	}

	@Test
	public void streamThatFailsToLoadIsNotStartedNorShownAsPlaying() {
		// Setting the data source to row 2's address now throws an IOException, so that row's
		// stream cannot load.
		ShadowMediaPlayer.addException(DataSource.toDataSource(activity.songs_urls[2]), new IOException("unreachable"));
		clickRow(0);
		clickRow(2);
		assertFalse(activity.isFinishing());
		assertFalse(player.isReallyPlaying());
		assertIcon(android.R.drawable.ic_media_play);
		click(R.id.imageButton_play);
		assertFalse(player.isReallyPlaying());
		assertIcon(android.R.drawable.ic_media_play);
		clickRow(4);
		assertPlaying(4);
	}

	private void clickRow(int row) {
		shadowOf(list).performItemClick(row);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private void touchSeekBar(int action, float fraction) {
		long now = SystemClock.uptimeMillis();
		// The touch lands at the bar's vertical centre, at the given fraction of its width, with
		// the down time equal to the event time.
		seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, seekBar.getWidth() * fraction, seekBar.getHeight() / 2f, 0));
	}

	/** Waits for the polling thread, which sleeps in real time between reads, to move the bar. */
	private void awaitProgress(int progress) throws InterruptedException {
		// The loop tries at most 50 times, 100 ms apart, so it waits about 5 s before the
		// assertion reports a mismatch.
		for (int i = 0; i < 50 && seekBar.getProgress() != progress; i++) {
			Thread.sleep(100);
		}
		assertEquals(progress, seekBar.getProgress());
	}

	private void assertPlaying(int track) {
		assertEquals(DataSource.toDataSource(activity.songs_urls[track]), player.getDataSource());
		assertEquals(State.STARTED, player.getState());
		assertEquals(activity.songs_name[track], title.getText().toString());
	}

	private void assertIcon(int icon) {
		// The shadow drawable records which resource the background was created from, so the icon
		// is checked by its resource id.
		assertEquals(icon, shadowOf(activity.findViewById(R.id.imageButton_play).getBackground()).getCreatedFromResId());
	}
}
