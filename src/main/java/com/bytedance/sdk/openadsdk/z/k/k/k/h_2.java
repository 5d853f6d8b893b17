/*
 * Adapts a TTAdNative.FullScreenVideoAdListener to the Bridge protocol. The peer calls call() with
 * an integer event code and a ValueSet of arguments. The code picks the matching listener
 * callback, unpacks the arguments by index, and wraps any passed Bridge in e_2.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.h.k.k.e_2;

import bridge.ValueSets;

public class h_2 implements Bridge {
    private final TTAdNative.FullScreenVideoAdListener listener;
    private ValueSet valueSet;

    public h_2(TTAdNative.FullScreenVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.EMPTY;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        // Without a listener every event is dropped. For every code the method returns null and
        // ignores returnType.
        if (listener == null) return null;
        switch (type) {
            case 132101:
                listener.onError(values.intValue(0), values.objectValue(1, String.class));
                break;
            case 132102:
                listener.onFullScreenVideoAdLoad(new e_2(values.objectValue(0, Bridge.class)));
                break;
            case 132103:
                listener.onFullScreenVideoCached(new e_2(values.objectValue(0, Bridge.class)));
                break;
            case 132104:
               // Code 132104 carries no payload and triggers the argument-free cached callback.
               listener.onFullScreenVideoCached();
               break;
            default:
                break;
        }
        return null;
    }
}
