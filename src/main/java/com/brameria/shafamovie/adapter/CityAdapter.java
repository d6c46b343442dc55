/*
 * Backs a province list in which at most one row expands to show its cities in a two-column grid.
 * A caller first calls setvisiblePos with the tapped row, which marks it expanded and loading, so
 * that row shows a progress bar. Once cities arrive, the caller calls setCitys, which swaps the
 * grid in. Tapping a city in the grid reports its name and id through the CityRefreshListener.
 * expandedPosition, expandedType and mCityBeans are shared by all rows, and each change ends in
 * notifyDataSetChanged, so getView redraws every visible row from them.
 */
package com.brameria.shafamovie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.framework.activity.CitySelectFragment;
import com.brameria.shafamovie.framework.bean.CityBean;
import com.brameria.shafamovie.framework.bean.ProvinceBean;
import com.brameria.shafamovie.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {

	private Context context;

	private int expandedPosition;// 展开后的省 的位置
	private List mProvinceBeans;

	private CityRefreshListener mCityRefreshListener;
	/**
	 * Cities of the expanded province. setCitys refills this same list, and onItemClick indexes
	 * into it in the same order getCityGridAdapter laid out the grid.
	 */
	private List mCityBeans;
	private int expandedType;// 扩展的类型：-1 未展开、0 正在加载、1 城市
	CitySelectFragment citySelectFragment;

	public CityAdapter(Context context, List provinceBeans,
			CityRefreshListener cityRefreshListener,
			CitySelectFragment citySelectFragment) {
		this.mCityRefreshListener = cityRefreshListener;
		this.context = context;
		mProvinceBeans = provinceBeans;
		this.expandedPosition = -1;
		this.expandedType = -1;
		mCityRefreshListener = cityRefreshListener;
		mCityBeans = new ArrayList<CityBean>();
		this.citySelectFragment = citySelectFragment;
	}

	// 在展开的view中添加gridView的数据
	private SimpleAdapter getCityGridAdapter(List cityBeans) {
		// Each city becomes a one-entry map whose "itemText" key the SimpleAdapter binds to the
		// cell's text view, so cell i shows the name of cityBeans.get(i).
		ArrayList data = new ArrayList();

		for (int i = 0; i < cityBeans.size(); i++) {
			HashMap map = new HashMap();
			map.put("itemText", ((CityBean) cityBeans.get(i)).getName());
			data.add(map);
		}

		return new SimpleAdapter(context, data,
				R.layout.gridview_city_item, new String[] { "itemText" },
				new int[] { R.id.cityView_gridView_text });
	}

	@Override
	public int getCount() {
		return mProvinceBeans.size();
	}

	@Override
	public ProvinceBean getItem(int position) {
		return (ProvinceBean) mProvinceBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids don't tell provinces apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder = null;
		if (convertView == null) {
			holder = new GridViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_city, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.cityView_gridView_title);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.cityView_gridView_image);
			holder.gridView = (MyGridView) convertView
					.findViewById(R.id.cityView_gridView);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.cityView_downView_progress);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.cityView_gridView_container);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		final ProvinceBean provinceBean = (ProvinceBean) mProvinceBeans.get(position);
		holder.title.setText(provinceBean.getName());
		// Provinces with an id below 5 show no arrow. The branches below still set the icon's
		// background, but the view stays hidden.
		if (provinceBean.getId() < 5) {
			holder.icon.setVisibility(View.GONE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setBackgroundResource(R.drawable.trig_down);
		}

		// Rows are recycled, so every branch resets the icon, grid and progress bar. Otherwise a
		// reused view would keep another row's expanded or loading state, or its province listener.
		holder.container.setOnClickListener(null);
		holder.container.setClickable(false);
		// Only the row at expandedPosition can show the grid or the progress bar, and expandedType
		// picks which one.
		if (expandedPosition == position) {
			holder.gridView.setVisibility(View.VISIBLE);
			holder.progressBar.setVisibility(View.GONE);
			if (expandedType == 1
			) {// 如果是城市直接扩展
				if (null != mCityBeans && mCityBeans.size() > 0) {
					holder.gridView.setNumColumns(2);
					holder.gridView
							.setGravity(android.view.Gravity.CENTER);
					holder.icon.setBackgroundResource(R.drawable.trig_up);
					// A new SimpleAdapter is built on every bind from the current contents of
					// mCityBeans.
					holder.gridView.setAdapter(getCityGridAdapter(mCityBeans));
					holder.gridView.setOnItemClickListener(this);
					// Only a row showing its city grid gets a click listener on its header
					// container; every other row had it cleared above.
					holder.container.setOnClickListener(new ProvinceClickListener(
							this, position, provinceBean));
				}
			} else if (expandedType == 0) {// 否则，显示加载动画
				holder.icon.setBackgroundResource(R.drawable.trig_down);
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.gridView.setVisibility(View.GONE);
			} else {
				holder.icon.setBackgroundResource(R.drawable.trig_down);
				holder.gridView.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.GONE);
			}
		} else {// 如果不是展开的view，则初始化所有
			holder.icon.setBackgroundResource(R.drawable.trig_down);
			holder.gridView.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position is the grid cell index, which matches the index in mCityBeans because the grid
		// adapter was built from that list in order.
		mCityRefreshListener.refreshCity(((CityBean) mCityBeans.get(position)).getName(),
				((CityBean) mCityBeans.get(position)).getId());
	}

	/**
	 * Returns true in both the collapsed (-1) and loading (0) states, and false only once setCitys
	 * has delivered a city list.
	 */
	public boolean isNotRequest() {
		return expandedType != 1;
	}

	/**
	 * Copies data into the adapter's own list and switches the expanded row to the grid. The list
	 * is not tied to a position, so it is shown under whichever row setvisiblePos last expanded.
	 */
	public void setCitys(List data) {
		mCityBeans.clear();
		mCityBeans.addAll(data);
		expandedType = 1;// 设置要展开城市
		notifyDataSetChanged();
	}

	/**
	 * With row 3 expanded, setvisiblePos(3) sets both fields to -1 and collapses it, while
	 * setvisiblePos(5) moves the expansion to row 5 in the loading state until setCitys is called.
	 */
	public void setvisiblePos(int setPosition) {// 再次点击同一位置则收起
		if (this.expandedPosition == setPosition) {
			expandedPosition = -1;
			expandedType = -1;
		} else {
			expandedPosition = setPosition;
			expandedType = 0;// 展开正在加载的布局
		}
		notifyDataSetChanged();
	}
}
