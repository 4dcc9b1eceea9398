/*
 * RecyclerView adapter for the home module grid. The list can hold a null entry, added through
 * addObject, which binds as the grey all-modules cell. Other entries show a name, an icon, a
 * background color, a delete mark in select mode and, for module code 2003, the classNoticeNum
 * badge. Clicks, long clicks and delete taps go to one OnItemListener with the holder's current
 * position and the bound entity.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.entity.HomeModuleEntity;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.glide.GlideUtils;

/**
 * 首页模块宫格. 一个 null 项是"全部模块"格; 编辑 (select) 状态下每个模块显示删除角标;
 * 班级活动模块 (2003) 上显示未确认数
 */
public class HomeModuleAdapter extends RecyclerView.Adapter<HomeModuleAdapter.ViewHolder> {
    private static final int CLASS_NOTICE = 2003;
    private Context mContext;
    private List<HomeModuleEntity> listData = new ArrayList<>();
    private boolean isSelect;
    private int classNoticeNum;
    private OnItemListener onItemListener;

    public HomeModuleAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Appends to what is already there; call clearDatas first to replace the list.
     */
    public void setDataList(List<HomeModuleEntity> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * null 也会加入, 作为"全部模块"格
     */
    public void addObject(HomeModuleEntity homeModuleEntity) {
        listData.add(homeModuleEntity);
        // The new item is always last, so its index is the size minus one.
        notifyItemInserted(listData.size() - 1);
    }

    public void removerItem(int position) {
        listData.remove(position);
        // An invalid position throws from List.remove before any notify; later items shift down by
        // one.
        notifyItemRemoved(position);
    }

    /**
     * Returns null for the all-modules cell.
     */
    public HomeModuleEntity getItem(int position) {
        return listData.get(position);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        // A full rebind is needed because every module cell shows or hides its delete mark.
        notifyDataSetChanged();
    }

    public void setClassNoticeNum(int classNoticeNum) {
        // No notify here: the badge changes only when items are bound again, for example after
        // setSelect or setDataList.
        this.classNoticeNum = classNoticeNum;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.common_home_module_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HomeModuleEntity entity = listData.get(position);
        // The all-modules cell never shows a badge or a delete mark, even in select mode.
        if (entity == null) {
            holder.tvName.setText(R.string.all_home_module);
            holder.ivIcon.setImageResource(R.mipmap.program_icon_add);
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
            holder.tvNumber.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            holder.tvName.setText(entity.getModuleName());
            GlideUtils.getInstance().loadImg(mContext, entity.getModuleIcon(), holder.ivIcon, R.mipmap.dynamic_noimg);
            // An empty color falls back to common_color; otherwise the string goes to
            // Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
            holder.itemView.setBackgroundColor(TextUtils.isEmpty(entity.getModuleColor()) ? mContext.getResources().getColor(R.color.common_color) : Color.parseColor(entity.getModuleColor()));
            // The badge shows only for code 2003 with a positive count; the text is set either
            // way, so a hidden badge may hold 0.
            holder.tvNumber.setVisibility(entity.getModuleCode() == CLASS_NOTICE && classNoticeNum > 0 ? View.VISIBLE : View.GONE);
            holder.tvNumber.setText(String.valueOf(classNoticeNum));
            holder.ivDelete.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    // getAdapterPosition gives the position at click time, which can differ from
                    // the bind position after inserts or removals, and it is -1 if the item was
                    // removed. The entity is null for the all-modules cell.
                    onItemListener.onItemClickListener(holder.getAdapterPosition(), entity);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemLongClickListener(holder.getAdapterPosition(), entity);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onDeleteListener(holder.getAdapterPosition(), entity);
                }
            }
        });
    }

    /**
     * Caches the four child views once per inflated cell, so binding skips findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvNumber;
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvNumber = (TextView) view.findViewById(R.id.tvNumber);
            ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
        }
    }

    public interface OnItemListener {
        void onItemClickListener(int position, HomeModuleEntity homeModuleEntity);

        void onItemLongClickListener(int position, HomeModuleEntity homeModuleEntity);

        void onDeleteListener(int position, HomeModuleEntity homeModuleEntity);
    }
}
