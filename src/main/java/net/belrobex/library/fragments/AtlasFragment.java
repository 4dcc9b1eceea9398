/*
 * Full-image viewer: newInstance stores the image URL in the arguments bundle, initView finds the
 * zoomable PhotoView, and business reads the URL back and loads it through GlideUtils with a
 * fallback drawable.
 */
package net.belrobex.library.fragments;

import android.os.Bundle;
import android.view.View;

import net.belrobex.library.R;
import net.belrobex.library.glide.GlideUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * 描述: 图片放大
 */
public class AtlasFragment extends BaseFragment {
    private static final String IMG_URL = "imgUrl";
    private String imgUrl = "";
    private PhotoView photoView;

    /**
     * The URL goes into setArguments rather than a field, so it stays in the bundle the framework
     * restores when it recreates the fragment.
     */
    public static AtlasFragment newInstance(String imgUrl) {
        AtlasFragment fragment = new AtlasFragment();
        Bundle args = new Bundle();
        args.putString(IMG_URL, imgUrl);

        fragment.setArguments(args);
        return fragment;
    }

    public AtlasFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_atlas;
    }

    @Override
    public void initView(View view) {
        photoView = (PhotoView) view.findViewById(R.id.photoView);
    }

    @Override
    public void business() {
        imgUrl = getArguments().getString(IMG_URL);
        GlideUtils.getInstance().loadImg(getActivity(), imgUrl, photoView, R.mipmap.big_img_del);
    }
}
