package net.belrobex.library.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import net.belrobex.library.activity.views.BaseView;
import net.belrobex.library.app.ActivityManager;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.widget.dialog.ShowLoadingDialog;

/**
 * Base of every screen: sets the layout from getLayoutResID(), binds the ButterKnife fields, then
 * runs initView() and business(). The screen is kept on the ActivityManager stack and receives
 * bus events in event() while it lives.
 */
public abstract class BaseActivity extends Activity implements BaseView {

    private ShowLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and binding before initView, so the
        // bound fields exist there.
        setContentView(getLayoutResID());
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        EventBusUtils.getInstance().registerEventBus(this);
        initView();
        business();
    }

    /** The support library's fragment manager, handed on to the framework's own. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    @Override
    protected void onDestroy() {
        // The subclass cleans up first; the loading dialog is dismissed while the window still
        // exists, and the bus is left before super.onDestroy.
        destroy();
        hideProgress();
        EventBusUtils.getInstance().unregister(this);
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // Created once and reused; an already showing dialog is not shown again, so repeated calls
        // do not stack.
        if (loadingDialog == null) {
            loadingDialog = new ShowLoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    /**
     * EventBus delivers every EventBusEntity here, on the posting thread; event() runs next on the
     * main thread, after the poster's own work there (a student switch sends 10021 before it saves
     * the new student), as screens update their views from it.
     */
    public void onEvent(final EventBusEntity eventBusEntity) {
        // Posting defers event() even when already on the main thread, so it always runs after the
        // current main-thread work.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                event(eventBusEntity);
            }
        });
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
    }
}
