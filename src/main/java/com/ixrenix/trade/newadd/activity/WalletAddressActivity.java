/*
 * Three-tab screen of coin addresses: onCreate makes a Volley queue, then initViews binds the
 * tabs, shows the loading dialog and queues the signed GET from requestCoinInfo, sizes the cursor
 * to a third of the screen width and puts three CoinAddressFragment pages in a ViewPager. Tab
 * clicks through onClick, and swipes through WalletAddressPageChangeListener, move between pages.
 * The public fields coinId1 to coinId3 start at 0, and requestAddresses asks each fragment to load
 * addresses for whatever id those fields hold at call time, so it gives real ids only after they
 * are set.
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

import com.ixrenix.trade.R;
import com.ixrenix.trade.adapter.FragmentAdapter;
import com.ixrenix.trade.base.BaseFragmentActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.charge.fragment.CoinAddressFragment;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;
import com.ixrenix.trade.newadd.model.CoinAddressListModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class WalletAddressActivity extends BaseFragmentActivity implements View.OnClickListener{


    public static String COIN_ID_EXTRA = "COIN_ID";

    Context context;

    /**
     * Display width in pixels, set by initIndicator.
     */
    int screenWidth;



    // Tab文字1
    private TextView tab1Text;

    // Tab文字2
    private TextView tab2Text;

    // Tab文字3
    private TextView tab3Text;

    // 加载每个Tab对应页面的ViewPager
    private ViewPager viewPager;

    // Viewpager的适配器
    private FragmentAdapter pagerAdapter;

    // 光标的图片
    ImageView cursorImage;

    // 整体的layout
    private LinearLayout rootLayout;

    // Fragements
    CoinAddressFragment firstFragment;
    CoinAddressFragment secondFragment;
    CoinAddressFragment thirdFragment;

    // 币地址列表
    List<CoinAddressListModel> addressList;

    // loadingDialog
    LoadingDialog loadingDialog;

    // Volley请求队列
    private com.android.volley.RequestQueue requestQueue;

    // 币种
    List<ChargeCoinModel> coinList;

    // 请求URL
    private String url;
    /**
     * Replaced by a new map on every requestCoinInfo call.
     */
    private SortedMap<String, String> params;
    // Volley请求
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;

    /**
     * A new Bundle is assigned before each setArguments, so the three fragments never share
     * arguments.
     */
    private Bundle args;

    // 第一个币种的ID
    public int coinId1;

    // 第二个币种的ID
    public int coinId2;

    // 第三个币种的ID
    public int coinId3;


    // 当前币种名称
    public String coinName;


    // 选中第几个tab
    int tabOne = 1;
    int tabTwo = 2;
    int tabThree = 3;

    /**
     * getCoinName maps positions 1, 2 and 3 to these three names in this order.
     */
    public String bitcoinName = "比特币";

    public String litecoinName = "莱特币";

    public String ethereumName = "以太坊";



    /**
     * Coin id of the shown tab, read by the add-address link of the fragments.
     */
    public int coinId = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局文件
        setContentView(R.layout.activity_wallet_address);

        context = this;

        // Must come before initViews, which adds the coin-info request to this queue.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);

        // 初始化View
        initViews();

        // 初始化数据
        initData();
    }

    // 设置选中的Tab
    void selectTab(int tab) {
        // Exactly one tab is selected for 1, 2 or 3; any other value clears all three.
        tab1Text.setSelected(tab == 1);
        tab2Text.setSelected(tab == 2);
        tab3Text.setSelected(tab == 3);
    }

    // 初始化View
    private void initViews() {

        // 找到控件
        tab1Text = (TextView) findViewById(R.id.common_tab1_text);
        tab2Text = (TextView) findViewById(R.id.common_tab2_text);
        tab3Text = (TextView) findViewById(R.id.common_tab3_text);

        cursorImage = (ImageView) findViewById(R.id.shop_cursor);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        rootLayout = (LinearLayout) findViewById(R.id.root_view);

        // 设置点击监听器
        tab1Text.setOnClickListener(this);
        tab2Text.setOnClickListener(this);
        tab3Text.setOnClickListener(this);
        rootLayout.setOnClickListener(this);

        // 进度对话框初始化
        loadingDialog = new LoadingDialog(context, R.style.shareDialog);
        // requestCoinInfo shows loadingDialog, so the dialog has to be created on the line above
        // first.
        requestQueue.add(requestCoinInfo());

        // 返回按钮可见
        this.setBackButtonVisible(true);

        // Relies on cursorImage being found above.
        initIndicator();

        // 标题文字
        String title = getResources().getString(R.string.withdraw);
        setTitle(title);

        // 币种List
        coinList = new ArrayList<ChargeCoinModel>();

        // 币地址List
        addressList = new ArrayList<CoinAddressListModel>();

        // The fragment arguments take coinId1 to coinId3 as they are now; Volley delivers the
        // coin-info response on the main thread only after onCreate returns, so each id here is
        // still 0.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        firstFragment = new CoinAddressFragment();
        args = new Bundle();
        args.putInt("id", coinId1);
        firstFragment.setArguments(args);
        fragments.add(firstFragment);

        secondFragment = new CoinAddressFragment();
        args = new Bundle();
        args.putInt("id", coinId2);
        secondFragment.setArguments(args);
        fragments.add(secondFragment);

        thirdFragment = new CoinAddressFragment();
        args = new Bundle();
        args.putInt("id", coinId3);
        thirdFragment.setArguments(args);
        fragments.add(thirdFragment);

        // 这个和Fragment配合的Adapter
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With only three pages, a limit of 3 means the ViewPager never destroys any of them when
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new WalletAddressPageChangeListener(this));

        // 选中tab1
        selectTab(tabOne);

    }

    // 初始化数据
    private void initData() {
        setRightButtonVisible(true);
    }

    // 宽度等于屏幕宽度的1/3
    private void initIndicator() {

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;

        // The cast requires cursorImage to sit directly inside a LinearLayout; another parent type
        // gives a ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cursorImage
                .getLayoutParams();

        // Integer division: a 1080-pixel-wide screen gives 360, and 1081 also gives 360 since the
        // remainder is dropped.
        lp.width = screenWidth / 3;

        cursorImage.setLayoutParams(lp);
    }






    // 通过位置得到币ID
    public int getCoinId(int position) {
        // Positions are 1-based: 1 to 3 give coinId1 to coinId3, and anything else, such as 0 or
        // 4, gives 0.
        int coinId = 0;
        switch (position) {
            case 1:
                coinId = coinId1;
                break;
            case 2:
                coinId = coinId2;
                break;
            case 3:
                coinId = coinId3;
                break;
            default:
                break;
        }
        return coinId;
    }

    // 通过位置得到币名字
    public String getCoinName(int position) {
        // Same 1-based mapping as getCoinId; an unknown position gives an empty string.
        String coinName = "";
        switch (position) {
            case 1:
                coinName = bitcoinName;
                break;
            case 2:
                coinName = litecoinName;
                break;
            case 3:
                coinName = ethereumName;
                break;
            default:
                break;
        }
        return coinName;
    }

    // 加载三个币种的地址
    public void requestAddresses() {

        // 开始加载第一个币地址
        firstFragment.requestAddresses(coinId1);

        // 开始加载第二个币地址
        secondFragment.requestAddresses(coinId2);

        // 开始加载第三个币地址
        thirdFragment.requestAddresses(coinId3);
    }


    // 请求可用币信息
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestCoinInfo() {

            // Shown on every call, when the request is built rather than when it is queued.
            loadingDialog.show();

            params = new TreeMap<String, String>();

            // Signed while the map is empty; accessKey and created are added afterwards, so the
            // query holds accessKey, created and sign in that sorted order.
            params.put("sign", SignUtils.sign(SessionManager.getInstance()
                    .getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));

            params.put("accessKey", SessionManager.getInstance()
                    .getAccessKey());

            params.put("created", CommonUtil.currentTimestamp());


            // ServerConfig turns the path with its query string into the full request URL.
            url = ServerConfig.getInstance().getUrl(
                    String.format("/app/v1/allcoinbaseinfo.html?%s", CommonUtil
                            .buildQueryString(params)));

            // 0 为 GET 请求
            request = new com.android.volley.toolbox.JsonObjectRequest(
                    0, url, new WalletAddressCoinsListener(
                            this), new WalletAddressErrorListener(this));

            RequestErrorHandler.applyRetryPolicy(request);

            return request;

    }

    // Handler定义
    Handler handler = new WalletAddressHandler(this);

    // resultHandler定义
    private Handler resultHandler = new WalletAddressHandler2(this);

    @Override
    public void onClick(View v) {
        // Tabs are 1-based and pages 0-based: tab 2 selects tabTwo, shows page 1 and sets coinName
        // to getCoinName(2), the second name.
        switch (v.getId()) {
            case R.id.common_tab1_text:
                selectTab(tabOne);
                viewPager.setCurrentItem(0);
                coinName = getCoinName(1);
                break;
            case R.id.common_tab2_text:
                selectTab(tabTwo);
                viewPager.setCurrentItem(1);
                coinName = getCoinName(2);
                break;
            case R.id.common_tab3_text:
                selectTab(tabThree);
                viewPager.setCurrentItem(2);
                coinName = getCoinName(3);
                break;

            // 点击关闭输入法
            case R.id.root_view:
                // A tap on the empty root layout hides the soft keyboard for that window.
                InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;

            default:
                break;
        }
    }

























    

}
