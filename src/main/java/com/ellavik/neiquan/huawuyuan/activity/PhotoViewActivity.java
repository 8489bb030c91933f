/*
 * Shows the selected images from HeadImgUtil.getSelectImgInfos in a full-screen pager, one
 * PhotoViewFragment per path, starting at the index passed to startIntent. The back view shows a
 * position/total counter, and the complete view deletes the current image. onCreate must run
 * initView, initFragments and settingContent in that order, because the adapter reads the
 * fragments list directly. A delete removes the current entry from both the image list and the
 * fragments list, then installs a new adapter so the pager rebuilds from the shorter list.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.fragment.PhotoViewFragment;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_back)
    TextView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    /**
     * Shared by startIntent and the reads below; a missing extra reads as 0, the first image.
     */
    private static final String INTENT_TO_PHOTOVIEW_INDEX = "intent_to_photoview_index";
    private Context context = this;
    /**
     * Kept parallel to the image list: index i holds the fragment for path i, and deletes must
     * remove from both at the same position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PhotoViewAdapter photoViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_photoview);
        ButterKnife.bind(this);

        initView();
        initFragments();
        settingContent();
    }

    private void initView() {
        // Starting at index 2 with five images, the back view reads "3/5". The back view is a
        // TextView used here as the counter.
        back.setText((getIntent().getIntExtra(INTENT_TO_PHOTOVIEW_INDEX, 0) + 1) + "/" + HeadImgUtil.getSelectImgInfos().size());
        title.setVisibility(View.GONE);
        complete.setVisibility(View.VISIBLE);
        complete.setText("删除");
        viewpager.setOnPageChangeListener(this);
    }

    private void settingContent() {
        photoViewAdapter = new PhotoViewAdapter(getSupportFragmentManager());
        viewpager.setAdapter(photoViewAdapter);
        // Set after the adapter so the requested index falls within the pager's page count.
        viewpager.setCurrentItem(getIntent().getIntExtra(INTENT_TO_PHOTOVIEW_INDEX, 0));
    }

    private void initFragments() {
        fragments.clear();
        for (int i = 0; i < HeadImgUtil.getSelectImgInfos().size(); i++) {
            PhotoViewFragment fragment = new PhotoViewFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its path under the "photoview_img" key.
            bundle.putString("photoview_img", HeadImgUtil.getSelectImgInfos().get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);

        }
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // With no images left, the button just closes the screen.
                if (HeadImgUtil.getSelectImgInfos().size() == 0) {
                    finish();
                } else if (HeadImgUtil.getSelectImgInfos().size() != 0) {
                    // Removes the same position from the image list and the fragments list so the
                    // two stay parallel.
                    HeadImgUtil.getSelectImgInfos().remove(viewpager.getCurrentItem());
                    fragments.remove(viewpager.getCurrentItem());
                    // Installing a fresh adapter instead of reusing the old one makes the pager
                    // request its pages again from the shortened fragments list.
                    photoViewAdapter = new PhotoViewAdapter(getSupportFragmentManager());
                    viewpager.setAdapter(photoViewAdapter);
                    // The counter is recomputed from the pager's current item and the new list
                    // size after the adapter swap.
                    this.back.setText((viewpager.getCurrentItem() + 1) + "/" + HeadImgUtil.getSelectImgInfos().size());
                }else {
                    finish();
                }

                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the counter in step while swiping, with the same position + 1 / total form used in
        // initView.
        back.setText((position + 1) + "/" + HeadImgUtil.getSelectImgInfos().size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Casts context to Activity, so it must be called with an activity context.
     */
    public static void startIntent(Context context, int index) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra(INTENT_TO_PHOTOVIEW_INDEX, index);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Inner class so it reads the activity's fragments list directly; getCount follows that list's
     * size after each delete.
     */
    class PhotoViewAdapter extends FragmentStatePagerAdapter {

        public PhotoViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
