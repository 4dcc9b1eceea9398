/*
 * Binds the views of a month-clock group row to its holder. bind looks up the title and day-count
 * TextViews and the ImageView ivClose by id. Each lookup is required, so a missing view fails at
 * bind time, and each view is then cast into its field. unbind sets all three fields back to null,
 * so the holder no longer holds the views.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class MonthClockExpandAdapter$ViewGroupHolder$$ViewBinder<T extends MonthClockExpandAdapter.ViewGroupHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvGroupTitle, "field 'tvGroupTitle'");
        target.tvGroupTitle = finder.castView(view, R.id.tvGroupTitle, "field 'tvGroupTitle'");
        view = finder.findRequiredView(source, R.id.tvGroupDays, "field 'tvGroupDays'");
        target.tvGroupDays = finder.castView(view, R.id.tvGroupDays, "field 'tvGroupDays'");
        view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    }

    @Override public void unbind(T target) {
        target.tvGroupTitle = null;
        target.tvGroupDays = null;
        target.ivClose = null;
    }
}
