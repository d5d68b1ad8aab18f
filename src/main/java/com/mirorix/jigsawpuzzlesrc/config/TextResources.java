/*
 * Holds user-facing strings in Chinese and English arrays kept in the same order, so one index
 * picks the matching message in either language. It also holds a static selectedSlot that any
 * caller can change.
 */
package com.mirorix.jigsawpuzzlesrc.config;

public class TextResources {
    public static final String KEY_ENERGY = "energy";
    public static int selectedSlot = 0;


    public static final String[] MESSAGES_ZH = {
            "确认",
            "提示",
            "取消",
            "退出",
            "您当前金币已满！在线时间不会再增加，做任务可以超过上限值，是否做任务免费补充？"
    };

    public static final String[] MESSAGES_EN = {
            "Confirm",
            "Hint",
            "Cancel",
            "Exit",
            "Your current energy is full! Online time will not increase, to do the task can exceed the upper limit value, whether to do the task free supplement?"
    };

    /**
     * The slot index is stored without a range check, and the value is shared by every reader of
     * selectedSlot.
     */
    public static void setSelectedSlot(int slotIndex) {
        selectedSlot = slotIndex;
    }
}
