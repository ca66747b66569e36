package com.dratalin.user.app.ui.department;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Department;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * Full-screen pager over the image paths passed in the intent, opened at the index that was
 * tapped.
 */
public class PhotoActivity extends ToolbarActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private Department department;
    private ArrayList<String> imageUrls;


    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("营业厅详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, which has already set the content view from
        // getLayoutId.
        ActivityCollector.onActivityCreated(this);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        Intent intent = getIntent();
        // position defaults to 0, but list must be present, since getCount dereferences imageUrls.
        int position = intent.getIntExtra("position", 0);
        imageUrls = intent.getStringArrayListExtra("list");
        viewpager.setAdapter(new PhotoPagerAdapter());
        // false jumps straight to the page without a scroll animation.
        viewpager.setCurrentItem(position, false);
    }

    public class PhotoPagerAdapter extends PagerAdapter {
        private ImageLoadingListener imageLoadingListener = ImageLoadHelper.FadeInLoadingListener.getInstance();

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(PhotoActivity.this);
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(layoutParams);
            // Each entry is appended to rootUrl before loading.
            ImageLoadHelper.getInstance().displayImage(RetrofitClient.rootUrl + imageUrls.get(position), imageView, ImageLoadHelper.plainOptions, imageLoadingListener);
            container.addView(imageView);
            return imageView;
        }
    }
}
