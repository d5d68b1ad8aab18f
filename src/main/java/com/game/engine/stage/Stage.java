/*
 * Holds tasks that StageManager's timer thread ticks while the render side draws them every frame;
 * pausing stops only the ticks, so tasks keep drawing their last state.
 */
package com.game.engine.stage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.loon.framework.android.game.core.graphics.opengl.GLEx;

/** Tasks that StageManager ticks once a second while the stage isn't paused, drawn over the menu. */
public class Stage {

	public interface Task {
		void tick();

		void draw(GLEx g);
	}

	private final List<Task> tasks = new CopyOnWriteArrayList<Task>();
	/**
	 * volatile because setPaused and the timer thread's tick run on different threads.
	 */
	private volatile boolean paused;

	public void addTask(Task task) {
		tasks.add(task);
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	void tick() {
		if (!paused) {
			for (Task task : tasks) {
				task.tick();
			}
		}
	}

	public void draw(GLEx g) {
		for (Task task : tasks) {
			task.draw(g);
		}
	}
}
