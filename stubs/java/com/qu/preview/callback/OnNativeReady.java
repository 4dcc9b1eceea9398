// Stand-in for the video SDK's native preview readiness callback (com.qu.preview.callback.OnNativeReady).
package com.qu.preview.callback;

public interface OnNativeReady {
    void onNativeReady();

    void onDrawReady();

    void onNativeDestroy();
}
