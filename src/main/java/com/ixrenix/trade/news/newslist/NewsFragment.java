/*
 * Shows the news list screen: a pull-to-refresh list with a two-image banner header and an empty
 * view. onCreateView builds a NewsListPresenterImpl, publishes this fragment as the static
 * instance that LikeClickListener uses, and wires the views, and initViews ends by starting the
 * first refresh. The presenter's listeners call back through the NewsListView methods, which
 * complete the refresh, redraw the adapter and show errors.
 */
package com.ixrenix.trade.news.newslist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.ixrenix.trade.R;
import com.ixrenix.trade.news.adapter.NewsAdapter;
import com.ixrenix.trade.news.NewsErrorHelper;
import com.ixrenix.trade.widget.CycleIndicator;
import com.ixrenix.trade.widget.ImagePager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NewsFragment extends Fragment implements NewsListView {
	/**
	 * Set in onCreateView, so it refers to the most recently created fragment; LikeClickListener
	 * reaches the presenter through it.
	 */
	public static NewsFragment instance;
	Context context;
	private View rootView;
	private View emptyView;
	private View moreButton;
	private NewsAdapter adapter;
	private PullToRefreshListView listView;
	NewsListPresenter presenter;
	private ImagePager bannerPager;
	private LayoutInflater inflater;
	private Bitmap headerBitmap;
	/**
	 * Two banner images; the indicator page count of 2 set in initViews must match this length.
	 */
	final int[] bannerImages = new int[]{
		R.drawable.image_banner, 
		R.drawable.banner_news
	};
	Intent detailIntent = null;

	private void initViews() {
		emptyView = rootView.findViewById(R.id.view_empty);

		// The empty view shows when the presenter's list has no items; onNewsLoaded repeats this
		// check after each load.
		if(presenter.getNewsList().size() <= 0){
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}

		listView = 
				(PullToRefreshListView) rootView.findViewById(R.id.list_view_news);
		moreButton = rootView.findViewById(R.id.button_more);

		moreButton.setOnClickListener(new MoreClickListener(this));
		// The adapter is given the list the presenter returns from the store; afterwards only
		// notifyDataSetChanged is called on it.
		adapter = new NewsAdapter(context, presenter.getNewsList());
		listView.setAdapter(adapter);
		
		// Only pull-down refresh is enabled, so RefreshListener's pull-up callback does not run.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// (false, true) configures the end (pull-up) labels and (true, false) the start
		// labels; only the start mode is enabled.
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_to_refresh_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_refreshing_label));
		listView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.pull_to_refresh_from_bottom_pull_label));
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label));
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_from_bottom_refreshing_label));
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnItemClickListener(new NewsItemClickListener(this));

		inflater = LayoutInflater.from(this.getActivity());

		// The banner header is added only while the list has at most one header view, which keeps
		// a second banner off the same list.
		if (((ListView) listView.getRefreshableView()).getHeaderViewsCount() <= 1) {
			View headerView = inflater.inflate(R.layout.view_image_pager1, null);
			bannerPager = (ImagePager) headerView.findViewById(R.id.image_pager);
			RelativeLayout layout = (RelativeLayout) headerView.findViewById(R.id.layout_banner);
			layout.setOnClickListener(new BannerLayoutClickListener(this));
			bannerPager.setViews(bannerImages);
			DisplayMetrics dm = new DisplayMetrics();
			this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			// The banner resource is decoded only to read its size and is recycled at once.
			headerBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.image_banner);
			int imageWidth = headerBitmap.getWidth();
			int imageHeight = headerBitmap.getHeight();
			headerBitmap.recycle();

			// keep the banner's aspect ratio at full screen width
			int height = screenWidth * imageHeight / imageWidth;
			// For example, a 1080 px wide screen and a 750 by 300 image give 1080 * 300 / 750 =
			// 432 px. Multiplying first avoids losing precision to integer division.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height);
			params.gravity = Gravity.CENTER;
			layout.setLayoutParams(params);
			CycleIndicator indicator = (CycleIndicator) headerView.findViewById(R.id.cycle_indicator);
			indicator.setPageCount(2);
			bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this, indicator));

			((ListView) listView.getRefreshableView()).addHeaderView(headerView);

			// The pager gets its own click listener on top of the one on the surrounding layout,
			// and both open the same page.
			bannerPager.setOnClickListener(new BannerClickListener(this));
		}

		// The first load starts only after the adapter and list exist, because the presenter's
		// callbacks use both.
		presenter.refresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_news, container, false);
		context = getContext();
		presenter = new NewsListPresenterImpl(this, context);
		instance = this;
		this.initViews();
		return rootView;
	}

	public NewsListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public void showError(VolleyError error) {
		// Called for both list and like failures. It redraws the rows so that reset like flags
		// show, stops the refresh indicator and toasts the error.
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		NewsErrorHelper.showVolleyError(context, error);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onNewsLoaded(Bundle bundle) {
		// The bundle's type (0 for list loads, 1 for likes) is not read here.
		listView.onRefreshComplete();
		adapter.notifyDataSetChanged();
		if(presenter.getNewsList().size() <= 0){
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onNewsEmpty(Bundle bundle) {
		// Unlike onNewsLoaded, this leaves the empty view's visibility unchanged.
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
