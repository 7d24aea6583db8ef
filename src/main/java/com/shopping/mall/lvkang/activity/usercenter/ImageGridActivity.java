/*
 * Lets the user pick images from every album on the device, up to a limit passed in the intent,
 * and hands the chosen file paths back to the caller. initViews reads the limit and any
 * preselected paths, flattens all album buckets into one dataList and binds the grid. The inner
 * adapter and the activity share two lists: dataList, which drives the grid, and paths, which
 * holds the selection. Tapping a thumbnail adds its path to paths or removes it. The "完成" button
 * returns paths as the "list" extra with RESULT_OK.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.view.image.AlbumHelper;
import com.shopping.mall.lvkang.view.image.BitmapCache;
import com.shopping.mall.lvkang.view.image.ImageBucket;
import com.shopping.mall.lvkang.view.image.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends BaseActivity implements View.OnClickListener{


	/**
	 * Bucket list from AlbumHelper. After initViews it also holds an extra "所有图片" bucket at index
	 * 0.
	 */
	private List<ImageBucket> contentList;
	/**
	 * Every image from every bucket in one list. It is the adapter's only data source, so grid
	 * positions index into it.
	 */
	private List<ImageItem> dataList;
	private TextView title;
	private TextView top_right_ok;
	private ImageView back;
	private GridView gridView;
	private ImageGridAdapter adapter;// 自定义的适配器
	private AlbumHelper helper;
	private BitmapCache cache = new BitmapCache();
	private int count;
	Intent intent;
	/**
	 * The selected image paths, seeded from the intent's "list" extra. Thumbnail taps change it in
	 * place, and the done button returns it.
	 */
	private ArrayList<String> paths;
	/**
	 * The selection limit, kept as a string. Each tap runs Integer.parseInt on it, so it must hold
	 * a decimal integer or the tap throws.
	 */
	private String pictureNum;

	/**
	 * Receives message 0, which a tap on an unselected image posts when paths is already at the
	 * limit, and shows the limit in a toast.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Toast.makeText(ImageGridActivity.this, "最多选择"+pictureNum+"张图片", Toast.LENGTH_SHORT).show();
			}
		}
	};


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);

		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		intent = getIntent();
		pictureNum = intent.getStringExtra("pictureNumber");
		paths = intent.getStringArrayListExtra("list");
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		top_right_ok=(TextView) findViewById(R.id.view_top_tv_right);
		top_right_ok.setText("完成");
		back = (ImageView) findViewById(R.id.view_top_img_back);
		contentList = helper.getImagesBucketList(false);
		dataList = new ArrayList<ImageItem>();
		// Flattens the buckets in list order, so images from the first bucket come first in the
		// grid.
		for (int i = 0; i < contentList.size(); i++) {
			dataList.addAll(contentList.get(i).imageList);
		}

		// The synthetic bucket wraps the same dataList instance rather than a copy, and its count
		// is taken after flattening.
		ImageBucket imageBucket = new ImageBucket();
		imageBucket.bucketName = "所有图片";// 相应的分组名称
		imageBucket.imageList = dataList;// 分组中的图片列表
		imageBucket.count = imageBucket.imageList.size();// 分组中图片数量
		contentList.add(0, imageBucket);
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageGridAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only redraws the grid. Selecting is handled by each thumbnail's own click
				// listener in getView.
				adapter.notifyDataSetChanged();
			}
		});


		// paths must not be null here. With three preselected paths, for example, the button reads
		// "完成(3)".
		if (paths.size()!=0){
			count = paths.size();
			top_right_ok.setText("完成(" + count  + ")");
		}
	}

	@Override
	protected void initEvents() {
		top_right_ok.setOnClickListener(this);
		back.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.view_top_img_back:
				finish();
				overridePendingTransition(R.anim.activity_translate_in,
						R.anim.activity_translate_out);
				break;
			case R.id.view_top_tv_right:
				// Returns the current paths under the same "list" key it was read from, so a
				// caller can pass it back in to restore the selection.
				setResult(RESULT_OK, new Intent().putStringArrayListExtra("list",paths));
				finish();
				overridePendingTransition(R.anim.activity_translate_in,
						R.anim.activity_translate_out);
				break;
		}
	}

	class ImageGridAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reports zero cells while dataList is null.
			int count = 0;
			if (dataList != null) {
				count = dataList.size();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Reuses the holder stored in a recycled view's tag so the child views are only looked
			// up once per inflated cell.
			Holder holder = null;
			if (convertView == null) {
				holder = new Holder();
				convertView = getLayoutInflater().inflate(
						R.layout.my_item_image_grid, null);
				holder.iv = (ImageView) convertView.findViewById(R.id.image);
				holder.selected = (ImageView) convertView
						.findViewById(R.id.isselected);
				holder.text = (TextView) convertView
						.findViewById(R.id.item_image_grid_text);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Rebuilds isSelected from paths on every bind, so a recycled cell shows the current
			// selection rather than the state of the item it last showed.
			dataList.get(position).isSelected=false;
			if (paths.size()!=0){
				for (int i = 0; i < paths.size(); i++) {
					if (paths.contains(dataList.get(position).getImagePath())){
						dataList.get(position).isSelected=true;
						break;
					}else {
						dataList.get(position).isSelected=false;	
					}
				}
			} else {
				dataList.get(position).isSelected=false;	
			}
			final ImageItem item = dataList.get(position);

			// Tags the view with this item's path before loading, so the callback can skip a
			// bitmap whose path no longer matches the tag.
			holder.iv.setTag(item.imagePath);
			cache.displayBmp(holder.iv, item.thumbnailPath, item.imagePath, callback);
			if (item.isSelected) {
				holder.selected.setVisibility(View.VISIBLE);
				holder.text.setBackgroundResource(R.drawable.my_bgd_relatly_line);
			} else {
				holder.selected.setVisibility(View.INVISIBLE);
				holder.text.setBackgroundColor(Color.TRANSPARENT);
			}
			final Holder h = holder;

			h.iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						String path = dataList.get(position).imagePath;
						// With pictureNum "9" and 3 paths, a tap toggles freely. With 9 paths the
						// else branch runs instead, and it can only deselect.
						if (paths.size()<Integer.parseInt(pictureNum)) {
							// Flips the flag first, then adds or removes the path so that paths
							// matches it. The button label then shows the new count.
							item.isSelected = !item.isSelected;
							if (item.isSelected) {
								h.selected.setVisibility(View.VISIBLE);
								(dataList.get(position)).setSelected(true);
								paths.add(dataList.get(position).getImagePath());
								h.text.setBackgroundResource(R.drawable.my_bgd_relatly_line);
								top_right_ok.setText("完成("+paths.size()+")");
							} else if(item.isSelected==false){
								h.selected.setVisibility(View.INVISIBLE);
								(dataList.get(position)).setSelected(false);
								paths.remove(dataList.get(position).getImagePath());
               					h.text.setBackgroundColor(Color.TRANSPARENT);
								top_right_ok.setText("完成("+paths.size()+")");
							}

						}else if(paths.size()>=Integer.parseInt(pictureNum)){
							// At the limit, a tap on a selected image still deselects it and frees
							// a slot.
							if (item.isSelected){
							     boolean  selectedNum = item.isSelected;
								 item.isSelected = !selectedNum;
								 h.selected.setVisibility(View.INVISIBLE);
							     (dataList.get(position)).setSelected(false);
								 paths.remove(dataList.get(position).getImagePath());
								 h.text.setBackgroundColor(Color.TRANSPARENT);
								 top_right_ok.setText("完成("+paths.size()+")");
							}else if (item.isSelected==false){
								// An unselected image at the limit is left unchanged, and the
								// handler shows the limit toast.
								Message message = Message.obtain(mHandler, 0);
								message.sendToTarget();
							}
						}
				}
			});
			return convertView;
		}

		class Holder {
			private ImageView iv;
			private ImageView selected;

			private TextView text;
		}

		/**
		 * One callback is shared by every cell.
		 */
		BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {
			@Override
			public void imageLoad(ImageView imageView, Bitmap bitmap,
					Object... params) {
				if (imageView != null && bitmap != null) {
					String url = (String) params[0];
					// only set the bitmap if the view still shows the same image
					if (url != null && url.equals((String) imageView.getTag())) {
						imageView.setImageBitmap(bitmap);
					}
				}
			}
		};
	}
}
