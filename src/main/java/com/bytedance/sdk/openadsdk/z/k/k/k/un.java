package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.h.k.k.ba;

import bridge.ValueSets;

/**
 * Maps bridge callbacks onto a RewardVideoAdListener. Each type code picks one listener method,
 * and unknown codes are ignored.
 */
public class un implements Bridge {
    private final TTAdNative.RewardVideoAdListener wo;
    private ValueSet k;

    public un(TTAdNative.RewardVideoAdListener listener) {
        this.wo = listener;
        this.k = ValueSets.EMPTY;
    }

    @Override
    public ValueSet values() {
        return k;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        // Without a listener every call does nothing and returns null.
        if (wo == null) return null;
        switch (type) {
            case 124101:
                wo.onError(values.intValue(0), values.objectValue(1, String.class));
                break;
            case 124102:
                ba rewardVideoAdBridge = new ba(values.objectValue(0, Bridge.class));
                wo.onRewardVideoAdLoad(rewardVideoAdBridge);
                break;
            case 124103:
                ba rewardVideoAdBridge1 = new ba(values.objectValue(0, Bridge.class));
                wo.onRewardVideoCached(rewardVideoAdBridge1);
                break;
            // This form carries no payload and calls the no-argument cached callback.
            case 124104:
               wo.onRewardVideoCached();
               break;
            default:
                break;
        }
        return null;
    }
}
