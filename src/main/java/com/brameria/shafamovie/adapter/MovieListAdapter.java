/*
 * Builds movie list rows from MovieBean items: a poster loaded from a URL, the name, a short
 * summary, a formatted star level and an optional badge. The list is the caller's own and is read
 * by position. getItem gives null and all ids are 0, so row actions must use that list.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.bean.MovieBean;
import com.brameria.shafamovie.framework.cacheimage.NetWorkImageView;

import java.util.List;

public class MovieListAdapter extends BaseAdapter {
	private Context context;
	private List mMovieBeans;

	public MovieListAdapter(Context context, List movieBeans) {
		this.context = context;
		this.mMovieBeans = movieBeans;
	}

	@Override
	public int getCount() {
		return mMovieBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MovieItemHolder holder = null;
		if (convertView == null) {
			holder = new MovieItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_movie_item, null);
			holder.image = (NetWorkImageView) convertView
					.findViewById(R.id.moive_list_item_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.moive_list_item_title);
			holder.detail = (TextView) convertView
					.findViewById(R.id.moive_list_item_detail);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.moive_list_item_subtitle);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.moive_list_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (MovieItemHolder) convertView.getTag();
		}
		MovieBean bean = (MovieBean) mMovieBeans.get(position);
		// hotImgTag 1 shows the new badge and 2 shows the hot badge; 0 or any other value hides
		// it. Every branch sets visibility, so a recycled row never keeps the badge of the item it
		// showed before.
		if (bean.getHotImgTag() == 0) {
			holder.icon.setVisibility(View.GONE);
		} else if (bean.getHotImgTag() == 1) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(R.drawable.new_icon);
		} else if (bean.getHotImgTag() == 2) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(R.drawable.hot_icon);
		} else {
			holder.icon.setVisibility(View.GONE);
		}

		holder.image.loadBitmap(bean.getMovieImgUrl(),
				R.drawable.default_image);
		holder.title.setText(bean.getName());
		holder.detail.setText(bean.getSummaryshort());
		// The star level is substituted into the movie_item_start_level format string, so
		// String.format throws if that string's placeholder doesn't fit the type that getStarlevel
		// returns.
		holder.subtitle.setText(String.format(context.getResources().getString(R.string.movie_item_start_level),bean.getStarlevel()));
		return convertView;
	}
}
