/*
 * Drives one side of a coin trading screen, buy or sale as chosen by the "type" argument. It shows
 * six bid and six ask depth rows, the current price with a trend marker, the user's balances, and
 * an order form of two numeric inputs. onCreateView binds the views, then refreshByType resets the
 * form and pulls the market list, asset summary and coin info from the TradePresenter shared
 * through TradeFragment.currentInstance; the update methods are public so they can be called again
 * with new data. Submitting validates the inputs, stores orderQuantity and orderPrice and asks the
 * presenter to check the trade password. handleResult then shows a confirm dialog or places the
 * entrust order with those stored values, picking buy or sell by the parent's current page.
 */
package com.ixrenix.trade.hallcoin.trade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.MainActivity;
import com.ixrenix.trade.charge.activity.NewChargeActivity;
import com.ixrenix.trade.hallcoin.HallCoinStorage;
import com.ixrenix.trade.hallcoin.dialog.DialogBuilder;
import com.ixrenix.trade.wallet.data.AssetSummary;
import com.ixrenix.trade.hallcoin.entry.DepthItem;
import com.ixrenix.trade.hallcoin.entry.HallCoinInfo;
import com.ixrenix.trade.hallcoin.entry.TradeCoinInfo;
import com.ixrenix.trade.newadd.activity.LeverApplyActivity;
import com.ixrenix.trade.rlfr.ScoreManager;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.login.LoginActivity;
import com.ixrenix.trade.user.setting.SetTradePwdActivity;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ToastUtil;

import java.util.List;

/**
 * Also acts as the click listener for the deposit, lever, login prompt and buy buttons and for
 * every depth price cell, all dispatched by view id in onClick.
 */
public class TradeBSFragment extends Fragment implements View.OnClickListener{


	/**
	 * Read from the "type" argument; refreshByType matches it exactly against "buy" and "sale",
	 * while updateDepth and onClick only test containment or equality with "buy", so any other
	 * value leaves the form in its sale branch for submission.
	 */
	private String tradeType;

	private TextView totalValueText;

	private View rootView;

	private Button buyButton;
	private Button saleButton;

	private TextView balanceLabel;
	private TextView coinNameLabel;

	private TextView availableAmountText;//可用金额

	EditText quantityInput;
	EditText priceInput;

	private TextView feeLabel;
	TextView lastPriceText;

	private TextView currentPriceText;//当前价格
	private ImageView priceTrendIcon;
	int coinId;

	/**
	 * Filled by bindViews from priceLayout1..4; index 1 is never given text by this class.
	 */
	private TextView[] priceLabels = {null, null, null, null};

	private TextView[] valueLabels = {null, null, null, null};

	/**
	 * Index 0 holds the bottom row of the layout (buySign6) and index 5 the top row (buySign1),
	 * because bindViews fills this array in reverse.
	 */
	private TradeItemHolder[] buyDepthRows = {null, null, null, null, null, null};
	/**
	 * Unlike the bid rows, index i here maps straight to saleSign(i+1).
	 */
	private TradeItemHolder[] sellDepthRows = {null, null, null, null, null, null};

	private Button depositButton;
	private Button leverApplyButton;
	/**
	 * Shared presenter taken from TradeFragment.currentInstance; every balance, price and depth
	 * value shown here comes from it.
	 */
	TradePresenter tradeManager;
	private boolean initialFlag = true;
	/**
	 * Set by onCoinIdChanged once views exist and cleared by the next updatePrice, which copies
	 * the new coin's last price into quantityInput.
	 */
	private boolean pendingCoinRefresh = false;
	/**
	 * Holds the last Intent this fragment launched from onClick; it is only written, never read
	 * back, in this class.
	 */
	private Intent pendingIntent = null;

	Context hostContext;
	/**
	 * Stored by onClick after validation and later read by handleResult when it submits the
	 * entrust order, so both must run in that order.
	 */
	double orderQuantity;
	double orderPrice;

	private View loginPromptView;


