/*
 * Shows a landscape candlestick chart and a volume chart for one coin, with buttons that switch
 * between four periods. onCreate reads the intent extras and creates the request queue and the two
 * data lists. It then calls initViews, which sets up both charts and sends a signed GET request
 * for the period in selectedIndex. The request's listeners and the handler get this activity.
 * updateCandleChart adds the MA5 and MA10 lines and shows the newest ten sticks, and
 * updateVolumeChart does the same for volume. On its first call, updateVolumeChart also draws
 * crosshair details at locateIndex. Leaving the screen by either back path returns the current
 * period under "index".
 */
package com.ixrenix.trade.hallcoin.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.limc.androidcharts.XXViews.XXMAColoredSlipStickChart;
import cn.limc.androidcharts.XXViews.XXMASlipCandleStickChart;

import com.ixrenix.trade.AppConfig;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.view.SegmentControl;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 横屏K线界面：K线图与成交量图
 */
public class KLineHorActivity extends Activity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate, and used by showCrosshairInfo to look up label strings.
     */
    Context context;
    /**
     * Symbol id from the "coinid" extra, defaulting to 1, and sent as "symbol" in every K-line
     * request.
     */
    int coinId;
    private String coinName;

    LoadingDialog loadingDialog = null;

    /**
     * Dark background shared by both charts.
     */
    private static final int BACKGROUND_COLOR = Color.argb(255, 44, 40, 52);
    /**
     * Fill and border colour for negative (falling) sticks in setupCandleChart.
     */
    static final int GREEN_COLOR = Color.argb(255, 41, 232, 122);
    /**
     * Fill and border colour for positive sticks, and also for the cross star.
     */
    static final int RED_COLOR = Color.argb(255, 205, 41, 51);
    /**
     * MA5 line colour, which matches the "#00ffff" used for the MA5 text in showCrosshairInfo.
     */
    private static final int CYAN_COLOR = Color.argb(255, 00, 255, 255);

    /**
     * MA10 line colour, which matches the "#ff00ff" used for the MA10 text.
     */
    private static final int MAGENTA_COLOR = Color.argb(255, 255, 00, 255);

    private ImageView ivBack;

    XXMASlipCandleStickChart candleChart;
    XXMAColoredSlipStickChart volumeChart;

    private SegmentControl segmentControl;
    private Button btnFiveMinus;
    private Button btnOneHour;
    private Button btnOneDay;
    private Button btnOneWeek;

    private String requestUrl;

    /**
     * Rebuilt on every buildKLineRequest call. A TreeMap iterates its keys in sorted order, so
     * both signing and the query string see the parameters sorted by name.
     */
    private SortedMap<String, String> requestParams;
    TextView mTVPriceChart;
    TextView mTVVolume;

    com.android.volley.RequestQueue requestQueue;
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;

    /**
     * One listener instance is shared by both charts, and showCrosshairInfo sets it on the candle
     * chart again.
     */
    private cn.limc.androidcharts.event.OnTouchGestureListener touchListener = new KLineHorTouchListener(this);

    /**
     * Start at 0,0. showCrosshairInfo replays this point as a touch-down on both charts.
     */
    float touchX = 0f;
    float touchY = 0f;

    /**
     * Both lists are created in onCreate before initViews, because the setup methods wrap them in
     * ListChartData. They must therefore be non-null by then.
     */
    List<cn.limc.androidcharts.entity.IStickEntity> volumeData;
    List<cn.limc.androidcharts.entity.IStickEntity> candleData;

    /**
     * Stick index from the "getLocate" extra, where the first crosshair is drawn.
     */
    private int locateIndex = 0;
    /**
     * Period code: 0 is five minutes, 1 is one hour, 2 is one day and 3 is one week. It comes from
     * the "index" extra and changes on button clicks.
     */
    int selectedIndex = 0;

    /**
     * Counts updateVolumeChart calls, so that the crosshair is drawn at locateIndex only after the
     * first data load.
     */
    private int initialLoadCount = 0;

    Handler handler = new KLineHorHandler(this);

    /**
     * Builds the request but does not enqueue it, so the caller adds it to requestQueue.
     * resolution is the period length in seconds; for example, 60 * 60 gives 3600 for one hour.
     * Each call overwrites requestParams, requestUrl and request, and shows the loading dialog, so
     * loadingDialog must already exist.
     */
    final com.android.volley.toolbox.JsonRequest<JSONObject> buildKLineRequest(Handler handler, long resolution, int coinIndex) {
        loadingDialog.show();
        requestParams = new TreeMap<String, String>();
        requestParams.put("step", CommonUtil.asString(resolution + "")); // 300
                                                                         // 5分钟，3600
                                                                         // 1小时，86400
                                                                         // 1天，604800
                                                                         // 一周
        requestParams.put("symbol", CommonUtil.asString(coinIndex + ""));

        // When the map is passed to the signer it holds only "step" and "symbol". The "accessKey"
        // and "created" entries are added after the signature is computed.
        requestParams.put("sign",
                SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), requestParams, "MD5"));
        requestParams.put("accessKey", SessionManager.getInstance().getAccessKey());
        requestParams.put("created", CommonUtil.currentTimestamp());

        // The query string is built from the full map, including sign, accessKey and created.
        requestUrl = ServerConfig.getInstance().getUrl(String.format("/app/v1/periodapp.html?%s",
                CommonUtil.buildQueryString(requestParams)));

        // Method 0 is a Volley GET. The response and error listeners both get this activity and
        // the given handler.
        request = new com.android.volley.toolbox.JsonObjectRequest(0, requestUrl,
                new KLineDataResponseListener(this, handler), new KLineErrorListener2(this, handler));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }

    /**
     * 显示交叉线上的信息
     */
    private void showCrosshairInfo(int position) {
        candleChart.setOnTouchGestureListener(touchListener);
        candleChart.touchDown(new PointF(touchX, touchY));
        volumeChart.touchDown(new PointF(touchX, touchY));
        cn.limc.androidcharts.entity.OHLCEntity candleStick = (cn.limc.androidcharts.entity.OHLCEntity) this.candleChart
                .getStickData().get(position);

        String ma5Text = "";
        String ma10Text = "";

        // When the MA5 list is shorter than position, ma5Text stays empty and the volume label
        // shows nothing for it.
        if (((cn.limc.androidcharts.entity.LineEntity) this.candleChart.getLinesData().get(0)).getLineData().size() > position) {
            ma5Text = ((cn.limc.androidcharts.entity.LineEntity) this.candleChart.getLinesData().get(0)).getTitle()
                    + ":"
                    + CommonUtil
                            .formatTwoDecimals(((cn.limc.androidcharts.entity.DateValueEntity) ((cn.limc.androidcharts.entity.LineEntity) this.candleChart
                                    .getLinesData().get(0)).getLineData().get(position)).getValue());
        }

        if (((cn.limc.androidcharts.entity.LineEntity) this.candleChart.getLinesData().get(1)).getLineData().size() > position) {
            ma10Text = ((cn.limc.androidcharts.entity.LineEntity) this.candleChart.getLinesData().get(1)).getTitle()
                    + ":"
                    + CommonUtil
                            .formatTwoDecimals(((cn.limc.androidcharts.entity.DateValueEntity) ((cn.limc.androidcharts.entity.LineEntity) this.candleChart
                                    .getLinesData().get(1)).getLineData().get(position)).getValue());
        }

        // The Html text fills four label and value pairs in order from the string resources and
        // the stick's open, high, low and close values.
        String candleTextHtml = String.format("%s:%s\t%s:%s\t%s:%s\t%s:%s", context.getResources()
                .getString(R.string.exchange_date), candleStick.getOpen() + "  ",
                context.getResources().getString(R.string.exchange_open),
                candleStick.getHigh() + "  ",
                context.getResources().getString(R.string.exchange_close),
                candleStick.getLow() + "  ",
                context.getResources().getString(R.string.exchange_high),
                candleStick.getClose() + "  ");

        mTVPriceChart.setText(Html.fromHtml(candleTextHtml));

        String candleLabel = "VOL";
        // The volume value is read through getHigh on the volume stick. The MA5 and MA10 texts
        // follow in their line colours.
        String volumeHtml = candleLabel + String.format(":%s\t\t\t<font color=\"%s\">%s</font>\t\t\t<font color=\"%s\">%s</font>", 
        		((cn.limc.androidcharts.entity.IStickEntity) this.volumeChart.getStickData().get(position)).getHigh(), 
        		"#00ffff", ma5Text, "#ff00ff", ma10Text);
        mTVVolume.setText(Html.fromHtml(volumeHtml));
        
        // Copies the candle chart's touch point to the volume chart, and then copies it back so
        // both charts draw the crosshair at the same place.
        volumeChart.setTouchPoint(candleChart.getTouchPoint());
        volumeChart.setDisplayCrossXOnTouch(true);
        volumeChart.postInvalidate();
        candleChart.setTouchPoint(volumeChart.getTouchPoint());
        candleChart.setDisplayCrossXOnTouch(true);
        candleChart.setDisplayCrossYOnTouch(true);
        candleChart.postInvalidate();
        candleChart.getCrossLines().setDisplayCrossXOnTouch(true);
        candleChart.getCrossLines().setDisplayCrossYOnTouch(true);
        
        
    }

    /**
     * 计算移动平均线
     * 
     * @param num
     *            移动平均周期
     * @return List (周期小于2时为null)
     */
    private List<cn.limc.androidcharts.entity.DateValueEntity> calculateMovingAverage(int num) {
        // Example with num 5 and closes 1, 2, 3, 4, 5, 6. At i = 0 the sum is 1 and the average is
        // 1; at i = 1 it is 3 and 1.5; at i = 4 it is 15 and 3. At i = 5 the sum is 15 + 6 − 1 =
        // 20 and the average is 4. Entries before index num average only the i + 1 closes seen so
        // far.
        if (num < 2)
            return null;
        List<cn.limc.androidcharts.entity.DateValueEntity> result = new ArrayList<cn.limc.androidcharts.entity.DateValueEntity>();
        float sum = 0;
        for (int i = 0; i < candleData.size(); i++) {
            float movingAverage;
            if (i < num) {
                sum = sum + (float) ((cn.limc.androidcharts.entity.OHLCEntity) candleData.get(i)).getClose();
                movingAverage = sum / (i + 1);
            } else {
                // Sliding window: adds the newest close and drops the one num positions back, so
                // each step costs constant time. The sum is kept as a float.
                sum = sum + (float) ((cn.limc.androidcharts.entity.OHLCEntity) candleData.get(i)).getClose()
                        - (float) ((cn.limc.androidcharts.entity.OHLCEntity) candleData.get(i - num)).getClose();
                movingAverage = sum / num;
            }
            // Each average takes the date of the stick at the same index, so the line stays
            // aligned with candleData.
            result.add(new cn.limc.androidcharts.entity.DateValueEntity(movingAverage, candleData.get(i)
                    .getDate()));
        }
        return result;
    }

    /**
     * The dialog is created first because setupVolumeChart calls buildKLineRequest, which shows
     * it.
     */
    private void initViews() {
        loadingDialog = new LoadingDialog(this, R.style.thirdPartLoginDialogStyle);
        this.candleChart = (XXMASlipCandleStickChart) this.findViewById(R.id.chart);
        this.volumeChart = (XXMAColoredSlipStickChart) this.findViewById(R.id.volume_chart);
        this.mTVPriceChart = (TextView) findViewById(R.id.price_chart_info);
        this.mTVVolume = (TextView) findViewById(R.id.volume);
        
        this.segmentControl = (SegmentControl) findViewById(R.id.segment_control);

        btnFiveMinus = (Button) findViewById(R.id.btn_5_min);
        btnOneHour = (Button) findViewById(R.id.btn_1_hour);
        this.btnOneWeek = (Button) findViewById(R.id.btn_1_week);
        btnOneDay = (Button) findViewById(R.id.btn_1_day);

        btnFiveMinus.setOnClickListener(this);
        btnOneHour.setOnClickListener(this);
        btnOneDay.setOnClickListener(this);
        btnOneWeek.setOnClickListener(this);

        // Clears every button before the switch below highlights the one for selectedIndex.
        resetTabs();

        // Back through this icon, like the system back key, returns selectedIndex under "index".
        this.ivBack = (ImageView) findViewById(R.id.iv_title_back);
        this.ivBack.setOnClickListener(this);

        // Applies the stored language before the chart setup and any later resource lookups.
        updateLocale();

        setupCandleChart();
        setupVolumeChart();

        // Runs after chart setup, so formats chosen here override the "MM/dd" default. Index 2,
        // and any value outside 0 to 3, falls to default and highlights the one-day button.
        // Indexes 2 and 3 keep "MM/dd".
        switch (selectedIndex) {
            case 0:
                btnFiveMinus.setSelected(true);
                btnFiveMinus.setTextColor(getResources().getColor(R.color.colorBtcPink));
                candleChart.setAxisXDateTargetFormat("HH:mm");
                volumeChart.setAxisXDateTargetFormat("HH:mm");
                break;
            case 1:
                btnOneHour.setSelected(true);
                btnOneHour.setTextColor(getResources().getColor(R.color.colorBtcPink));
                candleChart.setAxisXDateTargetFormat("dd HH");
                volumeChart.setAxisXDateTargetFormat("dd HH:mm");
                break;
            case 3:
                btnOneWeek.setSelected(true);
                btnOneWeek.setTextColor(getResources().getColor(R.color.colorBtcPink));
                break;
            default:
                btnOneDay.setSelected(true);
                btnOneDay.setTextColor(getResources().getColor(R.color.colorBtcPink));
                break;
        }

        // selectedIndex comes from the "index" extra, and the highlighted period button above
        // matches it.
        segmentControl.setSelectedIndex(selectedIndex);
        segmentControl.setOnSegmentControlClickListener(new KLineHorPeriodListener(this));
    }

    /**
     * Sets all four period buttons to unselected and the normal text colour. onClick calls this
     * before marking the clicked one.
     */
    private void resetTabs() {
        btnFiveMinus.setSelected(false);
        btnFiveMinus.setTextColor(getResources().getColor(R.color.colorText));
        btnOneHour.setSelected(false);
        btnOneHour.setTextColor(getResources().getColor(R.color.colorText));
        btnOneDay.setSelected(false);
        btnOneDay.setTextColor(getResources().getColor(R.color.colorText));
        btnOneWeek.setSelected(false);
        btnOneWeek.setTextColor(getResources().getColor(R.color.colorText));
    }

    /**
     * 初始化线图表
     */
    private void setupCandleChart() {
        // 设置属性默认值
        this.candleChart.setAxisXColor(Color.argb(100, 204, 204, 204));
        this.candleChart.setAxisYColor(Color.argb(100, 204, 204, 204));
        this.candleChart.setLatitudeColor(Color.argb(10, 204, 204, 204));
        this.candleChart.setLongitudeColor(Color.argb(10, 204, 204, 204));
        this.candleChart.setBorderColor(Color.GRAY);
        this.candleChart.setLongitudeFontColor(Color.argb(100, 204, 204, 204));
        this.candleChart.setLatitudeFontColor(Color.argb(100, 204, 204, 204));

        this.candleChart.setLongitudeFontSize(20);
        this.candleChart.setLatitudeFontSize(20);

        // Sets a starting value range of 0 to 3000 before any data has loaded.
        this.candleChart.setMaxValue(3000);
        this.candleChart.setMinValue(0);

        this.candleChart.setDisplayLongitudeTitle(true);
        this.candleChart.setDisplayLatitudeTitle(true);
        this.candleChart.setDisplayLatitude(true);
        this.candleChart.setDisplayLongitude(true);

        this.candleChart.setBackgroundColor(BACKGROUND_COLOR);

        this.candleChart.setDataQuadrantPaddingTop(5f);
        this.candleChart.setDataQuadrantPaddingBottom(5f);
        this.candleChart.setDataQuadrantPaddingLeft(0f);
        this.candleChart.setDataQuadrantPaddingRight(80f);

        // 十字线
        this.candleChart.setCrossLinesColor(Color.GRAY);
        this.candleChart.setNegativeStickFillColor(GREEN_COLOR);
        this.candleChart.setPositiveStickFillColor(RED_COLOR);
        this.candleChart.setNegativeStickBorderColor(GREEN_COLOR);
        this.candleChart.setPositiveStickBorderColor(RED_COLOR);
        this.candleChart.setCrossStarColor(RED_COLOR);

        this.candleChart.setAxisXDateTargetFormat("MM/dd");

        // Starts with no lines. updateCandleChart later supplies MA5 and MA10, which
        // showCrosshairInfo reads by position.
        this.candleChart.setLinesData(new ArrayList<>());
        // Wraps candleData, which is still empty at this point.
        this.candleChart.setStickData(new cn.limc.androidcharts.entity.ListChartData<>(candleData));

        this.candleChart.setOnDisplayCursorListener(new KLineHorScrollListener(this));
        this.candleChart.setOnTouchGestureListener(touchListener);
        this.candleChart.setTouchedIndexListener(new KLineHorSelectListener(this));
    }

    /**
     * Reads candleData, which must already hold the loaded sticks. Example: with 25 sticks the
     * chart shows indexes 15 to 24; with 7 sticks it starts at 0 and shows all 7.
     */
    final void updateCandleChart() {
        List<cn.limc.androidcharts.entity.LineEntity<cn.limc.androidcharts.entity.DateValueEntity>> ma = new ArrayList<cn.limc.androidcharts.entity.LineEntity<cn.limc.androidcharts.entity.DateValueEntity>>();

        cn.limc.androidcharts.entity.LineEntity<cn.limc.androidcharts.entity.DateValueEntity> ma5 = new cn.limc.androidcharts.entity.LineEntity<cn.limc.androidcharts.entity.DateValueEntity>();
        ma5.setTitle("MA5");
        ma5.setLineColor(CYAN_COLOR);
        ma5.setLineData(this.calculateMovingAverage(5));
        ma.add(ma5);

        cn.limc.androidcharts.entity.LineEntity<cn.limc.androidcharts.entity.DateValueEntity> ma10 = new cn.limc.androidcharts.entity.LineEntity<cn.limc.androidcharts.entity.DateValueEntity>();
        ma10.setTitle("MA10");
        ma10.setLineColor(MAGENTA_COLOR);
        ma10.setLineData(this.calculateMovingAverage(10));
        ma.add(ma10);

        this.candleChart.setLinesData(ma);

        if (candleData.size() > 10) {
            this.candleChart.setDisplayFrom(candleData.size() - 10);
            this.candleChart.setDisplayNumber(10);

            this.candleChart.setMinDisplayNumber(10);
        } else {
            this.candleChart.setDisplayFrom(0);
            this.candleChart.setDisplayNumber(candleData.size());
            this.candleChart.setMinDisplayNumber(this.candleData.size());
        }

        // Hands the chart a fresh ListChartData over the same list before redrawing.
        this.candleChart.setStickData(new cn.limc.androidcharts.entity.ListChartData<>(
                candleData));
        this.candleChart.postInvalidate();
    }

    /**
     * 初始化成交量图表
     */
    private void setupVolumeChart() {
        // 设置属性默认值
        this.volumeChart.setAxisXColor(Color.argb(100, 204, 204, 204));
        this.volumeChart.setAxisYColor(Color.argb(100, 204, 204, 204));
        this.volumeChart.setLatitudeColor(Color.argb(10, 204, 204, 204));
        this.volumeChart.setLongitudeColor(Color.argb(10, 204, 204, 204));
        this.volumeChart.setBorderColor(Color.GRAY);
        this.volumeChart.setLongitudeFontColor(Color.argb(100, 204, 204, 204));
        this.volumeChart.setLatitudeFontColor(Color.argb(100, 204, 204, 204));

        this.volumeChart.setLongitudeFontSize(20);
        this.volumeChart.setLatitudeFontSize(20);

        // Sets a starting value range of 0 to 100 for volume.
        this.volumeChart.setMaxValue(100);
        this.volumeChart.setMinValue(0);

        this.volumeChart.setDisplayLongitudeTitle(true);
        this.volumeChart.setDisplayLatitudeTitle(true);
        this.volumeChart.setDisplayLatitude(true);
        this.volumeChart.setDisplayLongitude(true);

        volumeChart.setBackgroundColor(BACKGROUND_COLOR);

        this.volumeChart.setDataQuadrantPaddingTop(0f);
        this.volumeChart.setDataQuadrantPaddingBottom(0f);
        this.volumeChart.setDataQuadrantPaddingLeft(0f);
        this.volumeChart.setDataQuadrantPaddingRight(80f);

        this.volumeChart.setCrossLinesColor(Color.GRAY);
        this.volumeChart.setAxisXDateTargetFormat("MM/dd");

        // Volume has no lines, so the MA values in the volume label come from the candle chart.
        this.volumeChart.setLineData(new ArrayList<>());
        this.volumeChart
                .setStickData(new cn.limc.androidcharts.entity.ListChartData<>(volumeData));

        this.volumeChart.setOnDisplayCursorListener(new KLineHorScrollListener2(this));
        this.volumeChart.setOnTouchGestureListener(touchListener);
        this.volumeChart.setTouchedIndexListener(new KLineHorVolSyncListener(this));

        // Sends the first request for the incoming period. For example, index 2 requests step 60 *
        // 60 * 24 = 86400. Any other value sends nothing.
        switch (selectedIndex) {
            case 0:
                requestQueue.add(buildKLineRequest(handler, 60 * 5, coinId));
                break;
            case 1:
                requestQueue.add(buildKLineRequest(handler, 60 * 60, coinId));
                break;
            case 2:
                requestQueue.add(buildKLineRequest(handler, 60 * 60 * 24, coinId));
                break;
            case 3:
                requestQueue.add(buildKLineRequest(handler, 60 * 60 * 24 * 7, coinId));
                break;
            default:
                break;
        }

    }

    /**
     * The branch tests candleData.size(), while the offsets use volumeData.size(). With 25 volume
     * sticks and more than 10 candles, the chart shows from index 15.
     */
    final void updateVolumeChart() {
        if (candleData.size() > 10) {
            this.volumeChart.setDisplayFrom(volumeData.size() - 10);
            this.volumeChart.setDisplayNumber(10);

            this.volumeChart.setMinDisplayNumber(10);
        } else {
            this.volumeChart.setDisplayFrom(0);
            this.volumeChart.setDisplayNumber(volumeData.size());
            this.volumeChart.setMinDisplayNumber(this.volumeData.size());
        }

        this.volumeChart.setStickData(new cn.limc.androidcharts.entity.ListChartData<>(
                volumeData));
        this.volumeChart.postInvalidate();

        // Only the first call draws the crosshair at locateIndex, and later reloads leave it
        // alone.
        if (initialLoadCount == 0) {
            showCrosshairInfo(locateIndex);
        }

        initialLoadCount++;
    }

    /**
     * Preference 0 follows the device country: CN gives simplified Chinese, TW gives Taiwan and
     * any other country gives English. Values 1, 2 and 3 pick a locale directly, and anything else
     * gives English.
     */
    private void updateLocale() {
        // Stores the choice in the shared AppConfig field as well as using it here.
        AppConfig.languageChoice = (Integer) PrefsUtil.getPreference(this, "language_choice", 0);

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();

        String country = Locale.getDefault().getCountry();
        switch (AppConfig.languageChoice) {
            case 0:
                if (country.equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                } else if (country.equals(Locale.TAIWAN.getCountry())) {
                    config.locale = Locale.TAIWAN;
                } else {
                    config.locale = Locale.ENGLISH;
                }
                break;
            case 1:
                config.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                config.locale = Locale.TAIWAN;
                break;
            case 3:
                config.locale = Locale.ENGLISH;
                break;
            default:
                config.locale = Locale.ENGLISH;
                break;
        }
        // Writes the chosen locale into the app resources, so later getString calls use it.
        resources.updateConfiguration(config, dm);
    }

    @Override
    public void onBackPressed() {
        // Like the back arrow: the selected period under "index", set before the screen closes.
        Intent intent = new Intent();
        intent.putExtra("index", selectedIndex);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Each period case stores the new selectedIndex, highlights its button, sets the axis date
     * formats and sends a new request. The step in seconds is 300, 3600, 86400 or 604800.
     */
    @Override
    public void onClick(View v) {
        resetTabs();
        switch (v.getId()) {
            case R.id.btn_5_min:
                selectedIndex = 0;
                btnFiveMinus.setSelected(true);
                btnFiveMinus.setTextColor(getResources().getColor(R.color.colorBtcPink));

                candleChart.setAxisXDateTargetFormat("HH:mm");
                volumeChart.setAxisXDateTargetFormat("HH:mm");

                loadingDialog.show();
                requestQueue.add(buildKLineRequest(handler, 60 * 5, coinId));
                break;
            case R.id.btn_1_hour:
                selectedIndex = 1;
                btnOneHour.setSelected(true);
                btnOneHour.setTextColor(getResources().getColor(R.color.colorBtcPink));

                candleChart.setAxisXDateTargetFormat("dd HH");
                volumeChart.setAxisXDateTargetFormat("dd HH:mm");

                loadingDialog.show();
                requestQueue.add(buildKLineRequest(handler, 60 * 60, coinId));
                break;
            case R.id.btn_1_day:
                selectedIndex = 2;
                btnOneDay.setSelected(true);
                btnOneDay.setTextColor(getResources().getColor(R.color.colorBtcPink));

                candleChart.setAxisXDateTargetFormat("MM/dd");
                volumeChart.setAxisXDateTargetFormat("MM/dd");

                loadingDialog.show();
                requestQueue.add(buildKLineRequest(handler, 60 * 60 * 24, coinId));
                break;
            case R.id.btn_1_week:
                selectedIndex = 3;
                btnOneWeek.setSelected(true);
                btnOneWeek.setTextColor(getResources().getColor(R.color.colorBtcPink));

                candleChart.setAxisXDateTargetFormat("MM/dd");
                volumeChart.setAxisXDateTargetFormat("MM/dd");

                loadingDialog.show();
                requestQueue.add(buildKLineRequest(handler, 60 * 60 * 24 * 7, coinId));
                break;
            // Does the same as onBackPressed, but closes the screen with finish.
            case R.id.iv_title_back:
                Intent intent = new Intent();
                intent.putExtra("index", selectedIndex);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kline_hor);
        context = this;
        // Created before initViews, because setupVolumeChart enqueues the first request.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        coinId = getIntent().getIntExtra("coinid", 1);
        coinName = getIntent().getStringExtra("name");
        locateIndex = getIntent().getIntExtra("getLocate", 0);
        // Must be read before initViews, which uses it for both the highlighted button and the
        // first request.
        selectedIndex = getIntent().getIntExtra("index", 0);

        candleData = new ArrayList<cn.limc.androidcharts.entity.IStickEntity>();
        volumeData = new ArrayList<cn.limc.androidcharts.entity.IStickEntity>();

        initViews();

    }

    @Override
    protected void onDestroy() {
        // A filter that returns true cancels every pending request, so Volley delivers no
        // responses to this finished activity. The queue is stopped afterwards.
        requestQueue.cancelAll(new com.android.volley.RequestQueue.RequestFilter() {
            @Override
            public boolean apply(com.android.volley.Request<?> r) {
                return true;
            }
        });
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the analytics session to match the onResume call.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
