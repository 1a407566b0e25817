/*
 * Shows a candlestick chart and a volume chart for one coin, with four period tabs whose steps are
 * 300, 3600, 86400 and 604800 seconds. onCreate reads the coin id and starting period from the
 * intent and creates the empty candleData and volumeData lists before initViews. initViews wires
 * both charts to those lists, and setupVolumeChart sends the first signed Volley request.
 * Responses go to KLineDataListener and KLineErrorListener along with the shared handler.
 * updateCandleChart and updateVolumeChart rebuild the moving-average lines and redraw from
 * whatever the two lists hold at that moment.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.view.SegmentControl;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class KLineHorBFActivity extends Activity implements View.OnClickListener {
	/**
	 * Fill colour for rising candles; negativeColor fills falling candles.
	 */
	static final int positiveColor = Color.argb(255, 205, 41, 51);
	static final int negativeColor = Color.argb(255, 41, 232, 122);
	private static final int backgroundColor = Color.argb(255, 44, 40, 52);
	com.android.volley.RequestQueue requestQueue;
	Context context;
	private ImageView backButton;
	private Button btnMinute;
	private Button btnHour;
	private Button btnDay;
	private Button btnWeek;
	/**
	 * Taken from the "coinid" extra (default 1) and sent as the "symbol" request parameter.
	 */
	int coinId;
	private String coinName;
	TextView tvPrice;
	TextView tvChange;
	XXMASlipCandleStickChart candleChart;
	XXMAColoredSlipStickChart volumeChart;
	List<IStickEntity> candleData;
	List<IStickEntity> volumeData;
	private SegmentControl segmentControl;

	private SortedMap<String, String> requestParams;
	private String requestUrl;

	private com.android.volley.toolbox.JsonRequest<JSONObject> request;

	/**
	 * Package-visible so helper listener classes can reach them.
	 */
	float touchX = 0;
	float touchY = 0;
	/**
	 * Period slot: 0 = 300 s, 1 = 3600 s, 2 = 86400 s, 3 = 604800 s. Also chooses the start tab,
	 * the axis date format and the first request.
	 */
	int periodIndex = 0;

	LoadingDialog loadingDialog = null;

	/**
	 * One listener instance is shared by both charts.
	 */
	private OnTouchGestureListener gestureListener = new KLineHorBFTouchListener(this);

	Handler handler = new KLineHandler(this);

	/**
	 * Shows the loading dialog and returns a GET request (Volley method 0) without queueing it.
	 * The caller must add it to requestQueue. The TreeMap keeps keys sorted. The signature covers
	 * only step and symbol, because it is computed before accessKey and created are put in. The
	 * URL query then carries all five parameters in key order.
	 */
	final com.android.volley.toolbox.JsonRequest<JSONObject> requestPeriodData(Handler handler, long step, int symbol) {
		loadingDialog.show();

		requestParams = new TreeMap<String, String>();
		requestParams.put("step", CommonUtil.asString(step + ""));
		requestParams.put("symbol", CommonUtil.asString(symbol + ""));
		requestParams.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(),
				SessionManager.getInstance().getSecretKey(), requestParams, "MD5"));
		requestParams.put("accessKey", SessionManager.getInstance().getAccessKey());
		requestParams.put("created", CommonUtil.currentTimestamp());
		requestUrl = ServerConfig.getInstance().getUrl(
				String.format("/app/v1/periodapp.html?%s", CommonUtil.buildQueryString(requestParams)));
		request = new com.android.volley.toolbox.JsonObjectRequest(0, requestUrl,
				new KLineDataListener(this, handler), new KLineErrorListener(this, handler));

		// The retry policy must be applied before the caller queues the request.
		RequestErrorHandler.applyRetryPolicy(request);
		return request;
	}

	/**
	 * Moving average of each volume stick's getHigh() value, using a running sum. A window below 2
	 * gives null. An empty volumeData gives an empty list.
	 */
	private List<DateValueEntity> calcVolumeMA(int days) {
		List<DateValueEntity> re = null;
		if (days < 2) {
			return null;
		} else {
			re = new ArrayList<DateValueEntity>();
			float cacl = 0;
			for (int n = 0; n < volumeData.size(); n++) {
				float dayPrice = (float) volumeData.get(n).getHigh();
				// Until a full window exists, the average covers only the n+1 points seen so far.
				// With values 2 and 4 and days=5, the results are 2, then 6/2 = 3.
				if (n < days) {
					cacl = cacl + dayPrice;
					dayPrice = cacl / (float) (n + 1.0);
				} else {
					// Slides the window: the newest value is added and the one that left the
					// window is subtracted. With days=5 and values 1..6, the sum at n=5 is 15+6-1
					// = 20, so the average is 4.
					cacl = cacl + dayPrice - (float) volumeData.get(n - days).getHigh();
					dayPrice = cacl / days;
				}
				re.add(new DateValueEntity(dayPrice, volumeData.get(n).getDate()));
			}
		}

		return re;
	}

	/**
	 * Same running-sum moving average as calcVolumeMA, taken over each candle's close. Every
	 * element of candleData must be an OHLCEntity, or the cast fails.
	 */
	private List<DateValueEntity> calcCandleMA(int days) {
		List<DateValueEntity> re = null;
		if (days < 2) {
			return null;
		} else {
			re = new ArrayList<DateValueEntity>();
			float cacl = 0;
			for (int n = 0; n < candleData.size(); n++) {
				float dayPrice = (float) ((OHLCEntity) candleData.get(n)).getClose();
				if (n < days) {
					cacl = cacl + dayPrice;
					dayPrice = cacl / (float) (n + 1.0);
				} else {
					cacl = cacl + dayPrice - (float) ((OHLCEntity) candleData.get(n - days)).getClose();
					dayPrice = cacl / days;
				}
				re.add(new DateValueEntity(dayPrice, candleData.get(n).getDate()));
			}
		}

		return re;
	}

	private void initViews() {
		// The loading dialog must exist before setupVolumeChart runs, because the first request
		// shows it.
		loadingDialog = new LoadingDialog(this, R.style.loadingDialogStyle);
		candleChart = (XXMASlipCandleStickChart) findViewById(R.id.k_line_candle_chart);
		volumeChart = (XXMAColoredSlipStickChart) findViewById(R.id.d_line_vol_chart);
		tvPrice = (TextView) findViewById(R.id.k_line_price);
		tvChange = (TextView) findViewById(R.id.k_line_change_rate);

		segmentControl = (SegmentControl) this.findViewById(R.id.segmentControl);

		btnMinute = (Button) this.findViewById(R.id.btn_period_minute);
		btnHour = (Button) this.findViewById(R.id.btn_period_hour);
		btnDay = (Button) this.findViewById(R.id.btn_period_day);
		btnWeek = (Button) this.findViewById(R.id.btn_period_week);
		btnMinute.setOnClickListener(this);
		btnHour.setOnClickListener(this);
		btnDay.setOnClickListener(this);
		btnWeek.setOnClickListener(this);

		// Clearing every tab first keeps only one tab highlighted. The tab matching the
		// periodIndex that came in with the intent starts selected.
		resetTabs();

		// Slot 0 selects minute, 1 hour and 3 week. Any other value, including 2 or an
		// out-of-range index, highlights the day tab.
		Button selectedTab = periodIndex == 0 ? btnMinute : periodIndex == 1 ? btnHour : periodIndex == 3 ? btnWeek : btnDay;
		selectedTab.setSelected(true);
		selectedTab.setTextColor(getResources().getColor(R.color.orange_color));

		this.backButton = (ImageView) this.findViewById(R.id.back_image_btn);
		backButton.setOnClickListener(this);

		// The chart setups set "MM/dd" as the axis format, so the minute and hour formats below
		// must be applied after them. Slots 2 and 3 keep "MM/dd".
		setupCandleChart();
		setupVolumeChart();
		if (periodIndex == 0) {
			this.candleChart.setAxisXDateTargetFormat("HH:mm");
			this.volumeChart.setAxisXDateTargetFormat("HH:mm");
		} else if (periodIndex == 1) {
			this.candleChart.setAxisXDateTargetFormat("dd HH");
			this.volumeChart.setAxisXDateTargetFormat("dd HH:mm");
		}

		segmentControl.setSelectedIndex(periodIndex);
		segmentControl.setOnSegmentControlClickListener(new KLineHorIntervalListener(this));
	}

	/**
	 * Clears the selected state and text colour on all four period tabs.
	 */
	private void resetTabs() {
		btnMinute.setSelected(false);
		btnMinute.setTextColor(getResources().getColor(R.color.balace_color));
		btnHour.setSelected(false);
		btnHour.setTextColor(getResources().getColor(R.color.balace_color));
		btnDay.setSelected(false);
		btnDay.setTextColor(getResources().getColor(R.color.balace_color));
		btnWeek.setSelected(false);
		btnWeek.setTextColor(getResources().getColor(R.color.balace_color));
	}

	/**
	 * Sets a fixed starting y range of 0 to 3000 and empty MA lines. The chart is bound to the
	 * candleData list, so that list must be non-null before this runs.
	 */
	private void setupCandleChart() {
		candleChart.setAxisXColor(Color.argb(100, 204, 204, 204));
		candleChart.setAxisYColor(Color.argb(100, 204, 204, 204));
		candleChart.setLatitudeColor(Color.argb(10, 204, 204, 204));
		candleChart.setLongitudeColor(Color.argb(10, 204, 204, 204));
		candleChart.setBorderColor(Color.LTGRAY);
		candleChart.setLongitudeFontColor(Color.argb(100, 204, 204, 204));
		candleChart.setLatitudeFontColor(Color.argb(100, 204, 204, 204));
		candleChart.setMaxValue(3000);
		candleChart.setMinValue(0);
		candleChart.setDisplayLongitudeTitle(true);
		candleChart.setDisplayLatitudeTitle(true);
		candleChart.setDisplayLatitude(true);
		candleChart.setDisplayLongitude(true);
		candleChart.setBackgroundColor(backgroundColor);

		candleChart.setDataQuadrantPaddingTop(0);
		candleChart.setDataQuadrantPaddingBottom(0);
		candleChart.setDataQuadrantPaddingLeft(0);
		candleChart.setDataQuadrantPaddingRight(70);
		candleChart.setCrossLinesColor(Color.GRAY);

		// set candle stick fill color
		candleChart.setNegativeStickFillColor(negativeColor);
		candleChart.setPositiveStickFillColor(positiveColor);

		candleChart.setAxisXDateTargetFormat("MM/dd");
		candleChart.setLinesData(new ArrayList<LineEntity<DateValueEntity>>());
		candleChart.setStickData(new ListChartData(candleData));
		candleChart.setOnDisplayCursorListener(new KLineHorBFScrollListener(this));
		candleChart.setOnTouchGestureListener(gestureListener);
		candleChart.setTouchedIndexListener(new KLineHorBFSelectListener(this));
	}

	/**
	 * Needs candleData filled first. The chart shows every stick from index 0. The minimum display
	 * number is half the count by integer division, so 25 sticks give 12. The lines are MA5 in
	 * white, MA10 in red and MA25 in green.
	 */
	final void updateCandleChart() {
		List<LineEntity<DateValueEntity>> maLines = new ArrayList<LineEntity<DateValueEntity>>();

		LineEntity<DateValueEntity> ma5 = new LineEntity<DateValueEntity>();
		ma5.setTitle("MA5");
		ma5.setLineColor(Color.WHITE);
		ma5.setLineData(calcCandleMA(5));
		maLines.add(ma5);

		LineEntity<DateValueEntity> ma10 = new LineEntity<DateValueEntity>();
		ma10.setTitle("MA10");
		ma10.setLineColor(Color.RED);
		ma10.setLineData(calcCandleMA(10));
		maLines.add(ma10);

		LineEntity<DateValueEntity> ma25 = new LineEntity<DateValueEntity>();
		ma25.setTitle("MA25");
		ma25.setLineColor(Color.GREEN);
		ma25.setLineData(calcCandleMA(25));
		maLines.add(ma25);

		candleChart.setLinesData(maLines);
		candleChart.setDisplayFrom(0);
		candleChart.setDisplayNumber(candleData.size());
		candleChart.setMinDisplayNumber(candleData.size() / 2);
		candleChart.setStickData(new ListChartData(candleData));
		candleChart.postInvalidate();
	}

	/**
	 * Configures the volume chart like the candle chart, with a 0 to 100 starting range. Its
	 * touch-index listener is a different class from the candle chart's.
	 */
	private void setupVolumeChart() {
		volumeChart.setAxisXColor(Color.argb(100, 204, 204, 204));
		volumeChart.setAxisYColor(Color.argb(100, 204, 204, 204));
		volumeChart.setLatitudeColor(Color.argb(10, 204, 204, 204));
		volumeChart.setLongitudeColor(Color.argb(10, 204, 204, 204));
		volumeChart.setBorderColor(Color.GRAY);
		volumeChart.setLongitudeFontColor(Color.argb(100, 204, 204, 204));
		volumeChart.setLatitudeFontColor(Color.argb(100, 204, 204, 204));
		volumeChart.setMaxValue(100);
		volumeChart.setMinValue(0);
		volumeChart.setDisplayLongitudeTitle(true);
		volumeChart.setDisplayLatitudeTitle(true);
		volumeChart.setDisplayLatitude(true);
		volumeChart.setDisplayLongitude(true);
		volumeChart.setBackgroundColor(backgroundColor);

		volumeChart.setDataQuadrantPaddingTop(0);
		volumeChart.setDataQuadrantPaddingBottom(0);
		volumeChart.setDataQuadrantPaddingLeft(0);
		volumeChart.setDataQuadrantPaddingRight(70);
		volumeChart.setCrossLinesColor(Color.GRAY);

		volumeChart.setAxisXDateTargetFormat("MM/dd");
		volumeChart.setLineData(new ArrayList<LineEntity<DateValueEntity>>());
		volumeChart.setStickData(new ListChartData(volumeData));
		volumeChart.setOnDisplayCursorListener(new KLineHorBFSyncListener(this));
		volumeChart.setOnTouchGestureListener(gestureListener);
		volumeChart.setTouchedIndexListener(new KLineCrosshairListener(this));

		// Sends the first load for the starting period. A periodIndex outside 0 to 3 sends no
		// request, even though the day tab is shown as selected.
		switch (periodIndex) {
		case 0:
			this.requestQueue.add(this.requestPeriodData(handler, 300, coinId));
			break;
		case 1:
			this.requestQueue.add(this.requestPeriodData(handler, 3600, coinId));
			break;
		case 2:
			this.requestQueue.add(this.requestPeriodData(handler, 86400, coinId));
			break;
		case 3:
			this.requestQueue.add(this.requestPeriodData(handler, 604800, coinId));
			break;
		}
	}

	/**
	 * Volume counterpart of updateCandleChart, with only MA5 (white) and MA10 (red). It shows all
	 * sticks and sets the minimum display number to half the count.
	 */
	final void updateVolumeChart() {
		List<LineEntity<DateValueEntity>> maLines = new ArrayList<LineEntity<DateValueEntity>>();

		LineEntity<DateValueEntity> ma5 = new LineEntity<DateValueEntity>();
		ma5.setTitle("MA5");
		ma5.setLineColor(Color.WHITE);
		ma5.setLineData(calcVolumeMA(5));
		maLines.add(ma5);

		LineEntity<DateValueEntity> ma10 = new LineEntity<DateValueEntity>();
		ma10.setTitle("MA10");
		ma10.setLineColor(Color.RED);
		ma10.setLineData(calcVolumeMA(10));
		maLines.add(ma10);

		volumeChart.setLineData(maLines);
		volumeChart.setDisplayFrom(0);
		volumeChart.setDisplayNumber(volumeData.size());
		volumeChart.setMinDisplayNumber(volumeData.size() / 2);
		volumeChart.setStickData(new ListChartData(volumeData));
		volumeChart.postInvalidate();
	}

	/**
	 * Returns RESULT_OK (-1) with the current periodIndex under "index". The tab clicks in onClick
	 * do not change periodIndex.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("index", this.periodIndex);
		setResult(-1, intent);
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		// Runs for every click, including the back button, so all tabs are cleared before one is
		// highlighted again.
		resetTabs();
		switch (v.getId()) {
		// Sends the same result as onBackPressed, then closes the activity.
		case R.id.back_image_btn:
			Intent intent = new Intent();
			intent.putExtra("index", this.periodIndex);
			setResult(-1, intent);
			finish();
			break;
		case R.id.btn_period_minute:
			btnMinute.setSelected(true);
			btnMinute.setTextColor(getResources().getColor(R.color.orange_color));
			this.candleChart.setAxisXDateTargetFormat("HH:mm");
			this.volumeChart.setAxisXDateTargetFormat("HH:mm");
			loadingDialog.show();
			this.requestQueue.add(this.requestPeriodData(handler, 300, coinId));
			break;
		case R.id.btn_period_hour:
			btnHour.setSelected(true);
			btnHour.setTextColor(getResources().getColor(R.color.orange_color));
			// At the hourly step the candle axis shows day and hour, while the volume axis also
			// shows minutes.
			this.candleChart.setAxisXDateTargetFormat("dd HH");
			this.volumeChart.setAxisXDateTargetFormat("dd HH:mm");
			loadingDialog.show();
			this.requestQueue.add(this.requestPeriodData(handler, 3600, coinId));
			break;
		case R.id.btn_period_day:
			btnDay.setSelected(true);
			btnDay.setTextColor(getResources().getColor(R.color.orange_color));
			this.candleChart.setAxisXDateTargetFormat("MM/dd");
			this.volumeChart.setAxisXDateTargetFormat("MM/dd");
			loadingDialog.show();
			this.requestQueue.add(this.requestPeriodData(handler, 86400, coinId));
			break;
		case R.id.btn_period_week:
			btnWeek.setSelected(true);
			btnWeek.setTextColor(getResources().getColor(R.color.orange_color));
			this.candleChart.setAxisXDateTargetFormat("MM/dd");
			this.volumeChart.setAxisXDateTargetFormat("MM/dd");
			loadingDialog.show();
			this.requestQueue.add(this.requestPeriodData(handler, 604800, coinId));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_k_line_hor_bf);
		this.context = this;
		this.requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);

		// The "getLocate" extra sets the starting period slot (default 0).
		this.coinId = this.getIntent().getIntExtra("coinid", 1);
		this.coinName = this.getIntent().getStringExtra("name");

		periodIndex = this.getIntent().getIntExtra("getLocate", 0);

		// Both lists must exist before initViews, which binds them to the charts and triggers the
		// first request.
		this.candleData = new ArrayList<IStickEntity>();
		this.volumeData = new ArrayList<IStickEntity>();

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause and resume events to the Umeng analytics agent.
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
