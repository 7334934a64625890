/*
 * Stand-in for the Baidu navigation SDK's speech player (a speech device, not served): no audio here; it
 * keeps the texts it was asked to speak. The navigator speaks through the listener set by the app.
 */
package com.baidu.navisdk.comapi.tts;

import java.util.ArrayList;
import java.util.List;

public class BNTTSPlayer {
    /** 1 = idle, 2 = playing. */
    private static int state = 1;
    private static IBNTTSPlayerListener listener;
    private static final List<String> spoken = new ArrayList<String>();

    public static void initPlayer() {
        state = 1;
    }

    public static void setTTSPlayerListener(IBNTTSPlayerListener l) {
        listener = l;
    }

    public static IBNTTSPlayerListener getTTSPlayerListener() {
        return listener;
    }

    public static int getTTSState() {
        return state;
    }

    public static int playTTSText(String speech, int auth) {
        spoken.add(speech);
        return 1;
    }

    public static List<String> getSpokenTexts() {
        return new ArrayList<String>(spoken);
    }
}
