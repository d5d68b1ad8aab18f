/*
 * Keeps a randomly chosen map layout in static state and derives map sizes and image paths from
 * it. randomizeMap picks mapLevel, mapVariant and menuVariant; until it runs, all three stay 0.
 * Rows and columns come from the LEVELS row chosen by mapLevel. Pixel sizes multiply those by the
 * WallpaperUtils scale factors, and the image paths embed the chosen level or variant number.
 */
package com.mirorix.jigsawpuzzlesrc.config;

import com.game.engine.util.ScreenConfig;
import com.gameengine.core.common.GameUtils;
import com.mirorix.jigsawpuzzlesrc.tasks.WallpaperUtils;

public class MapConfig {
    private static final int MAP_LEVEL_COUNT = 3;
    private static final int MAP_VARIANT_COUNT = 3;
    private static final int MENU_VARIANT_COUNT = 3;
    private static int mapLevel = 0;
    private static int mapVariant = 0;
    private static int menuVariant = 0;

    /**
     * Each row holds rows, columns and the row's own index, in that order.
     */
    private static final int[][] LEVELS = {
            {20, 85, 0},
            {20, 256, 1},
            {20, 80, 2}
    };


    /**
     * mapLevel indexes LEVELS, so MAP_LEVEL_COUNT must not exceed the three rows of LEVELS, or
     * getLevelInfo will throw.
     */
    public static void randomizeMap() {
        mapLevel = GameUtils.randomInt(MAP_LEVEL_COUNT);
        mapVariant = GameUtils.randomInt(MAP_VARIANT_COUNT);
        menuVariant = GameUtils.randomInt(MENU_VARIANT_COUNT);
    }

    public static int getBlockCount() {
        // This is integer division plus one. For example, a screen width of 480 with 85 columns
        // gives 480 / 85 = 5, so the result is 6.
        return (ScreenConfig.WIDTH / getColumns()) + 1;
    }

    public static int getColumns() {
        return getLevelInfo(mapLevel)[1];
    }

    public static float getWidthPx() {
        return getColumns() * WallpaperUtils.getScaleX();
    }

    public static int getRows() {
        // Column 0 of the row is used here, and every row holds 20.
        return getLevelInfo(mapLevel)[0];
    }

    public static float getHeightPx() {
        return getRows() * WallpaperUtils.getScaleY();
    }

    public static int[] getLevelInfo(int level) {
        return LEVELS[level];
    }

    public static String getMapLevelPath() {
        // For example, mapLevel 2 gives ui/map/li2.
        return "ui/map/li" + mapLevel;
    }

    public static String getSubmenuPath() {
        return "ui/menu/submenu";
    }

    public static String getMapBackgroundPath() {
        return "ui/map/lz" + mapVariant;
    }

}
