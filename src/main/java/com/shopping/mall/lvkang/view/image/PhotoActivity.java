/*
 * Full-screen pager that previews the image paths passed in the "list" extra, starting at the page
 * given by the "ID" extra. Each path gets a prebuilt black ImageView that Glide fills when its
 * page is instantiated. The top button deletes the current page's path. Pressing back returns the
 * possibly shortened list under the same "list" key. The paths list, the listViews list and
 * currentPage are shared by the click handlers, the adapter and the page listener.
 */
package com.shopping.mall.lvkang.view.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;

import java.util.ArrayList;

public class PhotoActivity extends BaseActivity {
    private ViewPager pager;
    private MyPageAdapter adapter;
    /**
     * Holds the selected page index, written only by onPageSelected.
     */
    private int currentPage;
    private TextView te_sendmessage_title;
    RelativeLayout rl_back;
    Button btn_view_top_send;
    private ArrayList<String> paths;
    /**
     * Holds one ImageView per original path. It is indexed by pager position and is never shrunk
     * when a path is deleted.
     */
    private ArrayList<View> listViews = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_photo);
        initViews();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // If the extra is missing, the pager opens on the first page.
        int id = intent.getIntExtra("ID", 0);
        paths = intent.getStringArrayListExtra("list");
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_view_top_send = (Button) findViewById(R.id.btn_view_top_send);
        btn_view_top_send.setVisibility(View.VISIBLE);
        btn_view_top_send.setBackgroundResource(R.mipmap.my_bt_quxiao);
        btn_view_top_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPage is the index of the selected page, set in onPageSelected; it starts
                // at 0, so deleting before any page change removes the first path.
                paths.remove(currentPage);
                // Deleting the last path finishes the screen with an empty list as the result.
                if (paths.size() == 0) {
                    onBackPressed();
                }
                // Because getItemPosition returns POSITION_NONE, this rebuilds every page. Pages
                // keep reusing listViews by index, so after deleting from [a,b,c] at 1, page 1
                // reuses the view at index 1 and loads c.
                adapter.notifyDataSetChanged();
            }
        });

        pager = (ViewPager) findViewById(R.id.viewpager);
        pager.addOnPageChangeListener(pageChangeListener);
        // initListViews must run before the adapter is attached, because instantiateItem reads
        // listViews by position.
        initListViews();
        adapter = new MyPageAdapter();

        pager.setAdapter(adapter);
        pager.setCurrentItem(id);
    }

    @Override
    public void onBackPressed() {
        // Sets the result before finishing, so the caller receives the edited paths even when the
        // screen closes after a deletion.
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", paths));

        super.onBackPressed();
    }

    /**
     * 初始化viewpager的item源
     */
    private void initListViews() {
        // The list is created lazily, then one view is appended for each path.
        if (listViews == null)
            listViews = new ArrayList<View>();

        for (int i = 0; i < paths.size(); i++) {
            ImageView img = new ImageView(this);
            img.setBackgroundColor(Color.BLACK);
            img.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listViews.add(img);
        }
    }

    @Override
    protected void initEvents() {

    }

    class MyPageAdapter extends PagerAdapter {



        public MyPageAdapter() {
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys and
            // re-creates each page.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(listViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The page is the prebuilt view for this index. destroyItem removes the same object,
            // so each view is attached at most once at a time.
            ImageView imageView = (ImageView) listViews.get(position);
            try {
                ((ViewPager)container).addView(imageView);
                String url = paths.get(position);
                // Both branches make the same Glide load(String) call, so remote URLs and other
                // path strings are loaded the same way.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Glide.with(PhotoActivity.this).load(url).into(imageView);
                }else{
                    Glide.with(PhotoActivity.this).load(url).into(imageView);
                }
            } catch (Exception e) {}

            // Any exception while adding or loading is ignored, and the view is still returned as
            // the page key.
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            currentPage = position;

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Log.e("xxxxxxxxxxxxxxxxx", position + "arg2" + positionOffsetPixels);
            // Shows a 1-based position over the current count. For example, position 2 of 5 paths
            // gives "3/5".
            te_sendmessage_title.setText((position + 1) + "/" + paths.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View v) {

    }

}
