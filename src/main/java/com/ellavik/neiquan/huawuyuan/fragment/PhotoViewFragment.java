/*
 * Shows one image in a zoomable PhotoView, taking its path from the "photoview_img" argument and
 * loading it through GlideUtil when the view is created.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.GlideUtil;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewFragment extends Fragment {


    private Context context;


    @BindView(R.id.photoview)
    PhotoView photoview;
    private View view;

    @Override
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_frag_photoview, container, false);
        ButterKnife.bind(this, view);
        settingContent();
        return view;
    }


    private void settingContent() {

        if (getArguments() != null) {
            String img = getArguments().getString("photoview_img");
            if (!img.startsWith("drawable://")) {
                img = "file://" + img;
            }
            GlideUtil.glideImg(context, img, photoview);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
