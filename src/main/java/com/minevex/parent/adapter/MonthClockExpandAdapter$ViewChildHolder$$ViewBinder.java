/*
 * Binds the one date TextView of a month-clock child row. bind looks up tvDate in the source and
 * casts it into the holder, failing if the view is absent. unbind clears that reference again.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class MonthClockExpandAdapter$ViewChildHolder$$ViewBinder<T extends MonthClockExpandAdapter.ViewChildHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    }

    @Override public void unbind(T target) {
        target.tvDate = null;
    }
}
