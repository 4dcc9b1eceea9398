/*
 * Fills the six HealthAdapter.ViewHolder view fields from the source by id, each lookup required
 * and cast to the field's type, and sets them all to null again in unbind.
 */
package com.minevex.parent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class HealthAdapter$ViewHolder$$ViewBinder<T extends HealthAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every id here must exist in the row view passed as source; a missing one makes
        // findRequiredView fail during binding.
        view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
        target.ivStatus = finder.castView(view, R.id.ivStatus, "field 'ivStatus'");
        view = finder.findRequiredView(source, R.id.tvAlreadyTime, "field 'tvAlreadyTime'");
        target.tvAlreadyTime = finder.castView(view, R.id.tvAlreadyTime, "field 'tvAlreadyTime'");
        view = finder.findRequiredView(source, R.id.lineStatus, "field 'lineStatus'");
        target.lineStatus = finder.castView(view, R.id.lineStatus, "field 'lineStatus'");
    }

    @Override
    public void unbind(T target) {
        target.tvDate = null;
        target.tvContent = null;
        target.tvRemark = null;
        target.ivStatus = null;
        target.tvAlreadyTime = null;
        target.lineStatus = null;
    }
}
