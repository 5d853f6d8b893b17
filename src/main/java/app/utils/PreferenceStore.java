/*
 * Wraps one named SharedPreferences file, opened in private mode, with typed getters and setters.
 * Each getter returns a fixed default when its key was never written, and many counters and
 * install fields use -1 for "never stored". Each setter puts one value through the single Editor
 * made in the constructor and commits at once, so writes reach disk synchronously, one key per
 * commit. The static maps and lists are shared by all instances rather than kept per file.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class PreferenceStore {
	
	private SharedPreferences _sharedPreferences;
	private SharedPreferences.Editor _editor;
	public static HashMap<Integer,Long> timestampsById=new HashMap<Integer,Long>();
	
	public static HashMap<Integer,Long> durationsById=new HashMap<Integer,Long>();
	
	public static ArrayList<Long> timeList=new ArrayList<Long>();
	public static ArrayList<Long> durationList=new ArrayList<Long>();

	public PreferenceStore(Context context, String prefName) {

		_sharedPreferences = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		// One Editor is kept for the object's lifetime and reused by every setter.
		_editor = _sharedPreferences.edit();
	}

	
	public int getBacklightSize(){
		// Returns 2 when the key was never written.
		return _sharedPreferences.getInt("beiguangsize", 2);
	}
	
	
	public boolean isButtonOneEnabled(){
		return _sharedPreferences.getBoolean("btn1", true);
	}
	
	
	public boolean isButtonTwoEnabled(){
		return _sharedPreferences.getBoolean("btn2", true);
	}
	public long getCameraDenyTime(){
		return _sharedPreferences.getLong("camera_denytime",0);
	}
	public int getCount() {
		// -1 marks a counter that was never stored, so it is distinct from a stored 0; the same
		// holds for detailcount, listcount, rsplashcount and target.
		return _sharedPreferences.getInt("count",-1);
	}

	public int getCpCount() {
		// Starts at 0, so the first counted call in AppUtils.checkSpecialDay sees an even value
		// and returns true.
		return _sharedPreferences.getInt("CpCount",0);
	}

	public boolean isDenied() {
		return _sharedPreferences.getBoolean("deny",false);
	}


	public int getDetailCount() {
		return _sharedPreferences.getInt("detailcount",-1);
	}

	public int getInstallDay(){
		// -1 means unset; isInstallDateMissing checks the day together with the month and year.
		return _sharedPreferences.getInt("InstallDay", -1);
	}
	
	public int getInstallMonth(){
		return _sharedPreferences.getInt("InstallMonth", -1);
	}
	
	public int getInstallYear(){
		return _sharedPreferences.getInt("InstallYear", -1);
	}
	
	public boolean isLightOn() {
		// Returns true when no value is stored, so the light starts on until something is saved.
		return _sharedPreferences.getBoolean("islighton", true);
	}

	public int getListCount(){
		return _sharedPreferences.getInt("listcount",-1);
	}

	public int getFilter(){
		return _sharedPreferences.getInt("lvjing", 0);
	}


	public int getSplashCount() {
		return _sharedPreferences.getInt("rsplashcount",-1);
	}

	public String getSaveLocation(){
		// Returns this fixed path string whenever no value is stored under the key.
		return _sharedPreferences.getString("savelocation","/sdcard/Android/data/com.ixleto.magnifier/files/FangDaJing/");
	}
	

	public int getTarget() {
		return _sharedPreferences.getInt("target",-1);
	}

	public boolean isAgreePrivacy() {
		// Unlike AppUtils.policyAgreed, this value is persisted and survives restarts.
		return _sharedPreferences.getBoolean("isAgreePrivacy", false);
	}

	public boolean isInstallDateMissing(){
		// True if any one of the three parts is still -1, so a date that was only partly written
		// still counts as missing.
		return	-1==getInstallYear()||-1==getInstallMonth()||-1==getInstallDay();
	}
	
	
	public void setButtonOneEnabled(boolean value){
		_editor.putBoolean("btn1", value);
		_editor.commit();
	}
	
	public void setButtonTwoEnabled(boolean value){
		_editor.putBoolean("btn2", value);
		_editor.commit();
	}
	

	public void setCameraPermission(boolean isPermit){
		_editor.putBoolean("camera_permission", isPermit);
		_editor.commit();
	}
	public void setCameraDenyTime(long value){
		_editor.putLong("camera_denytime", value);
		_editor.commit();
	}
	public void setCount(int value) {
		_editor.putInt("count",value);
		_editor.commit();
	}

	public void setCpCount(int value) {
		_editor.putInt("CpCount",value);
		_editor.commit();
	}

	public void setDenied(boolean value) {
		_editor.putBoolean("deny",value);
		_editor.commit();
	}

	public long getDenyTime() {
		// The key denytime is separate from camera_denytime, so the two deny times are stored
		// apart.
		return _sharedPreferences.getLong("denytime",0);
	}

	public void setDenyTime(long value) {
		_editor.putLong("denytime",value);
		_editor.commit();
	}
	
	

	public void setDetailCount(int value) {
		_editor.putInt("detailcount",value);
		_editor.commit();
	}

	public void setInstallDay(int value){
		_editor.putInt("InstallDay", value);
		_editor.commit();
	}
	
	public void setInstallMonth(int value){
		_editor.putInt("InstallMonth", value);
		_editor.commit();
	}
	
	public void setInstallYear(int value){
		_editor.putInt("InstallYear", value);
		_editor.commit();
	}
	
	public void setAgreePrivacy(boolean value) {
		_editor.putBoolean("isAgreePrivacy", value);
		_editor.commit();
	}
	
	
	public void setLightOn(boolean value) {
		_editor.putBoolean("islighton", value);
		_editor.commit();
	}
	
	public void setListCount(int value){
		_editor.putInt("listcount",value);
		_editor.commit();
	}

	public void setFilter(int value){
		_editor.putInt("lvjing", value);
		_editor.commit();
	}

	public void setPermission(boolean b) {
		_editor.putBoolean("permission", b);
		_editor.commit();		
	}


	public void setSplashCount(int value) {
		_editor.putInt("rsplashcount",value);
		_editor.commit();
	}
	
	public void setTarget(int value) {
		_editor.putInt("target",value);
		_editor.commit();
	}
}
