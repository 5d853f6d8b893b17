// Stand-in for the outside ad network (not its code): the app's calls compile and every ad request answers "no ad".
package com.qq.e.comm.util;

public class AdError {
    /**
     * Both arguments are dropped here, while the SDK's AdError keeps them.
     */
    public AdError(int errorCode, String errorMsg) {
    }
}
