/*
 * Keeps one shared Camera behind a static instance. open() opens the camera at cameraIndex only
 * when none is open, and returns that same camera on later calls. release() frees the camera and
 * clears the reference, so getCamera() returns null until the next open(). A change to cameraIndex
 * has effect only on an open() that follows a release.
 */
package camera;

import android.app.Dialog;
import android.hardware.Camera;

/**
 * Holds the one open camera of the process. CameraSurfaceView opens and releases it; the
 * activity's controls read it through getCamera(), which is null while it is closed.
 */
public class CameraHolder {

    private static final CameraHolder instance = new CameraHolder();

    /** The camera that open() uses. */
    public int cameraIndex = Camera.CameraInfo.CAMERA_FACING_BACK;
    public Dialog dialog;
    private Camera camera;

    public static CameraHolder getInstance() {
        return instance;
    }

    public Camera getCamera() {
        return camera;
    }

    public Camera open() {
        if (camera == null) {
            camera = Camera.open(cameraIndex);
        }
        return camera;
    }

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
