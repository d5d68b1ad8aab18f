/*
 * Fixes the distribution channel in the constant CHANNEL and answers channel questions by
 * comparing it with the listed identifiers. It also builds channel-tagged names such as the pop_
 * and adv_ prefixes and the underscore suffix. Because CHANNEL is set to CHANNEL_DEFAULT, that one
 * assignment decides every check at once. With the current value, isAdSupported and
 * isPremiumChannel both return false.
 */
package com.mirorix.jigsawpuzzlesrc.config;

public class ChannelConfig {
    public static final String CHANNEL_163 = "163";
    public static final String CHANNEL_GOAPK = "goapk";
    public static final String CHANNEL_EOE = "eoe";
    public static final String CHANNEL_BAIDU = "baidu";
    public static final String CHANNEL_360 = "360";
    public static final String CHANNEL_HUAWEI = "huawei";
    public static final String CHANNEL_NDUO = "nduo";
    public static final String CHANNEL_XIAOMI = "xiaomi";
    public static final String CHANNEL_GFAN = "gfan";
    public static final String CHANNEL_DEFAULT = "default";
    public static final String CHANNEL_MUMAYI = "mumayi";
    public static final String CHANNEL_91 = "91";
    public static final String CHANNEL_CROSSMO = "crossmo";
    public static final String CHANNEL_LENOVO = "lenovo";

    public static final String SIGNATURE_MD5 = "YOUR_SIGNATURE_MD5";
    
    // 当前使用的渠道标识
    public static final String CHANNEL = CHANNEL_DEFAULT;


    public static boolean isChannel360() {
        return CHANNEL.equals(CHANNEL_360);
    }


    public static boolean isChannel163() {
        return CHANNEL.equals(CHANNEL_163);
    }

    /**
     * With the default channel this yields pop_default.
     */
    public static String getPopupSuffix() {
        return "pop_" + CHANNEL;
    }
    
    /**
     * Only the text 1 counts as enabled; null, empty and every other value give false.
     */
    public static boolean isFlagEnabled(String flag) {
        return flag != null && flag.equalsIgnoreCase("1");
    }
    
    
    /**
     * This runs the same test as isChannel360, so both are true only for the 360 identifier.
     */
    public static boolean isChannelQihoo() {
        return CHANNEL.equals(CHANNEL_360);
    }

    public static String getAdvPrefix() {
        return "adv_" + CHANNEL;
    }

    /**
     * Eleven identifiers pass this check; default, crossmo and lenovo do not.
     */
    public static boolean isAdSupported() {
        return CHANNEL.equals(CHANNEL_91) || CHANNEL.equals(CHANNEL_163) ||
                CHANNEL.equals(CHANNEL_MUMAYI) || CHANNEL.equals(CHANNEL_GFAN) ||
                CHANNEL.equals(CHANNEL_XIAOMI) || CHANNEL.equals(CHANNEL_HUAWEI) ||
                CHANNEL.equals(CHANNEL_BAIDU) || CHANNEL.equals(CHANNEL_NDUO) ||
                CHANNEL.equals(CHANNEL_GOAPK) || CHANNEL.equals(CHANNEL_360) ||
                CHANNEL.equals(CHANNEL_EOE);
    }

    /**
     * Unlike the other checks this one ignores case, so a CHANNEL of BAIDU would also match.
     */
    public static boolean isBaiduChannel() {
        return CHANNEL.equalsIgnoreCase(CHANNEL_BAIDU);
    }
    /**
     * This is the isAdSupported set without mumayi, leaving ten identifiers.
     */
    public static boolean isPremiumChannel() {
        return CHANNEL.equals(CHANNEL_91) || CHANNEL.equals(CHANNEL_163) ||
                CHANNEL.equals(CHANNEL_GFAN) || CHANNEL.equals(CHANNEL_XIAOMI) ||
                CHANNEL.equals(CHANNEL_BAIDU) || CHANNEL.equals(CHANNEL_EOE) ||
                CHANNEL.equals(CHANNEL_GOAPK) || CHANNEL.equals(CHANNEL_360) ||
                CHANNEL.equals(CHANNEL_HUAWEI) || CHANNEL.equals(CHANNEL_NDUO);
    }
    
    public static String getChannelName() {
        return CHANNEL;
    }

    /**
     * String.valueOf turns a null base into the text null, so appendChannelSuffix(null) returns
     * null_default rather than throwing.
     */
    public static String appendChannelSuffix(String base) {
        return String.valueOf(base) + "_" + CHANNEL;
    }
}
