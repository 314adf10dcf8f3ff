/*
 * Receives the push SDK's callbacks and turns transmitted payloads into local notifications. Most
 * callbacks only log. onReceiveMessageData decodes the payload bytes to text and hands them to
 * showIntentActivityNotify. That method parses the text into a GeTuiBean, creates a notification
 * channel chosen by type, and picks a tap target from self, and_url and member. When no activity
 * is tracked, it saves the raw payload under "TouChuan" and targets MainActivity. Every
 * notification is posted with id 1, so each new one replaces the last.
 */
package com.example.unimpdemo.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.unimpdemo.Base.AppManager;
import com.example.unimpdemo.Bean.GeTuiBean;
import com.example.unimpdemo.MainActivity;
import com.example.unimpdemo.util.JsonUtil;
import com.example.unimpdemo.util.SharePreferencesUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.renbetec.rongtongzgf.R;

public class MyIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        super.onReceiveServicePid(context, pid);
        Log.i("intentSer", "接收服务pid：" + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A null payload is only logged, and no notification is shown.
        byte[] payload = msg.getPayload();
        String data = null;
        if (payload == null) {
            Log.e("intentSer", "payload=null");
        } else {
            // Decodes with the platform default charset, which on Android is UTF-8.
            data = new String(payload);
            Log.d("intentSer", "receiver payload = " + data);
            showIntentActivityNotify(context, data);

        }

    }

    /**
     * Left empty, so SDK-built notifications that arrive trigger nothing here.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.e("intentSer", "onReceiveClientId -> " + "clientid = " + clientId);

    }

    /**
     * Online state changes are ignored.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.d("intentSer", "onReceiveCommandResult -> " + gtCmdMessage);
        int action = gtCmdMessage.getAction();
        Log.i("intentSer", "action:" + action);
        // 10010: result of binding an alias
        if (action == 10010) {
            // The cast relies on action 10010 arriving only as a BindAliasCmdMessage; any other
            // subclass with that code would throw ClassCastException.
            BindAliasCmdMessage bindAliasCmdMessage = (BindAliasCmdMessage) gtCmdMessage;
            Log.i("intentSer", "bind alias result sn = " + bindAliasCmdMessage.getSn() + ", code = " + bindAliasCmdMessage.getCode());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        // Taps on SDK-built notifications are only logged; tap targets for this service's own
        // notifications are set in showIntentActivityNotify.
        String title = gtNotificationMessage.getTitle();
        String content = gtNotificationMessage.getContent();
        Log.i("intentSer", "title:" + title + "\n" + "content:" + content);

    }

    private void showIntentActivityNotify(Context context, String push) {
        // Every later branch reads this bean: type picks sound and channel, title and body fill
        // the text, and self, and_url and member pick the tap target.
        GeTuiBean bean = JsonUtil.parserGsonToObject(push, GeTuiBean.class);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 the channel, not the notification, sets the sound: type 1 has its own.
        String id = bean.getType() == 1 ? "rong_tong_money" : "rong_tong";
        String name = "透传通知";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Creating a channel with an existing id changes only its name and description, so the
        // sound set when an id is first created stays for later calls.
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        if (bean.getType() == 1) {
            mChannel.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.money), Notification.AUDIO_ATTRIBUTES_DEFAULT);
        }
        manager.createNotificationChannel(mChannel);


        // Binding the builder to the same id chosen above makes the notification use the matching
        // channel.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, id);
        // From Android 8 the channel's sound and defaults take precedence over these builder
        // settings, so they only matter on older releases.
        if (bean.getType() == 1) {
            mBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.money));
        } else {
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
        }
        //设置标题
        mBuilder.setContentTitle(bean.getTitle())
                //消息内容
                .setContentText(bean.getBody())
                .setTicker(bean.getTitle())
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                //设置小图标
                .setSmallIcon(R.drawable.push_small)
                //设置大图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.push))
                //点击后消失
                .setAutoCancel(true);

        if (bean.getType() == 1) {
            mBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.money));
        } else {
            mBuilder.setDefaults(Notification.DEFAULT_ALL);
        }

        // self 1 opens an app screen, 2 opens and_url as a link, and 3 opens a class named by
        // and_url; any other value sets no content intent.
        if (bean.getSelf() == 1) {
            Intent intent = new Intent();
            // When no activity is tracked, the tap starts MainActivity and the raw payload is
            // saved under "TouChuan"; otherwise it brings back the screen in front.
            if (AppManager.getAppManager().getActivity() == null) {
                intent.setClass(MyIntentService.this, MainActivity.class);
                SharePreferencesUtils.save(MyIntentService.this, "TouChuan", push);
            } else {
                intent.setClass(MyIntentService.this, AppManager.getAppManager().getActivity().getClass());
            }
            // With SINGLE_TOP, an activity already on top gets the intent in onNewIntent instead
            // of a second copy being started.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //将Intent封装进PendingIntent中，点击通知的消息后，就会启动对应的程序
            PendingIntent pendingIntent = PendingIntent.getActivity(MyIntentService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mBuilder.setContentIntent(pendingIntent);

        } else if (bean.getSelf() == 2) {
            // An empty and_url leaves the notification without a tap target.
            if (!bean.getAnd_url().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getAnd_url()));
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                //将Intent封装进PendingIntent中，点击通知的消息后，就会启动对应的程序
                PendingIntent pendingIntent = PendingIntent.getActivity(MyIntentService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mBuilder.setContentIntent(pendingIntent);
            }
        } else if (bean.getSelf() == 3) {
            if (!bean.getAnd_url().isEmpty()) {
                Intent intent = new Intent();
                // Same fallback as self 1: with no tracked activity, the payload is saved and
                // MainActivity opens instead of the named class.
                if (AppManager.getAppManager().getActivity() == null) {
                    intent.setClass(MyIntentService.this, MainActivity.class);
                    SharePreferencesUtils.save(MyIntentService.this, "TouChuan", push);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    //将Intent封装进PendingIntent中，点击通知的消息后，就会启动对应的程序
                    PendingIntent pendingIntent = PendingIntent.getActivity(MyIntentService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    mBuilder.setContentIntent(pendingIntent);
                } else if (bean.getMember() == 1) {
                    try {
                        // The name is and_url prefixed with "com.example.unimpdemo.", so
                        // "ui.Detail" resolves to com.example.unimpdemo.ui.Detail.
                        intent.setClass(context, Class.forName("com.example.unimpdemo." + bean.getAnd_url()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        //将Intent封装进PendingIntent中，点击通知的消息后，就会启动对应的程序
                        PendingIntent pendingIntent = PendingIntent.getActivity(MyIntentService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        mBuilder.setContentIntent(pendingIntent);
                    } catch (ClassNotFoundException e) {
                        // If the class is missing, only a stack trace is printed, and the
                        // notification is still posted with no tap target.
                        e.printStackTrace();
                    }
                } else {
                    try {
                        intent.setClass(context, Class.forName("com.example.unimpdemo." + bean.getAnd_url()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        //将Intent封装进PendingIntent中，点击通知的消息后，就会启动对应的程序
                        PendingIntent pendingIntent = PendingIntent.getActivity(MyIntentService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        mBuilder.setContentIntent(pendingIntent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        Notification notification = mBuilder.build();
        // The fixed id 1 means a newer push replaces an older one still on screen instead of
        // adding to it.
        manager.notify(1, notification);
    }


}
