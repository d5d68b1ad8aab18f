/*
 * Drives MainActivity under Robolectric and checks GameScreen2 through its fields and rendered
 * pixels: navigation by taps and keys, the exit dialog, map drag, messages, pause, exit clean-up
 * and a level played to the end. Menus load on other threads, so tests poll for a menu, and the
 * main looper is paused, so time there advances only through idle.
 */
package com.mirorix.jigsawpuzzlesrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.mirorix.jigsawpuzzlesrc.ads.AdFacade;
import com.mirorix.jigsawpuzzlesrc.board.BoardModel;
import com.mirorix.jigsawpuzzlesrc.config.PieceState;
import com.mirorix.jigsawpuzzlesrc.entity.CardPiece;
import com.mirorix.jigsawpuzzlesrc.entity.Effect;
import com.mirorix.jigsawpuzzlesrc.menu.MapMenu;
import com.mirorix.jigsawpuzzlesrc.menu.PuzzleMenu;
import com.mirorix.jigsawpuzzlesrc.menu.TitleMenu;

import org.loon.framework.android.game.core.geom.RectBox;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameScreen2Test {

	private ActivityController<MainActivity> controller;
	private GameScreen2 screen;

	@Before
	public void start() {
		// levels is static, so it is cleared here to keep unlocked levels from one test out of the
		// next.
		MapMenu.levels = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		screen = (GameScreen2) controller.get().getScreen();
		waitMenu(-1);
	}

	private void waitMenu(int id) {
		long end = System.currentTimeMillis() + 5000;
		// Waits at most 5 s for the screen to hold exactly this one menu and show it, then gives
		// the looper 100 ms.
		while (!(screen.menuId == id && screen.menus.size() == 1 && screen.menus.containsKey(id))) {
			assertTrue("menu " + id + " not entered", System.currentTimeMillis() < end);
			Thread.yield();
		}
		idle(100);
	}

	private void idle(long ms) {
		// Advances the paused main looper's clock, running posted work and frames due in that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Native graphics mode makes this draw real pixels into the 480x800 bitmap.
	 */
	private Bitmap shot() {
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		controller.get().getWindow().getDecorView().draw(new Canvas(b));
		return b;
	}

	/** Colours within the rounding of scaled and filtered drawing. */
	public static boolean near(int expected, int actual) {
		// Compares blue, green and red, skipping alpha, allowing 12 per channel: 0xFF1565C0 and
		// 0xFF1A60C8 differ by 5 in red, 5 in green and 8 in blue, so they match.
		for (int shift = 0; shift < 24; shift += 8) {
			if (Math.abs((expected >> shift & 255) - (actual >> shift & 255)) > 12) {
				return false;
			}
		}
		return true;
	}

	private void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, int x, int y) {
		// Event and down times are 0, and the event goes to the content view.
		controller.get().findViewById(android.R.id.content).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void key(int code) {
		// Sends only the down event, then runs posted work for 10 ms.
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		idle(10);
	}

	private static int band(Bitmap b, int top, int bottom, int color) {
		// Counts pixels close to color in rows top to bottom - 1 across the full width.
		int n = 0;
		for (int y = top; y < bottom; y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				n += near(color, b.getPixel(x, y)) ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void startShowsTitleMenuOverBackgroundAndCountsPlayTime() throws Exception {
		Bitmap b = shot();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(screen.menus.get(-1) instanceof TitleMenu);
		// The corner lies outside the picture and both buttons, 240, 250 inside the picture box
		// (40..440 by 100..400), and 150, 470 inside the start button.
		assertTrue(near(0xFF1A237E, b.getPixel(5, 790)));
		assertTrue(near(0xFF00897B, b.getPixel(240, 250)));
		assertTrue(near(0xFF1565C0, b.getPixel(150, 470)));
		int time = band(b, 0, 40, 0xFFFFFFFF);
		assertTrue(time > 0);
		// The timer runs on a real thread, not the looper, so this waits in real time for a tick
		// to change the digits.
		Thread.sleep(1100);
		assertNotEquals(time, band(shot(), 0, 40, 0xFFFFFFFF));
	}

	@Test
	public void tapOnStartEntersTheMapAndHidesTheBanner() {
		// Set first so the test shows that entering the map clears it.
		AdFacade.bannerShown = true;
		tap(240, 495);
		waitMenu(10);
		assertTrue(screen.menus.get(10) instanceof MapMenu);
		assertFalse(AdFacade.bannerShown);
		assertEquals(-1, screen.getPreviousMenuId());
	}

	@Test
	public void homeAsksBeforeExitAndBackLeadsTowardsTheTitle() {
		key(KeyEvent.KEYCODE_HOME);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
		// The negative answer must leave the screen open; the positive one closes it.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertFalse(screen.closed);
		key(KeyEvent.KEYCODE_HOME);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		assertTrue(screen.closed);
	}

	@Test
	public void backInTheMapReturnsToTheTitleAndHandleBackLeavesThePuzzleForTheMap() {
		tap(240, 495);
		waitMenu(10);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(-1, screen.menuId);
		assertTrue(screen.getMenu(-1) instanceof TitleMenu);
		// menuId is set directly to test handleBack from 23 and 24 without playing into them.
		screen.menuId = 23;
		screen.handleBack();
		waitMenu(10);
		screen.menuId = 24;
		screen.handleBack();
		waitMenu(10);
	}

	@Test
	public void dragOverTheMapOfMoreThanFivePxScrollsIt() {
		tap(240, 495);
		waitMenu(10);
		touch(MotionEvent.ACTION_DOWN, 240, 650);
		// A 5 px move leaves the map still; the next move, 15 px from the down point, leaves
		// scrollX at 10.
		touch(MotionEvent.ACTION_MOVE, 235, 650);
		assertEquals(0, screen.getMenu(10).scrollX);
		touch(MotionEvent.ACTION_MOVE, 225, 650);
		assertEquals(10, screen.getMenu(10).scrollX);
	}

	@Test
	public void messageShowsCentredAboveTheBottomUntilItsTtlEnds() {
		screen.addMessage("Well done");
		idle(100);
		assertTrue(band(shot(), 600, 640, 0xFFFFFF00) > 0);
		// Messages live MESSAGE_TTL ticks, which on the looper's clock last between 2.6 and 3.2 s
		// here.
		idle(2500);
		assertTrue(band(shot(), 600, 640, 0xFFFFFF00) > 0);
		idle(600);
		assertEquals(0, band(shot(), 600, 640, 0xFFFFFF00));
		assertTrue(screen.messages.isEmpty());
	}

	@Test
	public void pauseStopsUpdatesAndDrawsUntilResume() {
		controller.pause();
		screen.addMessage("paused");
		idle(1000);
		// While paused the ttl stays at its start and the corner isn't drawn, so both updates and
		// drawing stop.
		assertEquals(Effect.MESSAGE_TTL, screen.messages.get(0).ttl);
		assertFalse(near(0xFF1A237E, shot().getPixel(5, 790)));
		controller.resume();
		idle(1000);
		assertTrue(screen.messages.get(0).ttl < Effect.MESSAGE_TTL);
		assertTrue(near(0xFF1A237E, shot().getPixel(5, 790)));
	}

	@Test
	public void exitClosesTheScreenStopsTheStageAndDisposesAudio() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		AudioEngine.getInstance().playMusic("bg_map0.ogg");
		assertTrue(AudioEngine.getInstance().music.isPlaying());
		// The exit button; after it music is released, nothing is drawn and messages stop ageing.
		tap(240, 605);
		assertTrue(screen.closed);
		assertEquals(null, AudioEngine.getInstance().music);
		assertFalse(near(0xFF1A237E, shot().getPixel(5, 790)));
		screen.messages.add(new Effect("after"));
		idle(1000);
		assertEquals(Effect.MESSAGE_TTL, screen.messages.get(0).ttl);
		tap(240, 495);
		// A tap on the start box after closing doesn't navigate, so menuId stays 2.
		assertEquals(2, screen.menuId);
		Thread.sleep(200);
		// No thread named StageManager may remain, which shows the stage timer was cancelled.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			assertNotEquals("StageManager", t.getName());
		}
	}

	@Test
	public void mapShowsLevelOneOpenAndTheRestLocked() {
		tap(240, 495);
		waitMenu(10);
		Bitmap b = shot();
		// 110, 370 falls in level one's tile and 270, 370 in level two's, which is locked and may
		// show one of three colours.
		assertTrue(near(0xFFE53935, b.getPixel(110, 370)));
		assertTrue(near(0xFF424242, b.getPixel(270, 370)) || near(0xFF616161, b.getPixel(270, 370))
				|| near(0xFF757575, b.getPixel(270, 370)));
		// Tapping a locked tile keeps the map.
		tap(270, 370);
		idle(100);
		assertEquals(10, screen.menuId);
		tap(110, 370);
		waitMenu(23);
		assertEquals(1, ((PuzzleMenu) screen.getMenu(23)).board.getLevelIndex().index);
	}

	private void tapCenter(RectBox box) {
		tap((int) (box.x + box.getWidth() / 2), (int) (box.y + box.getHeight() / 2));
	}

	@Test
	public void puzzlePlacedRightCompletesTheLevelAndOpensTheNext() {
		tap(240, 495);
		waitMenu(10);
		tap(110, 370);
		waitMenu(23);
		BoardModel board = ((PuzzleMenu) screen.getMenu(23)).board;
		tapCenter(board.getSlotBoxes()[0]);
		CardPiece card = board.getSelectedCard();
		// The cell one row down, wrapping at 3, is never this piece's home.
		CardPiece wrong = board.getCards()[(card.gridRow + 1) % 3][card.gridCol];
		tapCenter(wrong.getBox());
		assertFalse(wrong.solved);
		assertTrue(board.getHandCards().contains(card));
		// Each round selects slot 0 and taps that piece's own box, its home cell, until the hand
		// is empty.
		while (!board.getHandCards().isEmpty()) {
			tapCenter(board.getSlotBoxes()[0]);
			tapCenter(board.getSelectedCard().getBox());
			idle(100);
		}
		assertTrue(PieceState.isDone(MapMenu.levels[0]));
		assertEquals("20+99", screen.messages.get(0).text);
		assertTrue(band(shot(), 600, 640, 0xFFFFFF00) > 0);
		// The map button's box at 480x800.
		tapCenter(new RectBox(20, 710, 120, 60));
		waitMenu(10);
		assertTrue(PieceState.isIdle(MapMenu.levels[1]));
		// Level two's tile now shows a colour outside the three the locked check allowed.
		assertTrue(near(0xFFFB8C00, shot().getPixel(270, 370)));
	}
}
