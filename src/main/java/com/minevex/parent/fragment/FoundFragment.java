/*
 * Shows a list of entries for the nursery id stored in preferences, and opens a tapped entry as a
 * web page. initView sets the title and creates the presenter. loadingData and getFound use that
 * presenter to request entries, and it answers through foundSuccess or foundFailed. Both callbacks
 * end in stopRefreshView, which also sets the load view's empty or error placeholder. itemClick
 * builds the page address from the entry's URL plus the stored user and child values.
 */
package com.minevex.parent.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.adapter.FoundAdapter;
import com.minevex.parent.app.AppConfig;
import com.minevex.parent.app.ParentsApplication;
import com.minevex.parent.entity.FoundEntity;
import com.minevex.parent.entity.UserInfoEntity;
import com.minevex.parent.presenters.FoundPresenter;
import com.minevex.parent.views.FoundView;

import java.util.List;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.fragments.BaseListFragment;
import net.belrobex.library.utils.PreferencesUtils;

public class FoundFragment extends BaseListFragment<FoundEntity> implements FoundView {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    private FoundPresenter foundPresenter;

    public static FoundFragment newInstance() {
        FoundFragment fragment = new FoundFragment();
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvTitle.setText(R.string.found);
        // getFound dereferences this presenter, so no load may start before initView has run.
        foundPresenter = new FoundPresenter(this);
    }


    @Override
    public BaseCommAdapter getAdapter() {
        return new FoundAdapter(getActivity());
    }

    @Override
    public void itemClick(Object obj, int position) {
        FoundEntity foundEntity = (FoundEntity) obj;
        if (foundEntity != null) {
            String title = foundEntity.getName();
            // This stays null when no user info is loaded, and the isEmpty check below then leaves
            // the identity parameter out of the URL.
            String userType = null;
            UserInfoEntity userInfoEntity = ParentsApplication.getInstance().getUserInfoEntity();
            if(userInfoEntity != null){
                userType = "&identity="+userInfoEntity.getIdentity();
            }

            // Parameters are appended after "?", or after "&" when the entry URL already has a
            // query string. The child's name is URL-encoded, and "&identity=" is added only when
            // a user info entity exists.
            String url = foundEntity.getUrl() + (foundEntity.getUrl().contains("?") ? "&" : "?") +
                    "name=" + Uri.encode(PreferencesUtils.getStringValues(getActivity(), "childName")) +
                    "&platform=" + AppConfig.platform +
                    "&userId=" + PreferencesUtils.getStringValues(getActivity(), "user_id") +
                    "&studentId=" + PreferencesUtils.getStringValues(getActivity(), "childId") +
                    (TextUtils.isEmpty(userType) ? "" : userType);
            // The entry name is passed as the page title only when getIsTitle() returns 1; any
            // other value passes null.
            WebDetailsActivity.startWebDetails(getActivity(), foundEntity.getIsTitle() == 1 ? title : null, url);
        }
    }

    @Override
    public void loadingData() {
        getFound();
    }

    @Override
    public void getFound() {
        // The "nurseryId" preference is read again on every call, so a changed value takes effect
        // on the next refresh.
        foundPresenter.getFound(PreferencesUtils.getStringValues(getActivity(), "nurseryId"));
    }

    @Override
    public void foundSuccess(List<FoundEntity> listData) {
        // A null or empty result leaves the adapter's current list as it is, but the refresh
        // indicator is still stopped below.
        if (listData != null && listData.size() > 0) {
            baseCommAdapter.setList(listData);
        }
        stopRefreshView();
    }

    @Override
    public void foundFailed(String errMsg) {
        stopRefreshView();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_found;
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // Both the success and the failure callback run this, so the placeholder always gets the
        // nothing_logo image and the found_null text after a load.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo,getString(R.string.found_null));
    }
}
