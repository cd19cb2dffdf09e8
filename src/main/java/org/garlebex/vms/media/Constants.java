/*
 * Holds app-wide settings as public static, non-final fields that any code may reassign: title,
 * description, the main activity's class name, an ad load timeout, and the ad app and placement
 * IDs.
 */
package org.garlebex.vms.media;

public class Constants {
    public static String APP_TITLE = "火柴人战争遗迹";// app名称
    public static String APP_DESC = "火柴人战争遗迹";// app描述
    /**
     * Kept as a plain class-name string, so moving or renaming that class requires updating it
     * here.
     */
    public static String MAIN_ACTIVITY = "org.garlebex.player.PlayerMainActivity";// 全类名字符串
    public static int FETCH_TIMEOUT = 5 * 1000;//广告加载超时

    /**
     * 广告设置
     **/
    public static String APP_ID = "YOUR_APP_ID";
    public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";// 开屏广告
    public static String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";// Banner 广告位 ID
    public static String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";// 插屏广告
    public static String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID";// Native广告位 ID
    public static String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";// 激励广告位 ID
    public static boolean IS_BANNER_LOOP = false;


}
