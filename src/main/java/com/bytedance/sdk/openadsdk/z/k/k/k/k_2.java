/*
 * Adapts a TTAdNative.DrawFeedAdListener to the Bridge protocol. call() receives an event code and
 * a ValueSet, and reports errors as an int code plus a message. On a load event it turns the
 * received list of Bridge objects into TTDrawFeedAd items, one to per element, and hands them to
 * the listener.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.h.k.k.to;

import bridge.ValueSets;

import java.util.ArrayList;
import java.util.List;

public class k_2 implements Bridge {
    private final TTAdNative.DrawFeedAdListener listener;
    private ValueSet valueSet;

    public k_2(TTAdNative.DrawFeedAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.EMPTY;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        if (listener == null) return null;
        switch (type) {
            case 172101:
                listener.onError(values.intValue(0), values.objectValue(1, String.class));
                break;
            case 172102:
                // Index 0 is read as a raw List, so each element is cast to Bridge only inside the
                // loop, and a non-Bridge element fails there with ClassCastException.
                List<Bridge> bridges = values.objectValue(0, List.class);
                // A null list becomes empty, so onDrawFeedAdLoad still fires, with zero ads.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }
                List<TTDrawFeedAd> drawFeedAds = new ArrayList<>();
                for (Bridge bridge : bridges) {
                    drawFeedAds.add(new to(bridge));
                }
                listener.onDrawFeedAdLoad(drawFeedAds);
                break;
            default:
                break;
        }
        return null;
    }
}
