/*
 * Keeps the music and effects flags stored on a PuzzleLevel in step with the shared AudioEngine.
 * applyAudioSettings pushes both flags to the engine at once. Each toggle method flips one flag,
 * pushes it and returns the new value. Turning music on also starts a randomly chosen background
 * track through playMusic.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.gameengine.core.common.GameUtils;
import com.mirorix.jigsawpuzzlesrc.AudioEngine;
import com.mirorix.jigsawpuzzlesrc.model.PuzzleLevel;

public class AudioControl {

    public static void applyAudioSettings(PuzzleLevel level) {
        AudioEngine.getInstance().setMusicEnabled(level.musicOn);
        AudioEngine.getInstance().setEffectsEnabled(level.effectsOn);
    }

    public static boolean toggleMusic(PuzzleLevel level) {
        level.musicOn = !level.musicOn;
        AudioEngine.getInstance().setMusicEnabled(level.musicOn);

        // The engine is told music is enabled before a track starts, so the new track is not
        // played while music is still switched off.
        if (level.musicOn) {
            playRandomMusic();
        } else {
            AudioEngine.getInstance().stopMusic();
        }

        return level.musicOn;
    }


    public static void playMusic(String music) {
        AudioEngine.getInstance().stopMusic();
        // GameUtils.sleep(400) blocks the calling thread between stopping the old track and
        // starting the new one, so every caller of playMusic waits for it.
        GameUtils.sleep(400);
        AudioEngine.getInstance().playMusic(music);
    }

    public static void playRandomMusic() {
        // These are two separate draws. If randomChance(40) succeeds 40 times in 100, bg_map0
        // plays 40% of the time, bg_map2 plays 0.6 × 0.4 = 24%, and bg_map1 plays the remaining
        // 36%.
        if (GameUtils.randomChance(40)) {
            playMusic("bg_map0.ogg");
        } else if (GameUtils.randomChance(40)) {
            playMusic("bg_map2.ogg");
        } else {
            playMusic("bg_map1.ogg");
        }
    }

    public static boolean toggleEffects(PuzzleLevel level) {
        level.effectsOn = !level.effectsOn;
        AudioEngine.getInstance().setEffectsEnabled(level.effectsOn);
        return level.effectsOn;
    }
}
