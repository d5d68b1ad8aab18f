/*
 * Builds the effect image name for a frame number.
 */
package com.mirorix.jigsawpuzzlesrc.config;

public class ImageNames {

    public static String getEffectImage(int frame) {
        return "sprite/other/effect" + frame;
    }
}
