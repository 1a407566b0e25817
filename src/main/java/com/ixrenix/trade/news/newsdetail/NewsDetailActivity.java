/*
 * Shows one news article. onCreate reads the news id from the launching intent, builds a POST
 * request for that id and queues it. The response listener parses the reply and calls showNews to
 * fill the title, date, text and image views, while failures go to NewsDetailErrorListener, which
 * ends the loading and shows a toast.
 */
package com.ixrenix.trade.news.newsdetail;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.news.NewsErrorHelper;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ImageLoaderUtil;
import com.ixrenix.trade.util.ServerConfig;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class NewsDetailActivity extends BaseActivity {

	private TextView titleView;
	private TextView dateView;
	private TextView sourceView;
	private ImageView imageView;
	private int newsId;

	private String url;
	private SortedMap<String, String> params;
	private String cacheKey = "CACHE_KEY_HOME_DATA";
	Context context;
	private JsonRequest<JSONObject> request;
	private boolean ready = true;

	/**
	 * Called from the response listener, so the views must already have been found by initViews,
	 * which onCreate runs before queuing the request.
	 */
	final void showNews(String title, String date, String image, String source) {
		titleView.setText(title);
		sourceView.setText(source);
		dateView.setText(date);
		ImageLoaderUtil.displayImage(context, image,
				imageView, R.drawable.image_default_multiple);
	}
	
	private JsonRequest<JSONObject> requestDetail(int id) {
		// A TreeMap iterates its keys in sorted order, so created comes before id whenever the map
		// is walked.
		params = new TreeMap<String, String>();
		params.put("id", CommonUtil.intToString(id));
		params.put("created", CommonUtil.currentTimestamp());

		url = ServerConfig.getInstance().getBaseUrl() + 
				String.format("/app/v1/get_news.html?%s", CommonUtil.buildQueryString(params));

		// Method 1 is POST in Volley's Request.Method, with the parameters carried in the URL
		// query.
		request = new JsonObjectRequest(
				1, url, new NewsDetailResponseListener(this),
				new NewsDetailErrorListener(this));
		NewsErrorHelper.setRetryPolicy(request);
		return request;
	}

	private void initViews() {
		imageView = (ImageView) findViewById(R.id.image_news);
		titleView = (TextView) findViewById(R.id.text_title);
		sourceView = (TextView) findViewById(R.id.text_source);
		dateView = (TextView) findViewById(R.id.text_date);
		
		// Left blank until showNews fills them from the reply.
		titleView.setText("");
		sourceView.setText("");
		dateView.setText("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail1);
		super.setTitle((String) getResources().getText(R.string.title_activity_news_detail));
		
		context = NewsDetailActivity.this;
		ready = true;
		
		this.initRequestQueue(true);

		initViews();
		// A missing extra yields id 0, which is still sent to the server.
		newsId = getIntent().getIntExtra("id", 0);
		// The request is queued before the loading indicator appears; a parsed response or a
		// request error dismisses it.
		this.addToQueue(this.requestDetail(newsId));
		this.showLoading("");
	}
}
