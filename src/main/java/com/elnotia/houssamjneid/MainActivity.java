/*
 * Plays a fixed list of 31 streamed audio tracks on one screen, with a track list, previous, next
 * and play/pause buttons, a seek bar, elapsed and total time labels, a banner ad and interstitial
 * ads. Three parallel arrays share indexes: songs_urls gives the stream, songs_name fills the list
 * rows, and titles is copied from songs_name in onCreate to supply the title label. Picking a row
 * or pressing next or previous runs reset, setDataSource, prepare and start on the single player,
 * then sets the seek bar maximum and the duration label from the prepared track. The first
 * successful start launches a polling thread whose sampled position a self-restarting one-second
 * timer shows. The field counter holds the current index that the list, buttons and play toggle
 * all share, and onDestroy stops the timer and thread before releasing the player.
 */
package com.elnotia.houssamjneid;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * One player is reused for every track; it is created in onCreate, moved between tracks with
	 * reset, and released in onDestroy.
	 */
	private MediaPlayer mediaPlayer;
	
	private TextView txt_song_title;
	/**
	 * Holds empty strings until onCreate copies songs_name into it, after which titles[i] labels
	 * songs_urls[i]. Its length must be at least songs_urls.length, or the copy loop throws.
	 */
	public String[] titles = {"","","","","",
		"","","","",
		"","","","","",
		"","","","","",
		"","","","","","",
		"","","","","",""
	};
    /**
     * Written once, by the polling thread when it starts, from whatever track is playing at that
     * moment.
     */
    public long totalDuration;
    /**
     * Playback position in milliseconds. The polling thread writes it every 500 ms and seek bar
     * release writes it too; the one-second timer reads it for the elapsed label.
     */
    public int currentPosition;
    AudioManager audioManager;
    /**
     * Restarts itself from onFinish, so it ticks once per second until onBackPressed or onDestroy
     * cancels it.
     */
    CountDownTimer timer;
    /**
     * The maximum is set to the track duration in milliseconds, so a progress value is a position
     * that can be passed straight to seekTo.
     */
    SeekBar sb;
    /**
     * Duration in milliseconds of the most recently prepared track, shown in the duration label.
     */
    private int total;
    /**
     * A Thread can be started only once, so updateSeekBarState records whether start has already
     * been called.
     */
    Thread updateSeekBar;
    private TextView name;
    /**
     * Reloaded after each show and after each close, so a later track change may find a loaded ad.
     */
    InterstitialAd mInterstitialAd;
	/**
	 * One stream address per track, in the same order as songs_name and titles.
	 */
	final String[] songs_urls = new String[]{
    		
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%84%D9%88%20%D8%A7%D8%B4%D9%88%D9%81%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%A8%D9%86%D8%AF%D9%87%D9%84%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%88%D8%A7%D9%84%D9%84%D9%87%20%D9%83%D8%AA%D9%8A%D8%B1%20%D8%A7%D8%B4%D8%AA%D9%82%D8%AA%D9%84%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%8A%D8%A7%D8%B4%D9%88%D9%82%20%D8%B9%D9%84%D9%89%20%D8%A7%D9%84%D8%B9%D9%88%D8%AF%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%AF%D9%82%20%D8%A7%D9%84%D9%85%D8%A7%D9%86%D9%8A%20-%20%D8%A7%D8%B3%D8%AA%D8%AF%D9%8A%D9%88%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%AE%D9%84%D9%8A%20%D8%A7%D9%84%D9%84%D9%8A%20%D9%85%D8%A7%20%D9%8A%D8%B3%D9%85%D8%B9%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%87%D8%A7%D8%AC%D8%B1%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%B3%D8%A7%D9%85%D8%AD%D8%AA%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3_2.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%B3%D8%A7%D9%85%D8%AD%D8%AA%D9%83%20%D9%84%D8%A7%D9%8A%D9%81%20%D9%85%D8%B9%20%D9%85%D9%88%D8%A7%D9%88%D9%8A%D9%84%20%D9%86%D8%A7%D8%B1%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%8A%D8%A7%D8%B1%D9%8A%D8%AA%D8%A7%D9%86%D9%8A%20%D8%B9%D8%B3%D9%83%D8%B1%D9%8A%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%8A%D8%A7%D8%B1%D8%A7%D9%83%D8%A8%20%D8%B9%D9%84%D9%8A%20%D8%A7%D9%84%D8%B9%D8%A8%D9%8A%D9%87%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%84%D9%88%20%D8%A3%D8%B4%D9%88%D9%81%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3_2.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%AF%D9%82%20%D8%A7%D9%84%D9%85%D8%A7%D9%86%D9%8A%20-%20%D8%B6%D8%B1%D8%A8%20%D8%A7%D9%84%D8%AC%D8%B3%D8%B1%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%A7%D8%B9%D8%AF%D8%A7%D9%85%D8%A7%D8%AA%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%8A%D8%A7%20%D8%AD%D9%81%D8%A7%D8%B1%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%A8%D9%87%D8%AF%D9%8A%D9%83%20%D8%A7%D9%84%D8%B1%D9%88%D8%AD%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/02.%D8%B5%D8%A7%D8%B1%20%D8%A7%D9%84%D9%88%D8%AC%D8%B9%20%D8%B9%D8%A7%D8%AF%D9%8A.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%8A%D8%A7%D8%AF%D9%86%D9%8A%D8%A7%20%D9%84%D9%8A%D8%B4%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%B9%D8%AA%D8%A7%D8%A8%D8%A7%D8%AA%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%8A%D8%A7%D9%88%D8%AC%D9%87%20%D8%A7%D9%84%D9%85%D9%84%D8%A7%D9%83%20-%20%D8%A7%D9%86%D8%AA%20%D8%AE%D8%A7%D9%8A%D9%86%20%D9%84%D8%A7%D8%A7%D8%B1%D9%8A%D8%AF%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%8A%D8%A7%20%D9%82%D9%84%D8%A8%D9%8A%20%D8%B4%D8%A8%D9%8A%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%85%D8%A7%20%D9%86%D8%B3%D9%8A%D8%AA%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%B9%D9%84%D9%8A%20%D8%B1%D8%A7%D8%B3%D9%83%20%D9%8A%D8%A7%20%D8%A7%D8%B3%D8%AF%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%86%D8%B3%D9%8A%D9%86%D9%8A%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%B3%D8%A7%D9%85%D8%AD%D8%AA%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/01.%D8%B4%D9%85%D9%88%D8%B3%D8%A9.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%AD%D8%A7%D8%AC%D8%A9%20%D9%83%D8%B0%D8%A8%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%B1%D8%A7%D8%AC%D8%B9%20%D8%A7%D9%84%D9%8A%20%D9%88%20%D8%AA%D9%82%D9%88%D9%84%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%84%D9%88%20%D8%A3%D8%B4%D9%88%D9%81%D9%83%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D9%84%D8%A7%D9%84%D8%A7%20%D9%8A%D8%A7%D8%B9%D9%85%D9%8A%20-%20%D8%AA%D8%AD%D8%AA%20%D8%A7%D9%84%D8%AF%D9%88%D8%A7%D9%84%D9%8A%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3",
"http://aranimp3.com/mp3-down2.php?file=music/mp3/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A%20%D8%B3%D9%88%D8%B1%D9%8A%D8%A9/%D8%A7%D8%BA%D8%A7%D9%86%D9%8A-%D8%AD%D8%B3%D8%A7%D9%85-%D8%AC%D9%86%D9%8A%D8%AF-2017/%D8%B1%D8%A7%D8%AC%D8%B9%20%D8%A7%D9%84%D9%8A%20-%20%D8%AD%D8%B3%D8%A7%D9%85%20%D8%AC%D9%86%D9%8A%D8%AF%20-%20MP3.mp3"};

    /**
     * Row labels, one per stream at the same index. Some labels repeat, so the row position rather
     * than the text identifies a track.
     */
    final String[] songs_name = new String[] { 
    		" لو اشوفك",	"بندهلك ", "والله كتير اشتقتلك", "ياشوق على العود", "دق الماني", 
    		"خلي اللي ما يسمع", "هاجر", "سامحتك"," سامحتك لايف","ياريتاني عسكري",
    		"ياراكب علي العبيه", "لو أشوفك", "دق الماني - ضرب الجسر","اعدامات", " يا حفار",
    		" بهديك الروح","صار الوجع عادي", " يادنيا ليش", "عتابات", "ياوجه الملاك ",
    		"يا قلبي شبيك", "ما نسيتك","علي راسك يا اسد","نسيني","سامحتك"," شموسة", "حاجة كذب", 
    		"راجع الي و تقول", " لو أشوفك", "لالا ياعمي", "راجع الي"
    		
    	};
    /**
     * Current track index into all three arrays. It starts at 0, so pressing play before picking a
     * row loads the first stream.
     */
    private int counter = 0;


    /**
     * Holds 1 until the polling thread has been started and 2 afterwards; every start site checks
     * it so start runs once.
     */
    private int updateSeekBarState = 1;
	/**
	 * Builds the views, ads, player and listeners, then starts the label timer. The player stays
	 * idle until a row or button gives it a source.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		ImageButton btn_prev = findViewById(R.id.imageButton_prev);
		ImageButton btn_next = findViewById(R.id.imageButton_next);
		ImageButton btn_play = findViewById(R.id.imageButton_play);
		
		name=findViewById(R.id.name);
		
		final TextView textViewDuration = findViewById(R.id.textViewDuration);
		final TextView textViewCurrentTime = findViewById(R.id.textViewCurrentTime);
		
		
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads once with a plain request and is not reloaded by this class.
        mAdView.loadAd(adRequest);
        
		mInterstitialAd = new InterstitialAd(this);
        // The ad unit id is read from string resources.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));

		// Starts the first interstitial load at startup so one may be ready by the first track
		// change.
		requestNewInterstitial();
		
		// When the user closes an interstitial, another load starts so the next track change can
		// show a fresh one.
		mInterstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdClosed() {
		        requestNewInterstitial();
		        
		    }
		    
		});
		
		
		sb = findViewById(R.id.seekBar);
		
		
		// Polls the player every 500 ms and moves the seek bar, for every track, until onDestroy
		// interrupts it; currentPosition is also read by the one-second timer for the
		// elapsed-time label.
		updateSeekBar = new Thread()
	    {
	        @Override
	        public void run()
	        {
	            
	        	// Runs after the first successful start, so the player already has a prepared
	        	// track here.
	        	totalDuration = mediaPlayer.getDuration();
	        	currentPosition=0;
	            // The loop ends only by interrupt: the flag is seen at this test, or sleep throws
	            // InterruptedException.
	            while (!isInterrupted()) 
	            {
	                try 
	                {
	                    // One sample every 500 ms, so the bar and currentPosition trail the real
	                    // position by up to half a second.
	                    sleep(500);
	                    currentPosition=mediaPlayer.getCurrentPosition();
	                    // Progress is in milliseconds, matching the maximum taken from
	                    // getDuration.
	                    sb.setProgress(currentPosition);
	                } catch (InterruptedException e)
	                {
	                    // Returning ends run, which lets the join in onDestroy finish.
	                    return;
	                }
	            }
	            
	        }
	    };
	    
		// A new player starts in the Idle state with no source; it plays nothing until a row or
		// button sets one.
		mediaPlayer = new MediaPlayer();
		
		// Sends output to the music audio stream.
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		final ListView lv = findViewById(R.id.lv);	
		// Each display title is the song name at the same index
		for(int i = 0; i < songs_urls.length;	i++)
		{
			// songs_name needs at least as many entries as songs_urls, or this throws
			// ArrayIndexOutOfBoundsException.
			titles[i] = songs_name[i];
		}
		
		
		// Rows come from songs_name, so a row's position is also its index in songs_urls and
		// titles.
		final ListAdapter ayoubList = new ArrayAdapter<String>(
				MainActivity.this,
				R.layout.text_style,
				R.id.tx,
	            songs_name
	          );
		
		
		// Each tap on a row reports its position, which the click listener uses to index
		// songs_urls and titles.
		lv.setAdapter(ayoubList);	
		
		sb.setMax(mediaPlayer.getDuration());
    	// Seeks happen when a touch starts and when it ends; moves during the drag are not
    	// applied.
    	sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Seeks to the point where the drag stopped, and the label shows that point.
				mediaPlayer.seekTo(seekBar.getProgress());
				currentPosition = seekBar.getProgress();
				textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Seeks as soon as the bar is touched, so playback jumps to the pressed point
				// before any drag.
				mediaPlayer.seekTo(seekBar.getProgress());
				
			}
			
			// Left empty, including for polling-thread updates, so programmatic progress changes
			// never trigger a seek.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});
	
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				
				// counter is set before loading, so next, previous and play continue from the
				// picked row even if loading fails.
				counter = position;
				try {
					// reset returns the player to Idle from any state, which makes setDataSource
					// legal; without it a second pick would find the player already holding a
					// source and throw IllegalStateException.
					mediaPlayer.reset();
					mediaPlayer.setDataSource(songs_urls[position]);

				} catch (IllegalArgumentException e) {
					// Only an IOException stops this handler; the other exceptions are printed and
					// the flow goes on to prepare.
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					// The icon goes back to play and the method returns before start, so a failed
					// load leaves nothing playing.
					btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
					return;
				}



				try {
					// prepare is synchronous, blocking the calling thread until the stream can
					// play; getDuration is valid only after this.
					mediaPlayer.prepare();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
					return;
				}
				
				btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
				mediaPlayer.start();
				// Setting the maximum to the duration in milliseconds lets polled positions go to
				// setProgress unchanged.
				sb.setMax(mediaPlayer.getDuration());
				
				total = mediaPlayer.getDuration();
				// For a 245000 ms track the label reads 4:05.
				textViewDuration.setText(milliSecondsToTimer(total));
				// The thread starts only here after a successful start, because run reads the
				// player and a thread cannot be started twice.
				if(updateSeekBarState == 1)
				{
					updateSeekBar.start();
					updateSeekBarState = 2;
				}
				// titles and songs_urls share the row index, so the label matches the loaded
				// stream.
				name.setText(titles[position]);
				// An interstitial is shown only if one has finished loading; a new load is
				// requested right after showing.
				if (mInterstitialAd.isLoaded()) {
					  mInterstitialAd.show();
					  requestNewInterstitial();
					}
				
			}
		});
	
		btn_next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Below the last index the counter advances; at the last index (30 of 31 tracks)
				// the else branch wraps to 0.
				if ((counter < songs_urls.length - 1)) {
					counter = counter + 1;
					
					// Any exception from reset is swallowed, so loading goes on regardless.
					try {mediaPlayer.reset();} catch (Exception e) {}
						try {mediaPlayer.setDataSource(songs_urls[counter]);}
						catch (IllegalArgumentException e) {e.printStackTrace();}
						catch (SecurityException e) {e.printStackTrace();}
						catch (IllegalStateException e) {e.printStackTrace();} 
						catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}
					
					try {mediaPlayer.prepare();}
					catch (IllegalStateException e) {e.printStackTrace();} 
					catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}

					// Reached only when neither setDataSource nor prepare threw an IOException,
					// because those return.
					mediaPlayer.start();
					sb.setMax(mediaPlayer.getDuration());
					total = mediaPlayer.getDuration();
					textViewDuration.setText(milliSecondsToTimer(total));
					
				} else {
					// Wraps from the last track back to the first.
					counter = 0;
					try {mediaPlayer.reset();} catch (Exception e) {}
						try {mediaPlayer.setDataSource(songs_urls[counter]);}
						catch (IllegalArgumentException e) {e.printStackTrace();} 
						catch (SecurityException e) {e.printStackTrace();} 
						catch (IllegalStateException e) {e.printStackTrace();} 
						catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}
					
					try {mediaPlayer.prepare();}
					catch (IllegalStateException e) {e.printStackTrace();} 
					catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}

					mediaPlayer.start();
					sb.setMax(mediaPlayer.getDuration());
					total = mediaPlayer.getDuration();
					textViewDuration.setText(milliSecondsToTimer(total));
				}
				// Runs after either branch, so the pause icon shows only when loading did not
				// return early.
				btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
				// Same one-time guard as in the row click, for when next is the first action that
				// plays.
				if (updateSeekBarState == 1) {updateSeekBar.start(); updateSeekBarState = 2;}
				// counter is already the new index, so the label follows the loaded track.
				name.setText(titles[counter]);
				if (mInterstitialAd.isLoaded()) {
					  mInterstitialAd.show();
					  requestNewInterstitial();
					}
			}
		});

		btn_prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// At index 0 the else branch wraps to songs_urls.length - 1, which is 30 for 31
				// tracks.
				if (counter > 0) {
					counter = counter - 1;
					try {mediaPlayer.reset();} catch (Exception e) {}
						try {mediaPlayer.setDataSource(songs_urls[counter]);}
						catch (IllegalArgumentException e) {e.printStackTrace();} 
						catch (SecurityException e) {e.printStackTrace();} 
						catch (IllegalStateException e) {e.printStackTrace();} 
						catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}
					
					try {mediaPlayer.prepare();}
					catch (IllegalStateException e) {e.printStackTrace();} 
					catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}

					mediaPlayer.start();
					sb.setMax(mediaPlayer.getDuration());

					total = mediaPlayer.getDuration();

					textViewDuration.setText(milliSecondsToTimer(total));
				} 
				else
				{
					// Wraps from the first track to the last.
					counter = songs_urls.length - 1;
					try {mediaPlayer.reset();} catch (Exception e) {}
						try {mediaPlayer.setDataSource(songs_urls[counter]);}
						catch (IllegalArgumentException e) {e.printStackTrace();} 
						catch (SecurityException e) {e.printStackTrace();} 
						catch (IllegalStateException e) {e.printStackTrace();} 
						catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}
					
					try {mediaPlayer.prepare();}
					catch (IllegalStateException e) {e.printStackTrace();} 
					catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}

					mediaPlayer.start();
					
					sb.setMax(mediaPlayer.getDuration());

					total = mediaPlayer.getDuration();

					textViewDuration.setText(milliSecondsToTimer(total));
				}
				// Set after both branches, so an early IOException return leaves the play icon.
				btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
				if (updateSeekBarState == 1) {updateSeekBar.start(); updateSeekBarState = 2;}
				name.setText(titles[counter]);
				if (mInterstitialAd.isLoaded()) {
					  mInterstitialAd.show();
					  requestNewInterstitial();
					}
			}
		});
	
		// Toggles between pause and play for the track at counter, with no reset, so a paused
		// track resumes where it stopped.
		btn_play.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// While playing, the press pauses and keeps the position; otherwise the else
				// branch loads or resumes.
				if (mediaPlayer.isPlaying()) {
					btn_play.setBackgroundResource(android.R.drawable.ic_media_play);
					mediaPlayer.pause();


				} else {

					

					btn_play.setBackgroundResource(android.R.drawable.ic_media_pause);
  					// On a fresh Idle player this loads songs_urls[counter]. After a pause the
  					// player is not Idle, so setDataSource and then prepare throw
  					// IllegalStateException, which are caught and printed, and start below resumes
  					// from the paused position.
  					try {mediaPlayer.setDataSource(songs_urls[counter]);}
          			catch (IllegalArgumentException e) {e.printStackTrace();} 
          			catch (SecurityException e) {e.printStackTrace();} 
          			catch (IllegalStateException e) {e.printStackTrace();} 
					
          			catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}					
                   try {mediaPlayer.prepare();}
					catch (IllegalStateException e) {e.printStackTrace();}
					catch (IOException e) {e.printStackTrace(); btn_play.setBackgroundResource(android.R.drawable.ic_media_play); return;}
					
					// Starts a newly prepared track from the beginning, or resumes a paused one.
					mediaPlayer.start();
					// Re-reads the duration, so a resumed track keeps the same maximum and label.
					sb.setMax(mediaPlayer.getDuration());
					
					total = mediaPlayer.getDuration();
					textViewDuration.setText(milliSecondsToTimer(total));
					if(updateSeekBarState == 1)
					{
						updateSeekBar.start();
						updateSeekBarState = 2;
					}
					
				}

				// Runs on pause as well as play, setting the label again for the current index.
				name.setText(titles[counter]);
				// Pausing can also show an interstitial, since this check sits outside both
				// branches.
				if (mInterstitialAd.isLoaded()) {
					  mInterstitialAd.show();
					  requestNewInterstitial();
					}
			}
			
		});
		
		// With a one-second length and interval, onTick fires at start and onFinish one second
		// later, so the label refreshes about once per second.
		timer = new CountDownTimer(1000, 1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				// Shows the last polled or sought position, not a fresh query of the player.
				textViewCurrentTime.setText(milliSecondsToTimer(currentPosition));
				
			}
			
			@Override
			public void onFinish() {
				// Restarting here keeps the timer running until onBackPressed or onDestroy cancels it.
				timer.start();
				
			}
		};timer.start();
		
	}
	
	/**
	 * Splits milliseconds into hours, minutes and seconds; for 3725000 ms, hours = 1, the
	 * remainder 125000 gives minutes = 2 and seconds = 5, returning 1:2:05.
	 */
	public String milliSecondsToTimer(long milliseconds) {
		String finalTimerString = "";
		String secondsString = "";

		// Hours appear only when above zero, so 65000 ms gives 1:05.
		int hours = (int) (milliseconds / (1000 * 60 * 60));
		// The remainder is below 3600000, so it fits an int before the division by 60000.
		int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
		int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

		if (hours > 0) {
			finalTimerString = hours + ":";
		}

		// Only seconds are padded to two digits; minutes print as is, as in 1:2:05.
		if (seconds < 10) {
			secondsString = "0" + seconds;
		} else {
			secondsString = "" + seconds;
		}

		finalTimerString = finalTimerString + minutes + ":" + secondsString;

		return finalTimerString;
	}
			
	/**
	 * Stops playback and the label timer before the default back handling; the player is released
	 * later, in onDestroy.
	 */
	@Override
	public void onBackPressed() {
		
		mediaPlayer.stop();
		timer.cancel();
		
		super.onBackPressed();

	}

	@Override
	protected void onDestroy() {
		// Ends the self-restarting timer and the polling thread, then releases the player once the
		// thread no longer reads it.
		timer.cancel();
		updateSeekBar.interrupt();
		// join waits until run has returned, so release below cannot race a getCurrentPosition
		// call; for a thread never started, join returns at once.
		try {updateSeekBar.join();} catch (InterruptedException e) {e.printStackTrace();}
		// After release the player cannot be used again, which is why it comes after the timer and
		// thread are stopped.
		mediaPlayer.release();
		super.onDestroy();
	}
	/**
	 * Required by the View.OnClickListener interface the class declares; it does nothing, as each
	 * button has its own listener.
	 */
	@Override
	public void onClick(View v) {
		
	}
	
	 /**
	  * Builds a request with a test device entry and starts loading into mInterstitialAd. It is
	  * called at startup, after each show and on ad close.
	  */
	 private void requestNewInterstitial() {
		    AdRequest adRequest = new AdRequest.Builder()
		            .addTestDevice("YOUR_DEVICE_HASH")
		            .build();
		    mInterstitialAd.loadAd(adRequest);
		}
}
