/*
 * Backs the background grid from the list given at construction; getView turns the item at a
 * position into a full-width, fixed-height image view, and reuses a recycled view when the grid
 * passes one in.
 */
package com.draronor.lock.butterflyzipperscreenlock.vq3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows each ThemeItem of the background grid as its image, in list order.
 */
public class MyAdapter extends BaseAdapter {
	private Context context;
	private List<ThemeItem> items;

	public MyAdapter(Context context, List<ThemeItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			// 160 dp converted to pixels: at density 2.0 that is 320, and the cast drops any
			// fraction.
			int height = (int) (160 * context.getResources().getDisplayMetrics().density);
			imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// This is set outside the null check so that a recycled view shows this position's image,
		// not the one it showed before.
		imageView.setImageResource(items.get(position).getDrawable());
		return imageView;
	}
}
