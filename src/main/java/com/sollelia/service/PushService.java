/*
 * Runs as a started, unbound Android service that fetches pending push messages and turns the
 * first one into a status-bar notification. Each start checks the "pushMessage" flag in the
 * private "config" preferences. When it is on, getMessage sends the device id to the server
 * through PushServiceTask, and the callback converts the first list entry to a PushModel and hands
 * it to PushMessage. When it is off, the service stops itself. PushMessage posts every
 * notification under the same fixed id, so a new message replaces the one already shown.
 */
package com.sollelia.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.sollelia.activity.MessageActivity;
import com.sollelia.domain.model.PushModel;
import com.sollelia.util.AccountSetting;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.RequestParameter;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.webservice.task.PushServiceTask;
import com.sollelia.sollelia.R;

public class PushService extends Service {
	/**
	 * System service name used by PushMessage to look up the NotificationManager.
	 */
	private String svc = NOTIFICATION_SERVICE;

	private NotificationManager mNotificationManager;

	private Notification mServiceNotification;
	
	/**
	 * Fixed notification id that is never changed here, so each notify call overwrites the
	 * previous notification instead of adding another.
	 */
	private static int onlyPushId=1;

	@Override
	public void onCreate() {
		MyUtil.log("push","启动服务");
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		MyUtil.log("push","push services......onDestroy");
		super.onDestroy();
	}

	private boolean getPushState() {
		SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
		// Defaults to false, so pushes are fetched only after the setting has been stored as true.
		boolean status = sp.getBoolean("pushMessage", false);
		return status;
	}
	
	

	@Override
	public void onStart(Intent intent, int startId) {
		MyUtil.log("push","push services......start");
		boolean status = getPushState();
		if (status) {
			MyUtil.log("push","as you have open the setting,start push.....");
			getMessage();
		} else {
			MyUtil.log("push","as you have close the setting,stop push service.....");
			// Stops the service immediately, so nothing is fetched while the setting is off.
			PushService.this.stopSelf();
		}
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		MyUtil.log("push","push services......onStartCommand");
		// The superclass implementation is what forwards to onStart; returning a value without
		// calling it would skip the push check entirely.
		return super.onStartCommand(intent, flags, startId);
	}

	
	
	  private String getImei(Context ctx) {
	        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
	        // This identifier is sent to the server as the mobileId parameter.
	        String imei = telephonyManager.getDeviceId();
	        return imei;
	    }

	

	  // 拉取推送消息，取第一条进行通知
      public void getMessage() {
    	  // Records one analytics event for each fetch attempt.
    	  MobclickAgent.onEvent(this, "getPUSH");
      	String imei=getImei(PushService.this);
      	new PushServiceTask(PushService.this, false, false, null,
                  new WebRequestTask.WebRequestCallbackInfc() {

                      @Override
                      public void onPreExecute(WebRequestTask wtk) {
                      	MyUtil.log("开始拉取消息");
                      }

                      @Override
                      public void onFinished(WebRequestTask wtk,WebResponse result,int what) {
                      	JSONArray pushList = result.result.getJSONArray("list");
                     	// A missing or empty list posts nothing; otherwise only index 0 is used
                     	// and any further entries are ignored.
                     	if(pushList!=null&&pushList.size()>0){
                     		JSONObject msg=(JSONObject) pushList.get(0);
                     		PushModel model=PushModel.translateFrom(msg);
                     		// The message's push id becomes the PendingIntent request code, while
                     		// the notification id stays fixed.
                     		PushMessage(model,model.getPushId());
                     	}else{
                     		MyUtil.log("push","接受到的推送数据为空！！！");
                     	}
                      }

                      @Override
                      public void onException(WebRequestTask wtk, WebException e, int flag) {
                      	MyUtil.log("拉取消息异常"+e);
                      }

                      @Override
                      public void handleResult(WebRequestTask wtk, Object obj,
                              int flag) {

                      }

                      @Override
                      public WebRequestTask.WebRequestCallbackInfc getCallback() {
                          return null;
                      }

                      @Override
                      public void onCanceled(WebRequestTask wtk, int what) {

                      }

					@Override
					public void onCommenException(WebRequestTask wtk,WebException e, int what) {
						MyUtil.log("拉取消息通用异常"+e);
					}
                  }).execute(new RequestParameter("mobileId",imei));
      }

	
	
	

	/**
	 * 根据推送内容发出通知栏消息
	 */
	public void PushMessage(PushModel no,int pushId) {
		String messageID = no.toString();
		// Notification text is the title followed by the timestamp in parentheses, e.g. title
		// "Notice" and stamp "10:00" give "Notice(10:00)".
		String contetn = no.getTitle() + "(" + no.getTimeStamp() + ")";
		String oldId = AccountSetting.getInstance().getPushMSGID(getApplicationContext());
		MyUtil.log("push","Notification---old----->"+oldId+"----new --->"+messageID);
		Log.i("push", "Notification--->" + messageID + "::" + contetn);
		mNotificationManager = (NotificationManager) getSystemService(svc);

		mServiceNotification = new Notification(R.drawable.icon, "远帆理财资讯", System.currentTimeMillis());

		// Assigning rather than OR-ing sets the flags to auto-cancel alone, so tapping the
		// notification dismisses it.
		mServiceNotification.flags = Notification.FLAG_AUTO_CANCEL;
		// OR-ing keeps any other defaults and adds the default sound.
		mServiceNotification.defaults |= Notification.DEFAULT_SOUND;
		// Custom layout whose image and two text fields are filled in just before posting.
		mServiceNotification.contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);

		// 启动消息界面进行信息显示
		Intent intentStartMSG = new Intent(this, MessageActivity.class);
		// The model travels to MessageActivity as an extra, so PushModel has to be serializable or
		// parcelable for this overload to accept it.
		intentStartMSG.putExtra("push", no);
		intentStartMSG.putExtra("type", "push");
		intentStartMSG.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// setFlags replaces the flags, so the launch uses exactly CLEAR_TOP and NEW_TASK; NEW_TASK
		// is required to start an activity from a service context.
		intentStartMSG.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

		// One PendingIntent per message, so each notification opens its own message.
		PendingIntent pendingInten = PendingIntent.getActivity(this, pushId, intentStartMSG, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		mServiceNotification.contentIntent = pendingInten;

		mServiceNotification.contentView.setImageViewResource(R.id.notification_content_img, R.drawable.icon);
		mServiceNotification.contentView.setTextViewText(R.id.notification_content_title, "远帆理财最新消息");
		mServiceNotification.contentView.setTextViewText(R.id.notification_content_msg, contetn);
		// Using the shared id here is what makes each push replace the earlier one on screen.
		mNotificationManager.notify(onlyPushId, mServiceNotification);
	}

}
