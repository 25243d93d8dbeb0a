/*
 * Builds a screen for writing a comment on a plan, made of text, one hold-to-speak MP3 recording
 * and up to four pictures, and then posts it. initView reads the plan id, inflates the layout and
 * wires listeners. A long press on the speak button starts Mp3Recorder and shows a loudness popup,
 * which voiceWithValue updates; releasing the button stops recording and shows the recording's
 * length. Picture slots are ImageViews in mContainer: chooseImage opens the gallery (request 22)
 * or the camera (request 21), and onActivityResult fills the last slot, stores the saved path in
 * pathContainer and appends a new add slot while there are fewer than four children. publishDiary
 * fills a PublishDiaryModel and sends it through NetServiceManager, and onFinished or onException
 * react to the request by its tag.
 */
package com.sollelia.ui.TabSubViews;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.buihha.audiorecorder.Mp3Recorder;
import com.sollelia.activity.FindPasswordBackActivity;
import com.sollelia.activity.XSApplication;
import com.sollelia.domain.model.PublishDiaryModel;
import com.sollelia.ui.absTabSubView.AbsDiarySubView;
import com.sollelia.ui.baseView.AbsTabViewController;
import com.sollelia.ui.viewEnum.TabSubViewEnum;
import com.sollelia.util.BitmapUtil;
import com.sollelia.util.ImageUtils;
import com.sollelia.util.MyUtil;
import com.sollelia.util.StringUtil;
import com.sollelia.webservice.NetServiceManager;
import com.sollelia.webservice.PublishDiaryType;
import com.sollelia.webservice.WebException;
import com.sollelia.webservice.WebRequestTask;
import com.sollelia.webservice.WebResponse;
import com.sollelia.sollelia.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** 
 * 写评论页面：文字、录音和图片
 */
