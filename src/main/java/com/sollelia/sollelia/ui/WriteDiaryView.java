/*
 * Builds the diary-writing screen, where the user types text, records one voice clip and attaches
 * up to four pictures, then publishes them to the server. A row of image slots in mContainer
 * always ends in an "add" placeholder until four pictures fill it, and pathContainer keeps the
 * saved file path of each filled slot through each slot's tag. Voice clips go through the
 * Mp3Recorder to the single file at soundSavePath, which recording, playback, the duration label,
 * deletion and publishing all share. Gallery and camera results come back through onActivityResult
 * under request codes 22 and 21. publishDiary sends everything through NetServiceManager, and the
 * WebRequestTask callbacks report the outcome.
 */
package com.sollelia.sollelia.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.buihha.audiorecorder.Mp3Recorder;
import com.sollelia.domain.model.PublishDiaryModel;
import com.sollelia.util.MyUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.PublishDiaryType;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.util.EnumTab;
import com.sollelia.util.ImageUtils;
import com.sollelia.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WriteDiaryView extends BaseView implements WebRequestTask.WebRequestCallbackInfc,Mp3Recorder.Mp3RecorderVoiceDelegate {

	/**
	 * Folder on external storage where camera shots are written before they are copied into the
	 * app's own files directory.
	 */
	private static final String PIC_SAVE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/sollelia/"
			+ "pictures/";

	private static int gRequestCode = 0;
	private static int publishDiaryTag = 1;
	
	/**
	 * Index order matters: chooseImage treats item 0 as the gallery and item 1 as the camera.
	 */
	private static String[] items = { "相册选图", "手机拍照" };
	private MediaPlayer mediaPlayer;
	private MediaRecorder mediaRecorder;
	private boolean isRecording = false;
	/**
	 * True only when all four slots hold pictures and no "add" placeholder is left at the end of
	 * mContainer.
	 */
	private boolean isSetted = false;
	/**
	 * Path of the single recording file, shared by recording, playback, the duration label,
	 * deletion, pause cleanup and publishing.
	 */
	private String soundSavePath ;
	private Uri savePicUri;
	private Uri picUri;
	private File picFile;
	private String picPath;
	private String picpath2;
	private String path;
	/**
	 * Edge length in pixels, 60dp converted in init, used as the target size when scaling picked
	 * or captured pictures.
	 */
	private int len;
	/**
	 * Starts as the picture-source popup, but slot clicks replace it with a window around the
	 * delete layout, so dismiss() here closes whichever one was shown last.
	 */
	protected PopupWindow popupWindow;
	private int publishTag = 1;
	protected ImageView mLoudness1;
	protected ImageView mLoudness2;
	protected ImageView mLoudness3;
	protected ImageView mLoudness4;
	protected ImageView mLoudness5;
	protected ImageView mLoudness6;
	protected ImageView mLoudness7;
	/**
	 * Built with this view as its delegate, so voiceWithValue receives the level readings while it
	 * records.
	 */
	final Mp3Recorder recorder = new Mp3Recorder(this);
	
	private TextView cancel;
	private View camera;
	private View gallery;
	private View contentViewS;
	private View contentViewD;
	private PopupWindow popupWindowR;
	private PopupWindow popupWindowD;
	private Intent intent;

	public WriteDiaryView(Context context, Bundle data) {
		super(context, data);

	}

	@Override
	public int getId() {
		return 14;
	}

	// 组件
	private PublishDiaryModel diary;
	private LinearLayout mContainer;//装载多张图片的容器
	private View mHoldToSpeakBt;
	private View mSoundSpeaker;
	private ArrayList<String> pathContainer;//图片的保存路径列表
	private TextView mSoundLength;//录音的时长
	private EditText mContent;//日记的文本内容
	private Handler handler;
	private View mPlaySoundBt;
	private ImageView addFirst;
	private AnimationDrawable anim;
	private ImageView delete;
	/**
	 * The slot the user tapped last; the delete action removes this view and its tagged path.
	 */
	private View lastView;
	private Bitmap bitmap;
	@Override
	protected void init() {
		// Inflates the layout, binds the widgets and builds both popups; setListener depends on
		// these fields being set first.
		showView = (ViewGroup) View.inflate(context, R.layout.view_write_diary,
				null);

		mContainer = (LinearLayout) findViewById(R.id.ll_container);
		mHoldToSpeakBt = findViewById(R.id.tv_hold_to_speak_bt);
		addFirst = (ImageView) findViewById(R.id.iv_add_first);
		mPlaySoundBt = findViewById(R.id.iv_play_add_sound);
		mSoundSpeaker = findViewById(R.id.iv_loudspeaker);
		mSoundLength = (TextView)findViewById(R.id.tv_add_sound);
		delete = (ImageView)findViewById(R.id.iv_delete);
		mContent = (EditText)findViewById(R.id.tv_input_content);
		// The recording path is fixed once here, so each new recording overwrites the same file.
		soundSavePath = MyUtil.obtainMp3FilePath();
		len = BitmapUtil.dip2px(context, 60f);
		contentViewS = View.inflate(context, R.layout.popup_choose_pic_source, null);
		contentViewD = View.inflate(context, R.layout.popup_delete, null);
		cancel = (TextView)contentViewD.findViewById(R.id.tv_delete);
		camera = contentViewS.findViewById(R.id.tv_camera);
		gallery = contentViewS.findViewById(R.id.tv_gallery);
		popupWindow = new PopupWindow(contentViewS, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		popupWindow.setOutsideTouchable(true);
		popupWindowD = new PopupWindow(contentViewD, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		popupWindowD.setOutsideTouchable(true);
		// One model object is reused across publish attempts, which is why publishDiary clears its
		// picture list before refilling it.
		diary = new PublishDiaryModel();
		pathContainer = new ArrayList<String>();
	}

	/**
	 * Shows the input level as bars, one to seven of them. All bars are hidden first, and values
	 * under 100 leave them hidden; for example 250 falls under 300 and lights three bars, and 1300
	 * or more lights all seven. It relies on the long-press handler having bound the mLoudness
	 * views before recording starts.
	 */
	@Override
	public void voiceWithValue(Float value) {//修改音量提示
		Log.e("voice", String.valueOf(value));
		initLoudness();

		if (!(value < 100)) {
			if (value < 100) {
				mLoudness1.setVisibility(View.VISIBLE);
			} else if (value < 200) {
				mLoudness1.setVisibility(View.VISIBLE);
				mLoudness2.setVisibility(View.VISIBLE);
			} else if (value < 300) {
				mLoudness1.setVisibility(View.VISIBLE);
				mLoudness2.setVisibility(View.VISIBLE);
				mLoudness3.setVisibility(View.VISIBLE);
			} else if (value < 500) {
				mLoudness1.setVisibility(View.VISIBLE);
				mLoudness2.setVisibility(View.VISIBLE);
				mLoudness3.setVisibility(View.VISIBLE);
				mLoudness4.setVisibility(View.VISIBLE);
			} else if (value < 800) {
				mLoudness1.setVisibility(View.VISIBLE);
				mLoudness2.setVisibility(View.VISIBLE);
				mLoudness3.setVisibility(View.VISIBLE);
				mLoudness4.setVisibility(View.VISIBLE);
				mLoudness5.setVisibility(View.VISIBLE);
			} else if (value < 1300) {
				mLoudness1.setVisibility(View.VISIBLE);
				mLoudness2.setVisibility(View.VISIBLE);
				mLoudness3.setVisibility(View.VISIBLE);
				mLoudness4.setVisibility(View.VISIBLE);
				mLoudness5.setVisibility(View.VISIBLE);
				mLoudness6.setVisibility(View.VISIBLE);
			} else {
				mLoudness1.setVisibility(View.VISIBLE);
				mLoudness2.setVisibility(View.VISIBLE);
				mLoudness3.setVisibility(View.VISIBLE);
				mLoudness4.setVisibility(View.VISIBLE);
				mLoudness5.setVisibility(View.VISIBLE);
				mLoudness6.setVisibility(View.VISIBLE);
				mLoudness7.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * 初始化音量等级
	 */
	private void initLoudness() {
		mLoudness1.setVisibility(View.INVISIBLE);
		mLoudness2.setVisibility(View.INVISIBLE);
		mLoudness3.setVisibility(View.INVISIBLE);
		mLoudness4.setVisibility(View.INVISIBLE);
		mLoudness5.setVisibility(View.INVISIBLE);
		mLoudness6.setVisibility(View.INVISIBLE);
		mLoudness7.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void setListener() {
		// Any touch on the page closes the source popup; returning false lets the touch go on to
		// the views underneath.
		showView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				popupWindow.dismiss();
				return false;
			}
		});
		// 按住说话键触摸监听
		mHoldToSpeakBt.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {//判断触摸事件
				case MotionEvent.ACTION_DOWN:
					mHoldToSpeakBt.setBackgroundResource(R.drawable.bt_blue_selected);
					break;
				// Releasing the finger ends the long-press recording, then reads the new file's
				// length into the duration label.
				case MotionEvent.ACTION_UP:
					if (popupWindowR != null) {
						popupWindowR.dismiss();
					}
					if (isRecording) {
						stopRecording();
						setSoundTimeDisplay();
					}
					mHoldToSpeakBt.setBackgroundResource(R.drawable.bt_blue);
					break;
				default:
					break;
				}
				// Returning false keeps the touch unconsumed, so the long-click listener below can
				// still fire while the button is held.
				return false;
			}
		});
		//长按开始录音
		mHoldToSpeakBt.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// The recording popup is inflated again on each long press, and the loudness
				// fields are pointed at its views so voiceWithValue updates what is on screen.
				final View contentViewR = View.inflate(context, R.layout.popup_recording, null);
				mLoudness1 = (ImageView)contentViewR.findViewById(R.id.iv_loudness1);
				mLoudness2 = (ImageView)contentViewR.findViewById(R.id.iv_loudness2);
				mLoudness3 = (ImageView)contentViewR.findViewById(R.id.iv_loudness3);
				mLoudness4 = (ImageView)contentViewR.findViewById(R.id.iv_loudness4);
				mLoudness5 = (ImageView)contentViewR.findViewById(R.id.iv_loudness5);
				mLoudness6 = (ImageView)contentViewR.findViewById(R.id.iv_loudness6);
				mLoudness7 = (ImageView)contentViewR.findViewById(R.id.iv_loudness7);
				// The popup takes half the width and a quarter of the height and sits 100 pixels
				// above the centre of the button.
				popupWindowR = new PopupWindow(contentViewR, width/2,height/4, false);
				popupWindowR.showAtLocation(v, Gravity.CENTER, 0, -100);
				startRecording();
				return true;
			}
		});
		mContainer.setOnClickListener(this);
		addFirst.setOnClickListener(this);
		mPlaySoundBt.setOnClickListener(this);
		delete.setOnClickListener(this);
		camera.setOnClickListener(this);
		gallery.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}
	
	
	/**
	 * Shows the source dialog; the chosen item starts an activity whose result comes back in
	 * onActivityResult.
	 */
	private void chooseImage(String[] items) {
		AlertDialog imageDialog = new AlertDialog.Builder(context)
				.setTitle("选择图片").setIcon(R.drawable.ic_launcher)
				.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int item) {
						if (item == 0) {
							startImagePick();
						} else if (item == 1) {
							startActionCamera();
						}
					}

				}).create();
		imageDialog.show();
	}

	/**
	 * 从相册选择图片
	 */
	private void startImagePick() {
		// Request code 22 marks a gallery result in onActivityResult.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		((Activity) context).startActivityForResult(Intent.createChooser(
				intent, "选择图片"), 22);
	}

	/**
	 * 相机拍照
	 */
	private void startActionCamera() {
		// Request code 21 marks a camera result; the camera writes the shot to the Uri prepared by
		// getCameraTempFile.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());
		((Activity) context).startActivityForResult(intent,
				21);
	}



	// 拍照图片的保存位置
	private Uri getCameraTempFile() {					
		// Returns null and shows a toast when external storage is not mounted, so the camera gets
		// no output Uri and onActivityResult stops on the null picUri.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File savedir = new File(PIC_SAVE_PATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		} else {
			Toast.makeText(context, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT)
					.show();
			return null;
		}
		// 以时间戳命名拍照图片
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		// The name has second precision (yyyyMMddHHmmss), so two shots taken within one second get
		// the same file name.
		String cropFileName = "sollelia_camera_" + timeStamp + ".jpg";
		picPath = PIC_SAVE_PATH + cropFileName;
		picFile = new File(picPath);
		// picUri is kept in a field because the camera result carries no path, and
		// onActivityResult reads the picture back from here.
		picUri = Uri.fromFile(picFile);
		return picUri;
	}
	
	
	
	

	/**
	 * An IOException is only logged, so the popup stays up and the finger-up handler still calls
	 * stopRecording.
	 */
	private void startRecording() {//开始录音
		isRecording = true;
		try {
			recorder.startRecording();	
			isRecording = true;
			System.out.println("start recorder");
		} catch (IOException e) {
			Log.d("MainActivity", "Start error");
		}
	}

	private void stopRecording() {//停止录音
		System.out.println(" try stop recorder");
			try {
				recorder.stopRecording();
				System.out.println("stop recorder");
			} catch (IOException e) {
				Log.d("WriteDiary", "Stop error");
		}
	}

	/**
	 * A new player is made for each playback; the completion listener stops the speaker animation
	 * and restores the still icon.
	 */
	private void startPlaying() {//播放录音
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {//播放完成
				anim.stop();
				mSoundSpeaker.setBackgroundResource(R.drawable.soundplay1);;
			}
		});
		try {
			mediaPlayer.setDataSource(soundSavePath);//设置音频的数据源
			mediaPlayer.prepare();//准备
			mediaPlayer.start();
			// The speaker's background is switched to the animation resource so it can be cast to
			// AnimationDrawable and started.
			mSoundSpeaker.setBackgroundResource(R.anim.soundplay);
			anim = (AnimationDrawable)mSoundSpeaker.getBackground();
			anim.start();
		} catch (IOException e) {
			System.out.println("播放失败");
		}
	}

	/**
	 * Releases the player and sets it to null, so the next tap on the play button starts a fresh
	 * playback.
	 */
	private void stopPlaying() {//停止
		mediaPlayer.release();
		mediaPlayer = null;
		anim.stop();
		mSoundSpeaker.setBackgroundResource(R.drawable.soundplay1);;
	}
	/**
	 * 设置音频的时间控件
	 */
	private void setSoundTimeDisplay(){
		
		// Opens a temporary player only to read the clip length in milliseconds, then releases it
		// and sets mediaPlayer to null so the play toggle does not treat it as playing.
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(soundSavePath);
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
		int duration = mediaPlayer.getDuration();//获得音频总时间
        // Integer division cuts off the remainder, so 2500 ms shows as "2s".
        String time = String.valueOf(duration/1000) + "s";
        mSoundLength.setText(time);
        
        mediaPlayer.release();
		mediaPlayer = null;
	}
	
	@Override
	public void onClick(View v) {
		// Each handled click first closes the current popup.
		popupWindow.dismiss();
		switch (v.getId()) {
		// Deleting a picture when all four slots are full first adds a new placeholder at the end,
		// so removing lastView leaves the row ending in an "add" slot again.
		case R.id.tv_delete://删除图片功能
			if(isSetted){
				isSetted = false;
				ImageView image = new ImageView(context);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setLayoutParams(addFirst.getLayoutParams());
				image.setBackgroundResource(R.drawable.timeline_addimage);
				image.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						lastView = v;
						popupWindow.dismiss();
						// A slot that is not the last child holds a picture, so a tap opens the
						// delete popup above it; the offset of -2.2 times its height raises the
						// popup over the slot.
						if (mContainer.getChildAt(mContainer.getChildCount()-1) != v) {
							popupWindow = new PopupWindow(contentViewD, ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.WRAP_CONTENT, false);
							popupWindow.setOutsideTouchable(true);
						     popupWindow.showAsDropDown(v, 0,  (int)(-2.2*v.getHeight()));
						}else {
							// The last child holds a picture only when four children exist and
							// isSetted is true; otherwise it is the placeholder and opens the
							// source dialog.
							if (mContainer.getChildAt(3) != null && isSetted) {
								popupWindow = new PopupWindow(contentViewD, ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT, false);
								popupWindow.setOutsideTouchable(true);
							     popupWindow.showAsDropDown(v, 0,  (int)(-2.2*v.getHeight()));
							}else {
								chooseImage(items);
							}
						}
					}
				});
				mContainer.addView(image,mContainer.getChildCount());
			}
				mContainer.removeView(lastView);
				// getTag() returns Object, so the remove(Object) overload runs and drops the first
				// path equal to the tag, not an index.
				pathContainer.remove(lastView.getTag());
			break;
		case R.id.iv_add_first:
			lastView = v;
			// The first slot acts as the placeholder only while it is still the last child; once
			// pictures follow it, a tap offers deletion.
			if (mContainer.getChildAt(mContainer.getChildCount()-1) != v) {
				popupWindow = new PopupWindow(contentViewD, ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, false);
				popupWindow.setOutsideTouchable(true);
			     popupWindow.showAsDropDown(v, 0,  (int)(-2.2*v.getHeight()));
			}else {
				chooseImage(items);
			}
			break;
		case R.id.iv_play_add_sound://播放或停止录音功能
			// Toggles playback: a player that is playing is stopped, anything else starts a new
			// playback.
			if(mediaPlayer!=null && mediaPlayer.isPlaying()) {
				stopPlaying();
			} else {
				startPlaying();
			}
			break;
		case R.id.iv_delete:
			final File file = new File(soundSavePath);
			// File.length() is 0 for a missing or empty file, so the confirmation appears only
			// when there is a recording to delete.
			if (file.length() != 0) {
				new AlertDialog.Builder(context)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.app_name)
				.setMessage("确定删除这段录音？")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								file.delete();
								mSoundLength.setText("0s");
						}
					})
				.setNegativeButton("取消", null).show();
			}
		
		break;
		default:
			break;
		}

	}
	
	private Uri getOutputMediaFileUri() {
		return Uri.fromFile(getOutputMediaFile());
	}

	/**
	 * Builds a timestamped IMG_ file name under Pictures/takenPic on external storage, and returns
	 * null when the folder cannot be created.
	 */
	private File getOutputMediaFile() {
		if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
			File mediaStorageDir = new File(
					Environment
							.getExternalStorageDirectory(),
					"Pictures/takenPic");
			if (!mediaStorageDir.exists()) {
				if (!mediaStorageDir.mkdirs()) {
					System.out
							.println("failed to create directory");
					return null;
				}
			}
			String timeStamp = new SimpleDateFormat(
					"yyyyMMdd_HHmmss")
					.format(new Date());
			File mediaFile;

			mediaFile = new File(mediaStorageDir.getPath()
					+ File.separator + "IMG_" + timeStamp + ".jpg");

			return mediaFile;
		} else {
			return null;
		}
	}
	@Override
	public void onPause() {
		// Leaving the screen closes the current popup and deletes the recording, so a clip does
		// not carry over to the next visit.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		File file = new File(soundSavePath);
		file.delete();
	}
	
	public void publishDiary() {//上传日记至服务器
		// Only logged-in users can publish; anyone else is sent to LoginActivity with a slide
		// transition.
		if (SolleLiaActivity.loginStatus) {
			new AlertDialog.Builder(context)
			.setIcon(R.drawable.icon)
			.setTitle("发布日记")
			.setMessage("确定发布这篇向上日记？")
			.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							String content = mContent.getText().toString();
							// Empty text stops the publish with a toast, and nothing is sent.
							if (!StringUtil.isEmpty(content)) {
								diary.setDiaryContent(content);
							}else {
								Toast.makeText(context, "请先输入日记内容", Toast.LENGTH_SHORT).show();
								return;
							}
							diary.setPlanId(1);
							File file = new File(soundSavePath);
							// The clip is attached only if the file exists, so a deleted recording
							// is not uploaded.
							if (file.exists()) {
								diary.setSoundFile(file);
							}
							// Cleared first because the model is reused, so a second publish does
							// not send the pictures twice.
							diary.getPicFiles().clear();
							for (int i = 0; i < pathContainer.size(); i++) {
								File f = new File(pathContainer.get(i));
								diary.getPicFiles().add(f);
							}
							diary.setTimeLong("3");
							// User id 0 selects the BUY type and id 1 the APPEND type; any other
							// id leaves the type as it was.
							if (SolleLiaActivity
									.getmUserInfo().getId() == 0) {
								diary.setType(PublishDiaryType.PublishDiaryType_BUY);
							}else if (SolleLiaActivity
									.getmUserInfo().getId() == 1) {
								diary.setType(PublishDiaryType.PublishDiaryType_APPEND);
							}
							diary.setUserNickName(SolleLiaActivity.getmUserInfo().getNickName());
							// publishTag equals publishDiaryTag (both 1), which is what lets
							// onFinished and onException recognise this request.
							NetServiceManager.publishUserDiary(context, true, true, "正在发布日记", WriteDiaryView.this,
									diary, publishTag);
					}
				})
			.setNegativeButton("取消", null).show();
		}else {
			intent = new Intent(context, LoginActivity.class);
			((Activity)context).startActivity(intent);
		    ((Activity)context).overridePendingTransition(R.anim.sliding_in, R.anim.sliding_out);
		}
	}
	@SuppressWarnings("deprecation")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks change nothing; a FileNotFoundException while loading is caught before
		// the slots are touched, so they stay as they were.
		if (resultCode == Activity.RESULT_OK) {
			Bitmap bm = null;
			ContentResolver resolver = context.getContentResolver();
			try {
				if (requestCode == 22) {
					// For a gallery result the full bitmap is loaded and the DATA column is read
					// for the file path, and then the bitmap is replaced by a copy scaled to len
					// by len.
					Uri originalUri = data.getData();
					bm = MediaStore.Images.Media.getBitmap(resolver,
							originalUri);
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = ((Activity) context).managedQuery(
							originalUri, proj, null, null, null);
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					path = cursor.getString(column_index);
					bm = BitmapUtil.getScaledBitmapFromUri(context,
							originalUri, len, len);
					cursor.close();
				} else if (requestCode == 21) {
					// A null picUri means getCameraTempFile could not prepare storage, so there is
					// no picture to load.
					if (picUri == null) {
						return;
					}
					path = picUri.getPath();
					bm = BitmapUtil.getScaledBitmapFromUri(context, picUri, len, len);
				}
				// 保存图片到本地
				if (bm != null) {
					// The scaled bitmap is saved as a JPEG at quality 100 into the app's files
					// directory, and picpath2 points at that copy; this copy is what gets
					// uploaded.
					String fileName = ImageUtils.getTempFileName() + ".jpg";
					ImageUtils.saveImage(context, fileName, bm, 100);
					picpath2 = context.getFilesDir() + File.separator + fileName;
					File file = new File(picpath2);
					if (file.exists()) {
						bm = ImageUtils.getBitmap(context, fileName);
					}
				}
				// The picture always goes into the last child, which is the current placeholder.
				ImageView image = (ImageView)mContainer.getChildAt(mContainer.getChildCount()-1);
				image.setImageBitmap(bm);
				image.setTag(picpath2);
				pathContainer.add(picpath2);
				
				// Slots fill from one child up to four: after pictures one to three a new
				// placeholder is appended, and after the fourth no placeholder is added and
				// isSetted becomes true, capping the row at four pictures.
				if (mContainer.getChildCount() < 4) {
					isSetted = false;
					ImageView image1 = new ImageView(context);
					image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
					image1.setLayoutParams(addFirst.getLayoutParams());
					image1.setBackgroundResource(R.drawable.timeline_addimage);
					image1.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							lastView = v;
							popupWindow.dismiss();
							if (mContainer.getChildAt(mContainer.getChildCount()-1) != v) {
								popupWindow = new PopupWindow(contentViewD, ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.WRAP_CONTENT, false);
								popupWindow.setOutsideTouchable(true);
							     popupWindow.showAsDropDown(v, 0,  (int)(-2.2*v.getHeight()));
							}else {
								if (mContainer.getChildAt(3) != null && isSetted) {
									popupWindow = new PopupWindow(contentViewD, ViewGroup.LayoutParams.WRAP_CONTENT,
											ViewGroup.LayoutParams.WRAP_CONTENT, false);
									popupWindow.setOutsideTouchable(true);
								     popupWindow.showAsDropDown(v, 0,  (int)(-2.2*v.getHeight()));
								}else {
									chooseImage(items);
								}
							}
						}
					});
					mContainer.addView(image1,mContainer.getChildCount());
				}else {
					isSetted = true;
				}
			} catch (FileNotFoundException e) {

			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		
		// On success the screen switches to the BUY view, shows a toast, clears any recording and
		// then ends on the HOME view.
		if (tag == publishDiaryTag) {
				UiManager.getUiManager().changeView(context, EnumTab.BUYVIEW, bundle);
				Toast.makeText(context, "日记发布成功", Toast.LENGTH_SHORT).show();
				// The clip is deleted only when it has content, and the label is reset to "0s" to
				// match.
				File file = new File(soundSavePath);
				if (file.length() != 0) {
					file.delete();
					mSoundLength.setText("0s");
				}
				UiManager.getUiManager().changeView(context, EnumTab.HOMEVIEW, bundle);
		}
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
		
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public void onException(WebRequestTask wtk, WebException e, int tag) {
		// A failed publish only shows a retry toast, leaving the text, pictures and recording in
		// place.
		if (tag == publishDiaryTag) {
			Toast.makeText(context, "发布失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		return null;
	}

}
