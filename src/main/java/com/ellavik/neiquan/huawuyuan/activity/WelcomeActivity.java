/*
 * Shows a splash screen whose background image is scaled to the screen width and cropped evenly
 * top and bottom to the view height. Each time the activity becomes visible, a background thread
 * sends the user on to MainActivity or LoginActivity. For a logged-in user it first loads all chat
 * conversations and groups and pads the wait to about 1.5 seconds. Otherwise it simply waits 1.5
 * seconds. The volatile navThread field works as a token: onStop clears it, and a thread that
 * wakes to find the field no longer points to itself returns without navigating.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EasyUtils;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;

public class WelcomeActivity extends Activity {
	private static final String TAG = "WelcomeActivity";

	private Context context = this;

	//设置停留页时长 
	private static final int sleepTime = 1500;

	/**
	 * Thread allowed to navigate. It is written on the UI thread and read by the worker, which is
	 * why it is volatile.
	 */
	private volatile Thread navThread;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.me_act_welcome);
		// The image is prepared once per creation, while navigation starts in onStart so it runs
		// again when the activity is stopped and shown again.
		scaleImage(WelcomeActivity.this,findViewById(R.id.iv_content),R.mipmap.me_welcome_bg1);
	}



	private static final int REQUEST_CODE = 0;
	private static final int REQUEST_CODE_SETTING = 300;
	private static final int REQUEST_CODE_WRITE_SETTINGS = 2;

	private void requestWriteSettings() {
		Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
		intent.setData(Uri.parse("package:" + getPackageName()));
		startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
	}


	private static final long AFTER_SECOND = 1500 ;
	/**
	 * Replaces navThread with a new thread, so any older thread still sleeping sees a mismatch and
	 * exits.
	 */
	private void settingContent(){
		navThread = new Thread(new Runnable() {

			@Override
			public void run() {
				if (DemoHelper.getInstance().isLoggedIn()) {
					// auto login mode, make sure all group and conversation is loaed before enter the main screen
					long start = System.currentTimeMillis();
					EMClient.getInstance().chatManager().loadAllConversations();
					EMClient.getInstance().groupManager().loadAllGroups();
					// Example: if loading takes 400 ms, the thread sleeps the remaining 1100 ms,
					// so the splash lasts about 1.5 s. If loading takes 2000 ms, there is no extra
					// wait.
					long costTime = System.currentTimeMillis() - start;
					//wait enough time
					if (costTime < AFTER_SECOND) {
						try {
							Thread.sleep(AFTER_SECOND - costTime);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// Quits if onStop ran, or a newer thread was started, during the wait, so a
					// hidden or superseded splash does not navigate.
					if (navThread != Thread.currentThread()) {
						return;
					}
					// MainActivity is started unless it is already the top activity, so no second
					// copy is put on top of an existing one.
					String topActivity = EasyUtils.getTopActivityName(EMClient.getInstance().getContext());
					if (topActivity == null || !topActivity.equals(MainActivity.class.getName()) || !topActivity.equals(MainActivity.class.getName())) {
						startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
					}

					// The splash finishes in either case, so going back from the next screen does
					// not return to it.
					finish();
				} else {

					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
					}
					if (navThread != Thread.currentThread()) {
						return;
					}
					startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
					finish();
				}
			}
		});
		navThread.start();
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	protected void onStart() {
		super.onStart();
		settingContent();
		Log.i(TAG, "onStart called.");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestory called.");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i(TAG, "onRestart called.");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume called.");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(TAG, "onPause called.");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Invalidates the running thread; a thread still asleep skips navigation when it wakes,
		// and the next onStart creates a fresh one.
		navThread = null;
		Log.i(TAG, "onStop called.");
	}

	/**
	 * Scales the bitmap to the screen width, keeping its aspect ratio. Once the view is measured,
	 * it cuts equal strips from the top and bottom to match the view height. Example: a 1080x2400
	 * image on a 720-wide screen becomes 720x1600. With a view 1280 high, y = 160 and rows 160 to
	 * 1439 are kept.
	 */
	public void scaleImage(final Activity activity, final View view, int drawableResId) {
		// 获取屏幕的高宽
		Point outSize = new Point();
		activity.getWindow().getWindowManager().getDefaultDisplay().getSize(outSize);
		// 解析出要载入的背景资源
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableResId);



		// If the resource cannot be decoded, no background is set.
		if (bitmap == null) {
			return;
		}

		int imageHeight = bitmap.getHeight();
		int imageWidth = bitmap.getWidth();
		// 以屏幕宽度为标准重新计算图片的高度，以保证伸缩后的图片不会变形
		int scaledHeight = Math.round(imageHeight * outSize.x * 1.0f / imageWidth);
		// 对图片进行缩放
		final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, outSize.x, scaledHeight, false);
		// view创建完成后开始切割
		view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// The listener stays registered and runs before every draw; once the scaled bitmap
				// has been recycled after a crop, later calls return at once.
				if (scaledBitmap.isRecycled())
					return true;// 已回收则不再处理
				// 获取view的高
				int viewHeight = view.getMeasuredHeight();
				// 根据bitmap高和view高的差值取剪切线的y坐标
				int y = (scaledBitmap.getHeight() - viewHeight) / 2;
				// If the view is taller than the scaled image, y stays negative on every pass and
				// no background is set.
				if (y >= 0) {// 如果view还没创建好y就为负，此时就等下次创建好
					// 将bitmap剪切成和view一样大小的bitmap
					Bitmap viewBitmap = Bitmap.createBitmap(scaledBitmap, 0, y,
							scaledBitmap.getWidth(), scaledBitmap.getHeight() - y * 2);
					// createBitmap can return the source itself when the crop covers the whole
					// image, so the source is recycled only when a distinct copy was made.
					if (!viewBitmap.equals(scaledBitmap)) {// 剪切以后，对不要的bitmap进行回收
						scaledBitmap.recycle();
						System.gc();
					}
					// 把目标bitmap设置到view的背景上
					view.setBackgroundDrawable(new BitmapDrawable(getResources(), viewBitmap));
				}
				// Returning true lets the pending draw go ahead.
				return true;
			}
		});
	}



}
