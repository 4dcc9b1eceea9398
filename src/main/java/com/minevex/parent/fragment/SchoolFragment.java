/*
 * Shows the school home screen: a cycling image banner above a two-column grid of module tiles,
 * inside a refresh layout set to pure-scroll mode. Three presenters fetch banners, home modules
 * and an unconfirmed count, and report back through the view callbacks here. Fetched modules are
 * saved through HomeModuleHelper, and reshHomeList fills the grid from that store, so a failed
 * fetch still shows the stored modules. initView must run before business, because it creates the
 * presenters and the adapter that business and every callback use. A long press toggles an edit
 * mode on the adapter; in that mode taps do not navigate and tiles can be deleted.
 */
package com.minevex.parent.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.activity.school.HomeModuleAllActivity;
import com.minevex.parent.adapter.HomeModuleAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.app.HomeModuleUtils;
import com.minevex.parent.db.HomeModuleHelper;
import com.minevex.parent.entity.BannerEntity;
import com.minevex.parent.entity.HomeModuleEntity;
import com.minevex.parent.presenters.ClassUnConfirmPresenters;
import com.minevex.parent.presenters.HomeModulePresenter;
import com.minevex.parent.presenters.SchoolPresenter;
import com.minevex.parent.views.ClassUnConfirmView;
import com.minevex.parent.views.HomeModuleView;
import com.minevex.parent.views.SchoolView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.adapter.OnRecyclerEmptyClickListener;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.fragments.BaseFragment;
import net.belrobex.library.log.LogUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.adv.ImageCycleView;
import net.belrobex.library.widget.animators.FadeInAnimator;
import net.belrobex.library.widget.custom.ToastUtils;

/**
 * School
 */
public class SchoolFragment extends BaseFragment implements SchoolView, ClassUnConfirmView, HomeModuleView {

    @Bind(R.id.bannerView)
    ImageCycleView bannerView;

    @Bind(R.id.homeModule)
    RecyclerView homeModule;

    private HomeModuleAdapter homeModuleAdapter;

    private SchoolPresenter schoolPresenter;

    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;

    private ClassUnConfirmPresenters classUnConfirmPresenters;

    /**
     * Holds the banners last shown. The banner click handler indexes into this list by position,
     * so it is replaced only when a non-empty result arrives.
     */
    private List<BannerEntity> listBanner = new ArrayList<>();

    @Bind(R.id.lineHomeModel)
    LinearLayout lineHomeModel;

    @Bind(R.id.btnReload)
    TextView btnReload;

    private HomeModulePresenter homeModulePresenter;

    public static SchoolFragment newInstance() {
        SchoolFragment fragment = new SchoolFragment();
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_school;
    }

