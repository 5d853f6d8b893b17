/*
 * Adapts a TTAdNative.FeedAdListener to the Bridge protocol. Error events become onError with the
 * int code at index 0 and the message at index 1. Load events become onFeedAdLoad, with each
 * received Bridge wrapped in qw, in list order.
 */
package com.bytedance.sdk.openadsdk.z.k.k.k;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.h.k.k.qw;

import bridge.ValueSets;

import java.util.ArrayList;
import java.util.List;

public class wo implements Bridge {
    private final TTAdNative.FeedAdListener listener;
    private ValueSet valueSet;

    public wo(TTAdNative.FeedAdListener listener) {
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
            case 164101:
                listener.onError(values.intValue(0), values.objectValue(1, String.class));
                break;
            case 164102:
                // The list at index 0 is unchecked, so a non-Bridge element fails with
                // ClassCastException inside the loop.
                List<Bridge> bridges = values.objectValue(0, List.class);
                // Null input becomes an empty list, and onFeedAdLoad is still invoked.
                if (bridges == null) {
                    bridges = new ArrayList<>(0);
                }
                List<TTFeedAd> feedAds = new ArrayList<>();
                for (Bridge bridge : bridges) {
                    feedAds.add(new qw(bridge));
                }
                listener.onFeedAdLoad(feedAds);
                break;
            default:
                break;
        }
        return null;
    }
}
