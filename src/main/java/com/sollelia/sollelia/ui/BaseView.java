/*
 * Abstract base for the app's screens, each of which builds its own view tree. The constructor
 * stores the context and bundle, reads the display size, makes a two-decimal formatter and fetches
 * the input-method manager. It then calls init and setListener in that order, so listeners can use
 * the views init found. It also offers login-gated navigation, a static bitmap memory cache with
 * background loading, and no-op lifecycle, click, touch and result hooks for subclasses to
 * override.
 */
package com.sollelia.sollelia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.collection.LruCache;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.PatternLoginActivity;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.util.EnumTab;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

/**
 * 基类 (不能进行具体业务操作,只能initView和View事件的设置）
 */
public abstract class BaseView implements View.OnClickListener {

	protected int width;
	protected int height;
	protected Bundle bundle;
	protected Context context;
	protected ViewGroup showView;
	protected DecimalFormat df;
	public static LruCache<String, Bitmap> mMemoryCache;// 图片缓存
	public static InputMethodManager imm;
	private Intent intent;

	/**
	 * 构造函数
	 */
	public BaseView(Context context, Bundle bundle) {
		this.bundle = bundle;
		this.context = context;
		//设置屏幕像素
		Display display = ((FragmentActivity) context).getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		//设置小数点只保留两位小数
		df = new DecimalFormat("#.00");
		//输入法消息管理器
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		// init runs inside the superclass constructor, before a subclass's field initializers; a
		// subclass field given a value in its declaration would overwrite what init stored.
		init();
		setListener();
	}
	
	/**
	 * 已登录时直接跳转，未登录时打开登录界面
	 */
	protected void alertLoginDialog(final Context context, final EnumTab targetView){
		if (SolleLiaActivity.loginStatus) {
			UiManager.getUiManager().changeView(context, targetView, null);
		} else {
			// Logged-out users go to pattern login when it is on, otherwise to password login; the
			// target view travels as an extra, and the context must be an Activity for the result
			// request.
			if(SolleLiaActivity.isPatternOn){
        		intent = new Intent(context, PatternLoginActivity.class);
        	}else{
        		intent = new Intent(context,LoginActivity.class);
        	}
            intent.putExtra("targetView", targetView);
            ((Activity)context).startActivityForResult(intent, 52);
		}
	}

	/**
	 * 返回界面标识
	 */
	public abstract int getId();

	/**
	 * 初始化数据和控件
	 */
	protected abstract void init();

	/**
	 * 对控件事件进行设置
	 */
	protected abstract void setListener();

	/**
	 * OnClick事件（需要的时候进行覆盖）
	 */
	@Override
	public void onClick(View v) {
		
	}

	/**
	 * onResume事件（需要的时候进行覆盖）
	 */
	public void onResume() {
		System.out.println("baseView onresume");
	}
	
	/**
	 * onPause事件（需要的时候进行覆盖）
	 */
	public void onPause() {

	}

	/**
	 * 设置View给外部调用
	 */
	public View getView() {
		com.sollelia.util.Utility.hideOtherVersionsViews(showView, "oldest");
		// A view inflated with a null root has no layout params, so it gets full-size
		// RelativeLayout params; params already set are kept.
		if (showView.getLayoutParams() == null) {
			showView.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		}
		return showView;
	}

	/**
	 * 重写findViewById(int id)
	 */
	protected View findViewById(int id) {
		return showView.findViewById(id);
	}

	/**
	 * 设置传递值
	 */
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}
	
	/**
	 * 缓存图片
	 */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Only the first bitmap stored for a key is kept. Both cache methods need the static
        // mMemoryCache, which all views share, to be set first.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }
    
    /**
     * 获取图片
     */
    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }
    
    /**
     * 异步加载Bitmap
     * @param resId
     * @param imageView
     */
    public void loadBitmap(Integer[] resId, ImageView imageView) {
        // resId holds a drawable id, then width and height in dp, e.g. {id, 48, 48}; the task
        // converts the sizes to pixels and caches the bitmap under the id as a string.
        BitmapWorkerTask task = new BitmapWorkerTask(imageView);
        task.execute(resId);
    }

    /**
     * 异步线程处理获取到需要的图片
     */
    class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
        private WeakReference<ImageView> imageViewRef;
        private int data;
        private int width;
        private int height;

        public BitmapWorkerTask(ImageView imageView) {
            // A weak reference lets the ImageView be collected while decoding runs; onPostExecute
            // skips the update if it is gone.
            imageViewRef = new WeakReference<ImageView>(imageView);
        }

        // 获取合适的图片
        @Override
        protected Bitmap doInBackground(Integer... params) {
        	data = params[0];
        	width = BitmapUtil.dip2px(context, params[1]);
        	height = BitmapUtil.dip2px(context, params[2]);
            final Bitmap bitmap = BitmapUtil.getScaledBitmap(context, data, width, height);
            addBitmapToMemoryCache(String.valueOf(data), bitmap);
            return bitmap;
        }

        // 设置要显示的图片
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (imageViewRef != null && bitmap != null) {
                final ImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
    
	/**
	 * activity处理多层界面返回时，回掉showView中的onActivityResult方法
	 */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    	System.out.println("baseview onActivity result");
    }
    
    /**
     * 触摸事件（需要的时候进行覆盖）
     */
    public boolean onTouchEvent(MotionEvent event){
    	// Returns true by default, reporting every touch as handled.
    	return true;
    }

}