	/**
	 * Resets the whole screen to placeholders for buying: all depth rows show "--.--", balances
	 * show "0.0", and labels use the platform currency code for money.
	 */
	private void setupBuyView() {
		for (int i = 0; i < buyDepthRows.length; i++) {
			buyDepthRows[i].nameView.setTextColor(this.getResources().getColor(R.color.aim_buy_font_color));
			// The label gets an Arabic digit here, but updateDepthList, which refreshByType calls
			// right after, rewrites it with toChineseNumeral.
			buyDepthRows[i].nameView.setText(this.getResources().getString(R.string.hall_buy_sign) + (i + 1));
			buyDepthRows[i].priceView.setText("--.--");
			buyDepthRows[i].volumeView.setText("--.--");
		}

		for (int i = 0; i < sellDepthRows.length; i++) {
			sellDepthRows[i].nameView.setTextColor(Color.RED);
			sellDepthRows[i].nameView.setText(this.getResources().getString(R.string.hall_sale_sign) + (i + 1));
			sellDepthRows[i].priceView.setText("--.--");
			sellDepthRows[i].volumeView.setText("--.--");
		}


		currentPriceText.setText("--.--");

		priceTrendIcon.setVisibility(View.GONE);

		coinNameLabel.setText(this.getResources().getString(R.string.hall_own_sign) + " " + CommonUtil.getCurrencyCode());

		availableAmountText.setText("0.0");
		balanceLabel.setText(this.getResources().getString(R.string.hall_buy_price) + " " + CommonUtil.getCurrencyCode());
		totalValueText.setText("0.0");

		quantityInput.setHint(this.getResources().getText(R.string.number_title));
		priceInput.setHint(this.getResources().getText(R.string.price_title));

		quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		priceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// A new watcher is attached on each call, and TextWatchers on an EditText accumulate
		// rather than replace each other.
		quantityInput.addTextChangedListener(new BuyTotalWatcher(this));
		priceInput.addTextChangedListener(new SellTotalWatcher(this));

		// Limits both inputs to four decimal places.
		CommonUtil.setDecimalFilter(4, quantityInput);
		CommonUtil.setDecimalFilter(4, priceInput);

		buyButton.setText(this.getResources().getString(R.string.hall_buy_coin_entry));
		saleButton.setText(this.getResources().getString(R.string.hall_buy_coin_entry));

		lastPriceText.setText("0.0");

		priceLabels[0].setText(this.getResources().getString(R.string.hall_avail) + " ");
		priceLabels[2].setText(this.getResources().getString(R.string.hall_own_sign) + " ");
		priceLabels[3].setText(this.getResources().getString(R.string.hall_price_title) + " " + CommonUtil.getCurrencyCode());

		valueLabels[0].setText("0.0");
		valueLabels[1].setText("0.0");
		valueLabels[2].setText("0.0");
		valueLabels[3].setText("0.0");

	}
	/**
	 * Same reset as setupBuyView but for selling: labels show no currency code where the coin
	 * short name will go, and the inputs get the sale-side watchers.
	 */
	private void setupSaleView() {
		for (int i = 0; i < buyDepthRows.length; i++) {
			buyDepthRows[i].nameView.setTextColor(this.getResources().getColor(R.color.aim_buy_font_color));
			buyDepthRows[i].nameView.setText(this.getResources().getString(R.string.hall_buy_sign) + (i + 1));
			buyDepthRows[i].priceView.setText("--.--");
			buyDepthRows[i].volumeView.setText("--.--");
		}

		for (int i = 0; i < sellDepthRows.length; i++) {
			sellDepthRows[i].nameView.setTextColor(Color.RED);
			sellDepthRows[i].nameView.setText(this.getResources().getString(R.string.hall_sale_sign) + (i + 1));
			sellDepthRows[i].priceView.setText("--.--");
			sellDepthRows[i].volumeView.setText("--.--");
		}

		currentPriceText.setText("--.--");


		priceTrendIcon.setVisibility(View.GONE);

		coinNameLabel.setText(this.getResources().getString(R.string.hall_own_sign) + " ");
		availableAmountText.setText("0.0 ");
		totalValueText.setText("0.0 ");
		balanceLabel.setText(this.getResources().getString(R.string.hall_buy_price) + " " + CommonUtil.getCurrencyCode());

		quantityInput.setHint(this.getResources().getText(R.string.number_title));
		priceInput.setHint(this.getResources().getText(R.string.price_title));

		quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		priceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Sale mode uses the Amount watchers instead of the buy-mode ones; as with setupBuyView,
		// each call adds another watcher.
		quantityInput.addTextChangedListener(new BuyAmountTotalWatcher(this));
		priceInput.addTextChangedListener(new SellAmountTotalWatcher(this));

		CommonUtil.setDecimalFilter(4, quantityInput);
		CommonUtil.setDecimalFilter(4, priceInput);

		buyButton.setText(this.getResources().getString(R.string.hall_sale_coin_entry));
		saleButton.setText(this.getResources().getString(R.string.hall_sale_coin_entry));

		lastPriceText.setText("0.0");

		priceLabels[0].setText(this.getResources().getString(R.string.hall_avail_amount) + " ");
		priceLabels[2].setText(this.getResources().getString(R.string.hall_own_sign) + " " + CommonUtil.getCurrencyCode());
		priceLabels[3].setText(this.getResources().getString(R.string.hall_price_title) + " ");

		valueLabels[0].setText("0.0");
		valueLabels[1].setText("0.0");
		valueLabels[2].setText("0.0");
		valueLabels[3].setText("0.0");
	}

