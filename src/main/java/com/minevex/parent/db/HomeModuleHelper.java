/*
 * Stores home-screen modules in a local table through an RxDao and reads them back for the current
 * user and nursery. Every merge, query and delete builds its column map from the "user_id" and
 * "nurseryId" preference values read at call time, so changing those values changes which rows the
 * helper sees. saveList matches incoming modules against stored rows by ids, then replaces the
 * whole set. findSelect, isNoSelect and findAll read that set back, filtering on the isDelete
 * column or not.
 */
package com.minevex.parent.db;

import android.content.Context;

import com.minevex.parent.entity.HomeModuleEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belrobex.library.sql.ormlite.RxDao;
import net.belrobex.library.utils.PreferencesUtils;

public class HomeModuleHelper {

    /**
     * getInstance creates this once and then returns it to every caller; the constructor is
     * public, so code that calls it directly gets a separate helper with its own dao.
     */
    private static HomeModuleHelper mInstance;
    private static Context mContext;
    private RxDao<HomeModuleEntity> daoOpe;

    public HomeModuleHelper(Context context) {
        daoOpe = new RxDao<HomeModuleEntity>(context, HomeModuleEntity.class);
    }

    public static HomeModuleHelper getInstance(Context context) {
        mContext = context;
        if (mInstance == null) {
            synchronized (HomeModuleHelper.class) {
                if (mInstance == null) {
                    mInstance = new HomeModuleHelper(context);
                }
            }
        }
        return mInstance;
    }

    public void subscribe() {
        daoOpe.subscribe();
    }

    public void unsubscribe() {
        daoOpe.unsubscribe();
    }

    /**
     * Inserts the one entity as given; unlike saveList, it neither stamps userId and nurseryId nor
     * clears existing rows.
     */
    public void saveAll(HomeModuleEntity homeModuleEntity) {
        daoOpe.insert(homeModuleEntity);
    }

    /**
     * 与已保存的模块合并后重新保存全部模块
     */
    public void saveList(Context context, List<HomeModuleEntity> list) {
        List<HomeModuleEntity> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeModuleEntity homeModule = list.get(i);
            // A stored row with the same ids keeps its other columns and takes the six display
            // fields copied below. A null result means the module is new, so it is stamped with
            // the current user and nursery instead. Nothing removes repeated ids within list, so
            // each incoming item adds one entry.
            HomeModuleEntity homeModuleEntity = findByIds(context, homeModule.getIds());
            if (homeModuleEntity == null) {
                homeModule.setUserId(PreferencesUtils.getStringValues(context, "user_id"));
                homeModule.setNurseryId(PreferencesUtils.getStringValues(context, "nurseryId"));
                listData.add(homeModule);
            } else {

                homeModuleEntity.setModuleSort(homeModule.getModuleSort());
                homeModuleEntity.setModuleColor(homeModule.getModuleColor());
                homeModuleEntity.setModuleIcon(homeModule.getModuleIcon());
                homeModuleEntity.setModuleName(homeModule.getModuleName());
                homeModuleEntity.setDescription(homeModule.getDescription());
                homeModuleEntity.setModuleCode(homeModule.getModuleCode());
                listData.add(homeModuleEntity);
            }
        }
        // Deleting before inserting replaces the whole set, so stored modules whose ids are
        // missing from list are dropped; an empty list still runs the delete.
        deleteAllModule(context);
        saveAllModule(listData);
    }

    private boolean saveAllModule(List<HomeModuleEntity> list) {
        return daoOpe.insertForBatch(list);
    }

    /**
     * 查找已选的
     */
    public List<HomeModuleEntity> findSelect(Context context) {
        Map<String, Object> _map = new HashMap<>();
        // Only rows whose isDelete is 0 come back, sorted on moduleSort; rows with any other
        // isDelete value are left out.
        _map.put("isDelete", 0);
        _map.put("userId", PreferencesUtils.getStringValues(context, "user_id"));
        _map.put("nurseryId", PreferencesUtils.getStringValues(context, "nurseryId"));
        return daoOpe.queryAllByOrder(_map, "moduleSort", true);
    }

    /**
     * 是否有未选择的
     */
    public boolean isNoSelect(Context context) {
        Map<String, Object> _map = new HashMap<>();
        // Unlike findSelect, which keeps isDelete 0, this looks only for -1; a single such row
        // makes the result true.
        _map.put("isDelete", -1);
        _map.put("userId", PreferencesUtils.getStringValues(context, "user_id"));
        _map.put("nurseryId", PreferencesUtils.getStringValues(context, "nurseryId"));
        return daoOpe.queryByColumnName(_map).size() > 0;
    }

    /**
     * 更改选择状态
     */
    public boolean updateType(HomeModuleEntity homeModuleEntity) {
        // Writes back whatever the caller has set on the entity; userId and nurseryId are not
        // filled in here.
        return daoOpe.update(homeModuleEntity);
    }

    private HomeModuleEntity findByIds(Context context, String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PreferencesUtils.getStringValues(context, "user_id"));
        map.put("nurseryId", PreferencesUtils.getStringValues(context, "nurseryId"));
        map.put("ids", ids);
        return daoOpe.queryForFirst(map);
    }

    /**
     * 查找所有
     */
    public List<HomeModuleEntity> findAll(Context context) {
        // Returns every row of this user and nursery, whatever its isDelete value, with no
        // requested order.
        Map<String, Object> _map = new HashMap<>();
        _map.put("userId", PreferencesUtils.getStringValues(context, "user_id"));
        _map.put("nurseryId", PreferencesUtils.getStringValues(context, "nurseryId"));
        return daoOpe.queryByColumnName(_map);
    }

    /**
     * 删除
     */
    public boolean deleteAllModule(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PreferencesUtils.getStringValues(context, "user_id"));
        map.put("nurseryId", PreferencesUtils.getStringValues(context, "nurseryId"));
        return daoOpe.deleteByColumnName(map);
    }
}
