/*
 * Attaches AboutActivity's seven view fields to the inflated layout. Clicks on the back icon and
 * the three text buttons all go to the single onViewClicked(View), which tells them apart by view
 * id. unbind nulls every field, so no view outlives the binding.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a layout change shows up at bind time.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // run the reset it posts after the first click. A quick double tap therefore does not open two
    // screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The title, the version label and the tvNew badge are bound without listeners; initView fills
    // them and sets their visibility.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvVersionName, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tvVersionName, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.btnCheckVersion, "field 'btnCheckVersion' and method 'onViewClicked'");
    target.btnCheckVersion = finder.castView(view, R.id.btnCheckVersion, "field 'btnCheckVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNew, "field 'tvNew'");
    target.tvNew = finder.castView(view, R.id.tvNew, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.btnServiceAgreement, "field 'btnServiceAgreement' and method 'onViewClicked'");
    target.btnServiceAgreement = finder.castView(view, R.id.btnServiceAgreement, "field 'btnServiceAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAboutMe, "field 'btnAboutMe' and method 'onViewClicked'");
    target.btnAboutMe = finder.castView(view, R.id.btnAboutMe, "field 'btnAboutMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvVersionName = null;
    target.btnCheckVersion = null;
    target.tvNew = null;
    target.btnServiceAgreement = null;
    target.btnAboutMe = null;
  }
}
