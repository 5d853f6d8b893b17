/*
 * Camera picture callback that only logs a debug line and ignores the raw data.
 */
package app.utils;

import android.hardware.Camera;
import android.util.Log;

public class RawPictureCallback implements Camera.PictureCallback {

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Log.d("Picture_raw", "onPictureTaken - raw");
	}

}
