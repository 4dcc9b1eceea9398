/*
 * Binds the four views of a school-notice row to its holder. bind finds the cover ImageView and
 * the name, time and status TextViews by id as required views, so a layout lacking any of them
 * fails at bind time. It then casts each view into its field. unbind nulls all four fields, so the
 * holder drops its view references.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class NewSchoolNoticeAdapter$ViewHolder$$ViewBinder<T extends NewSchoolNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgIcon, "field 'imgIcon'");
        target.imgIcon = finder.castView(view, R.id.imgIcon, "field 'imgIcon'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    }

    @Override public void unbind(T target) {
        target.imgIcon = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvStatus = null;
    }
}
