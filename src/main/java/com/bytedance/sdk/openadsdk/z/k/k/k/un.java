/*
 * Adapts a TTAdNative.RewardVideoAdListener to the Bridge protocol. call() maps each event code to
 * one listener callback. It unpacks the ValueSet by position and wraps the passed Bridge in ba for
 * load and cached events.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.h.k.k.ba;

import bridge.ValueSets;

public class un implements Bridge {
    private final TTAdNative.RewardVideoAdListener listener;
    private ValueSet valueSet;

    public un(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSets.EMPTY;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        // Events arriving with no listener are dropped; returnType is never used and the result is
        // always null.
        if (listener == null) return null;
        switch (type) {
            case 124101:
                listener.onError(values.intValue(0), values.objectValue(1, String.class));
                break;
            case 124102:
                listener.onRewardVideoAdLoad(new ba(values.objectValue(0, Bridge.class)));
                break;
            case 124103:
                listener.onRewardVideoCached(new ba(values.objectValue(0, Bridge.class)));
                break;
            case 124104:
               // Code 124104 has no payload and uses the argument-free cached callback.
               listener.onRewardVideoCached();
               break;
            default:
                break;
        }
        return null;
    }
}
