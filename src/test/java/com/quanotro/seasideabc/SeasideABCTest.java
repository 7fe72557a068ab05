/*
 * Drives the SeasideABC activity in Robolectric to check the alphabet app. Each test starts it
 * through the package's launcher intent and works the real views with performClick. It then checks
 * the requested orientation, which drawable is shown and which buttons exist. Sounds are checked
 * by reading the private soundPool field by reflection and counting the shadow's playbacks for
 * each raw resource. The letter and sample lists drive both the navigation loop and the sound
 * counts.
 */
package com.quanotro.seasideabc;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.admob.android.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SeasideABCTest {
	/**
	 * Order the forward button steps through, from the first letter screen to the last.
	 */
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
	/**
	 * Letters taken to have an R.raw sample; the others are expected to have none, as the final
	 * test shows for b.
	 */
	private static final String SAMPLED = "acdfghjprvwy";

	/** Starts the activity as the host does, through the manifest's launcher entry. */
	private static SeasideABC launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quanotro.seasideabc");
		assertEquals(SeasideABC.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(SeasideABC.class, launcher).setup().get();
	}

	/**
	 * Reads the R field named by the letter, so resource(R.raw.class, 'w') gives R.raw.w.
	 */
	private static int resource(Class<?> type, char letter) {
		return ReflectionHelpers.getStaticField(type, String.valueOf(letter));
	}

	private static SoundPool sounds(SeasideABC activity) {
		return ReflectionHelpers.getField(activity, "soundPool");
	}

	@Test
	public void launchShowsTheMainScreenInPortraitWithoutTitle() {
		SeasideABC activity = launch();
		// A dialog must have been created during launch but must not be showing once setup
		// returns.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(activity.findViewById(R.id.ImageView02).isClickable());
		assertEquals(activity.getString(R.string.to_begin),
				((TextView) activity.findViewById(R.id.TextView02)).getText().toString());
		assertTrue(activity.findViewById(R.id.ad) instanceof AdView);
	}

	private static void assertLetterScreen(SeasideABC activity, char letter) {
		assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		ImageButton picture = activity.findViewById(R.id.ImageButton01);
		// Two loads of one resource give different Drawable objects but share a constant state, so
		// identity of that state proves the same picture.
		assertSame(activity.getDrawable(resource(R.drawable.class, letter)).getConstantState(),
				picture.getDrawable().getConstantState());
	}

	@Test
	public void beginStepsBackAndForwardThroughEveryLetterThenHome() {
		SeasideABC activity = launch();
		activity.findViewById(R.id.ImageView02).performClick();
		// The first letter screen has no back button, so the lookup gives null.
		assertNull(activity.findViewById(R.id.btnback));
		for (int i = 0; i < LETTERS.length(); i++) {
			assertLetterScreen(activity, LETTERS.charAt(i));
			// Every letter after the first takes a back then forward round trip, so each boundary
			// is checked in both directions.
			if (i > 0) {
				activity.findViewById(R.id.btnback).performClick();
				assertLetterScreen(activity, LETTERS.charAt(i - 1));
				activity.findViewById(R.id.btnforward).performClick();
				assertLetterScreen(activity, LETTERS.charAt(i));
			}
			if (i < LETTERS.length() - 1) {
				activity.findViewById(R.id.btnforward).performClick();
			}
		}
		// The last screen, z, has no forward button.
		assertNull(activity.findViewById(R.id.btnforward));
		activity.findViewById(R.id.goreturn).performClick();
		assertEquals(SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(activity.findViewById(R.id.ad) instanceof AdView);
	}

	@Test
	public void eachLetterPicturePlaysOnlyItsOwnSampleOnce() {
		SeasideABC activity = launch();
		SoundPool sounds = sounds(activity);
		ShadowSoundPool pool = shadowOf(sounds);
		// Opens the first letter screen directly; the view argument is not needed for that.
		activity.showa(null);
		for (char letter : LETTERS.toCharArray()) {
			activity.findViewById(R.id.ImageButton01).performClick();
			for (char sampled : SAMPLED.toCharArray()) {
				List<ShadowSoundPool.Playback> plays = pool.getResourcePlaybacks(resource(R.raw.class, sampled));
				// Playbacks add up across the loop, so at d the samples a, c and d have one each
				// and f onward none.
				assertEquals(sampled <= letter ? 1 : 0, plays.size());
				plays.forEach(play -> assertEquals(0, play.loop));
			}
			if (letter != 'z') {
				activity.findViewById(R.id.btnforward).performClick();
			}
		}
		// Destroying the activity must release its sound pool, seen in the player state field.
		ReflectionHelpers.callInstanceMethod(activity, "performDestroy");
		assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) ReflectionHelpers.getField(sounds, "mState"));
	}

	@Test
	public void playAmbienceLoopsTheMappedSample() {
		SeasideABC activity = launch();
		activity.playAmbience(SeasideABC.SOUND_W);
		List<ShadowSoundPool.Playback> plays = shadowOf(sounds(activity)).getResourcePlaybacks(R.raw.w);
		assertEquals(1, plays.size());
		// A loop value of -1 makes SoundPool repeat the sample until stopped.
		assertEquals(-1, plays.get(0).loop);
	}

	@Test(expected = NullPointerException.class)
	public void playSoundOfALetterWithoutSampleThrows() {
		launch().playSound(SeasideABC.SOUND_B);
	}
}
