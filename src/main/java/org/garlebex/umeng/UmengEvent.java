/*
 * Wraps the analytics SDK in static calls. initApplication turns SDK logging on or off and starts
 * the SDK with the static app key and channel. initActivity stores an activity and allows custom
 * events from subprocesses. setEvent turns a JSON string into a string map and reports it as a
 * custom event. All three share static state, so set the public fields before initApplication, and
 * call initActivity before setEvent.
 */
package org.garlebex.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UmengEvent {
    /**
     * These public fields are read when initApplication runs, so assign them before that call.
     */
    public static String app_key="YOUR_UMENG_APP_KEY";//友盟统计appkey
    public static String channel="vivo";//发布渠道名称
    public static boolean isShowLog=false;//是否显示日志
    private static String TAG="UMENG_EVENT";
    /**
     * Passed as the context to every onEventObject call, and stays null until initActivity runs.
     */
    private static Activity activity;
    /**
     * 初始化activity
     * @param ac 用于统计事件的activity
     */
    public static void initActivity(Activity ac){
        Log.i(TAG,"UmengEvent initActivity ");

        activity=ac;

        UMConfigure.setProcessEvent(true);//支持在子进程中统计自定义事件

    }
    /**
     * 初始化
     * @param context 应用上下文
     */
    public static void initApplication(Context context)
    {
        Log.i(TAG,"UmengEvent initApplication app_key:"+app_key+"  channel:"+channel);
        UMConfigure.setLogEnabled(isShowLog);//日志开关

        UMConfigure.init(context,app_key,channel, UMConfigure.DEVICE_TYPE_PHONE,null);
        //页面自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }
    /**
     * 统计事件
     * @param eventId 事件id
     * @param msg 扩展参数(JSON)
     */
    public static void setEvent(String eventId,String msg)
    {
        Log.i(TAG,"UmengEvent setEvent eventId:"+eventId+"  msg:"+msg);
        Map<String,Object> map=new HashMap<>();
        try {
            // If msg is not valid JSON, the exception is swallowed and the event is still sent
            // with whatever entries were read, often none.
            JSONObject json = new JSONObject(msg);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every value becomes a string, so {"level":3} yields level="3".
                String value = json.optString(key);
                map.put(key, value);
            }
        }catch (Exception e)
        {
            // 解析失败时以已读取的参数上报
        }
        Log.i(TAG,"UmengEvent setEvent eventId："+eventId+" eventInfo:"+map);
        MobclickAgent.onEventObject(activity, eventId, map);
    }
}
