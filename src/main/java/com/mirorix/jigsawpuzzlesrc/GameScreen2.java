/*
 * Hosts a game screen that keeps a table of menus keyed by integer id, shows the one whose id is
 * in menuId, and routes timer ticks, drawing, touches and keys to it. switchMenu starts a
 * PuzzleLoadThread for every id except 2. enterMenu unloads the target, records the previous id,
 * sets menuId and destroys the other menus. getMenu builds menus lazily through createMenu and
 * caches the last one in currentMenu. Short messages from addMessage count down on timer actions
 * and are drawn stacked above 80% of the screen height, while closing or pausing sets closed or
 * active, which gates every update and draw.
 */
package com.mirorix.jigsawpuzzlesrc;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.game.engine.cache.ImageCache;
import com.game.engine.res.ResourceManager;
import com.game.engine.stage.Stage;
import com.game.engine.stage.StageManager;
import com.game.engine.ui.BaseMenu;
import com.game.engine.util.DialogUtils;
import com.game.engine.util.GameLog;
import com.game.engine.util.ResUtils;
import com.game.engine.util.ScreenConfig;
import com.mirorix.jigsawpuzzlesrc.ads.AdFacade;
import com.mirorix.jigsawpuzzlesrc.entity.Effect;
import com.mirorix.jigsawpuzzlesrc.menu.MapMenu;
import com.mirorix.jigsawpuzzlesrc.menu.PuzzleMenu;
import com.mirorix.jigsawpuzzlesrc.menu.TitleMenu;
import com.mirorix.jigsawpuzzlesrc.tasks.GameTimerTask;
import com.mirorix.jigsawpuzzlesrc.tasks.PuzzleLoadThread;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.loon.framework.android.game.core.LSystem;
import org.loon.framework.android.game.core.graphics.LFont;
import org.loon.framework.android.game.core.graphics.Screen;
import org.loon.framework.android.game.core.graphics.opengl.GLColor;
import org.loon.framework.android.game.core.graphics.opengl.GLEx;
import org.loon.framework.android.game.core.graphics.opengl.GLLoader;
import org.loon.framework.android.game.core.graphics.opengl.LTexture;
import org.loon.framework.android.game.core.input.LKey;
import org.loon.framework.android.game.core.input.LTouch;
import org.loon.framework.android.game.core.input.LTransition;
import org.loon.framework.android.game.core.timer.LTimer;
import org.loon.framework.android.game.core.timer.LTimerContext;

public class GameScreen2 extends Screen implements DialogInterface.OnClickListener {

	protected int originX;
	protected int originY;
	protected LTexture backgroundTexture;
	protected LTimer timer;
	protected Stage stage;
	protected Hashtable menus;
	protected BaseMenu currentMenu;
	/**
	 * -2 is the idle value that isIdle checks; onLoad leaves it by asking for menu -1 through
	 * switchMenu.
	 */
	protected int menuId = -2;
	protected int previousMenuId = -1;
	protected LFont font = LFont.getFont(25);
	protected List<Effect> messages;
	protected boolean closed = false;
	protected boolean antiAlias = true;
	private boolean suspended = false;

	public void setAntiAlias(boolean antiAlias) {
		this.antiAlias = antiAlias;
	}

	/** 是否闲置中 */
	public boolean isIdle() {
		return menuId == -2;
	}

	public void addMessage(String text) {
		messages.add(new Effect(text));
	}

	/**
	 * 进入指定界面
	 */
	public void switchMenu(int menuId) {

		// Asking for the current id returns at once, so repeated hits on the current menu start no
		// load thread.
		if (menuId == this.menuId) {
			return;
		}
		if (menuId == 2) {
			// menuId is set to 2 before exitGame, and getMenu(2) returns null, so no menu is
			// updated or drawn afterwards.
			this.menuId = menuId;
			exitGame();
		} else {
			GameLog.info("switch menu=" + menuId);
			// menuId is not changed here; the current menu stays shown until enterMenu sets the
			// new id.
			new PuzzleLoadThread(this, menuId).start();
			AdFacade.hideBanner();
			if (menuId == 10) {
				AdFacade.updateAdState();
			}
		}

	}

