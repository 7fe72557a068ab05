/*
 * Runs an alphabet activity: each show handler swaps the content view to one letter's layout, and
 * each play handler plays a short clip through one shared SoundPool. onCreate must run initSounds
 * before any play call, because playSound and playAmbience read soundPool and soundPoolMap, which
 * initSounds fills with SoundPool IDs for twelve letter clips keyed by the SOUND_ constants. The A
 * page switches the screen to landscape, and only returnhome switches it back to portrait.
 * onDestroy releases the pool.
 */
package com.quanotro.seasideabc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.HashMap;

public class SeasideABC extends Activity {
	
	/**
	 * Letter keys 1 through 26, used as keys into soundPoolMap; they are not SoundPool IDs, which
	 * load assigns.
	 */
	public static final int SOUND_A = 1;
	public static final int SOUND_B = 2;
	public static final int SOUND_C = 3;
	public static final int SOUND_D = 4;
	public static final int SOUND_E = 5;
	public static final int SOUND_F = 6;
	public static final int SOUND_G = 7;
	public static final int SOUND_H = 8;
	public static final int SOUND_I = 9;
	public static final int SOUND_J = 10;
	public static final int SOUND_K = 11;
	public static final int SOUND_L = 12;
	public static final int SOUND_M = 13;
	public static final int SOUND_N = 14;
	public static final int SOUND_O = 15;
	public static final int SOUND_P = 16;
	public static final int SOUND_Q = 17;
	public static final int SOUND_R = 18;
	public static final int SOUND_S = 19;
	public static final int SOUND_T = 20;
	public static final int SOUND_U = 21;
	public static final int SOUND_V = 22;
	public static final int SOUND_W = 23;
	public static final int SOUND_X = 24;
	public static final int SOUND_Y = 25;
	public static final int SOUND_Z = 26;

	
	private SoundPool soundPool;
	/**
	 * Maps a SOUND_ constant to the ID returned by SoundPool.load; only the letters loaded in
	 * initSounds have an entry.
	 */
	private HashMap<Integer, Integer> soundPoolMap;
	
