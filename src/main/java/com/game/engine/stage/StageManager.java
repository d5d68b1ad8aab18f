/*
 * Runs one shared daemon timer that ticks every added stage, first after 1000 ms and then every
 * 1000 ms at a fixed rate, on a thread named StageManager. The timer starts on the first addStage,
 * and destroy cancels it and drops all stages, so a later addStage starts a fresh one.
 */
package com.game.engine.stage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/** Ticks every stage once a second on its own thread. */
public class StageManager {

	private static final StageManager instance = new StageManager();

	private final List<Stage> stages = new CopyOnWriteArrayList<Stage>();
	private Timer timer;

	public static StageManager getInstance() {
		return instance;
	}

	public synchronized void addStage(Stage stage) {
		stages.add(stage);
		if (timer == null) {
			timer = new Timer("StageManager", true);
			timer.scheduleAtFixedRate(new TimerTask() {
				public void run() {
					for (Stage s : stages) {
						s.tick();
					}
				}
			}, 1000, 1000);
		}
	}

	public synchronized void destroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		stages.clear();
	}
}