	public void enterMenu(int id) {
		// getMenu inside unloadMenu creates the target when the table lacks it, so the target is
		// stopped and unloaded, ending in state 2, before it becomes current.
		unloadMenu(id);
		this.previousMenuId = this.menuId;
		System.gc();
		this.menuId = id;
		// This runs after menuId is updated, so the new menu is kept and the previous one is
		// destroyed and removed.
		removeUnusedMenus();
	}

	public int getPreviousMenuId() {
		return this.previousMenuId;
	}

	public void unloadMenu(int id) {
		final BaseMenu m = getMenu(id);

		if (m != null) {

			// The stage stays paused while the menu is stopped and unloaded; state 2 at the end is
			// what alter needs before it updates a transitional menu.
			stage.setPaused(true);
			m.setState(1);
			m.stop();
			m.unload();
			m.setState(2);
			stage.setPaused(false);

		}
		

	}

	public void setOrigin(int x, int y) {
		originX = x;
		originY = y;
	}

	public void onLoad() {

		try {
			// Exceptions are only logged, so a failure part way leaves the later fields unset and
			// no first menu requested.
			ResourceManager.releaseAll();
			menus = new Hashtable();
			messages = new ArrayList<Effect>();
			stage = new Stage();

			stage.addTask(new GameTimerTask(this));
			// alter does its work only on calls where this timer fires.
			timer = new LTimer(100);

			StageManager.getInstance().addStage(stage);
			loadBackground();
			switchMenu(-1);
			
			
		} catch (Exception e) {
			GameLog.info("onload error " + e.toString());
		}

	}

	public void loadBackground() {

		backgroundTexture = ResUtils.loadTexture("ui/backgroud.jpg");
		this.setBackground(backgroundTexture);

	}

	public void addMenu(final BaseMenu menu) {
		menus.put(menu.id, menu);
	}

	public void onFocusChanged(boolean hasWindowFocus) {
	}

	public void onShow() {
	}

	public void onHide() {
	}

	
	
	
	public void alter(LTimerContext c) {
		if(closed){
			return;
		}
		if (!active) {
			return;
		}
		if (timer.action(c)) {
			final BaseMenu m = getMenu(this.menuId);

			long delay = timer.getDelay();
			long tick = c.getTimeSinceLastUpdate();

			// The step is the smaller of delay and elapsed time: delay 100 with 250 elapsed gives
			// 100, with 40 elapsed gives 40.
			long time = delay > tick ? tick : delay;

			if (m != null) {
				// A transitional menu updates only in state 2; any other menu updates on every
				// timer action.
				if (m.isTransitional()) {
					if (m.getState() == 2) {
						m.update(time);
					}
				} else {
					m.update(time);
				}
			}
			
			// Each action drops a positive ttl by one and removes the message at 0; i-- keeps the
			// element that shifts into slot i from being skipped, and a negative ttl never
			// changes.
			for (int i = 0; i < messages.size(); i++) {
				final Effect msg = messages.get(i);
				if (msg.ttl > 0) {
					msg.ttl--;
				}
				if (msg.ttl == 0) {
					messages.remove(i);
					i--;
				}
			}
			
		}
	}

