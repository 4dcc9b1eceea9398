/*
 * Shows a single full image whose drawable resource id comes in through the arguments bundle.
 * newInstance stores the id under the "guideBg" key. business reads the id back and sets it on the
 * bound image view.
 */
package com.minevex.parent.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.minevex.parent.R;

import net.belrobex.library.fragments.BaseFragment;

public class GuideFragment extends BaseFragment {

    private static final String GUIDEBG = "guideBg";
    private int guideBg = 0;
    @Bind(R.id.ivGuide)
    ImageView ivGuide;

    public static GuideFragment newInstance(int guide) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(GUIDEBG, guide);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void business() {
        // Bundle.getInt returns 0 when the key is absent.
        guideBg = getArguments().getInt(GUIDEBG);
        ivGuide.setImageResource(guideBg);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_guide;
    }
}
