/*
 * Main screen that holds four fragments (home, trade, news, user) in a ViewPager, with a row of
 * tab labels and a shared header. onCreate calls initViews first. initViews creates the Volley
 * queue, reads the installed version name and may apply a stored language. initPages then builds
 * the fragments and may start a version check. Both tab clicks and page swipes reset the header
 * buttons and update the selected tab and the title; for the trade page they also hook up its side
 * drawer and load a coin. Version responses go to VersionMessageHandler, which reads the static
 * instance field.
 */
package com.ixrenix.trade.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.AppConfig;
import com.ixrenix.trade.R;
import com.ixrenix.trade.adapter.FragmentAdapter;
import com.ixrenix.trade.base.BaseFragmentActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.hallcoin.HallCoinStorage;
import com.ixrenix.trade.hallcoin.coins.HomePageFragment;
import com.ixrenix.trade.hallcoin.trade.TradeFragment;
import com.ixrenix.trade.hallcoin.trade.TradeObserver;
import com.ixrenix.trade.news.newslist.NewsFragment;
import com.ixrenix.trade.user.fragment.UserFragment;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity implements OnClickListener,TradeObserver{

	private final String tag="MainActivity";
	
	/**
	 * Set in onCreate to the most recently created activity; VersionMessageHandler reads it to
	 * check whether the activity is finishing.
	 */
	public static MainActivity instance;
	
	Context context;
	
	static boolean startupPending = true;
	
	//tabhost
	private TextView tabHome, tabTrade, tabNews, tabUser;
	/**
	 * Tab indexes start at 1 while ViewPager pages start at 0, so tab index n belongs to page n-1,
	 * for example the trade tab 2 to page 1.
	 */
	int tabIndexHome = 1, tabIndexTrade = 2, tabIndexNews = 3, tabIndexUser = 4;

	Bundle coinBundle;
	
	private TextView titleView;

	//适配器
	private FragmentAdapter pagerAdapter;
	
	//当前fragment页面
	private ArrayList<Fragment> fragments;
	
	//首页, 行情, 新闻, 我
	private HomePageFragment homeFragment;
	TradeFragment tradeFragment;
	private NewsFragment newsFragment;
	private UserFragment userFragment;
	
	ViewPager viewPager;
	
	//版本检查固定操作
	Intent intent;
	private HashMap<String, String> requestParams;
	//volley对象
	private JsonRequest<JSONObject> versionRequest;
	private RequestQueue requestQueue;
	private String versionUrl;
	private PackageInfo packageInfo;
	String versionName;
	private PackageManager packageManager;
	
	private int lockExtra;
	private int languageExtra;

	public final String lockTag="lock";
	public final String lockKey="lock_key";
	
	public int lastTabIndex=0;
	
	/**
	 * Exactly one label is marked selected when position is 1 to 4; any other value deselects all
	 * four.
	 */
	private void setSelectedTab(int position) {
		tabHome.setSelected(position == 1 ? true : false);
		tabTrade.setSelected(position == 2 ? true : false);
		tabNews.setSelected(position == 3 ? true : false);
		tabUser.setSelected(position == 4 ? true : false);
	}
	
	// 供同包监听器调用的选中标签入口
	void selectTab(int position) {
		setSelectedTab(position);
	}
	
	private void initViews(){
		setTitle(getResources().getString(R.string.main_first_page_container));
		setLeftButtonVisible(false);
		requestQueue=Volley.newRequestQueue(context);
		viewPager=(ViewPager) findViewById(R.id.vpBack);
		titleView=(TextView) findViewById(R.id.head_text);
		tabHome = (TextView) findViewById(R.id.tab_home);
		tabTrade = (TextView) findViewById(R.id.tab_trade);
		tabNews = (TextView) findViewById(R.id.tab_news);
		tabUser = (TextView) findViewById(R.id.tab_user);
		tabHome.setOnClickListener(this);
		tabTrade.setOnClickListener(this);
		tabNews.setOnClickListener(this);
		tabUser.setOnClickListener(this);
		packageManager= this.getPackageManager();
		try {
			packageInfo=packageManager.getPackageInfo("com.ixrenix.trade", 0);
			versionName=packageInfo.versionName;
		} catch (NameNotFoundException e2) {
			e2.printStackTrace();
		}
		// A missing isLock or language extra reads as 0; only a language extra of 1 reapplies the
		// stored locale.
		if (this.getIntent()!=null) {
			lockExtra= this.getIntent().getIntExtra("isLock", 0);
			languageExtra=this.getIntent().getIntExtra("language", 0);
			if (languageExtra==1) {
				applyLanguage();
			}
		}
		// Labels are set after applyLanguage so they load strings under the locale that may just
		// have changed.
		tabHome.setText(context.getResources().getString(R.string.main_first_page_container));
		tabTrade.setText(context.getResources().getString(R.string.main_trade_container));
		tabNews.setText(context.getResources().getString(R.string.main_news_container));
		tabUser.setText(context.getResources().getString(R.string.main_user_container));
	}
	
	//初始化标签页
	private void initPages() {
		fragments = new ArrayList<Fragment>();	
		homeFragment=new HomePageFragment();
		fragments.add(homeFragment);
		tradeFragment=new TradeFragment();
		fragments.add(tradeFragment);
		newsFragment=new NewsFragment();
		fragments.add(newsFragment);
		userFragment=new UserFragment();
		fragments.add(userFragment);
		
		pagerAdapter = new FragmentAdapter(this.getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// A limit of 4 with four pages keeps every fragment alive, so switching tabs does not
		// rebuild them.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		selectTab(tabIndexHome);
		// A value of 0 starts a check; any other value skips this one check and is reset to 0, so
		// the next page setup checks again.
		if (AppConfig.versionChecked==0) {
			checkVersion();
		}else{
			AppConfig.versionChecked=0;
		}
	}

	//消息处理
	private Handler versionHandler=new VersionMessageHandler(this);
	
	private BroadcastReceiver lockReceiver=new LockReceiver(this);
	
	/**
	 * Does nothing until the trade fragment and its drawer layout exist. Once they do, it attaches
	 * icon updates to the drawer, a close handler to the list header and a toggle to the header's
	 * left button. It runs on each visit to the trade page and creates new listener objects each
	 * time.
	 */
	final void setupTradeDrawer(){
		if (tradeFragment!=null) {
			if (tradeFragment.drawerLayout!=null) {
				tradeFragment.drawerLayout.setDrawerListener(new TradeDrawerListener(this));
				tradeFragment.listHeaderView.setOnClickListener(new DrawerCloseClickListener(this));
				setLeftButton(new DrawerToggleClickListener(this), getResources().getDrawable(R.drawable.back_left_image));				
			}
		}
	}
	
	/**
	 * Hides the header's right button on every page; callers run it before switching, and
	 * updateKLineButton shows it again on the trade page.
	 */
	final void resetTradeDrawer(){
		if (getCurrentPage()==3) {
			setRightButtonVisible(false);
		}else{
			setRightButtonVisible(false);
		}
	}
	
	//检查版本更新
	private void checkVersion(){
		// Sends a version request of type 0 with the installed version name; the result comes back
		// through versionHandler.
		PackageManager pm=context.getPackageManager();
		try {
			PackageInfo packageInfo=pm.getPackageInfo("com.ixrenix.trade", 0);
			//发送请求
			requestQueue.add(createVersionRequest(packageInfo.versionName,0,versionHandler));
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	
	//语言切换
	private void applyLanguage(){
		// The stored choice maps as follows: 0 follows the system country (mainland China gives
		// simplified Chinese, Taiwan gives Taiwan Chinese, any other country gives English); 1
		// gives simplified Chinese; 2 gives Taiwan Chinese; 3 or any other value gives English.
		int index=(Integer)PrefsUtil.getPreference(MainActivity.this, "language_choice", 0);
		AppConfig.languageChoice=index;
		Resources resources=this.getResources();
		Configuration configuration=resources.getConfiguration();
		DisplayMetrics metrics=resources.getDisplayMetrics();
		Locale locale=Locale.getDefault();
		String country=locale.getCountry();
		switch (index) {
		case 0:
			if (country.equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
				configuration.locale=Locale.SIMPLIFIED_CHINESE;
			}else{
				if (country.equals(Locale.TAIWAN.getCountry())) {
					configuration.locale=Locale.TAIWAN;	
				}else{
					configuration.locale=Locale.ENGLISH;
				}
			}
			break;
		case 1:
			configuration.locale=Locale.SIMPLIFIED_CHINESE;
			break;
		case 2:
			configuration.locale=Locale.TAIWAN;
			break;
		case 3:
			configuration.locale=Locale.ENGLISH;
			break;
		default:
			configuration.locale=Locale.ENGLISH;
			break;
		}
		// This changes the shared Resources in place, so strings loaded after this call use the
		// new locale.
		resources.updateConfiguration(configuration, metrics);
	}

		
	/**
	 * Builds a POST to the version endpoint, with type, a freshly generated signing key and the
	 * version in the query string. Success goes through VersionResponseListener and failure
	 * through VersionErrorListener, both with the given handler. The caller must add the returned
	 * request to a queue.
	 */
	public JsonRequest<JSONObject> createVersionRequest(String version,int type,Handler handler){
		requestParams=new HashMap<String, String>();
		requestParams.put("key", CommonUtil.generateSign());
		requestParams.put("type", CommonUtil.intToString(type));
		requestParams.put("version", CommonUtil.asString(version));
		versionUrl=ServerConfig.getInstance().getUrl(String.format("/app/v1/version.html?type=%d&key=%s&version=%s",type,CommonUtil.generateSign(),version));
		versionRequest = new com.android.volley.toolbox.JsonObjectRequest(
				Request.Method.POST, versionUrl, 
				new VersionResponseListener(this,handler), 
				new VersionErrorListener(this,handler)
				);
		RequestErrorHandler.applyRetryPolicy(versionRequest);
		return versionRequest;
	}
	
	
	
	//打开币币交易
	public void openTrade(Bundle coinBundle){
		selectTab(tabIndexTrade);
		viewPager.setCurrentItem(1);
		setTitle(getResources().getString(R.string.main_trade_container));
		setupTradeDrawer();
		tradeFragment.onCoinSelected(coinBundle);
	}
	
	public void updateTitle(String title){
		setTitle(title);
	}
	
	// 仅在交易页显示K线按钮
	public void updateKLineButton(String coinName,int coinId){
		if (getCurrentPage()==1) {
			setRightButtonVisible(true);
			setRightButton(new KLineOpenListener(this,coinId,coinName),  getResources().getDrawable(R.drawable.kline_image));
		}else{
			setRightButtonVisible(false);
		}
	}
	
	public int getCurrentPage(){
		return viewPager.getCurrentItem();
	}
	
	/**
	 * Handles the four tab labels. resetTradeDrawer runs first, and lastTabIndex is read before
	 * setCurrentItem, which also fires MainPageChangeListener when the page actually changes.
	 */
	@Override
	public void onClick(View v) {
		resetTradeDrawer();
		lastTabIndex = viewPager.getCurrentItem();
		switch (v.getId()) {
		case R.id.tab_home:
			selectTab(tabIndexHome);
			viewPager.setCurrentItem(0);
			setTitle(getResources().getString(R.string.main_first_page_container));
			setLeftButtonVisible(false);
			break;
			
		case R.id.tab_trade:
			selectTab(tabIndexTrade);
			viewPager.setCurrentItem(1);
			setTitle(getResources().getString(R.string.main_trade_container));
			setupTradeDrawer();
			if (viewPager.getCurrentItem()!=1) {
				coinBundle =new Bundle();
				coinBundle.putInt("coinID",(HallCoinStorage.getInstance().getFirstCoinId()));
				tradeFragment.onCoinSelected(coinBundle);
			}
			break;
		case R.id.tab_news:
			selectTab(tabIndexNews);
			viewPager.setCurrentItem(2);
			setTitle(getResources().getString(R.string.main_news_container));
			setLeftButtonVisible(false);
			break;
		case R.id.tab_user:
			selectTab(tabIndexUser);
			viewPager.setCurrentItem(3);
			setTitle(getResources().getString(R.string.main_setting));
			setLeftButtonVisible(false);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		instance = this;
		context = this;

		initViews();
		initPages();
		registerReceiver(lockReceiver, new android.content.IntentFilter(Intent.ACTION_SCREEN_OFF));
	}
	
	/**
	 * Time of the last back press that showed the exit toast; it starts at 0, so the first press
	 * always shows the toast.
	 */
	private long lastBackTime;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Two back presses within 2000 ms exit. For example, presses at t and t+1500 ms exit,
			// while presses at t and t+2500 ms only show the toast again.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				ToastUtil.showToast(MainActivity.this, (String) getResources().getText(R.string.main_exit_app), Toast.LENGTH_SHORT);
				lastBackTime = System.currentTimeMillis();
			} else {
				onDestroy();
				System.exit(0);
			}

			// Super is not called for the back key, so the default back action does not run.
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}


}