	public void draw(GLEx g) {


		if (this.closed) {
			return;
		}
		if (!active) {
			return;
		}
		
		g.setAntiAlias(antiAlias);
		try {

			final BaseMenu menu = getMenu(this.menuId);

			if (menu != null) {
				if (menu.isDrawable()) {
					menu.draw(g);
				}
				// The stage is drawn whenever a menu exists, even when the menu itself is not
				// drawable; a draw exception is logged and the messages below still appear.
				stage.draw(g);
			}

		} catch (Exception e) {
			GameLog.error("draw error " + e.toString());
			e.printStackTrace();
		}

		if (messages.size() > 0) {
			float startY = ScreenConfig.HEIGHT * 0.8f;
			int offsetY = font.getHeight() + 2;

			int screenWidth = ScreenConfig.WIDTH;
			g.save();
			g.setFont(font);
			g.setColor(GLColor.yellow);
			for (int i = 0; i < messages.size(); i++) {
				Effect m = messages.get(i);

				int textWidth = font.stringWidth(m.text);

				
				// Messages stack upward with the last one lowest: height 800 gives startY 640, and
				// with offsetY 27 and three messages they sit at 559, 586 and 613.
				float y = startY - offsetY * (messages.size() - i);

				// The text is centered: width 480 and text 100 give x 190.
				int x = (screenWidth - textWidth) / 2;

				g.drawString(m.text, x, y);

			}
			g.restore();
		}
		

	}

	/**
	 * 处理后退事件
	 */
	public void handleBack() {
		GameLog.info("curmenu=" + this.menuId);
		// Back from menu -1 exits, from 23 or 24 returns to 10, and from any other menu returns to
		// -1.
		if (this.menuId == -1) {
			exitGame();
		} else if (this.menuId == 23) {
			switchMenu(10);
		} else if (this.menuId == 24) {
			switchMenu(10);
		} else {
			switchMenu(-1);
		}
	}

	/**
	 * 创建自定菜单
	 */
	public void createMenu(int i) {
		// Only ids -1, 10 and 23 create a menu; any other id adds nothing.
		if (i == -1) {
			addMenu(new TitleMenu());
		} else if (i == 10) {
			addMenu(new MapMenu());
		} else if (i == 23) {
			addMenu(new PuzzleMenu(this));
		}
	}

	/**
	 * 获取指定菜单
	 */
	public BaseMenu getMenu(int i) {
		if (i == 2) {
			return null;
		}
		// createMenu makes menus -1, 10 and 23, so only another id missing from the table yields
		// null, and currentMenu becomes null.
		if (currentMenu != null && this.currentMenu.id == i) {
			return currentMenu;
		}
		if (!menus.containsKey(i)) {
			createMenu(i);
		}
		this.currentMenu = (BaseMenu) menus.get(i);
		return currentMenu;
	}

	public void touchDown(LTouch e) {
		if(this.closed){
			return;
		}
		handleTouch(e);

		// setOrigin below records where a drag starts for the deltas in handleDrag.
		final BaseMenu m = getMenu(this.menuId);

		if (m != null) {
			m.onTouchDown(e);
		}

		setOrigin(e.x(), e.y());

	}

	public void handleTouch(LTouch e) {

		int x = e.x();
		int y = e.y();

		try {
			final BaseMenu m = getMenu(this.menuId);
			if (m != null) {

				// hitTest yields a menu id; any id differing from the current one switches, and 2
				// exits the game.
				lastHitMenu = m.hitTest(x, y);
				if (this.menuId != lastHitMenu) {
					switchMenu(lastHitMenu);
				}

			}

		} catch (Exception ex) {
			GameLog.info(ex.toString());
		}
	}

	int lastHitMenu = 0;

	public void reload() {

		// Caches are cleared before the background texture is loaded again.
		ImageCache.clear();
		ResourceManager.releaseAll();
		loadBackground();
		System.gc();

	}

	/**
	 * 退出游戏
	 */
	public void exitGame() {

		// closed makes alter, draw, touchDown and touchMove return early; then the stage manager
		// is destroyed, every menu destroyed and the table emptied.
		setClose(true);
		closed = true;
		StageManager.getInstance().destroy();

		dispose();

		menus.clear();
		reload();

	}

	public Activity getGameActivity() {
		return LSystem.getActivity();
	}

	public void touchMove(LTouch e) {
		if(this.closed){
			return;
		}
		final BaseMenu m = getMenu(this.menuId);

		if (m != null) {
			m.onTouchMove(e);
		}

		// handleDrag uses the origin from the previous event before it is moved, so each move
		// scrolls by the step since that event.
		handleDrag(e.x(), e.y(), m);
		setOrigin(e.x(), e.y());

	}

