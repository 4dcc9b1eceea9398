// Stand-in for the video SDK's native preview (com.qu.preview.NativePreview, libQuCore): the playback rate of each preview handle is kept.
package com.qu.preview;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativePreview {
    private static final Map<Long, Float> RATES = new ConcurrentHashMap<>();

    public static void setRate(long handle, float rate) {
        RATES.put(handle, rate);
    }
}