    @Override
    public void initView(View view) {
        schoolPresenter = new SchoolPresenter(this);
        classUnConfirmPresenters = new ClassUnConfirmPresenters(this);
        homeModulePresenter =new HomeModulePresenter(this);
        // Two tiles per row.
        homeModule.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeModuleAdapter = new HomeModuleAdapter(getActivity());
        homeModule.setAdapter(homeModuleAdapter);
        BezierLayout headerView = new BezierLayout(getActivity());
        refresh.setHeaderView(headerView);
        refresh.setPureScrollModeOn();

        //FadeIn动画
        homeModule.setItemAnimator(new FadeInAnimator());
        homeModule.getItemAnimator().setAddDuration(500);
        homeModule.getItemAnimator().setRemoveDuration(500);

        // First module fetch. Its result arrives in homeModuleSuccess or homeModuleFailed, and
        // both of them rebuild the grid.
        homeModulePresenter.getHomeModule(getActivity());

        // A tap on empty grid space leaves edit mode.
        homeModule.addOnItemTouchListener(new OnRecyclerEmptyClickListener(homeModule) {
            @Override
            public void onEmptyClick() {
                homeModuleAdapter.setSelect(false);
            }
        });

        homeModuleAdapter.setOnItemListener(new HomeModuleAdapter.OnItemListener() {
            @Override
            public void onItemClickListener(int position, HomeModuleEntity homeModuleEntity) {
                // In edit mode a tap never navigates; only a tap on the null tile leaves edit
                // mode.
                if (!homeModuleAdapter.isSelect()){
                    // A null entry is the extra tile that reshHomeList or the delete handler
                    // appends; tapping it opens the full module list.
                    if (homeModuleEntity != null){
                        // When getIsLink equals 1, the entry's URL opens in the web page screen.
                        // Any other value maps the module code to an activity class through
                        // HomeModuleUtils.
                        if (homeModuleEntity.getIsLink() == 1){
                            //externalLinks
                            WebDetailsActivity.startWebDetails(getActivity(), homeModuleEntity.getModuleName(), homeModuleEntity.getLinkUrl());
                        }else{
                            startActivity(new Intent(getActivity(), HomeModuleUtils.getHomeModule(homeModuleEntity.getModuleCode())));
                        }
                    }else{
                        startActivity(new Intent(getActivity(), HomeModuleAllActivity.class));
                    }
                }else {
                    if (homeModuleEntity == null){
                        homeModuleAdapter.setSelect(false);
                    }
                }
            }

            @Override
            public void onItemLongClickListener(int position, HomeModuleEntity homeModuleEntity) {
                // A long press switches edit mode on when it is off, and off when it is on.
                homeModuleAdapter.setSelect(!homeModuleAdapter.isSelect());
            }

            @Override
            public void onDeleteListener(int position, HomeModuleEntity homeModuleEntity) {
                if (homeModuleEntity != null){
                    // The delete goes ahead only while storage holds more than one selected
                    // module, so at least one always remains. Otherwise a toast is shown and
                    // nothing changes.
                    if (HomeModuleHelper.getInstance(getActivity()).findSelect(getActivity()).size() > 1){
                        // The entry is marked -1 and persisted before the isNoSelect check below
                        // reads storage again.
                        homeModuleEntity.setIsDelete(-1);
                        HomeModuleHelper.getInstance(getActivity()).updateType(homeModuleEntity);
                        // Appends a null tile only when storage now calls for one and the grid's
                        // last item is not already null, which keeps it from being added twice.
                        // Because the tile goes at the end, position stays valid for the removal
                        // that follows.
                        if (HomeModuleHelper.getInstance(getActivity()).isNoSelect(getActivity())) {
                            if (homeModuleAdapter.getItem(homeModuleAdapter.getItemCount()-1) != null){
                                homeModuleAdapter.addObject(null);
                            }
                        }
                        homeModuleAdapter.removerItem(position);
                    }else{
                        ToastUtils.showToast(getResources().getString(R.string.default_number));
                    }
                }
            }
        });
    }


