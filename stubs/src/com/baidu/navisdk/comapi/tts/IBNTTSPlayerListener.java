/* Stand-in for the Baidu navigation SDK's speech player listener (a speech device, not served). */
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {
    int getTTSState();

    int playTTSText(String speech, int auth);

    void phoneHangUp();

    void phoneCalling();
}