	public void handleDrag(int ex, int ey, BaseMenu m) {
		try {
			if (m != null) {
				if (m.isDraggable()) {
					int dx = ex - originX;
					int dy = ey - originY;
					
					// Steps of 5 or less on both axes scroll nothing, though touchMove still moves
					// the origin: from (100,100) to (108,103) scrolls by (-8,-3), but to (103,103)
					// scrolls nothing.
					if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
						m.scrollBy(-dx, -dy);
						m.onDrag(originX, originY, -dx, -dy);
						
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			GameLog.info(e.toString());
		}

	}

	public void touchUp(LTouch e) {
		
		// Unlike touchDown and touchMove, this does not check closed or move the origin, so the
		// last step since the final move is applied once more.
		final BaseMenu m = getMenu(this.menuId);

		if (m != null) {
			m.onTouchUp(e);
			handleDrag(e.x(), e.y(), m);
		}

	}

	@Override
	public void onKeyDown(LKey key) {
		// Back ends the process in menu -1. In menu 10 it sets menuId directly, without
		// switchMenu or a load thread.
		if (key.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			switch (menuId) {
			
			case -1:
				GameLog.info("exit!");
				System.exit(0);
				
				break;
			
			case 10:
				menuId = -1;
				break;
				
			}
		} else {
			super.onKeyDown(key);
		}
	}

	@Override
	public void onResume() {
		
		// Resuming clears the close flag and sets active, which alter and draw need.
		final BaseMenu m = getMenu(this.menuId);

		if (m != null) {
			m.resume();
		}
		
		GameLog.info("onResume");
		this.setClose(false);
		active = true;
		
		
	}

	@Override
	public void onPause() {
		GameLog.info("onPause");
		final BaseMenu m = getMenu(this.menuId);

		if (m != null) {
			m.pause();
		}
		// A pause while active releases textures and caches and deactivates until onResume. A
		// pause while inactive only reactivates.
		if (active) {
			this.setClose(true);
			ImageCache.clear();
			ResourceManager.releaseAll();
			GLLoader.clear();
			
			System.gc();
			active = false;
		} else {
			active = true;
		}
	}

	public void onClick(DialogInterface v, int which) {
		// Only confirming exits.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			v.dismiss();

			exitGame();

		}
	}

	/**
	 * Set by onPause and onResume; alter and draw return early while it is false.
	 */
	protected boolean active = true;

	@Override
	public void dispose() {
		AudioEngine.getInstance().dispose();
		// Every menu is destroyed but left in the table; exitGame clears the table afterwards.
		this.disposeMenus(true);

	}

	
	public void removeUnusedMenus() {

		// Keys are taken into an array first, and the removals inside the loop act on the table,
		// not on the array being walked.
		final int[] ids = ResUtils.getKeys(menus);

		for (int i = 0; i < ids.length; i++) {

			// Every menu except the current one is destroyed and dropped from the table.
			if (menuId != ids[i]) {
				final BaseMenu m = (BaseMenu) menus.get(ids[i]);
					m.destroy();
					menus.remove(ids[i]);

			}
		}
	}

	public void disposeMenus(boolean force) {
		final int[] ids = ResUtils.getKeys(menus);

		for (int i = 0; ids != null && i < ids.length; i++) {
			final BaseMenu m = (BaseMenu) menus.get(ids[i]);

			if (m != null) {
				if (force) {
					m.destroy();
				} else {
					// 不是当前游戏界面,并且允许缓存,并且可见
					if (menuId != m.id && m.isCacheable() && m.isVisible()) {
						m.destroy();
					}
				}
			}
		}
	}

	@Override
	public void keyPressed(LKey e) {
		int keyCode = e.getKeyCode();
		// Home asks for confirmation, and onClick handles the answer.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			DialogUtils.showConfirm("确认", "是否退出游戏？", this);
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.handleBack();
		} else {
			super.keyPressed(e);
		}
	}
	
	
	

	public LTransition onTransition() {
		return LTransition.newEmpty();
	}

	

}
