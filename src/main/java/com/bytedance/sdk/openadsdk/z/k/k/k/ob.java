/*
 * Adapts a TTAdNative.NativeExpressAdListener to the Bridge protocol, with the peer invoking
 * call() with an event code and a ValueSet. Error events pass an int code at index 0 and a message
 * at index 1. Load events pass a list of Bridge objects, each wrapped in zg before the whole list
 * reaches the listener.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.h.k.k.zg;

import bridge.ValueSets;

import java.util.ArrayList;
import java.util.List;

public class ob implements Bridge {
    private final TTAdNative.NativeExpressAdListener listener;
    private ValueSet valueSet;

    public ob(TTAdNative.NativeExpressAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.EMPTY;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        // With no listener the event is ignored, and null is returned for every code.
        if (listener == null) return null;
        switch (type) {
            case 153101:
                listener.onError(values.intValue(0), values.objectValue(1, String.class));
                break;
            case 153102:
                List<Bridge> bridges = values.objectValue(0, List.class);
                // A null list is treated as empty, so the listener still gets
                // onNativeExpressAdLoad with an empty list.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }
                List<TTNativeExpressAd> expressAds = new ArrayList<>();
                for (Bridge bridge : bridges) {
                    expressAds.add(new zg(bridge));
                }
                listener.onNativeExpressAdLoad(expressAds);
                break;
            default:
                break;
        }
        return null;
    }
}
