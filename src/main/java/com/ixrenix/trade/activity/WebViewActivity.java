/*
 * Screen that shows one fixed notice page in a WebView with JavaScript enabled, under a fixed
 * title. initViews must run before initData, because initData uses the WebView that initViews
 * finds.
 */
package com.ixrenix.trade.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;

public class WebViewActivity extends BaseActivity{
	
	private WebView webView;
	
	private void initViews() {
		webView=(WebView)findViewById(R.id.web_view);
	}
	
	private void initData(){
		setTitle(getResources().getString(R.string.interested_committee_notice_new));
		WebSettings settings=webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.loadUrl("https://www.exchange.example/about/index.html?id=44");
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		initViews();
		initData();
	}

}
