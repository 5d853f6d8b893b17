/*
 * Provides static helpers used across the app: flash control through the shared CameraHolder
 * camera, screen and status bar sizes from the context's display metrics, and launching the
 * privacy page. Two values live in static fields, the in-memory policy flag and the time of the
 * last accepted click, and every caller shares both. checkSpecialDay and saveInstallDate read the
 * local calendar and keep their results in the PreferenceStore passed in, so those values persist
 * across restarts.
 */
package app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import com.ixleto.magnifier.PrivacyActivity;

import camera.CameraHolder;

import java.util.Calendar;

@SuppressLint("NewApi")
public class AppUtils {
	
	
	/**
	 * Held only in memory for the life of the process; nothing in this class reads or writes
	 * PreferenceStore's isAgreePrivacy value for it.
	 */
	public static boolean policyAgreed=false;
	
	
	/**
	 * Reads the parameters of the camera held by CameraHolder, sets the flash mode to torch or
	 * off, and writes them back. The context argument is unused and the method never returns
	 * false, so a camera failure shows up only as an exception.
	 */
	public static boolean setFlashlight(Context context,boolean lighton) {

			Camera.Parameters mPara= CameraHolder.getInstance().getCamera().getParameters();
			mPara.setFlashMode(lighton?Camera.Parameters.FLASH_MODE_TORCH:Camera.Parameters.FLASH_MODE_OFF);
			CameraHolder.getInstance().getCamera().setParameters(mPara);
			return true;

	}
	
	public static int getScreenHeightDp(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float density = dm.density;
		// Pixels are divided by density and truncated: 1080 px at density 3.0 gives 360 dp, while
		// 1000 px at 2.75 gives 363.6, returned as 363.
		int heightDp = (int) (dm.heightPixels / density);
		return heightDp;
	}

	public static int getScreenHeightPx(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}



	/**
	 * The height of the system status bar in px, or 0 where the system names none.
	 */
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static int getScreenWidthDp(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float density = dm.density;
		int widthDp = (int) (dm.widthPixels / density);
		return widthDp;
	}

	public static int getScreenWidthPx(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getIconSizeDp(Context context) {

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float density = dm.density;
		// The same 126 that getFixedIconSize returns as pixels is converted to dp: at density 3.0
		// this gives 42, at 2.0 it gives 63.
		int heightDp = (int) (126 / density);
		return heightDp;

	}
	
	public static int getFixedIconSize(Context context){
		return 126;
	}


	public static boolean isPolicyAgreed() {
		return policyAgreed;
	}


	public static void openPolicyPage(Context context ){
		// The intent carries no FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity;
		// Android refuses such a start from other contexts.
		Intent it=new Intent(context,PrivacyActivity.class);
		
		context.startActivity(it);
	}
	
	
	 /**
	  * Time of the last accepted click. All callers share it, so a tap on one view within 800 ms
	  * of an accepted tap on another view also counts as a repeat.
	  */
	 private static long lastClickTime;


	    // 800ms 内的再次点击视为连点
	    public static boolean isDoubleClick() {
	        long time = System.currentTimeMillis();
	        long timeD = time - lastClickTime;
	        // A rejected click leaves lastClickTime unchanged, so the window is measured from the
	        // last accepted click: clicks at 0, 500 and 900 ms give false, true, false. A gap of
	        // zero or less is treated as a new click.
	        if (  0 < timeD  && timeD  < 800) {
	            return true;
	        }
	        lastClickTime = time;
	        return false;
	    }
	
	// 特定日期或 0~1 点时累加计数，并按累加前计数的奇偶决定返回值
	public static boolean checkSpecialDay(PreferenceStore store){
		Calendar cc = Calendar.getInstance();
		int month = cc.get(Calendar.MONTH);
		int day = cc.get(Calendar.DATE);
		int hour=cc.get(Calendar.HOUR_OF_DAY);
		int cpCount=store.getCpCount();
		// Calendar.MONTH is zero-based, so 0 is January and 11 is December.
		if ((month==0&&day==1)||(month==0&&day==28)||(month==4&&day==31)||(month==5&&(day==1||day==17||day==18))||(month==7&&day==8)||(month==9&&(day==24||day==31))||(month==10&&(day==1||day==10||day==11))||(month==11&&day==12)){
			 	// The store is incremented while the local cpCount keeps the old value, so parity
			 	// is tested on the count from before the increment: stored 4 returns true and
			 	// stores 5, while stored 5 stores 6 and falls through.
			 	store.setCpCount(cpCount+1);

				if (cpCount%2==0) {
					return true;
				}
				// Keeping the local copy in step lets the hour check below add to it. On a listed
				// date at hour 0 with 5 stored, the store ends at 7 and the call returns true, so
				// a listed date during hours 0 and 1 returns true either way.
				cpCount++;

		}


		// On any other date this check alone decides: with 2 stored at 00:30 the call stores 3 and
		// returns true, and the next call stores 4 and returns false.
		if(hour==0||hour==1){
			store.setCpCount(cpCount+1);
			if(cpCount%2==0){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Saves the local year, zero-based month and day with three separate commits.
	 * PreferenceStore.isInstallDateMissing stays true until all three hold values other than -1.
	 */
	public static void saveInstallDate(PreferenceStore store){
		Calendar cc = Calendar.getInstance();
		int year = cc.get(Calendar.YEAR);
		int month = cc.get(Calendar.MONTH);
		int day = cc.get(Calendar.DATE);
		
		store.setInstallYear(year);
		store.setInstallMonth(month);
		store.setInstallDay(day);
	}


	public static void setPolicyAgreed(boolean policy) {
		AppUtils.policyAgreed=policy;
	}
}
