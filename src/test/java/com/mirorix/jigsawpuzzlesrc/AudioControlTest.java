/*
 * Checks AudioControl's toggles against AudioEngine's player in one run: toggling music starts a
 * looping track and toggling again stops it, toggling effects leaves musicOn off, and
 * applyAudioSettings decides whether later play calls make a player.
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mirorix.jigsawpuzzlesrc.config.AudioControl;
import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.loon.framework.android.game.core.LSystem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AudioControlTest {

	@Test
	public void toggleMusicPlaysARandomTrackOnAndStopsItOff() {
		// LSystem needs an activity so AudioEngine can open assets.
		LSystem.setActivity(Robolectric.buildActivity(Activity.class).create().get());
		// Gives every data source a 1000 ms length, so Robolectric's shadow player can prepare and
		// play it.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		PuzzleLevel level = new PuzzleLevel(1);

		assertTrue(AudioControl.toggleMusic(level));
		assertTrue(AudioEngine.getInstance().music.isPlaying());
		assertTrue(AudioEngine.getInstance().music.isLooping());
		assertFalse(AudioControl.toggleMusic(level));
		assertEquals(null, AudioEngine.getInstance().music);

		assertTrue(AudioControl.toggleEffects(level));
		assertFalse(level.musicOn);

		// With musicOn false, the next playMusic leaves music null.
		AudioControl.applyAudioSettings(level);
		AudioControl.playMusic("bg_map1.ogg");
		assertEquals(null, AudioEngine.getInstance().music);
		level.musicOn = true;
		AudioControl.applyAudioSettings(level);
		AudioControl.playRandomMusic();
		assertTrue(AudioEngine.getInstance().music.isPlaying());
	}
}
