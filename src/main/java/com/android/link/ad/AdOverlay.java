/*
 * Keeps one floating banner in the current activity's content view and reloads it on the main
 * thread on a timer. show() first detaches any earlier overlay, then builds the views. The outer
 * container is full width with content height and is placed by gravity. The inner layout is as
 * wide as the shorter screen side and is scaled about a gravity-based pivot. show() then posts
 * refreshTask, and each run loads a banner into layout through AdRouter and reposts itself. hide()
 * cancels the task, closes the channel's ad and detaches the views. activity, layout and
 * refreshTask are shared state, so show must run before loadAd and hide can do anything.
 */
package com.android.link.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.link.sdk.Provider;
import com.android.link.sdk.StringDecoder;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;

/**
 * 悬浮窗口控制
 */
public class AdOverlay {

	/**
	 * Bound to the main looper so refreshTask runs on the UI thread, where the banner views may be
	 * changed.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Set by show and cleared by hide.
	 */
	private boolean running = false;

	private Activity activity;
	/**
	 * Empty placeholder, so the first removeCallbacks in show has a task to cancel; each show
	 * replaces it.
	 */
	private Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
		}
	};

	/**
	 * Created eagerly; every AdRouter floating-ad call goes through this one object.
	 */
	private static AdOverlay instance = new AdOverlay();
	private LinearLayout layout;

	private AdOverlay() {
	}

	/**
	 * 获取悬浮窗口单例对象
	 */
	static AdOverlay getInstance() {
        return instance;
	}

	/**
	 * 设置悬浮广告的缩放中心和缩放比例
	 * @param verticalGravity 垂直位置
	 * @param horizontalGravity 水平位置
	 * @param adWidth 广告宽度
	 */
	private void applyPivotAndScale(int verticalGravity, int horizontalGravity, int adWidth,
									float scaleWidth, float scaleHeight) {
		// With no layout yet, nothing is pivoted or scaled.
		if (this.layout != null) {
			// Pivot X sits 20 px inside the anchored edge. For example, with adWidth 720, END
			// gives a pivot of 700 and CENTER gives 360. Any other horizontal gravity keeps the
			// view's current pivot.
			switch (horizontalGravity) {
			case Gravity.START:
				this.layout.setPivotX(20);
				break;
			case Gravity.END:
				this.layout.setPivotX(adWidth - 20);
				break;
			case Gravity.CENTER:
				this.layout.setPivotX(adWidth / 2);
				break;
			}
			// TOP pins the pivot 20 px down and BOTTOM pins it 100 px down; other values leave
			// pivot Y unchanged.
			switch (verticalGravity) {
			case Gravity.TOP:
				this.layout.setPivotY(20);
				break;
			case Gravity.BOTTOM:
				this.layout.setPivotY(100);
				break;
			}
			// Scale is applied whichever gravity was given, so 1.0f keeps the natural size.
			this.layout.setScaleX(scaleWidth);
			this.layout.setScaleY(scaleHeight);
		}
	}
	/**
	 * 添加view，宽度取屏幕较短的一边
	 */
	private void addOverlayView(Activity context, int horizontalGravity, int verticalGravity, float scaleWidth, float scaleHeight) {
		// Reads the activity field, not the context argument, so show must assign activity before
		// calling here.
		WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decode(""));
		DisplayMetrics metrics = new DisplayMetrics();
		// 720 px is used only when no WindowManager is returned.
		int width  = 720;
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(metrics);
			// Takes the shorter side, so the width matches in either orientation. For example, a
			// 2340x1080 screen gives 1080.
			width  = metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels : metrics.widthPixels;
		}
		LinearLayout container=new LinearLayout(activity);
		// The container's vertical gravity places it at the top or bottom of the content frame,
		// and its own gravity places the inner layout horizontally.
		final FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		container.setGravity(horizontalGravity);
		containerParams.gravity=verticalGravity;
		activity.addContentView(container,containerParams);

		// layout must be replaced before applyPivotAndScale, which acts on the field.
		layout = new LinearLayout(activity);
		applyPivotAndScale(verticalGravity,horizontalGravity,width,scaleWidth, scaleHeight);
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		container.addView(layout, lp);
	}

	/**
	 * 加载广告
	 */
	final void loadAd(Provider channel) {
        // The result callback is empty, so load errors do not stop the refresh timer.
        AdRouter.loadBannerAd(activity, layout, new ueAdCallback() {
            @Override
            public void result(ueAdResult result, String desc) {
            }
        }, channel);
	}

	/**
	 * 悬浮窗口显示,开启刷新悬浮窗口广告
     */
	void show(Activity context,  int screenPosX, int screenPosY, float scaleX, float scaleY, Provider adChannel) {
		if (running) {
			StringDecoder.decode("");
			StringDecoder.decode("");
		}
		// A null context leaves any current overlay and timer untouched.
		if (context != null) {
			// The old container is removed from the previous activity's content view before
			// activity is overwritten.
			if (this.layout != null) {
				((ViewGroup) this.activity.findViewById(android.R.id.content)).removeView((View) this.layout.getParent());
			}
			this.activity = context;
			this.addOverlayView(context, screenPosX, screenPosY, scaleX, scaleY);
			// Cancels the pending reload of the previous show so two timers never run together.
			this.handler.removeCallbacks(this.refreshTask);
			this.refreshTask = new Runnable() {
				@Override
				public void run() {
					loadAd(adChannel);
					// A negative timeout ends refreshing after this load. Timeouts under 15000 ms
					// become a random 15000 to 19999 ms; for example, 8000 may become 17342. 15000
					// itself is used as is.
					int timeout = AdRouter.getTimeout(adChannel);
					if (timeout >= 0) {
						if (timeout < 15000) {
							timeout = (int) (Math.random() * 5000) + 15000;
						}
						handler.postDelayed(this, timeout);
					}

				}

			};
			// The first banner load happens one second after show.
			this.handler.postDelayed(this.refreshTask, 1000);
			this.running = true;
		}
	}

	/**
	 * 停止刷新悬浮窗口广告, 关闭广告并移除悬浮窗口
     */
	void hide(Provider adChannel) {
		// Cancelling first stops a queued reload from running after layout is cleared below.
		this.handler.removeCallbacks(this.refreshTask);
		this.running = false;
		AdRouter.closeAd(adChannel);
		// layout and activity are set together in show, so a non-null layout implies activity can
		// be used here.
		if (this.layout != null) {
			((ViewGroup) this.activity.findViewById(android.R.id.content)).removeView((View) this.layout.getParent());
			this.layout = null;
		}
		this.activity = null;
	}
}
