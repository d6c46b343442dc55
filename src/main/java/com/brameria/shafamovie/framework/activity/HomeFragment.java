/*
 * Builds the home screen from two requests per city. One fills banners, which both pagers share;
 * the other fetches the movie list a page at a time and appends each page to movies. request()
 * clears everything and starts both, and onScroll asks for the next page when the last row shows.
 * listTask holds the one list request in flight: while it is set, no new page is requested, and a
 * reply from any older task is dropped, so a previous city's pages never mix in.
 */
package com.brameria.shafamovie.framework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.brameria.shafamovie.R;
import com.brameria.shafamovie.adapter.MovieBannerPagerAdapter;
import com.brameria.shafamovie.adapter.MovieListAdapter;
import com.brameria.shafamovie.adapter.MovieTypeBannerAdapter;
import com.brameria.shafamovie.application.SoftApplication;
import com.brameria.shafamovie.contant.Constants;
import com.brameria.shafamovie.framework.bean.IndexImageResponse;
import com.brameria.shafamovie.framework.bean.IndexMovieBean;
import com.brameria.shafamovie.framework.bean.MovieBean;
import com.brameria.shafamovie.framework.bean.SelectMovieResponse;
import com.brameria.shafamovie.framework.network.ApiRequest;
import com.brameria.shafamovie.framework.network.RequestMaker;
import com.brameria.shafamovie.framework.network.RequestTask;
import com.brameria.shafamovie.framework.network.ResponseCallback;

import java.util.ArrayList;

/**
 * 首页：当前城市的推荐图片（两个横幅）和分页的影片列表，城市按钮和用户按钮。
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	private Button cityButton;
	private ViewPager bannerPager;
	private ViewPager typePager;
	private ListView movieListView;
	private MovieListAdapter movieListAdapter;
	/**
	 * Shared by bannerPager and typePager, so both adapters must be notified whenever it changes.
	 */
	final ArrayList<IndexMovieBean> banners = new ArrayList<IndexMovieBean>();
	/**
	 * Grows only by appending pages, and only request() empties it; row positions index straight
	 * into it.
	 */
	final ArrayList<MovieBean> movies = new ArrayList<MovieBean>();
	/** 已加载到的页、总页数 */
	int currentPage;
	/**
	 * Both are zero before the first page reply, so onScroll asks for no further page until that
	 * reply arrives.
	 */
	int pageCount;
	/** 正在加载的列表请求，城市切换后旧的回复作废 */
	RequestTask listTask;

	public static HomeFragment getInstance() {
		return new HomeFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag_home, null);
		cityButton = (Button) rootView.findViewById(R.id.sy_dq_btn);
		// Shows the saved city name, or 请选择 when none has been saved.
		cityButton.setText(getSharedPreferences(Constants.CITY_SAVE, Context.MODE_PRIVATE)
				.getString(Constants.CITY_NAME, "请选择"));
		cityButton.setOnClickListener(this);
		rootView.findViewById(R.id.sy_userlogin_btn).setOnClickListener(this);
		bannerPager = (ViewPager) rootView.findViewById(R.id.sy_swip_pager);
		typePager = (ViewPager) rootView.findViewById(R.id.sy_type_pager);
		bannerPager.setAdapter(new MovieBannerPagerAdapter(getActivity(), banners, false));
		typePager.setAdapter(new MovieTypeBannerAdapter(getActivity(), banners, false));
		movieListView = (ListView) rootView.findViewById(R.id.sy_movie_list);
		movieListAdapter = new MovieListAdapter(getActivity(), movies);
		movieListView.setAdapter(movieListAdapter);
		movieListView.setOnItemClickListener(this);
		movieListView.setOnScrollListener(this);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		request();
	}

	/** 选好城市后（SoftApplication.cityId 已是新城市）重新加载 */
	public void updateCity(String cityName) {
		cityButton.setText(cityName);
		request();
	}

	/** 请求当前城市的推荐图片和影片列表第一页 */
	void request() {
		// The lists are emptied and the adapters notified at once, so the old city's entries
		// vanish before the new replies arrive.
		banners.clear();
		bannerPager.getAdapter().notifyDataSetChanged();
		typePager.getAdapter().notifyDataSetChanged();
		movies.clear();
		movieListAdapter.notifyDataSetChanged();
		currentPage = 0;
		pageCount = 0;
		RequestTask task = new RequestTask();
		task.execute(new ApiRequest[] { RequestMaker.getInstance().getIndexImageRequest(SoftApplication.cityId) });
		task.setCallback(new BannerCallback());
		// requestPage replaces listTask, so a list reply still pending for the old city no longer
		// matches and is ignored.
		requestPage(1);
	}

	void requestPage(int page) {
		// Each callback keeps its own task so that, on reply, it can check whether it is still the
		// current one.
		listTask = new RequestTask();
		listTask.execute(new ApiRequest[] { RequestMaker.getInstance().getMovieListRequest(SoftApplication.cityId, page) });
		listTask.setCallback(new MovieListCallback(listTask));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The host must be MainActivity, because these buttons call its city drawer and user tab.
		case R.id.sy_dq_btn:
			((MainActivity) getActivity()).showCitySelect();
			break;
		case R.id.sy_userlogin_btn:
			((MainActivity) getActivity()).onUserTabClicked();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MovieBean bean = movies.get(position);
		Intent intent = new Intent(getActivity(), MoviedesActivity.class);
		intent.putExtra("programeid", bean.getProgrameid());
		// 与首页图片一样，hotImgTag 作为 movieType（见 IndexImageParser）
		intent.putExtra("movieType", bean.getHotImgTag());
		// Started through the activity, so the result for code 1001 goes to the host activity
		// rather than to this fragment.
		getActivity().startActivityForResult(intent, 1001);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 滑到最后一行时加载下一页，直到 pageCount
		if (listTask == null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount
				&& currentPage < pageCount) {
			// Example: with currentPage 2 of pageCount 5 and 20 rows, a first visible row of 14
			// with 6 rows visible reaches 20, so page 3 is requested. While listTask is set,
			// further scroll events request nothing.
			requestPage(currentPage + 1);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	class BannerCallback implements ResponseCallback<IndexImageResponse> {

		@Override
		public void onComplete(IndexImageResponse response, String result) {
			// A failed or empty banner reply leaves banners as request() left them, which is
			// empty.
			if (response != null && response.code == 0 && response.movieBeans != null) {
				banners.clear();
				banners.addAll(response.movieBeans);
				bannerPager.getAdapter().notifyDataSetChanged();
				typePager.getAdapter().notifyDataSetChanged();
			}
		}
	}

	class MovieListCallback implements ResponseCallback<SelectMovieResponse> {
		final RequestTask task;

		MovieListCallback(RequestTask task) {
			this.task = task;
		}

		@Override
		public void onComplete(SelectMovieResponse response, String result) {
			// Also dropped when the fragment has left its host (the main screen closed) before the
			// reply.
			if (task != listTask || getActivity() == null) {
				return;
			}
			// Cleared only for the current task, which lets onScroll ask for a page again. After a
			// failed later page, currentPage is unchanged, so the next scroll to the end retries
			// that page.
			listTask = null;
			if (response != null && response.code == 0 && response.movieBeans != null) {
				// Page numbers come from the reply, not from the request; a reply with currentPage
				// 3 and pageCount 3 stops further loading.
				currentPage = response.currentPage;
				pageCount = response.pageCount;
				movies.addAll(response.movieBeans);
				movieListAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getActivity(), "您的网络环境较差，请稍候再试!", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
