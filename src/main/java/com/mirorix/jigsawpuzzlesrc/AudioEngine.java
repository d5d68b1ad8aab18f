/*
 * Plays one looping music track at a time from assets/music/ through a single MediaPlayer held in
 * music, which is null whenever nothing plays. playMusic stops the old player before opening the
 * new one, and stopMusic stops, releases and forgets it; both lock the instance, so calls from
 * different threads don't interleave.
 */
package com.mirorix.jigsawpuzzlesrc;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.game.engine.util.GameLog;

import java.io.IOException;

import org.loon.framework.android.game.core.LSystem;

/** Music from assets/music/ on Android's MediaPlayer. */
public class AudioEngine {

	private static final AudioEngine instance = new AudioEngine();

	private boolean musicEnabled = true;
	private boolean effectsEnabled = true;
	MediaPlayer music;

	public static AudioEngine getInstance() {
		return instance;
	}

	public void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public void setEffectsEnabled(boolean enabled) {
		effectsEnabled = enabled;
	}

	/** Loops assets/music/name while music is enabled. */
	public synchronized void playMusic(String name) {
		if (!musicEnabled) {
			return;
		}
		stopMusic();
		// The descriptor closes when the block ends; a failed open is only logged, leaving music
		// null because stopMusic already cleared it.
		try (AssetFileDescriptor fd = LSystem.getActivity().getAssets().openFd("music/" + name)) {
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.setLooping(true);
			player.prepare();
			player.start();
			music = player;
		} catch (IOException e) {
			GameLog.error("music " + name + " " + e);
		}
	}

	public synchronized void stopMusic() {
		if (music != null) {
			music.stop();
			music.release();
			music = null;
		}
	}

	public void dispose() {
		stopMusic();
	}
}
