package net.belrobex.library.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.fragments.views.BaseFragmentView;
import net.belrobex.library.widget.dialog.ShowLoadingDialog;

/**
 * Base fragment: inflates getLayoutResID(), binds the ButterKnife fields and calls initView(view),
 * then business() once the view exists. Bus events reach event() while the fragment lives.
 */
public abstract class BaseFragment extends Fragment implements BaseFragmentView {

    /**
     * Created on the first showProgress and reused afterwards.
     */
    private ShowLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events keep arriving while the fragment is
        // paused or its view is destroyed.
        EventBusUtils.getInstance().registerEventBus(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        // Binding comes before initView so bound fields are already set there.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is recreated, not only the first time.
        business();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onDestroy() {
        // The subclass hook runs before the dialog is dismissed and before unregistering. After
        // unregistering, no more events arrive.
        destroy();
        hideProgress();
        EventBusUtils.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // getActivity() must be non-null here, so the fragment has to be attached.
        if (loadingDialog == null) {
            loadingDialog = new ShowLoadingDialog(getActivity());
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

    /**
     * EventBus delivers every EventBusEntity here, on the posting thread; event() runs on the main
     * thread (at once when posted there), as fragments update their views from it.
     */
    public void onEvent(final EventBusEntity eventBusEntity) {
        // getActivity() is null while the fragment is detached, so this needs an attached
        // fragment.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                event(eventBusEntity);
            }
        });
    }

    /**
     * Main-thread hook for the same events, called besides event(); subclasses override it.
     */
    public void onEventMainThread(EventBusEntity eventBusEntity) {
    }

    @Override
    public void event(EventBusEntity event) {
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
}