    @Override
    public void business() {
        // Sets the banner's indicator images, margins, placeholder image, cycle time and start
        // index; clicks are handled in the listener below.
        ImageCycleView.Config config = new ImageCycleView
                .Config()
                .setIndicatorPos(0)
                .setIndicatorNormalRes(R.mipmap.indicator_normal)
                .setIndicatorSelectRes(R.mipmap.indicator_select)
                .setIndicatorMargin(5)
                .setBottomMargin(10)
                .setRightMargin(12)
                .setPlaceHolder(R.mipmap.big_del)
                .setTime(5000)
                .setCurrentIndex(2)
                .setOnItemClickListener(new ImageCycleView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Any banner click also leaves edit mode.
                        homeModuleAdapter.setSelect(false);
                        BannerEntity bannerEntity = listBanner.get(position);
                        // A banner without a link does nothing when clicked. The fifth argument is
                        // true only when websiteId is non-empty and not "0".
                        if (!TextUtils.isEmpty(bannerEntity.getLinkUrl())) {
                            WebDetailsActivity.startWebDetails(getActivity(), bannerEntity.getTitle(), bannerEntity.getLinkUrl(),bannerEntity.getTitle(),!TextUtils.isEmpty(bannerEntity.getWebsiteId()) && !"0".equals(bannerEntity.getWebsiteId()),true);
                        }
                    }
                });
        bannerView.setConfig(config);
        // Both requests rely on the presenters created in initView.
        getBanner();
        classUnConfirmPresenters.getClassUnConfirm(getActivity());
    }

    @Override
    public void getBanner() {
        // Banners are requested for the nurseryId kept in preferences.
        schoolPresenter.getAdvertisement(PreferencesUtils.getStringValues(getActivity(), "nurseryId"));
    }

    @Override
    public void bannerSuccess(List<BannerEntity> listData) {
        // A null or empty result keeps the banners already shown.
        if (listData != null && listData.size() > 0) {
            listBanner.clear();
            listBanner.addAll(listData);
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                urls.add(listData.get(i).getImgUrl());
            }
            bannerView.setImageUrl(urls);
            // A single image is shown but not cycled.
            if (urls.size() > 1) {
                bannerView.start();
            }
        }
    }

    @Override
    public void unConfirmSuccess(int num) {
        // Stores the count in the adapter and redraws the whole grid.
        homeModuleAdapter.setClassNoticeNum(num);
        homeModuleAdapter.notifyDataSetChanged();
    }

    @Override
    public void unConfirmFailed(String msg) {
        LogUtils.getInstance().info("=====>>>>" + msg);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops the banner cycling that bannerSuccess started.
        bannerView.stop();
    }

    @Override
    public void homeModuleSuccess(List<HomeModuleEntity> list) {
        // Only a non-empty list is saved. Either way the grid is rebuilt from storage, so it keeps
        // the stored modules when the fetch returns nothing.
        if (list != null && list.size() > 0){
            HomeModuleHelper.getInstance(getActivity()).saveList(getActivity(),list);
        }
        reshHomeList();
    }

    @Override
    public void homeModuleFailed(String msg) {
        LogUtils.getInstance().info(msg);
        // A failed fetch still rebuilds the grid from the stored modules.
        reshHomeList();
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        // RESH_HOME_MODULE, RESH_AGENT_NEWS and RESH_HOME only rebuild from storage; CHANGE_STUDENT
        // refetches modules and the unconfirmed count.
        if (eventBusEntity.getType() == EventBusConfig.RESH_HOME_MODULE) {
            reshHomeList();
        }else if (eventBusEntity.getType() == EventBusConfig.RESH_AGENT_NEWS){
            reshHomeList();
        }else if (eventBusEntity.getType() == EventBusConfig.RESH_HOME){
            reshHomeList();
        }else if (eventBusEntity.getType() == EventBusConfig.RESH_CONFIRM_NOTICE){
            // RESH_CONFIRM_NOTICE refetches only the unconfirmed count, without touching the grid.
            classUnConfirmPresenters.getClassUnConfirm(getActivity());
        }else if (eventBusEntity.getType() == EventBusConfig.CHANGE_STUDENT){
            homeModulePresenter.getHomeModule(getActivity());
            classUnConfirmPresenters.getClassUnConfirm(getActivity());
        } else if (eventBusEntity.getType() == EventBusConfig.SWITCH_PAGE){
            // SWITCH_PAGE leaves edit mode.
            homeModuleAdapter.setSelect(false);
        }
    }

    public void reshHomeList(){
        // Clears the grid first so it ends up matching storage exactly, including any null tile
        // left from earlier.
        homeModuleAdapter.clearDatas();
        List<HomeModuleEntity> listSelect = HomeModuleHelper.getInstance(getActivity()).findSelect(getActivity());
        if (HomeModuleHelper.getInstance(getActivity()).isNoSelect(getActivity())){
            // The null tile goes last in the list and opens the full module list when tapped.
            listSelect.add(null);
        }
        homeModuleAdapter.setDataList(listSelect);
        // With nothing to show, the grid area is hidden and a reload panel appears. Its button
        // refetches modules, and those callbacks come back here. The listener is set again on each
        // empty rebuild, replacing the previous one.
        if (homeModuleAdapter.getItemCount() > 0){
            lineHomeModel.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }else{
            lineHomeModel.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            btnReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeModulePresenter.getHomeModule(getActivity());
                }
            });
        }
    }
}
