/*
 * First-run walkthrough that shows three full-screen images in a ViewPager, with a row of
 * clickable indicator dots and an enter button that appears only on the last page. onCreate must
 * run initViews before initPager, because initPager fills the list that the adapter already holds.
 * Opening this screen clears the isFirstIn preference, so the start screen routes to the splash
 * screen on later launches. selectDot keeps currentPage and the dots' enabled states in step,
 * whether the page changes by swipe or by a dot tap.
 */
package com.ixrenix.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrenix.trade.R;
import com.ixrenix.trade.adapter.PageAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, OnClickListener {
	
	Context context;
	Intent intent=null;
	
	//启动
	private SharedPreferences preferences;
	
	
	/**viewpager相关**/
	/** 图片ID */
	private static final int[] guideImages = {R.drawable.guidepage_1,
			R.drawable.guidepage_2, R.drawable.guidepage_3 };
	// 放置在ViewPager中的控件集合
	private ArrayList<View> pageViews; 
	//底部圆点
	private ImageView[] dots;
	//当前页面
	private int currentPage;
	// ViewPager
	private ViewPager viewPager;
	// ViewPager适配器
	private PageAdapter pagerAdapter;
	//立即进入按钮
	private Button enterButton;
	//部分的布局
	private LinearLayout dotLayout;
	//前往主界面按钮监听
	private OnClickListener skipListener = new GuideSkipListener(this);

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 初始化列表
		pageViews = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		
		
		// 立即进入按钮
		enterButton = (Button) findViewById(R.id.enterButton);

		// 设置每页间距
		viewPager.setPageMargin(this.getResources().getDimensionPixelOffset(R.dimen.margin_big));
		// 设置适配器
		pagerAdapter = new PageAdapter(pageViews);

		// The flag is cleared on entry, so leaving the guide before its last page still skips it
		// on the next launch.
		preferences = context.getSharedPreferences(SplashActivity.PREFS_NAME, MODE_PRIVATE);

		Editor editor=preferences.edit();
		editor.putBoolean("isFirstIn", false);
		editor.commit();
	}	
	/**
	 * 初始化 Pager
	 */
	private void initPager() {
		//立即进入按钮添加监听
		enterButton.setOnClickListener(new GuideEnterListener(this));
		// One params object is shared by every page image; the views are appended to the same list
		// the adapter received in initViews.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// 循环
		for (int i = 0; i < guideImages.length; i++) {
			ImageView view = new ImageView(this);
			// 设置图片按比例充满控件
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setLayoutParams(params);
			view.setImageResource(guideImages[i]);
			pageViews.add(view);
		}
		// 设置适配器
		viewPager.setAdapter(pagerAdapter);
		// 设置监听
		viewPager.setOnPageChangeListener(this);
		//初始化dot
		this.initDots();
	}
	
	/**
	 * 初始化dot
	 */
	private void initDots() {
		dotLayout = (LinearLayout) findViewById(R.id.vgGuide);
		//定义图片数量
		dots = new ImageView[guideImages.length];
		//循环取得dot的imageview
		for (int i = 0; i < guideImages.length; i++) {
			// Dots are taken by child index, so the vgGuide layout must hold at least as many
			// children as there are guide images, in page order.
			dots[i] = (ImageView) dotLayout.getChildAt(i);
			dots[i].setEnabled(true);
			//设置监听
			dots[i].setOnClickListener(this);
			//给每个小点设置tag
			dots[i].setTag(i);
		}
		//设置位置为0
		currentPage = 0;
		// The disabled dot marks the current page; all other dots stay enabled and clickable.
		dots[currentPage].setEnabled(false);
	}
	
	/**
	 * 控制viewpage的跳转到指定页面
	 * @param position
	 */
	private void goToPage(int position) {
		if(position >= 0 && position < guideImages.length) {
			viewPager.setCurrentItem(position);
		}
	}
	
	
	/**
	 * 设置当前dot
	 * @param position
	 */
	private void selectDot(int position) {
		// Without the equality check, dots[position] would be disabled and then re-enabled by the
		// next step, which would leave no dot marked.
		if (position < 0 || position > guideImages.length - 1
				|| currentPage == position) {
			return;
		}
		dots[position].setEnabled(false);
		dots[currentPage].setEnabled(true);
		currentPage = position;
	}
	
	//设置选择对应的dot
	@Override
	public void onPageSelected(int position) {
		this.selectDot(position);
		// Index 2 is the last of the three images, so only there does the enter button replace the
		// dots.
		if(position == 2) {
			enterButton.setVisibility(View.VISIBLE);
			dotLayout.setVisibility(View.GONE);
		}else {
			dotLayout.setVisibility(View.VISIBLE);
			enterButton.setVisibility(View.GONE);
		}
		
	}
	
	
	@Override
	public void onPageScrollStateChanged(int position) {
		
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	// 点击小圆点跳转
	@Override
	public void onClick(View v) {
		// The tag set in initDots is the dot's page index; for example, tapping the second dot
		// (tag 1) moves the pager to page 1 and marks that dot.
		int pos = (Integer) v.getTag();
		this.goToPage(pos);
		this.selectDot(pos);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		context = this;
		// 初始化控件
		initViews();

		// 初始化 Pager
		initPager();
	}
	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onResume(this);
	}
	
}