	private ProgressDialog pd;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		pd = ProgressDialog.show(this, "", "Loading. Please wait...", true);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		setContentView(R.layout.main);
		initSounds();
		pd.dismiss();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pool's native resources; soundPool cannot play anything after this.
		soundPool.release();
	}
	
	/**
	 * Restores portrait, undoing the landscape set by showa, and shows the main layout again. The
	 * View parameter matches the signature Android needs for click handlers named in layout XML.
	 */
	public void returnhome(View theScreen)
	{
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		setContentView(R.layout.main);
	}
	public void showa (View theScreen)
	{
		// Only this page forces landscape; the other letter pages keep whatever orientation is
		// current, so landscape lasts from here until returnhome.
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
		setContentView(R.layout.a);
	}
	public void showb (View theScreen)
	{
		setContentView(R.layout.b);
	}
	public void showc (View theScreen)
	{
		setContentView(R.layout.c);
	}
	public void showd (View theScreen)
	{
		setContentView(R.layout.d);
	}
	public void showe (View theScreen)
	{
		setContentView(R.layout.e);
	}
	public void showf (View theScreen)
	{
		setContentView(R.layout.f);
	}
	public void showg (View theScreen)
	{
		setContentView(R.layout.g);
	}
	public void showh (View theScreen)
	{
		setContentView(R.layout.h);
	}
	public void showi (View theScreen)
	{
		setContentView(R.layout.i);
	}
	public void showj (View theScreen)
	{
		setContentView(R.layout.j);
	}
	public void showk (View theScreen)
	{
		setContentView(R.layout.k);
	}
	public void showl (View theScreen)
	{
		setContentView(R.layout.l);
	}
	public void showm (View theScreen)
	{
		setContentView(R.layout.m);
	}
	public void shown (View theScreen)
	{
		setContentView(R.layout.n);
	}
	public void showo (View theScreen)
	{
		setContentView(R.layout.o);
	}
	public void showp (View theScreen)
	{
		setContentView(R.layout.p);
	}
	public void showq (View theScreen)
	{
		setContentView(R.layout.q);
	}
	public void showr (View theScreen)
	{
		setContentView(R.layout.r);
	}
	public void shows (View theScreen)
	{
		setContentView(R.layout.s);
	}
	public void showt (View theScreen)
	{
		setContentView(R.layout.t);
	}
	public void showu (View theScreen)
	{
		setContentView(R.layout.u);
	}
	public void showv (View theScreen)
	{
		setContentView(R.layout.v);
	}
	public void showw (View theScreen)
	{
		setContentView(R.layout.w);
	}
	public void showx (View theScreen)
	{
		setContentView(R.layout.x);
	}
	public void showy (View theScreen)
	{
		setContentView(R.layout.y);
	}
	public void showz (View theScreen)
	{
		setContentView(R.layout.z);
	}
	public void playa (View theScreen)
	{
		playSound(SOUND_A);
	}
	/**
	 * Empty: initSounds loads no clip for B, so there is nothing to play.
	 */
	public void playb (View theScreen)
	{
	}
	public void playc (View theScreen)
	{
		playSound(SOUND_C);
	}
	public void playd (View theScreen)
	{
		playSound(SOUND_D);
	}
	public void playe (View theScreen)
	{
	}
	public void playf (View theScreen)
	{
		playSound(SOUND_F);
	}
	public void playg (View theScreen)
	{
		playSound(SOUND_G);
	}
	public void playh (View theScreen)
	{
		playSound(SOUND_H);
	}
	public void playi (View theScreen)
	{
	}
	public void playj (View theScreen)
	{
		playSound(SOUND_J);
	}
	public void playk (View theScreen)
	{
	}
	public void playl (View theScreen)
	{
	}
	public void playm (View theScreen)
	{
	}
	public void playn (View theScreen)
	{
	}
	public void playo (View theScreen)
	{
	}
	public void playp (View theScreen)
	{
		playSound(SOUND_P);
	}
	public void playq (View theScreen)
	{
	}
	public void playr (View theScreen)
	{
		playSound(SOUND_R);
	}
	public void plays (View theScreen)
	{
	}
	public void playt (View theScreen)
	{
	}
	public void playu (View theScreen)
	{
	}
	public void playv (View theScreen)
	{
		playSound(SOUND_V);
	}
	public void playw (View theScreen)
	{
		playSound(SOUND_W);
	}
	public void playx (View theScreen)
	{
	}
	public void playy (View theScreen)
	{
		playSound(SOUND_Y);
	}
	public void playz (View theScreen)
	{
	}
	private void initSounds() {
		 // Allows at most four clips to play at once on the music stream; 100 is the sample-rate
		 // conversion quality.
		 soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		 soundPoolMap = new HashMap<Integer, Integer>();
		 // load returns the ID at once and decodes the file in the background; its last argument
		 // is the priority passed to load.
		 soundPoolMap.put(SOUND_A, soundPool.load(this.getBaseContext(), R.raw.a, 1));
		 soundPoolMap.put(SOUND_C, soundPool.load(this.getBaseContext(), R.raw.c, 3));
		 soundPoolMap.put(SOUND_D, soundPool.load(this.getBaseContext(), R.raw.d, 4));
		 soundPoolMap.put(SOUND_F, soundPool.load(this.getBaseContext(), R.raw.f, 6));
		 soundPoolMap.put(SOUND_G, soundPool.load(this.getBaseContext(), R.raw.g, 7));
		 soundPoolMap.put(SOUND_H, soundPool.load(this.getBaseContext(), R.raw.h, 8));
		 soundPoolMap.put(SOUND_J, soundPool.load(this.getBaseContext(), R.raw.j, 10));
		 soundPoolMap.put(SOUND_P, soundPool.load(this.getBaseContext(), R.raw.p, 16));
		 soundPoolMap.put(SOUND_R, soundPool.load(this.getBaseContext(), R.raw.r, 18));
		 soundPoolMap.put(SOUND_V, soundPool.load(this.getBaseContext(), R.raw.v, 22));
		 soundPoolMap.put(SOUND_W, soundPool.load(this.getBaseContext(), R.raw.w, 23));
		 soundPoolMap.put(SOUND_Y, soundPool.load(this.getBaseContext(), R.raw.y, 25));	 
   }
		
	 public void playSound(int sound) {
		 AudioManager mgr = (AudioManager)this.getBaseContext().getSystemService(Context.AUDIO_SERVICE);
		 // getStreamVolume returns the current music volume index as an int, and it is used here
		 // as both the left and the right volume.
		 float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
				 // Priority 1, loop 0 means play once, and rate 1f is normal speed. Each call
				 // starts a new stream, so with four already playing the pool stops one to make
				 // room.
				 soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, 0, 1f);
	 }
	 
	 /**
	  * Same as playSound except for the loop count, so the stream plays until it is stopped or the
	  * pool is released; the stream ID that play returns is not kept.
	  */
	 public void playAmbience(int sound) {
		 AudioManager mgr = (AudioManager)this.getBaseContext().getSystemService(Context.AUDIO_SERVICE);
		 float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		 // Loops the sound indefinitely
				 soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, -1, 1f);
	 }
}
