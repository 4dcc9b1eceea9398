package com.aliyun.recorder;

import com.aliyun.common.project.Clip;
import com.qu.mp4saver.NativeRecorder;

/**
 * Native recorder events: a finished clip joins the session, then progress, completion and errors
 * are posted to the main thread.
 */
class RecorderWrapper implements NativeRecorder.CallBack {

    final RecorderEngine engine;

    RecorderWrapper(RecorderEngine engine) {
        this.engine = engine;
    }

    /**
     * The notifier gets the total: the clips already recorded plus this clip's time.
     */
    @Override
    public void onProgress(long timestamp) {
        engine.mainHandler.post(new DurationNotifier(this, engine.clipManager.getCurrentDuration() + timestamp));
    }

    @Override
    public void onComplete(boolean valid, String path, int width, int height, long duration) {
        // Read before addClip so the start excludes this clip. For example, 3000 recorded plus a
        // 2000 clip gives 3000 to 5000.
        long start = engine.clipManager.getCurrentDuration();
        Clip clip = new Clip(path, width, height, engine.gopSize, engine.quality, start, start + duration);
        // Invalid clips are still reported but never join the session.
        if (valid) {
            engine.clipManager.addClip(clip);
        }
        // Posted after adding, so main-thread handlers already see the new total.
        engine.mainHandler.post(new CompleteNotifier(this, valid, clip));
    }

    @Override
    public void onError(int code) {
        engine.mainHandler.post(new ErrorNotifier(this, code));
    }
}
