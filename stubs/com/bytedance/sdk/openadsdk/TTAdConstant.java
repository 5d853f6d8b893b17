// Stand-in for the outside ad SDK (not its code): the app's calls compile and every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
