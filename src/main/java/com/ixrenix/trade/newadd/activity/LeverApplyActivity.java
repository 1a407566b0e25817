/*
 * Hosts a three-page lever screen: a strip of three tab TextViews drives a ViewPager holding the
 * apply, current-application and history fragments, with a cursor image under the tabs. onCreate
 * sets context and a Volley queue. initViews then binds the views, reads the lever id and name
 * from the launching intent, builds the fragment adapter and selects the first tab. Tab clicks
 * call selectTab with a 1-based index and move the pager to the matching 0-based page, and swipes
 * are reported to a page-change listener built with this activity. onLeverApplied lets other code
 * refresh the current-applications page.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.adapter.FragmentAdapter;
import com.ixrenix.trade.base.BaseFragmentActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.newadd.fragment.ApplyHistoryFragment;
import com.ixrenix.trade.newadd.fragment.CurrentApplyFragment;
import com.ixrenix.trade.newadd.fragment.LeverApplyFragment;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;

import java.util.ArrayList;
import java.util.List;

public class LeverApplyActivity extends BaseFragmentActivity implements View.OnClickListener{
	private LinearLayout contentLayout;
	
	LoadingDialog loadingDialog;
	/**request queue for volley*/
	private RequestQueue requestQueue;	
	
	
	private List<ChargeCoinModel> chargeCoinList;
	
	private Handler handler = new LeverApplyHandler(this);
	
	private ViewPager viewPager;
	private FragmentAdapter pagerAdapter;	

	ImageView cursorImage;
	

	private TextView tabApply;
	private TextView tabCurrent;
	private TextView tabHistory;
	
	
	/**
	 * Tab indexes are 1-based to match selectTab, and each is one above its ViewPager page: apply
	 * 1 is page 0, current 2 is page 1, history 3 is page 2.
	 */
	int applyTabIndex = 1;
	int currentTabIndex = 2;
	int historyTabIndex  =3;
	
	private LeverApplyFragment leverApplyFragment;
	private CurrentApplyFragment currentApplyFragment;
	private ApplyHistoryFragment applyHistoryFragment;
	
	
	Context context;
	int screenWidth;
	
	/**
	 * Filled from the intent extra "id" in initViews and stays 0 when that extra is absent.
	 */
	public int leverId = 0;
	private String leverName;	

	
	/**
	 * Selects exactly the tab whose 1-based index matches and clears the other two; an index
	 * outside 1..3 leaves all three unselected.
	 */
	void selectTab(int tabIndex) {
		tabApply.setSelected(tabIndex == 1);
		tabCurrent.setSelected(tabIndex == 2);
		tabHistory.setSelected(tabIndex == 3);
	
	}
	
	private void initViews() {
		tabApply = (TextView) findViewById(R.id.tab_apply);
		tabCurrent = (TextView) findViewById(R.id.tab_current);
		tabHistory = (TextView) findViewById(R.id.tab_history);
		cursorImage = (ImageView) findViewById(R.id.user_asset_cursor_img);
		viewPager = (ViewPager) this.findViewById(R.id.user_asset_viewpager);
		contentLayout = (LinearLayout) this.findViewById(R.id.content);
		
		tabApply.setOnClickListener(this);
		tabCurrent.setOnClickListener(this);
		tabHistory.setOnClickListener(this);
		// A tap on the content area goes to onClick, which only hides the soft keyboard.
		contentLayout.setOnClickListener(this);
		


		// init the loading dialog
		loadingDialog = new LoadingDialog(context,
				R.style.loading_dialog_theme);
		
		// Without these extras, leverId keeps its default 0 and leverName is null.
		if(getIntent() != null){
			leverId = getIntent().getIntExtra("id", 0);
			leverName = getIntent().getStringExtra("name");
		}	
		initRequestQueue(true);
		setBackButtonVisible(true);
		// Must run after cursorImage is bound above, because it reads and rewrites the cursor's
		// layout params.
		adjustCursorWidth();
		setTitle(this.getResources().getString(R.string.action_lever_apply));
		chargeCoinList = new ArrayList<ChargeCoinModel>();	
		
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		
		//申请杠杆
		leverApplyFragment = new LeverApplyFragment();
		fragments.add(leverApplyFragment);
		
		//当前申请
		currentApplyFragment = new CurrentApplyFragment();
		fragments.add(currentApplyFragment);
	
		//历史记录
		applyHistoryFragment = new ApplyHistoryFragment();	
		fragments.add(applyHistoryFragment);

		pagerAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments);
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// A limit of 2 keeps all three fragments alive, because from any page the other two are at
		// most two pages away, so switching tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(2);
		ViewPager.OnPageChangeListener listener = new LeverApplyPageChangeListener(this);
		// Swipes reach this listener, while tab clicks in onClick set the page directly.
		viewPager.setOnPageChangeListener(listener);
		
		// Marks the apply tab so it matches page 0, which was set above.
		selectTab(applyTabIndex);
	}
	
	private void initData() {
		
	}
	
	// the cursor under the tabs takes a third of the screen width
	private void adjustCursorWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorImage.getLayoutParams();
		// Integer division, so a 1080-pixel-wide display gives a 360-pixel cursor, and so does a
		// 1081-pixel one.
		params.width = screenWidth / 3;
		cursorImage.setLayoutParams(params);		
	}	
	
	
	/**
	 * Depends on initViews having created currentApplyFragment; calling it earlier throws a
	 * NullPointerException.
	 */
	public void onLeverApplied(){
		currentApplyFragment.refresh();
	
	}
		

	
	@Override
	public void onClick(View v) {
		// Each tab case pairs a 1-based tab index with its 0-based page; R.id.content only hides
		// the keyboard, using the clicked view's window token.
		switch (v.getId()) {
		case R.id.tab_apply:
			selectTab(applyTabIndex);
			viewPager.setCurrentItem(0);
			break;
		case R.id.tab_current:
			selectTab(currentTabIndex);
			viewPager.setCurrentItem(1);
			break;
		case R.id.tab_history:
			selectTab(historyTabIndex);
			viewPager.setCurrentItem(2);	
			break;	
		case R.id.content:
			InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
			inputManager.hideSoftInputFromWindow(v.getWindowToken(),0);
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lever_apply);

		// context must be set before initViews, which hands it to LoadingDialog.
		context = this;

		requestQueue = Volley.newRequestQueue(context);
	
		initViews();
		initData();
	}	
	
}