	/**
	 * Returns the Chinese numeral for 1 to 6 and an empty string for any other value, so a row
	 * label past six would show just the sign text.
	 */
	private String toChineseNumeral(int number)
	{
		String result = "";
		switch (number) {
			case 1:
				result = "一";
				break;
			case 2:
				result = "二";
				break;
			case 3:
				result = "三";
				break;
			case 4:
				result = "四";
				break;
			case 5:
				result = "五";
				break;
			case 6:
				result = "六";
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Runs the reset for the current side and then redraws depth, balances and price from the
	 * presenter's cached data; tradeType must be non-null here or equals throws.
	 */
	private void refreshByType() {

		if (tradeType.equals("buy")) {
			this.setupBuyView();
			// Must follow the setup call, because updateDepthList overwrites the row labels and
			// values that setup just reset.
			updateDepthList(this.tradeManager.getMarketCoins());
			updateDepth(tradeManager.getTradeSummary());
			updatePrice(tradeManager.getTradeCoinInfo());

		} else if (tradeType.equals("sale")) {
			this.setupSaleView();
			updateDepthList(this.tradeManager.getMarketCoins());
			updateDepth(tradeManager.getTradeSummary());
			updatePrice(tradeManager.getTradeCoinInfo());
		}
	}

	/**
	 * Looks up every view once and registers this fragment as click listener; must run before
	 * refreshByType, which dereferences all of these fields.
	 */
	private void bindViews(View view) {

		balanceLabel = (TextView) view.findViewById(R.id.balanceLabel);
		totalValueText = (TextView) view.findViewById(R.id.totalValueText);

		leverApplyButton = (Button) view.findViewById(R.id.leverApplyButton);
		leverApplyButton.setOnClickListener(this);
		// Looked up on rootView rather than the view parameter; onCreateView passes rootView in,
		// so both are the same tree.
		loginPromptView = rootView.findViewById(R.id.login_prompt_container);
		loginPromptView.setOnClickListener(this);


		coinNameLabel = (TextView) view.findViewById(R.id.coinNameLabel);
		availableAmountText = (TextView) view.findViewById(R.id.availableAmountText);

		depositButton = (Button) view.findViewById(R.id.depositButton);
		depositButton.setOnClickListener(this);


		quantityInput = (EditText) view.findViewById(R.id.quantityInput);
		priceInput = (EditText) view.findViewById(R.id.priceInput);
		quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		priceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

		feeLabel = (TextView) view.findViewById(R.id.feeLabel);
		lastPriceText = (TextView) view.findViewById(R.id.lastPriceText);

		buyButton = (Button) view.findViewById(R.id.buyButton);
		// saleButton gets no click listener here; only buyButton submits orders.
		saleButton = (Button) view.findViewById(R.id.saleButton);

		buyButton.setOnClickListener(this);


		// Position k in these id arrays pairs label k with value k, e.g. priceLayout3 and
		// valueLayout3 land at index 2 of both arrays.
		int[] priceLayoutIds = {R.id.priceLayout1, R.id.priceLayout2, R.id.priceLayout3, R.id.priceLayout4};
		int[] valueLayoutIds = {R.id.valueLayout1, R.id.valueLayout2, R.id.valueLayout3, R.id.valueLayout4};

		for (int i = 0; i < 4; i++) {
			priceLabels[i] = (TextView) view.findViewById(priceLayoutIds[i]);
			valueLabels[i] = (TextView) view.findViewById(valueLayoutIds[i]);
		}

		currentPriceText = (TextView) view.findViewById(R.id.currentPriceText);

		priceTrendIcon = (ImageView) view.findViewById(R.id.priceTrendIcon);


		int[] buySignIds = {R.id.buySign1, R.id.buySign2, R.id.buySign3, R.id.buySign4, R.id.buySign5, R.id.buySign6};
		int[] buyPriceIds = {R.id.buyPrice1, R.id.buyPrice2, R.id.buyPrice3, R.id.buyPrice4, R.id.buyPrice5, R.id.buyPrice6};
		int[] buyVolIds = {R.id.buyVol1, R.id.buyVol2, R.id.buyVol3, R.id.buyVol4, R.id.buyVol5, R.id.buyVol6};

		// 买盘行在布局中自下而上排列
		for (int i = 0; i < 6; i++) {
			// Reversed index: for i = 0 the views buySign1, buyPrice1 and buyVol1 go into
			// buyDepthRows[5], and for i = 5 buySign6 goes into buyDepthRows[0].
			buyDepthRows[5 - i] = new TradeItemHolder(TradeBSFragment.this);
			buyDepthRows[5 - i].nameView = (TextView) view.findViewById(buySignIds[i]);
			buyDepthRows[5 - i].priceView = (TextView)view.findViewById(buyPriceIds[i]);
			buyDepthRows[5 - i].volumeView = (TextView) view.findViewById(buyVolIds[i]);
			// Only the price cell of each row is clickable; onClick copies its text into
			// quantityInput.
			buyDepthRows[5 - i].priceView.setOnClickListener(this);
		}

		int[] saleSignIds = {R.id.saleSign1, R.id.saleSign2, R.id.saleSign3, R.id.saleSign4, R.id.saleSign5, R.id.saleSign6};
		int[] salePriceIds = {R.id.salePrice1, R.id.salePrice2, R.id.salePrice3, R.id.salePrice4, R.id.salePrice5, R.id.salePrice6};
		int[] saleVolIds = {R.id.saleVol1, R.id.saleVol2, R.id.saleVol3, R.id.saleVol4, R.id.saleVol5, R.id.saleVol6};

		for (int i = 0; i < 6; i++) {
			sellDepthRows[i] = new TradeItemHolder(TradeBSFragment.this);
			sellDepthRows[i].nameView = (TextView) view.findViewById(saleSignIds[i]);
			sellDepthRows[i].priceView = (TextView) view.findViewById(salePriceIds[i]);
			sellDepthRows[i].volumeView = (TextView) view.findViewById(saleVolIds[i]);
			sellDepthRows[i].priceView.setOnClickListener(this);
		}
	}

	/**
	 * Checks in a fixed order, quantity present, price present, quantity positive, price positive,
	 * and shows a toast only for the first failure before returning false.
	 */
	private boolean validateInput(String quantityStr, String priceStr) {

		boolean res = false;
		if (quantityStr.length() > 0) {
			if (priceStr.length() > 0) {
				// A non-numeric string such as "." parses to 0 via parseOrZero, so it fails here
				// with the amount warning instead of throwing.
				if (parseOrZero(quantityStr) > 0) {
					if (parseOrZero(priceStr) > 0) {
						res = true;
					} else {
						ToastUtil.showToast(this.hostContext, this.getResources().getString(R.string.hall_input_price_warn));
					}
				} else {
					ToastUtil.showToast(this.hostContext, this.getResources().getString(R.string.hall_input_amount_warn));
				}
			} else {
				ToastUtil.showToast(this.hostContext, this.getResources().getString(R.string.hall_input_amount));
			}
		} else {
			ToastUtil.showToast(this.hostContext, this.getResources().getString(R.string.hall_input_num));
		}
		return res;
	}

	/**
	 * Turns unparseable text into 0 so validation can treat it as a non-positive value; a valid
	 * parse of "0.5" returns 0.5 unchanged.
	 */
	private double parseOrZero(String text) {
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching, as the fragment framework adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_trade_bs, container, false);

		hostContext = this.getActivity();

		Bundle arguments = this.getArguments();
		// Without arguments coinId stays 0 and tradeType stays null, and refreshByType would then
		// throw on tradeType.equals.
		if (arguments != null) {
			coinId = arguments.getInt("id");
			tradeType = arguments.getString("type");
		}

		// Requires TradeFragment.currentInstance to be set before this fragment creates its view.
		tradeManager = TradeFragment.currentInstance.getController();

		bindViews(rootView);
		refreshByType();

	    return rootView;
	  }

	/**
	 * Redraws the current price and its trend arrow for the given coin and toggles the login
	 * prompt and buttons by login state; tradeCoinInfo must be non-null.
	 */
	public void updatePrice(TradeCoinInfo tradeCoinInfo) {

		if (pendingCoinRefresh) {
			// Consumes the flag set by onCoinIdChanged, so the new coin's last price lands in the
			// input once, then later updates leave the input alone.
			quantityInput.setText("" + tradeCoinInfo.getLast());
			pendingCoinRefresh = false;
		}


		currentPriceText.setText( "" + CommonUtil.formatTwoDecimals(tradeCoinInfo.getLast()));

		HallCoinStorage hallCoinStrance = HallCoinStorage.getInstance();

		// The trend compares against a stored earlier snapshot: for example a last price of 10.5
		// against a stored 10.0 shows the green line, 9.8 shows the red one, and an equal price or
		// no stored coin hides the icon.
		HallCoinInfo previousCoinInfo = hallCoinStrance.findPreviousCoin(tradeCoinInfo.getId());
		if (previousCoinInfo != null && tradeCoinInfo.getLast() > previousCoinInfo.getLast()) {
			priceTrendIcon.setVisibility(View.VISIBLE);
			priceTrendIcon.setBackgroundResource(R.drawable.green_line_bg);
		} else if (previousCoinInfo != null && tradeCoinInfo.getLast() < previousCoinInfo.getLast()) {
			priceTrendIcon.setVisibility(View.VISIBLE);
			priceTrendIcon.setBackgroundResource(R.drawable.red_line_bg);
		} else {
			priceTrendIcon.setVisibility(View.GONE);
		}

		//当前账户没有登录时，显示登录提示
		if (tradeManager.getAccountInfo() == null || !tradeManager.getAccountInfo().isLoggedIn()) {
			// Logged out: the prompt is shown with saleButton in place of buyButton; logged in,
			// buyButton is shown, which is the only button with a click listener.
			loginPromptView.setVisibility(View.VISIBLE);
			this.buyButton.setVisibility(View.GONE);
			this.saleButton.setVisibility(View.VISIBLE);
		} else {
			loginPromptView.setVisibility(View.GONE);
			this.buyButton.setVisibility(View.VISIBLE);
			this.saleButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the balance area from the asset summary: in buy mode it works in money, in sale mode
	 * in the coin's units, and in both the total line is the base amount times a level-based
	 * multiplier.
	 */
	public void updateDepth(AssetSummary assetInfo) {
		// 按用户等级取倍数
		int scoreType = ScoreManager.getInstance().getLevel();
		// Level 0 gives 0, levels 5 and 6 give 5, and every other level gives 3; e.g. money 100 at
		// level 5 yields 100 * 5 = 500 before formatting.
		int multPercent = 0;
		if (scoreType == 0) {
			multPercent = 0;
		} else if (scoreType == 5 ||scoreType ==  6) {
			multPercent = 5;
		} else {
			multPercent = 3;
		}

		if (tradeType.contains("buy")) {
			this.coinNameLabel.setText(this.getResources().getString(R.string.hall_own_sign) + " " + CommonUtil.getCurrencyCode());
			assetInfo.getMoney();
			double money = assetInfo.getMoney();
			totalValueText.setText("" + CommonUtil.formatTwoDecimalsFloored(money * multPercent));
			balanceLabel.setText(this.getResources().getString(R.string.hall_buy_price) + " " + CommonUtil.getCurrencyCode());
			quantityInput.setHint(this.getResources().getText(R.string.number_title));
			priceInput.setHint(this.getResources().getText(R.string.price_title));



			priceLabels[0].setText(this.getResources().getString(R.string.hall_avail) + " " + tradeManager.getCurrentShortname(coinId));
			priceLabels[2].setText(this.getResources().getString(R.string.hall_own_sign) + " " + tradeManager.getCurrentShortname(coinId));
			priceLabels[3].setText(this.getResources().getString(R.string.hall_price_title) + " " + CommonUtil.getCurrencyCode());

			availableAmountText.setText("" + CommonUtil.formatTwoDecimalsFloored(assetInfo.getMoney()));
			// This later write is what stays on screen for the buy side.
			totalValueText.setText("" + CommonUtil.formatTwoDecimalsFloored(assetInfo.getMoney() * multPercent));

			TradeCoinInfo tradeCoinInfo = this.tradeManager.getTradeCoinInfo();
			// Reparses the formatted available money, so the buy estimate uses the same truncated
			// figure the user sees in availableAmountText.
			double availableMoney = Double.valueOf(CommonUtil.formatTwoDecimalsFloored(assetInfo.getMoney()));
			double lastPrice;
			lastPrice = tradeCoinInfo.getLast();
			// Estimated coins purchasable at the last price, e.g. 100.00 money at a last price of
			// 25 gives 4; a last price of 0 makes this double division give Infinity or NaN rather
			// than throw.
			double buyTotal = availableMoney / lastPrice;

			valueLabels[0].setText("" + CommonUtil.formatAmount(buyTotal));
			valueLabels[1].setText(CommonUtil.formatTwoDecimalsFloored(assetInfo.getTotalMoney()));
			valueLabels[2].setText(CommonUtil.formatAmount(assetInfo.getAvailableBalance()));
			valueLabels[3].setText(CommonUtil.formatTwoDecimalsFloored(assetInfo.getLockedMoney()));

		} else if (tradeType.contains("sale")) {
			this.coinNameLabel.setText(this.getResources().getString(R.string.hall_own_sign) + " " + tradeManager.getCurrentShortname(coinId));

			assetInfo.getAvailableBalance();
			double amount = assetInfo.getAvailableBalance() - assetInfo.getFrozenBalance();
			totalValueText.setText("" + CommonUtil.formatTwoDecimalsFloored(amount * multPercent));
			balanceLabel.setText(this.getResources().getString(R.string.hall_buy_price) + " " + tradeManager.getCurrentShortname(coinId));
			quantityInput.setHint(this.getResources().getText(R.string.hall_tran_num));
			priceInput.setHint(this.getResources().getText(R.string.hall_tran_price));


			priceLabels[0].setText(this.getResources().getString(R.string.hall_avail_amount) + " " + tradeManager.getCurrentShortname(coinId));
			priceLabels[2].setText(this.getResources().getString(R.string.hall_own_sign) + " " + CommonUtil.getCurrencyCode());
			priceLabels[3].setText(this.getResources().getString(R.string.hall_price_title) + " " + tradeManager.getCurrentShortname(coinId));

			availableAmountText.setText("" + CommonUtil.formatAmount(assetInfo.getAvailableBalance()));
			// In sale mode the value left on screen is the available coin balance times the
			// multiplier, e.g. 2 coins at level 1 give 6.
			totalValueText.setText("" + CommonUtil.formatTwoDecimalsFloored(assetInfo.getAvailableBalance() * multPercent));
			valueLabels[0].setText("" + CommonUtil.formatAmount(assetInfo.getAvailableBalance()));
			valueLabels[1].setText(CommonUtil.formatTwoDecimalsFloored(assetInfo.getTotalMoney()));
			valueLabels[2].setText("" + CommonUtil.formatTwoDecimalsFloored(assetInfo.getMoney()));

			// Frozen coin balance shown in the fourth value slot; in buy mode that slot shows
			// locked money instead.
			valueLabels[3].setText(CommonUtil.formatAmount(assetInfo.getFrozenBalance()));
		}
	}
	/**
	 * Clears all twelve depth rows to "--.--" and then writes each list entry into the row given
	 * by its index: type 1 entries go to the bid rows and type 0 entries to the ask rows. Every
	 * index must be 0 to 5, and an empty list leaves all rows as placeholders.
	 */
	public void updateDepthList(List<DepthItem> depthList) {

		for (int i = 0; i < 6; i++) {
			buyDepthRows[i].nameView.setTextColor(this.getResources().getColor(R.color.aim_buy_font_color));
			buyDepthRows[i].nameView.setText(this.getResources().getString(R.string.hall_buy_sign) + toChineseNumeral(i + 1));
			buyDepthRows[i].priceView.setText("--.--");
			buyDepthRows[i].volumeView.setText("--.--");
		}

		for (int i = 0; i < 6; i++) {
			sellDepthRows[i].nameView.setTextColor(Color.RED);
			sellDepthRows[i].nameView.setText(this.getResources().getString(R.string.hall_sale_sign) + toChineseNumeral(i + 1));
			sellDepthRows[i].priceView.setText("--.--");
			sellDepthRows[i].volumeView.setText("--.--");
		}

		for (int i = 0; i < depthList.size(); i++) {

			DepthItem deep = depthList.get(i);
			if (deep.getType() == 1) {
				// Because bid rows are stored in reverse, a type 1 entry with index 0 appears in
				// the layout's buySign6 row at the bottom.
				buyDepthRows[deep.getIndex()].priceView.setText( "" + CommonUtil.formatTwoDecimals(deep.getPrice()));
				buyDepthRows[deep.getIndex()].volumeView.setText("" + CommonUtil.formatAmount(deep.getVolume()));
			}

		}

		for (int i = 0; i < depthList.size(); i++) {

			DepthItem deep = depthList.get(i);
			if (deep.getType() == 0) {
				sellDepthRows[deep.getIndex()].priceView.setText( "" + CommonUtil.formatTwoDecimals(deep.getPrice()));
				sellDepthRows[deep.getIndex()].volumeView.setText("" + CommonUtil.formatAmount(deep.getVolume()));
			}
		}
	}

	/**
	 * On code 10000 shows a confirm dialog whose listeners match the parent's current page, 0 for
	 * buy and 1 for sell; on code 10003 shows a progress indicator and submits the order. Any
	 * other code is ignored.
	 */
	public void handleResult (Bundle data) {
		int resultCode = data.getInt("resultCode");
		switch (resultCode) {
			case 10000 :
				if (TradeFragment.currentInstance.currentPage() == 0) {
					DialogBuilder dialogBuilder = new DialogBuilder(hostContext);

					dialogBuilder.setPositiveButton(this.getResources().getString(R.string.dialog_confirm), new BuyConfirmListener(TradeBSFragment.this));
			        dialogBuilder.setNegativeButton(getResources().getString(R.string.dialog_cancel),new CancelBuyListener(TradeBSFragment.this));
			        dialogBuilder.create().show();
				}
				if (TradeFragment.currentInstance.currentPage() == 1) {
					DialogBuilder dialogBuilder = new DialogBuilder(hostContext);

					dialogBuilder.setPositiveButton(this.getResources().getString(R.string.dialog_confirm), new SellConfirmListener(TradeBSFragment.this));
			        dialogBuilder.setNegativeButton(getResources().getString(R.string.dialog_cancel),new CancelSellListener(TradeBSFragment.this));
			        dialogBuilder.create().show();
				}
				break;

			case 10003 :
				if (TradeFragment.currentInstance.currentPage() == 0) {
					MainActivity.instance.showSweetProgress(this.getResources().getString(R.string.rlfr_submitting));
					// Uses orderPrice and orderQuantity as last stored by onClick, so this must
					// only run after a successful submit there.
					tradeManager.entrustBuy(this.coinId, orderPrice, orderQuantity, "");
				}
				if (TradeFragment.currentInstance.currentPage() == 1) {
					MainActivity.instance.showSweetProgress(this.getResources().getString(R.string.rlfr_submitting));
					tradeManager.entrustSell(this.coinId, orderPrice, orderQuantity, "");
				}
				break;

			default :

				break;
		}
	}

	/**
	 * Records a new coin id only when it differs, and marks the input for a refresh only once
	 * views exist, so a call before onCreateView just changes coinId.
	 */
	public void onCoinIdChanged(Bundle arguments) {
		if (coinId != arguments.getInt("coinId")) {
		    coinId = arguments.getInt("coinId");
		    if (quantityInput != null) {
		    	pendingCoinRefresh = true;
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.depositButton:    //充值
				// Assumes getAccountInfo() is non-null here, unlike updatePrice which checks for
				// null first.
				if(tradeManager.getAccountInfo().isLoggedIn()){
					this.pendingIntent = new Intent(getActivity(), NewChargeActivity.class);
					startActivity(pendingIntent);
				}else {
					this.pendingIntent = new Intent(getActivity(),LoginActivity.class);
					startActivity(pendingIntent);
				}
				break;
			case R.id.leverApplyButton://跳转杠杆申请页面
				if(tradeManager.getAccountInfo().isLoggedIn()){
					this.pendingIntent = new Intent(hostContext, LeverApplyActivity.class);
					// Passes the coin id and its short name so the lever screen opens for the coin
					// shown here.
					pendingIntent.putExtra("id", coinId);
	    			pendingIntent.putExtra("name", tradeManager.getCurrentShortname(coinId));
					startActivity(pendingIntent);
				}else {
					this.pendingIntent = new Intent(getActivity(),LoginActivity.class);
					startActivity(pendingIntent);
				}
				break;
			case R.id.login_prompt_container:
				if (!tradeManager.getAccountInfo().isLoggedIn()) {
					//没有登录
					this.getActivity().startActivity(new Intent(this.getActivity(), LoginActivity.class));
				}
				break;
			case R.id.buyButton :
				//判断是否设置了交易密码
				if(SessionManager.getInstance().getUserInfo().getTradePwdStatus() == 0){
					//没有设置交易密码
					startActivity(new Intent(hostContext, SetTradePwdActivity.class));
				}else{
					String quantityStr = quantityInput.getText().toString();
					String priceStr = priceInput.getText().toString();

					if (this.tradeType.equals("buy")) {
						if (validateInput(quantityStr, priceStr)) {
							// Parsing cannot throw here because validateInput already parsed both
							// strings and required them to be positive.
							orderQuantity = Double.valueOf(quantityStr);
							orderPrice = Double.valueOf(priceStr);
							// Buy side rejects an order whose cost exceeds the displayed available
							// money, e.g. 3 at a price of 40 costs 120 and fails against 100.00;
							// the displayed text is reparsed, so it must stay numeric.
							if (orderQuantity * orderPrice > Double.valueOf(availableAmountText.getText().toString())) {
								ToastUtil.showToast(hostContext, hostContext.getResources().getString(R.string.available_not_enough));
								return;
							}
							// Order details are kept in fields because the actual submission
							// happens later in handleResult.
							this.tradeManager.checkTradePassword();

						}
					} else {
						if (validateInput(quantityStr, priceStr)) {

							orderQuantity = Double.valueOf(quantityStr);
							orderPrice = Double.valueOf(priceStr);
							if (orderPrice > Double.valueOf(availableAmountText.getText().toString())) {
								ToastUtil.showToast(hostContext, hostContext.getResources().getString(R.string.available_not_enough));
								return;
							}
							this.tradeManager.checkTradePassword();

						}
					}
				}
				break;


			// buyPrice1 is the top bid row in the layout, which bindViews stored at
			// buyDepthRows[5]; each bid case reads the reversed index for its id.
			case R.id.buyPrice1:
				// A placeholder row clears the input instead of copying "--.--", which the decimal
				// input could not use.
				if (buyDepthRows[5].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(buyDepthRows[5].priceView.getText().toString());
				}

				break;

			case R.id.buyPrice2:
				if (buyDepthRows[4].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(buyDepthRows[4].priceView.getText().toString());
				}

				break;
			case R.id.buyPrice3:
				if (buyDepthRows[3].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(buyDepthRows[3].priceView.getText().toString());
				}

				break;
			case R.id.buyPrice4:
				if (buyDepthRows[2].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(buyDepthRows[2].priceView.getText().toString());
				}

				break;
			case R.id.buyPrice5:
				if (buyDepthRows[1].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(buyDepthRows[1].priceView.getText().toString());
				}

				break;
			case R.id.buyPrice6:
				if (buyDepthRows[0].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(buyDepthRows[0].priceView.getText().toString());
				}

				break;


			// Ask rows are not reversed, so salePriceN reads sellDepthRows[N-1] directly.
			case R.id.salePrice1:
				if (sellDepthRows[0].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(sellDepthRows[0].priceView.getText().toString());
				}

				break;
			case R.id.salePrice2:
				if (sellDepthRows[1].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(sellDepthRows[1].priceView.getText().toString());
				}

				break;
			case R.id.salePrice3:
				if (sellDepthRows[2].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(sellDepthRows[2].priceView.getText().toString());
				}

				break;
			case R.id.salePrice4:
				if (sellDepthRows[3].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(sellDepthRows[3].priceView.getText().toString());
				}

				break;
			case R.id.salePrice5:
				if (sellDepthRows[4].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(sellDepthRows[4].priceView.getText().toString());
				}

				break;
			case R.id.salePrice6:
				if (sellDepthRows[5].priceView.getText().toString().equals("--.--")) {
					quantityInput.setText("");
				} else {
					quantityInput.setText(sellDepthRows[5].priceView.getText().toString());
				}

				break;

			default :
				break;
		}

	}


}
