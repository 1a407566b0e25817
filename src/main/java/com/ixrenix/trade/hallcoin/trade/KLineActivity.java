/*
 * Shows one coin's price summary above a candlestick chart with 5- and 10-point moving averages
 * and a volume chart, for a period chosen with four buttons. onCreate reads the coin id and name
 * from the intent and creates the two stick lists. initViews then wires the views, fills the
 * summary from HallCoinStorage, configures both charts and queues a first 5-minute request.
 * Requests from loadKLineData report to dataHandler through the data and error callbacks, and
 * updateCandleChart and updateVolumeChart redraw from candleData and volumeData. A Handler runs
 * refreshTask five seconds after start, and onDestroy removes it. The full-screen button opens
 * KLineHorActivity, whose result restores the chosen period.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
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
import cn.limc.androidcharts.entity.DateValueEntity;
import cn.limc.androidcharts.entity.IStickEntity;
import cn.limc.androidcharts.entity.LineEntity;
import cn.limc.androidcharts.entity.ListChartData;
import cn.limc.androidcharts.entity.OHLCEntity;
import cn.limc.androidcharts.event.OnTouchGestureListener;

import com.ixrenix.trade.AppConfig;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.hallcoin.HallCoinStorage;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.view.SegmentControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class KLineActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible stick colours. POSITIVE fills and borders rising sticks and the cross
     * marker, and NEGATIVE does the same for falling sticks.
     */
    final static int POSITIVE_COLOR = Color.argb(255, 205, 41, 51);
    final static int NEGATIVE_COLOR = Color.argb(255, 41, 232, 122);
    private final static int BACKGROUND_COLOR = Color.argb(255, 44, 40, 52);
    private final static int MA5_COLOR = Color.argb(255, 0, 255, 255);
    private final static int MA10_COLOR = Color.argb(255, 255, 0, 255);
    Context context;
    private String coinName;
    /**
     * The most recently built request. requestUrl and requestParams are rebuilt on every call to
     * loadKLineData.
     */
    private com.android.volley.toolbox.JsonRequest<JSONObject> klineRequest;
    private String requestUrl;
    private SortedMap<String, String> requestParams;
    private TextView lastPriceView;
    private TextView changeView;
    private TextView volumeView;
    private TextView lowView;
    private TextView highView;
    private ImageView fullScreenButton;
    private ImageView trendArrow;
    private SegmentControl segmentControl;
    private Button min5Button;
    private Button hour1Button;
    private Button day1Button;
    private Button week1Button;
    Handler refreshHandler;
    /**
     * Touch position and touched stick index, which are sent to the full-screen activity as getX,
     * getY and getLocate.
     */
    float touchX = 0;
    float touchY = 0;
    int touchIndex = 0;
    /**
     * Period position 0 to 3 (5 min, 1 h, 1 day, 1 week). The buttons and the full-screen result
     * set it, and it is sent back out as "index".
     */
    int periodIndex = 0;

    /**
     * 创建K线数据请求
     *
     * @param step K线周期(秒)
     * @return 请求
     */
    final com.android.volley.toolbox.JsonRequest<JSONObject> loadKLineData(
            Handler loadHandler, long step, int selectedIndex) {
        // The loading indicator is shown when the request is built, not when the queue sends it.
        showLoading(context.getResources().getString(R.string.refreshing));
        // A TreeMap keeps the keys sorted, so the parameters are held in the order created, step,
        // symbol.
        requestParams = new TreeMap<String, String>();
        requestParams.put("step", CommonUtil.asString("" + step));
        // "symbol" carries the selectedIndex argument, and every caller in this class passes
        // coinId.
        requestParams.put("symbol",
                CommonUtil.asString("" + selectedIndex));
        // 公共参数
        requestParams.put("created", CommonUtil.currentTimestamp());
        requestUrl = String.format("/app/v1/periodapp.html?%s", CommonUtil
                .buildQueryString(requestParams));

        // The relative path with its query string is passed to ServerConfig.getUrl to get the URL
        // that is requested.
        requestUrl = ServerConfig.getInstance().getUrl(requestUrl);
        // Method 0 is Volley's GET. Both callbacks receive the same handler, so success and
        // failure are reported to one place. The request is returned unqueued, and callers hand it
        // to addToQueue.
        klineRequest = new com.android.volley.toolbox.JsonObjectRequest(
                0, requestUrl,
                new KLineDataCallback(this, loadHandler),
                new KLineErrorCallback(this, loadHandler));
        RequestErrorHandler.applyRetryPolicy(klineRequest);
        return klineRequest;
    }

    // 计算收盘价的移动平均线
    private List<DateValueEntity> calculateMovingAverage(int num) {
        List<DateValueEntity> movingAverage = null;
        // A window under 2 yields null instead of a line. The callers in this class use 5 and 10.
        if (num < 2) {
            return null;
        }

        movingAverage = new ArrayList<DateValueEntity>();
        float total = 0;
        float average = 0;
        // Running-sum moving average over closes, one point per candle. With num 5 and closes
        // 1,2,3,4,5,6 the points are 1, 1.5, 2, 2.5, 3. Then at index 5 the total 21 drops
        // close[0]=1, giving 20/5 = 4. An empty candleData gives an empty list.
        for (int i = 0; i < candleData.size(); i++) {
            total += (float) ((OHLCEntity) candleData.get(i)).getClose();
            // Before the window fills, the divisor is the number of candles seen so far, so the
            // first points average fewer closes.
            if (i < num) {
                average = total / (i + 1.0f);
            } else {
                // Dropping the close that left the window keeps the total equal to the sum of the
                // last num closes.
                total -= (float) ((OHLCEntity) candleData.get(i - num)).getClose();
                average = total / num;
            }

            movingAverage.add(new DateValueEntity(average, candleData.get(i)
                    .getDate()));
        }

        return movingAverage;
    }

    XXMASlipCandleStickChart candleChart;
    XXMAColoredSlipStickChart volumeChart;
    TextView candleLabel;
    TextView maLabel;


    private void initViews() {
        // 创建请求队列
        initRequestQueue(true);
        // 获取视图, K线图和交易量图
        candleChart = (XXMASlipCandleStickChart) findViewById(R.id.candlechart_kline_chart);
        volumeChart = (XXMAColoredSlipStickChart) findViewById(R.id.volumechart_kline_chart);

        candleLabel = (TextView) findViewById(R.id.textview_kline_kline);
        maLabel = (TextView) findViewById(R.id.textview_kline_ma);
        // 获取周期选择组件
        segmentControl = (SegmentControl) findViewById(R.id.segmentcontrol_kline_period);
        // 获取周期选择按钮
        min5Button = (Button) findViewById(R.id.button_kline_min5);
        hour1Button = (Button) findViewById(R.id.button_kline_hour1);
        day1Button = (Button) findViewById(R.id.button_kline_day1);
        week1Button = (Button) findViewById(R.id.button_kline_week1);
        // 设置周期选择响应
        min5Button.setOnClickListener(this);
        hour1Button.setOnClickListener(this);
        day1Button.setOnClickListener(this);
        week1Button.setOnClickListener(this);

        // 选择默认周期: 5分钟周期
        resetPeriodButtons();
        // 5 minutes is selected by default, matching the "HH:mm" axis format set in setupCandleChart.
        min5Button.setSelected(true);
        min5Button.setTextColor(getResources().getColor(
                R.color.color_main_youpaisnce));

        lastPriceView = (TextView) findViewById(R.id.textview_kline_last);
        changeView = (TextView) findViewById(R.id.textview_kline_change);
        volumeView = (TextView) findViewById(R.id.textview_kline_volume);
        lowView = (TextView) findViewById(R.id.textview_kline_low);
        highView = (TextView) findViewById(R.id.textview_kline_high);
        fullScreenButton = (ImageView) findViewById(R.id.imageview_kline_fullscreen);
        fullScreenButton.setOnClickListener(this);
        trendArrow = (ImageView) findViewById(R.id.imageview_kline_flag);

        // 语言更新
        applyLanguage();
        // 更新交易行情数据
        updatePriceInfo();

        // K线图设置
        setupCandleChart();
        setupVolumeChart();

        // 启动轮询任务
        refreshHandler = new Handler();
        // First run after 5 * 1000 ms = 5 s. What happens next is decided inside refreshTask.
        refreshHandler.postDelayed(refreshTask, 5 * 1000);

        // Segment 0 matches the 5-minute button selected above.
        segmentControl.setSelectedIndex(0);
        segmentControl
                .setOnSegmentControlClickListener(new PeriodSelectListener(this));
    }

    /**
     * Returns all four period buttons to the unselected state and colour. Callers then select the
     * one they need.
     */
    private void resetPeriodButtons() {
        min5Button.setSelected(false);
        min5Button.setTextColor(getResources().getColor(
                R.color.color_text_white_amount));
        hour1Button.setSelected(false);
        hour1Button.setTextColor(getResources().getColor(
                R.color.color_text_white_amount));
        day1Button.setSelected(false);
        day1Button.setTextColor(getResources().getColor(
                R.color.color_text_white_amount));
        week1Button.setSelected(false);
        week1Button.setTextColor(getResources().getColor(
                R.color.color_text_white_amount));
    }

    /**
     * 交易行情更新
     */
    final void updatePriceInfo() {
        // 从缓存中获取最新行情值
        HallCoinInfo coinInfo = HallCoinStorage.getInstance().findCoin(
                coinId);
        // 从缓存中获取上一次行情值
        HallCoinInfo lastCoinInfo = HallCoinStorage.getInstance()
                .findPreviousCoin(coinId);
        // If the coin is not in storage, the whole summary keeps its previous text.
        if (null != coinInfo) {
            // The cached previous snapshot decides the trend. For example, last 10.5 against a
            // previous 10.2 gives the up arrow and the first colour, and 10.0 gives the down
            // arrow. An equal price, or no previous snapshot, shows white text and hides the
            // arrow.
            if (null != lastCoinInfo && coinInfo.getLast() > lastCoinInfo.getLast()) {
                lastPriceView.setText(Html.fromHtml(String.format("<font color=\"#fd2d21\">%s</font>",
                        coinInfo.getLast() + "")));
                trendArrow.setVisibility(View.VISIBLE);
                trendArrow
                        .setImageDrawable(this.context.getResources().getDrawable(
                                R.drawable.arrow_up));
            } else if (null != lastCoinInfo && coinInfo.getLast() < lastCoinInfo.getLast()) {
                lastPriceView.setText(Html.fromHtml(String.format("<font color=\"#109c0b\">%s</font>",
                        coinInfo.getLast() + "")));
                trendArrow.setVisibility(View.VISIBLE);
                trendArrow
                        .setImageDrawable(this.context.getResources().getDrawable(
                                R.drawable.arrow_down));
            } else {
                lastPriceView.setText(Html.fromHtml(String.format("<font color=\"#ffffff\">%s</font>",
                        coinInfo.getLast() + "")));
                trendArrow.setVisibility(View.INVISIBLE);
            }

            // The change value gets a "%" appended. Volume, low and high below are shown as plain
            // number strings.
            changeView.setText(Html
                    .fromHtml(String
                            .format("<font color=\"#4d5052\">%s\t</font>"
                                    + "<font color=\"#ffffff\">%s</font>",
                                    context.getResources().getString(R.string.kline_change),
                                    coinInfo.getResult() + "%")));
            volumeView.setText(Html
                    .fromHtml(String
                            .format("<font color=\"#4d5052\">%s\t</font>"
                                    + "<font color=\"#ffffff\">%s</font>",
                                    context.getResources().getString(R.string.kline_volume),
                                    coinInfo.getVol() + "")));
            lowView.setText(Html
                    .fromHtml(String
                            .format("<font color=\"#4d5052\">%s\t</font>"
                                            + "<font color=\"#ffffff\">%s</font>",
                                    context.getResources().getString(R.string.kline_low),
                                    coinInfo.getLow() + "")));
            highView.setText(Html
                    .fromHtml(String
                            .format("<font color=\"#4d5052\">%s\t</font>"
                                            + "<font color=\"#ffffff\">%s</font>",
                                    context.getResources().getString(R.string.kline_high),
                                    coinInfo.getHigh() + "")));
        }
    }

    // OHLC数据
    List<IStickEntity> candleData;
    // 交易量数据
    List<IStickEntity> volumeData;

    /**
     * K线数据获取响应
     */
    Handler dataHandler = new KLineMessageHandler(this);

    private final Runnable refreshTask = new KLineRefreshTask(
            this);

    /**
     * 更新K线图
     */
    final void updateCandleChart() {
        // Both moving-average lines are recomputed from the whole candleData on every update.
        List<LineEntity<DateValueEntity>> maData = new ArrayList<LineEntity<DateValueEntity>>();
        LineEntity<DateValueEntity> d5 = new LineEntity<DateValueEntity>();
        d5.setTitle("MA5");
        d5.setLineColor(MA5_COLOR);
        d5.setLineData(calculateMovingAverage(5));
        maData.add(d5);

        LineEntity<DateValueEntity> d10 = new LineEntity<DateValueEntity>();
        d10.setTitle("MA10");
        d10.setLineColor(MA10_COLOR);
        d10.setLineData(calculateMovingAverage(10));
        maData.add(d10);

        candleChart.setLinesData(maData);

        // The view shows at most the last ten sticks. With 25 candles it starts at index 15 and
        // shows 10. With 6 it starts at 0 and shows all 6, and the minimum display count follows
        // the same number.
        if (candleData.size() > 10) {
            candleChart.setDisplayFrom(candleData.size() - 10);
            candleChart.setDisplayNumber(10);
            candleChart.setMinDisplayNumber(10);
        } else {
            candleChart.setDisplayFrom(0);
            candleChart.setDisplayNumber(candleData.size());
            candleChart.setMinDisplayNumber(candleData.size());
        }

        ListChartData<IStickEntity> candleStickData = new ListChartData<IStickEntity>(
                candleData);
        candleChart.setStickData(candleStickData);
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        candleChart.postInvalidate();
    }

    /**
     * 设置K线图属性
     */
    private void setupCandleChart() {
        /** 设置轴线颜色 **/
        candleChart.setAxisXColor(Color.argb(100, 204, 204, 204));
        candleChart.setAxisYColor(Color.argb(100, 204, 204, 204));
        /** 设置纬线和经线颜色 **/
        candleChart.setLatitudeColor(Color.argb(10, 204, 204, 204));
        candleChart.setLongitudeColor(Color.argb(10, 204, 204, 204));
        /** 设置边框颜色 **/
        candleChart.setBorderColor(Color.GRAY);

        /** 设置纬度和经度字体颜色 **/
        candleChart.setLongitudeFontColor(Color.argb(100, 204, 204, 204));
        candleChart.setLatitudeFontColor(Color.argb(100, 204, 204, 204));

        /** 设置纬度和经度字体大小 **/
        candleChart.setLongitudeFontSize(20);
        candleChart.setLatitudeFontSize(20);

        /** 设置Y轴最大值 **/
        candleChart.setMaxValue(3000);
        /** 设置Y轴最小值 **/
        candleChart.setMinValue(0);

        /** 设置是否显示经度标题 **/
        candleChart.setDisplayLongitudeTitle(true);
        /** 设置是否显示纬度标题 **/
        candleChart.setDisplayLatitudeTitle(true);

        /** 设置是否显示纬度 **/
        candleChart.setDisplayLatitude(true);
        /** 设置是否显示经度 **/
        candleChart.setDisplayLongitude(true);

        /** 设置背景颜色 **/
        candleChart.setBackgroundColor(BACKGROUND_COLOR);

        /** 设置数据区边距上的边距 **/
        candleChart.setDataQuadrantPaddingTop(5);
        /** 设置数据区边距下的边距 **/
        candleChart.setDataQuadrantPaddingBottom(5);
        /** 设置数据区边距左的边距 **/
        candleChart.setDataQuadrantPaddingLeft(0);
        /** 设置数据区边距右的边距 **/
        candleChart.setDataQuadrantPaddingRight(80);

        /** 设置交叉轴颜色 **/
        candleChart.setCrossLinesColor(Color.GRAY);

        /** 设置下跌K线柱颜色 **/
        candleChart.setNegativeStickFillColor(NEGATIVE_COLOR);
        /** 设置上涨K线柱颜色 **/
        candleChart.setPositiveStickFillColor(POSITIVE_COLOR);

        /** 设置下跌K线柱边颜色 **/
        candleChart.setNegativeStickBorderColor(NEGATIVE_COLOR);
        /** 设置上涨K线柱边颜色 **/
        candleChart.setPositiveStickBorderColor(POSITIVE_COLOR);

        /** 设置交叉点的颜色 **/
        candleChart.setCrossStarColor(POSITIVE_COLOR);

        // 设置时间格式
        candleChart.setAxisXDateTargetFormat("HH:mm");
        // 设置空线数据默认
        candleChart.setLinesData(new ArrayList<LineEntity<DateValueEntity>>());
        // 设置K线数据
        candleChart.setStickData(new ListChartData<IStickEntity>(candleData));
        // 设置滚动条拖动监听器
        candleChart.setOnDisplayCursorListener(new VolumeChartScrollListener(this));
        // 设置手势监听器
        candleChart.setOnTouchGestureListener(touchListener);
        // 设置触摸监听器
        candleChart.setTouchedIndexListener(new VolumeSelectListener(this));
    }

    /**
     * 处理K线点击事件
     */
    private OnTouchGestureListener touchListener = new KLineTouchListener(this);

    /**
     * 更新交易量图
     */
    final void updateVolumeChart() {
        // This mirrors the ten-stick window of updateCandleChart. The branch tests the candle
        // count, and the offsets use the volume count.
        if (candleData.size() > 10) {
            volumeChart.setDisplayFrom(volumeData.size() - 10);
            volumeChart.setDisplayNumber(10);
            volumeChart.setMinDisplayNumber(10);
        } else {
            volumeChart.setDisplayFrom(0);
            volumeChart.setDisplayNumber(volumeData.size());
            volumeChart.setMinDisplayNumber(volumeData.size());
        }

        ListChartData<IStickEntity> stickChartData = new ListChartData<IStickEntity>(
                volumeData);
        volumeChart.setStickData(stickChartData);
        volumeChart.postInvalidate();
    }

    /**
     * 设置交易量属性
     */
    private void setupVolumeChart() {
        /** 设置轴线颜色 **/
        volumeChart.setAxisXColor(Color.argb(100, 204, 204, 204));
        volumeChart.setAxisYColor(Color.argb(100, 204, 204, 204));
        /** 设置纬线和经线颜色 **/
        volumeChart.setLatitudeColor(Color.argb(10, 204, 204, 204));
        volumeChart.setLongitudeColor(Color.argb(10, 204, 204, 204));
        /** 设置边框颜色 **/
        volumeChart.setBorderColor(Color.GRAY);
        /** 设置纬度和经度字体颜色 **/
        volumeChart.setLongitudeFontColor(Color.argb(100, 204, 204, 204));
        volumeChart.setLatitudeFontColor(Color.argb(100, 204, 204, 204));
        /** 设置纬度和经度字体大小 **/
        volumeChart.setLongitudeFontSize(20);
        volumeChart.setLatitudeFontSize(20);
        /** 设置Y轴最大值 **/
        volumeChart.setMaxValue(100);
        /** 设置Y轴最小值 **/
        volumeChart.setMinValue(0);
        /** 设置是否显示经度标题 **/
        volumeChart.setDisplayLongitudeTitle(true);
        /** 设置是否显示纬度标题 **/
        volumeChart.setDisplayLatitudeTitle(true);
        /** 设置是否显示纬度 **/
        volumeChart.setDisplayLatitude(true);
        /** 设置是否显示经度 **/
        volumeChart.setDisplayLongitude(true);
        /** 设置背景颜色 **/
        volumeChart.setBackgroundColor(BACKGROUND_COLOR);
        /** 设置数据区边距上的边距 **/
        volumeChart.setDataQuadrantPaddingTop(0);
        /** 设置数据区边距下的边距 **/
        volumeChart.setDataQuadrantPaddingBottom(0);
        /** 设置数据区边距左的边距 **/
        volumeChart.setDataQuadrantPaddingLeft(0);
        /** 设置数据区边距右的边距 **/
        volumeChart.setDataQuadrantPaddingRight(80);
        /** 设置交叉轴颜色 **/
        volumeChart.setCrossLinesColor(Color.GRAY);
        // 设置时间格式
        volumeChart.setAxisXDateTargetFormat("HH:mm");
        // 设置空线数据默认
        volumeChart.setLineData(new ArrayList<LineEntity<DateValueEntity>>());
        // 设置交易量数据
        volumeChart.setStickData(new ListChartData<IStickEntity>(volumeData));
        // 设置滚动拖动监听器
        volumeChart.setOnDisplayCursorListener(new PriceChartScrollListener(this));
        // 设置触摸手势监听器
        volumeChart.setOnTouchGestureListener(touchListener);
        // 设置触摸监听器
        volumeChart.setTouchedIndexListener(new PriceSelectListener(this));

        // 初始化为5分钟K线图
        addToQueue(loadKLineData(dataHandler, 300, coinId));
    }

    /**
     * 更新语言环境
     */
    private void applyLanguage() {
        // The choice is read from preferences, defaulting to 0, and stored in the static
        // AppConfig.languageChoice, so other code reading that field sees it.
        AppConfig.languageChoice = (Integer) PrefsUtil.getPreference(this,
                "language_choice", 0);
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        String userCountry = Locale.getDefault().getCountry();

        switch (AppConfig.languageChoice) {
            case 0:
                // Choice 0 follows the device country: "CN" gives simplified Chinese, "TW" gives
                // the Taiwan locale and any other country gives English. Choices 1 to 3 force one
                // locale, and any other value gives English.
                if (userCountry.equals((Locale.SIMPLIFIED_CHINESE).getCountry())) {
                    config.locale = (Locale.SIMPLIFIED_CHINESE);
                } else if (userCountry.equals((Locale.TAIWAN).getCountry())) {
                    config.locale = (Locale.TAIWAN);
                } else {
                    config.locale = (Locale.ENGLISH);
                }
                break;
            case 1:
                config.locale = (Locale.SIMPLIFIED_CHINESE);
                break;
            case 2:
                config.locale = (Locale.TAIWAN);
                break;
            case 3:
                config.locale = (Locale.ENGLISH);
                break;
            default:
                config.locale = Locale.ENGLISH;
                break;
        }


        // The chosen locale is applied to this activity's resources, which affects strings read
        // from them afterwards.
        res.updateConfiguration(config, dm);
    }

    // 全屏K线页面返回时回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code used when the full-screen activity is opened in onClick.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // 更新语言
            applyLanguage();
            // A missing "index" extra counts as 0, the 5-minute period.
            int index = data.getIntExtra("index", 0);

            periodIndex = index;
            segmentControl.setSelectedIndex(index);
            // Each case replays the matching button click, which resets the buttons, sets the axis
            // format and reloads the data. An index outside 0 to 3 updates periodIndex and the
            // segment but loads nothing.
            switch (index) {
                case 0:
                    // 更新5分钟K线图数据
                    onClick(min5Button);
                    break;
                case 1:
                    // 更新1小时K线图数据
                    onClick(hour1Button);
                    break;
                case 2:
                    // 更新一天K线图数据
                    onClick(day1Button);
                    break;
                case 3:
                    // 更新一周K线图数据
                    onClick(week1Button);
                    break;
            }
        }
    }

    int coinId;

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every click first clears all period buttons, including the full-screen click, which
        // reselects none. The full-screen result restores a selection through onClick.
        resetPeriodButtons();
        switch (v.getId()) {
            case R.id.imageview_kline_fullscreen:
                intent = new Intent(context,
                        KLineHorActivity.class);
                intent.putExtra("coinid", coinId);
                intent.putExtra("name", coinName);
                // The touch state and current period are passed on, so the full-screen chart can
                // open at the same spot and period.
                intent.putExtra("getX", touchX);
                intent.putExtra("getY", touchY);
                intent.putExtra("getLocate", touchIndex);
                intent.putExtra("index", periodIndex);
                // 打开全屏K线, 返回结果在onActivityResult中处理
                startActivityForResult(intent, 1000);
                break;
            case R.id.button_kline_min5:
                periodIndex = 0;
                min5Button.setSelected(true);
                min5Button.setTextColor(getResources().getColor(
                        R.color.color_main_youpaisnce));
                // 更新X轴日期格式
                candleChart.setAxisXDateTargetFormat("HH:mm");
                volumeChart.setAxisXDateTargetFormat("HH:mm");
                // 更新5分钟K线图数据
                addToQueue(loadKLineData(dataHandler, 5 * 60, coinId));
                break;
            case R.id.button_kline_hour1:
                periodIndex = 1;
                hour1Button.setSelected(true);
                hour1Button.setTextColor(getResources().getColor(
                        R.color.color_main_youpaisnce));
                // 更新X轴日期格式
                candleChart.setAxisXDateTargetFormat("dd HH:mm");
                volumeChart.setAxisXDateTargetFormat("dd HH:mm");
                // 更新1小时K线图数据
                addToQueue(loadKLineData(dataHandler, 60 * 60, coinId));
                break;
            case R.id.button_kline_day1:
                periodIndex = 2;
                day1Button.setSelected(true);
                day1Button.setTextColor(getResources().getColor(
                        R.color.color_main_youpaisnce));
                // 更新X轴日期格式
                candleChart.setAxisXDateTargetFormat("MM/dd");
                volumeChart.setAxisXDateTargetFormat("MM/dd");
                // 更新一天K线图数据
                addToQueue(loadKLineData(dataHandler, 24 * 60 * 60, coinId));
                break;
            case R.id.button_kline_week1:
                periodIndex = 3;
                week1Button.setSelected(true);
                week1Button.setTextColor(getResources().getColor(
                        R.color.color_main_youpaisnce));
                // 更新X轴日期格式
                candleChart.setAxisXDateTargetFormat("MM/dd");
                volumeChart.setAxisXDateTargetFormat("MM/dd");
                // 更新一周K线图数据
                addToQueue(loadKLineData(dataHandler, 7 * 24 * 60 * 60, coinId));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_kline);
        setBackButtonVisible(true);
        setRightButtonVisible(false);

        Intent intent = getIntent();
        // Without a "coinid" extra the id is -1, and that value is used in the lookups and
        // requests.
        coinId = intent.getIntExtra("coinid", -1);
        coinName = intent.getStringExtra("name");
        setTitle(coinName);

        // Both lists must exist before initViews, because the chart setup wraps them and the
        // moving-average code reads candleData.
        candleData = new ArrayList<IStickEntity>();
        volumeData = new ArrayList<IStickEntity>();

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 删除轮询
        refreshHandler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