public class DiaryTabWriteDiarySubView extends AbsDiarySubView implements
		WebRequestTask.WebRequestCallbackInfc, Mp3Recorder.Mp3RecorderVoiceDelegate {

	private static final long serialVersionUID = -6593687233113700824L;
	
	/**
	 * Computed when the class loads, from the external storage root; getCameraTempFile creates
	 * this directory on demand and names camera captures inside it.
	 */
	private static final String PIC_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sollelia/pictures/";
	private static int gRequestCode = 0;
	
	/** 最上面linearLayout*/
	private LinearLayout mContainer;
	
	/** 底部功能区,按钮按下即录音 */
	private Button mHoldToSpeakBt;
	
	/** 首张添加图片图标 */
	private ImageView addFirst;
	
	/** 播放录音按钮 */
	private View mPlaySoundBt;
	
	/** 喇叭图标 */
	private View mSoundSpeaker;
	
	/** 录音时间 */
	private TextView mSoundLength;
	
	/** 删除按钮 */
	private ImageView delete;
	
	/** 7个ImageView录音强度级别 */
	protected ImageView mLoudness1;
	protected ImageView mLoudness2;
	protected ImageView mLoudness3;
	protected ImageView mLoudness4;
	protected ImageView mLoudness5;
	protected ImageView mLoudness6;
	protected ImageView mLoudness7;
	
	/** 输入评论内容 */
	private EditText mContent;
	
	/** 播放动画 */
	private AnimationDrawable anim;
	
	/** 删除图片弹出窗内容 */
	private View contentViewD;
	
	private View contentViewS;
	/**
	 * Delete popup built over the shared contentViewD; the slot click handlers replace it with a
	 * new instance before each showAsDropDown, and several handlers dismiss whichever instance is
	 * current.
	 */
	protected PopupWindow popupWindow;
	
	/** 删除图标 */
	private TextView cancel;
	
	/** 录音弹出窗 */
	private PopupWindow popupWindowR;
	
	/** 选择要添加的图片相册还是拍照 */
	private static String[] items = new String[] { "相册选图", "手机拍照" };
	
	/**
	 * 录音设备相关变量
	 */
	private boolean isRecording = false;
	private MediaRecorder mediaRecorder;
	private Bitmap bitmap;
	
	/**
	 * 录音播放器
	 */
	private MediaPlayer mediaPlayer;
	
	/**
	 * 图片键相关变量
	 */
	private View lastView;
	
	/**
	 * 文件存储路径
	 */
	private String path;
	/**
	 * Path of the app-internal copy of the latest picture; it becomes the slot's tag and the entry
	 * added to pathContainer, which is how deleting a slot finds the path to remove.
	 */
	private String picpath2;
	/**
	 * Thumbnail edge in pixels: 60dp converted by BitmapUtil.dip2px in initView and passed as both
	 * width and height when scaling picked images.
	 */
	private int len;
	
	/**
	 * 存储拍摄图片路径
	 */
	private Uri picUri;
	/**
	 * Set together with picUri and picPath by getCameraTempFile; for request 21, onActivityResult
	 * reads the capture back through picUri rather than from the result Intent.
	 */
	private File picFile;
	private Uri savePicUri;
	
	/**
	 * 拍照图片保存路径
	 */
	private String picPath;
	
	/**
	 * 已添加图片的路径
	 */
	private ArrayList<String> pathContainer;
	
	/**
	 * 第四张图片已添加标志
	 */
	private boolean isSetted = false;
	
	/**
	 * 写评论tag
	 */
	private int publishTag = 1;
	
	/**
	 * 封装model
	 */
	private PublishDiaryModel diary;
	
	/**
	 * Read from the controller attribute in initView; publishing parses it with Integer.valueOf,
	 * so it must hold a decimal integer string or the publish click throws.
	 */
	private String planId;
	
	/**
	 * Created with this view as its delegate, so its level reports arrive in voiceWithValue.
	 */
	final Mp3Recorder recorder = new Mp3Recorder(this);
	
	/**
	 * Set once in initView; playback, duration display, deletion, onPause and publishing all read
	 * this one path.
	 */
	private String soundSavePath;
	
	private Intent intent;
	
	/**
	 * Matches publishTag, which publishDiary sends with the request, so onFinished and onException
	 * respond to that request; changing one value without the other stops them from reacting.
	 */
	private static int publishDiaryTag = 1;
	
	public DiaryTabWriteDiarySubView(AbsTabViewController controller,
			TabSubViewEnum anEnum) {
		super(controller, anEnum);
	}

	@Override
	public void initView() {
		// Read before any view exists; it is kept only as a string until publishing.
		planId = (String)currentController.getAtribute("AtributeFromView2BuyView");
		currentLayoutView = currentInflater.inflate(
				R.layout.view_write_diary, null);
		mContainer = (LinearLayout) currentLayoutView
				.findViewById(R.id.ll_container);
		mHoldToSpeakBt = (Button)currentLayoutView.findViewById(R.id.tv_hold_to_speak_bt);
		addFirst = (ImageView)currentLayoutView.findViewById(R.id.iv_add_first);
		mPlaySoundBt = currentLayoutView.findViewById(R.id.iv_play_add_sound);
		mSoundSpeaker = currentLayoutView.findViewById(R.id.iv_loudspeaker);
		mSoundLength = (TextView)currentLayoutView.findViewById(R.id.tv_add_sound);
		delete = (ImageView)currentLayoutView.findViewById(R.id.iv_delete);
		mContent = (EditText)currentLayoutView.findViewById(R.id.tv_input_content);
		
		/** 录音文件保存路径 */
		soundSavePath = MyUtil.obtainMp3FilePath();
		
		len = BitmapUtil.dip2px(ctx, 60.0F);
		
		// Inflated once and shared by every delete PopupWindow created later, so the tv_delete
		// view inside it is the same object each time.
		DiaryTabWriteDiarySubView.this.contentViewD = View.inflate(ctx, R.layout.popup_delete,
				null);
		cancel = (TextView)contentViewD.findViewById(R.id.tv_delete);
		
		// Runs after every view above is found, because it attaches listeners to currentLayoutView
		// and mHoldToSpeakBt.
		setListener();
		
		// Not focusable but touchable outside, so taps elsewhere can dismiss it; the root touch
		// listener also dismisses it.
		popupWindow = new PopupWindow(contentViewD, 
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
		popupWindow.setOutsideTouchable(true);
		
		// One model and one path list per initView; publishDiary reuses the model and clears its
		// picture list before filling it again.
		diary = new PublishDiaryModel();
		pathContainer = new ArrayList<String>();
		
		super.initView();
	}

	@Override
	public void onResume() {
		ctx.hideTabBar();
	}

	@Override
	public View.OnClickListener getLeftListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentController.popView();
			}
			
		};
	}

	@Override
	public View.OnClickListener getRightListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The right title button publishes; the confirmation and login checks happen
				// inside publishDiary.
				publishDiary();
			}
			
		};
	}

	@Override
	public String getTitle() {
		return "写评论";
	}

	@Override
	public int getRightButtonImgId() {
		return R.drawable.publish;
	}
	
	/**
	 * Hides all seven bars, then shows a leading run of them chosen by thresholds: a level of 150
	 * shows bars 1 and 2, 250 shows 1 to 3, 900 shows 1 to 6, and 1300 or more shows all seven.
	 * Below 100 no bar is shown. The bar fields are assigned only when a long press inflates the
	 * recording popup.
	 */
	@Override
	public void voiceWithValue(Float voice) {
		float m = voice;
		Log.e("voice", String.valueOf(m));
		// Resetting first lets a quieter reading hide bars that a louder one showed.
		initLoudness();
		if (m<100) {
			// 音量太小，不显示强度
		}else if (m<100) {
			mLoudness1.setVisibility(View.VISIBLE);
		}else if (m<200) {
			mLoudness1.setVisibility(View.VISIBLE);
			mLoudness2.setVisibility(View.VISIBLE);
		}else if (m<300) {
			mLoudness1.setVisibility(View.VISIBLE);
			mLoudness2.setVisibility(View.VISIBLE);
			mLoudness3.setVisibility(View.VISIBLE);
		}else if (m<500) {
			mLoudness1.setVisibility(View.VISIBLE);
			mLoudness2.setVisibility(View.VISIBLE);
			mLoudness3.setVisibility(View.VISIBLE);
			mLoudness4.setVisibility(View.VISIBLE);
		}else if (m<800) {
			mLoudness1.setVisibility(View.VISIBLE);
			mLoudness2.setVisibility(View.VISIBLE);
			mLoudness3.setVisibility(View.VISIBLE);
			mLoudness4.setVisibility(View.VISIBLE);
			mLoudness5.setVisibility(View.VISIBLE);
		}else if (m<1300) {
			mLoudness1.setVisibility(View.VISIBLE);
			mLoudness2.setVisibility(View.VISIBLE);
			mLoudness3.setVisibility(View.VISIBLE);
			mLoudness4.setVisibility(View.VISIBLE);
			mLoudness5.setVisibility(View.VISIBLE);
			mLoudness6.setVisibility(View.VISIBLE);
		}else {
			mLoudness1.setVisibility(View.VISIBLE);
			mLoudness2.setVisibility(View.VISIBLE);
			mLoudness3.setVisibility(View.VISIBLE);
			mLoudness4.setVisibility(View.VISIBLE);
			mLoudness5.setVisibility(View.VISIBLE);
			mLoudness6.setVisibility(View.VISIBLE);
			mLoudness7.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * INVISIBLE rather than GONE keeps each hidden bar's space in the layout, so the visible bars
	 * don't shift.
	 */
	private void initLoudness(){
		mLoudness1.setVisibility(View.INVISIBLE);
		mLoudness2.setVisibility(View.INVISIBLE);
		mLoudness3.setVisibility(View.INVISIBLE);
		mLoudness4.setVisibility(View.INVISIBLE);
		mLoudness5.setVisibility(View.INVISIBLE);
		mLoudness6.setVisibility(View.INVISIBLE);
		mLoudness7.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置按钮事件监听
	 */
	protected void setListener() {
		// Returning false leaves the touch unconsumed, so it still reaches normal handling after
		// the popup is dismissed.
		currentLayoutView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				return false;
			}
		});
		
		mHoldToSpeakBt.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN does nothing, because recording starts from the long-click listener;
				// returning false lets the button's own touch handling run so that long clicks are
				// detected.
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_UP:
					if (popupWindowR != null) {
						popupWindowR.dismiss();
					}
					// A short tap also ends in ACTION_UP; the flag skips stopping and duration
					// reading when no recording started, including when startRecording failed.
					if (isRecording) {
						DiaryTabWriteDiarySubView.this.stopRecording();
						// Called after stopRecording so the length is read from the finished file.
						setSoundTimeDisplay();
					}
					break;
				}
				
				return false;
			}
		});

		
		mHoldToSpeakBt.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Each long press inflates a new popup, and the loudness fields are pointed at its
				// bars, so voiceWithValue draws into the newest popup.
				View recordingView = View.inflate(ctx, R.layout.popup_recording, null);
				mLoudness1 = (ImageView)recordingView.findViewById(R.id.iv_loudness1);
				mLoudness2 = (ImageView)recordingView.findViewById(R.id.iv_loudness2);
				mLoudness3 = (ImageView)recordingView.findViewById(R.id.iv_loudness3);
				mLoudness4 = (ImageView)recordingView.findViewById(R.id.iv_loudness4);
				mLoudness5 = (ImageView)recordingView.findViewById(R.id.iv_loudness5);
				mLoudness6 = (ImageView)recordingView.findViewById(R.id.iv_loudness6);
				mLoudness7 = (ImageView)recordingView.findViewById(R.id.iv_loudness7);
				
				// Half the screen width and a quarter of its height from XSApplication, centred
				// and lifted 100 pixels.
				popupWindowR = new PopupWindow(recordingView,
						XSApplication.WIDTH/2, XSApplication.HEIGHT/4, false);
				popupWindowR.showAtLocation(v, Gravity.CENTER, 0, -100);
				
				startRecording();
				
				// Returning true consumes the long press, so no click is delivered when the finger
				// lifts.
				return true;
			}
		});
	}

	/**
	 * 监听回调
	 */
	@Override
	public void handleEvent(View view) {
		// Dispatches by view id: the delete text in the shared popup, the first picture slot, the
		// play button and the delete-recording icon.
		switch(view.getId()){
		// Removes the slot in lastView and its path. When isSetted shows that four pictures fill
		// the row and there is no add slot, a new add slot is appended first; for example,
		// deleting the second of four pictures leaves three pictures followed by an add slot.
		case R.id.tv_delete:
			popupWindow.dismiss();
			if (isSetted) {
				isSetted = false;
				ImageView imageView = new ImageView(ctx);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setLayoutParams(addFirst.getLayoutParams());
				imageView.setBackgroundResource(R.drawable.timeline_addimage);
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						lastView = v;
						popupWindow.dismiss();
						// 如果添加的图片不是最后一张不执行此方法，直接弹出PopupWindow
						if (mContainer.getChildAt(mContainer.getChildCount()-1) != v) {
							popupWindow = new PopupWindow(contentViewD, 
									LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
							popupWindow.setOutsideTouchable(true);
							// The negative offset of 2.2 slot heights lifts the popup above the
							// slot; a 100-pixel slot gives an offset of -220.
							popupWindow.showAsDropDown(v, 0, (int)((-2.2)*v.getHeight()));
						}else if (mContainer.getChildAt(3) != null && isSetted) {
							popupWindow = new PopupWindow(contentViewD, 
									LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
							popupWindow.setOutsideTouchable(true);
							popupWindow.showAsDropDown(v, 0, (int)(-2.2*v.getHeight()));
						}else {
							chooseImage(items);
						}
					}
				});
				mContainer.addView(imageView, mContainer.getChildCount());
			}
			mContainer.removeView(lastView);
			// ArrayList.remove(Object) drops the first entry equal to the slot's tag, which
			// onActivityResult set to that picture's saved path.
			pathContainer.remove(lastView.getTag());
			break;
		// The layout's first slot follows the same rule as the added slots but has no isSetted
		// branch: it opens the picker only while it is the last child.
		case R.id.iv_add_first:
			lastView = view;
			popupWindow.dismiss();
			// 如果添加的图片不是最后一张不执行此方法，直接弹出PopupWindow
			if (mContainer.getChildAt(mContainer.getChildCount()-1) != view) {
				popupWindow = new PopupWindow(contentViewD, 
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
				popupWindow.setOutsideTouchable(true);
				popupWindow.showAsDropDown(view, 0, (int) (-2.2*view.getHeight()));				
			}else {
				chooseImage(items);
			}
			break;
		case R.id.iv_play_add_sound:
			// Toggles playback: a playing player is stopped, otherwise a new player starts.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				stopPlaying();
			}else {
				startPlaying();
			}
			break;
		case R.id.iv_delete:
			final File file = new File(soundSavePath);
			// File.length() is 0 for an empty or missing file, so the confirmation appears only
			// when a recording has content; confirming deletes the file and resets the label to
			// 0s.
			if (file.length() != 0)
			new AlertDialog.Builder(ctx)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.app_name)
			.setMessage("确定删除这段录音？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					file.delete();
					mSoundLength.setText("0s");
				}
			})
			.setNegativeButton("取消", null)
			.show();
			break;
		}
	}
	
	/**
	 * 选择图片窗口
	 * @param items
	 */
	private void chooseImage(final String [] items){
		// The picked index follows the items array: 0 opens the gallery and 1 opens the camera.
		AlertDialog imageDialog = new AlertDialog.Builder(ctx)
			.setTitle("选择图片")
			.setIcon(R.drawable.ic_launcher)
			.setItems(items, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog,
						int item) 
				{
					if(item==0){
						// 调用系统相册
						startImagePick();
					}else if(item==1){
						// 调用系统拍照
						startActionCamera();
					}
				}

			})
			.create();
		imageDialog.show();
	}
	
	/**
	 * 调用系统相册并选择图片
	 */
	private void startImagePick() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// Request code 22 is the value onActivityResult checks for a gallery pick.
		ctx.startActivityForResult(
				Intent.createChooser(intent, "选择图片"), 22);
	}
	
	/**
	 * 拍照获取相片
	 */
	private void startActionCamera() {
		Intent intentfromCapture = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT asks the camera app to write the photo to the file prepared by
		// getCameraTempFile; request code 21 marks the camera path in onActivityResult.
		intentfromCapture.putExtra(MediaStore.EXTRA_OUTPUT, getCameraTempFile());  
		ctx.startActivityForResult(intentfromCapture, 21);
	}
	
	/**
	 * 创建拍照图片的保存文件，SD卡未挂载时返回null
	 * 
	 * @return Uri
	 */
	private Uri getCameraTempFile() {
		Uri uri = null;
		// 检查内存卡
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
				
			File savedir = new File(PIC_SAVE_PATH);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}

		} else {
			Toast.makeText(ctx, "无法保存上传的头像，请检查SD卡是否挂载",
					Toast.LENGTH_SHORT).show();
			// Returns null without setting picPath, picFile or picUri when external storage isn't
			// mounted.
			return null;
		}
		// The file name uses the time down to the second, so captures in different seconds get
		// different files.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		String cropFileName = "sollelia_camera_" + timeStamp + ".jpg";
		picPath = PIC_SAVE_PATH + cropFileName;
		picFile = new File(picPath);
		// The fields are set here as a side effect, and onActivityResult depends on picUri.
		picUri = Uri.fromFile(picFile);
		
		uri = picUri;
		return uri;
	}
	
	
	
	/**
	 * 录音相关函数，开始录音
	 */
	private void startRecording() {		
		try {
			recorder.startRecording();
			// Set only when startRecording returns without an exception, so a failed start leaves
			// the flag false and releasing the button skips the stop.
			isRecording = true;
		} catch (IOException e) {
			Log.d("MainActivity", "Start error");
		}
	}

	/**
	 * 录音相关函数，结束录音
	 */
	private void stopRecording() {
		try {
			recorder.stopRecording();
			// Cleared only when the stop succeeds.
			isRecording = false;
		} catch (IOException e) {
			Log.d("WriteDiary", "Stop error");
		}
	}

	/**
	 * 播放录音文件，实现单次播放
	 */
	
	private void startPlaying() {
		mediaPlayer = new MediaPlayer();
		// On completion the speaker icon goes back to its still image and the animation stops.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				anim.stop();
				mSoundSpeaker.setBackgroundResource(R.drawable.soundplay1); 
			}
		});
		try {
			mediaPlayer.setDataSource(soundSavePath);
			mediaPlayer.prepare();
			mediaPlayer.start();
			// The animation-list must be set as the background before getBackground can be cast to
			// AnimationDrawable and started.
			mSoundSpeaker.setBackgroundResource(R.anim.soundplay); 
			anim = (AnimationDrawable) mSoundSpeaker.getBackground();
			anim.start(); 
		} catch (IOException e) {
			System.out.println("播放失败");
		}
		
	}

	/**
	 * 停止播放录音
	 */
	private void stopPlaying() {
		// Reached from handleEvent only when isPlaying() is true, so both mediaPlayer and anim
		// were set by startPlaying.
		mediaPlayer.release();
		mediaPlayer = null;
		anim.stop();
		mSoundSpeaker.setBackgroundResource(R.drawable.soundplay1); 
	}
	
	/**
	 * Prepares a separate player on the recording only to read its duration in milliseconds,
	 * converts it to whole seconds with integer division (4700 ms shows 4s) and then releases the
	 * player.
	 */
	private void setSoundTimeDisplay() {
		// 音乐时间长度初始化
		try {
			mediaPlayer=new  MediaPlayer();
			mediaPlayer.setDataSource(soundSavePath);
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
		 int m = mediaPlayer.getDuration();
		 String s = String.valueOf(m/1000)+ "s";
		 mSoundLength.setText(s);
		 
	    	mediaPlayer.release(); 
	    	mediaPlayer=null;
	}
	
	/**
	 * 生成拍照图片的保存文件
	 */
	private Uri getOutputMediaFileUri(){
	      return Uri.fromFile(getOutputMediaFile());
	}
	 
	private File getOutputMediaFile(){
		  File mediaFile = null;
	      if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED){
	          File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "Pictures/takenPic");
	          if (! mediaStorageDir.exists() && ! mediaStorageDir.mkdirs()){
	              System.out.println("failed to create directory");
	          }else {
		        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"
	            + timeStamp + ".jpg");
	          }
	      }
	      return mediaFile;
	}
	
	@Override
	public void onPause() {
		// Leaving the screen dismisses the delete popup and deletes the recording file, so a
		// recording is not kept past this screen's pause.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		File file = new File(soundSavePath);
		file.delete();
	}
	
	/**
	 * 评论发表事件
	 */
	public void publishDiary() {
		// Publishing needs a logged-in user; otherwise FindPasswordBackActivity is opened and no
		// request is sent.
		if (XSApplication.loginStatus) {
			new AlertDialog.Builder(ctx)
			.setIcon(R.drawable.icon)
			.setTitle("发布评论")
			.setMessage("确定发布这篇向上评论？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {

					String content = mContent.getText().toString();
					// Text is required; a recording or pictures without text are refused with a
					// toast.
					if (StringUtil.isEmpty(content)) {
						Toast.makeText(DiaryTabWriteDiarySubView.this.ctx,
								"请先输入评论内容", Toast.LENGTH_SHORT).show();
					//if contents have text
					} else {
						diary.setDiaryContent(content);
						diary.setPlanId(Integer.valueOf(planId));
						// 设置音频文件
						File soundFile = new File(soundSavePath);
						if (soundFile.exists()) {
							// The recording is attached only when its file exists at the moment of
							// confirming.
							diary.setSoundFile(soundFile);
						}
						// 设置多张图片到发评论Model
						diary.getPicFiles().clear();
						for (int i = 0; i < pathContainer.size(); i++) {
							File f = new File(pathContainer.get(i));
							diary.getPicFiles().add(f);
						}
						
						// Time length "3" and the BUY type are fixed for every comment published
						// from this screen.
						diary.setTimeLong("3");
						diary.setType(PublishDiaryType.PublishDiaryType_BUY);
						diary.setUserNickName(XSApplication.getmUserInfo().getNickName());
						// 连接网络发表评论
						NetServiceManager.publishUserDiary(ctx,	true, true, 
										"正在发布评论", DiaryTabWriteDiarySubView.this, 
										diary, 
										publishTag);
					}
				}
			})
			.setNegativeButton("取消", null)
			.show();
		}else{
			intent = new Intent(ctx,
					FindPasswordBackActivity.class);
			ctx.startActivity(intent);
		}

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK changes the slots; a cancelled pick or capture leaves the row as it was.
		if (resultCode == Activity.RESULT_OK) {
			Bitmap bm = null;
			ContentResolver resolver = ctx.getContentResolver();

				try {
					if (requestCode == 22) {
						// If this Uri can't be opened, getBitmap throws and the slot update below
						// is skipped.
						Uri originalUri = data.getData(); // 获得图片的uri
						MediaStore.Images.Media.getBitmap(
								resolver, originalUri);
						String[] proj = { MediaStore.Images.Media.DATA };
						// Looks up the file path in the media DATA column when the provider
						// supplies one; the uploaded path is taken from picpath2 instead.
						Cursor cursor = ctx.managedQuery(originalUri,
								proj, null, null, null);
						if (cursor != null) {
							int column_index = cursor
									.getColumnIndex(MediaStore.Images.Media.DATA);
							if (column_index >= 0 && cursor.moveToFirst()) {
								//file path of selected file
								path = cursor.getString(column_index);
							}
						}
						
							bm = BitmapUtil.getScaledBitmapFromUri(ctx, originalUri, len, len);

							
					} else if (requestCode == 21) {
						// The camera result is read from picUri, which getCameraTempFile set
						// before the capture.
						path = picUri.getPath();
						bm = BitmapUtil.getScaledBitmapFromUri(ctx, picUri, len, len);
					}
					
					if (bm != null) {
						// The scaled bitmap is saved at quality 100 under a temporary name in the
						// app's files directory and reloaded from that copy when it exists.
						String picName = ImageUtils.getTempFileName()+".jpg";
						// 保存到本地图片管理文件夹下
						ImageUtils.saveImage(ctx, picName, bm, 100);
						picpath2 = ctx.getFilesDir() + File.separator
								+ picName;
						File ff2 = new File(picpath2);
						if (ff2.exists()) {
							bm = ImageUtils.getBitmap(ctx, picName);
						}
					}
					// The last child is taken to be the add slot that the picker was opened from.
					ImageView oldImageView = (ImageView)mContainer.getChildAt(mContainer.getChildCount()-1);
					oldImageView.setImageBitmap(bm);
					oldImageView.setTag(picpath2);
					pathContainer.add(picpath2);
					
					// Counts after filling: one slot becomes two and three becomes four, each
					// gaining a new add slot, but filling the fourth slot leaves four children, so
					// isSetted is set and no add slot follows, which limits the row to four
					// pictures.
					if (mContainer.getChildCount() < 4) {
						isSetted = false;
						ImageView imageView = new ImageView(ctx);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setLayoutParams(addFirst.getLayoutParams());
						imageView.setBackgroundResource(R.drawable.timeline_addimage);
						imageView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								lastView = v;
								popupWindow.dismiss();
								// 如果添加的图片不是最后一张不执行此方法，直接弹出PopupWindow
								if (mContainer.getChildAt(mContainer.getChildCount()-1) != v) {
									popupWindow = new PopupWindow(contentViewD, 
											LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
									popupWindow.setOutsideTouchable(true);
									popupWindow.showAsDropDown(v, 0, (int)(-2.2*v.getHeight()));				
								}else if (mContainer.getChildAt(3) != null && isSetted) {
									popupWindow = new PopupWindow(contentViewD, 
											LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
									popupWindow.setOutsideTouchable(true);
									popupWindow.showAsDropDown(v, 0, (int)(-2.2*v.getHeight()));
								}else {
									chooseImage(items);
								}
							}
						});
						
						// Appended at the end, so the add slot stays the last child.
						mContainer.addView(imageView, mContainer.getChildCount());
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
	public void handleResult(WebRequestTask wtk, Object result, int tag) {
	}

	@Override
	public void onPreExecute(WebRequestTask wtk) {
		
	}

	@Override
	public void onFinished(WebRequestTask wtk, WebResponse result, int tag) {
		// On success, shows a toast, deletes a non-empty recording, resets its label and returns
		// to the previous view.
		if (tag == publishDiaryTag) {
			Toast.makeText(ctx, "评论发布成功", Toast.LENGTH_SHORT).show();

			// 删除当前发评论录音
			File file = new File(soundSavePath);
			if (file.length() != 0) {
				file.delete();
				mSoundLength.setText("0s");
			}
			
			currentController.popView();
		}
		
	}

	@Override
	public void onCommenException(WebRequestTask wtk, WebException exception,
			int tag) {
		
	}

	@Override
	public void onException(WebRequestTask wtk, WebException exception, int tag) {
		// On failure, only a toast is shown; the text, pictures and recording stay in place for
		// another try.
		if (tag == publishDiaryTag) {
			Toast.makeText(ctx, "发布失败，请重试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCanceled(WebRequestTask wtk, int tag) {
		
	}

	@Override
	public WebRequestTask.WebRequestCallbackInfc getCallback() {
		// publishDiary passes this view directly as the request callback.
		return null;
	}

}
