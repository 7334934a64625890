/* Stand-in for the Baidu navigation SDK's route text formatting (not served): "3.5公里", "500米", "1小时5分钟". */
package com.baidu.navisdk.util.logic;

public class RoutePlanUtil {
    public enum UnitLangEnum {
        ZH
    }

    public static void formatDistance(int metres, UnitLangEnum lang, StringBuffer out) {
        if (metres >= 1000) {
            out.append(Math.round(metres / 100.0) / 10.0).append("公里");
        } else {
            out.append(Math.max(metres, 0)).append("米");
        }
    }

    /** @param style 2 = hours and minutes. */
    public static String formatTime2(int seconds, int style) {
        int minutes = (seconds + 59) / 60;
        if (minutes >= 60) {
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }
}
