/*
 * Form for applying for leverage on a chosen coin. onCreateView builds the views and a coin list
 * seeded with a default CNY entry, then loadData queues the coin-info request and shows a loading
 * dialog. Tapping the coin type opens ChoiceLeverTypeActivity with coinList; its result sets
 * coinShortName, coinId and coinName and queues a pre-apply request for that coin. Submitting
 * sends coinId and the typed amount as a signed apply request, and applyPending blocks repeat
 * taps. Replies go to listener classes built with this fragment and to LeverApplyHandler.
 */
package com.ixrenix.trade.newadd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonRequest;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.activity.AgreementActivity;
import com.ixrenix.trade.newadd.activity.ChoiceLeverTypeActivity;
import com.ixrenix.trade.newadd.activity.LeverApplyActivity;
import com.ixrenix.trade.newadd.model.ChargeCoinModel;
import com.ixrenix.trade.newadd.model.LeverMsgModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

import net.steamcrafted.loadtoast.LoadToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class LeverApplyFragment extends Fragment implements View.OnClickListener {
    private Button submitButton;
    private EditText amountInput;
    private TextView balanceView;
    private LinearLayout agreementLayout;
    private LinearLayout outsideLayout;
    /**
     * Reused by each activity launch in onClick; only the latest intent is kept.
     */
    private Intent intent = null;


    TextView coinView;
    TextView coinTypeView;
    TextView feeView;
    TextView rateView;
    TextView limitView;


    /**
     * Shown on submit; initViews offsets it down by a quarter of the screen height.
     */
    LoadToast loadToast;
    /**
     * Starts with the default CNY entry from initViews and is passed whole to
     * ChoiceLeverTypeActivity as a Serializable, so its elements must be Serializable for the
     * Intent to carry it.
     */
    List<ChargeCoinModel> coinList;

    LeverApplyActivity activity;


    Context context;


    LeverMsgModel leverMsg;
    /**
     * The selected coin starts as the CNY entry with id 0. loadData replaces coinId with the
     * activity's leverId but leaves the name fields at these defaults.
     */
    String coinShortName = "CNY";
    int coinId = 0;
    String coinName = "人民币";


    RequestQueue requestQueue;
    private JsonRequest<JSONObject> request;
    private SortedMap<String, String> params;
    private View rootView;
    /**
     * Set to true when an apply request is queued; this class never sets it back to false.
     */
    boolean applyPending = false;
    LoadingDialog loadingDialog;

    Handler handler = new LeverApplyHandler(this);

    InputFilter amountFilter = new AmountInputFilter(this);

    private void loadData() {
        // The coin id comes from the host activity, so the first info request (sent once the coin
        // list is in) uses that coin rather than the default 0.
        coinId = activity.leverId;
        // Only the coin list is requested here; within this class the pre-apply request is queued
        // only from onActivityResult.
        requestQueue.add(createCoinInfoRequest());
        // The dialog is shown after the request is queued. Closing it is left to the handler.
        loadingDialog.show();
    }


    private void initViews(View rootView) {
        agreementLayout = (LinearLayout) rootView.findViewById(R.id.layout_agreement);
        outsideLayout = (LinearLayout) rootView.findViewById(R.id.layout_outside);
        coinView = (TextView) rootView.findViewById(R.id.coin_view);
        coinTypeView = (TextView) rootView.findViewById(R.id.coin_type_view);
        feeView = (TextView) rootView.findViewById(R.id.fee_view);
        rateView = (TextView) rootView.findViewById(R.id.rate_view);
        limitView = (TextView) rootView.findViewById(R.id.limit_view);
        amountInput = (EditText) rootView.findViewById(R.id.amount_input);
        balanceView = (TextView) rootView.findViewById(R.id.balance_view);
        submitButton = (Button) rootView.findViewById(R.id.submit_button);


        // Lets limitView take focus even in touch mode, which a plain TextView cannot do by
        // default.
        limitView.setFocusable(true);
        limitView.setFocusableInTouchMode(true);

        loadingDialog = new LoadingDialog(context, R.style.Dialog_Fullscreen);

        coinTypeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        // Taps on outsideLayout hide the soft keyboard in onClick.
        outsideLayout.setOnClickListener(this);


        loadToast = new LoadToast(context);
        loadToast.setText(getResources().getString(R.string.loadtotast_submiting));
        loadToast.setBackgroundColor(getResources().getColor(R.color.my_blue));
        loadToast.setProgressColor(getResources().getColor(R.color.white));
        loadToast.setTextColor(getResources().getColor(R.color.ready));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int h = dm.heightPixels;
        // Shifts the toast down by a quarter of the screen height in pixels, e.g. 480 on a screen
        // 1920 pixels tall; integer division drops any fraction.
        loadToast.setTranslationY(h / 4);

        // The queue is created here, and loadData, called next from onCreateView, relies on it.
        requestQueue = Volley.newRequestQueue(context);

        coinList = new ArrayList<>();
        leverMsg = new LeverMsgModel();

        //默认的人民币选项
        ChargeCoinModel room = new ChargeCoinModel();
        // Default entry: id 0 with an empty address, matching the fragment's default coinId,
        // coinShortName and coinName.
        room.setId(0);
        room.setName("人民币");
        room.setShortname("CNY");
        room.setAddress("");
        coinList.add(room);


        // setFilters replaces the whole filter array, so any filters the layout set on amountInput
        // are dropped.
        amountInput.setFilters(new InputFilter[]{amountFilter});
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lever_apply, null);
        context = getActivity();
        // The host must be a LeverApplyActivity; loadData reads activity.leverId, so this cast and
        // initViews must come before it.
        activity = (LeverApplyActivity) getActivity();
        initViews(rootView);
        loadData();
        return rootView;
    }


    public JsonRequest<JSONObject> createCoinInfoRequest() {
        // The coin-list request carries no parameters of its own; the signed map is empty.
        params = new TreeMap<>();
        //生成签名
        String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5");
        // The sign covers the map as it stands at signing time, so sign, accessKey and created are
        // outside it.
        params.put("sign", sign);
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String s = CommonUtil.buildQueryString(params);

        String url = String.format("/app/v1/allcoinbaseinfo.html?%s", s);
        url = ServerConfig.getInstance().getUrl(url);

        // Replies go to CoinListListener and CoinListErrorListener, both built with this fragment.
        request = new com.android.volley.toolbox.JsonObjectRequest(0, url, new CoinListListener(this), new CoinListErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }


    /**
     * fever is the amount text from amountInput, and id is coinId as decimal text.
     */
    public JsonRequest<JSONObject> createApplyRequest(String id, String fever) {

        params = new TreeMap<>();
        params.put("coinid", id);
        params.put("flever", fever);
        //生成签名
        String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5");
        // Here the signed map holds coinid and flever, e.g. coinid 3 and flever 100; sign,
        // accessKey and created are added afterwards.
        params.put("sign", sign);
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String s = CommonUtil.buildQueryString(params);

        String url = String.format("/app/v1/applylever.html?%s", s);
        url = ServerConfig.getInstance().getUrl(url);

        // Built as a local, unlike the other requests, so the request field keeps the last
        // coin-info or pre-apply request.
        com.android.volley.toolbox.JsonObjectRequest applyRequest = new com.android.volley.toolbox.JsonObjectRequest(0, url, new LeverApplyResultListener(this), new LeverApplyErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(applyRequest);
        return applyRequest;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code onClick uses to start ChoiceLeverTypeActivity; a cancelled or
        // other result leaves the selection unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            coinShortName = data.getStringExtra("shortname");
            // A missing coinid extra falls back to 0, the id of the default CNY entry.
            coinId = data.getIntExtra("coinid", 0);
            coinName = data.getStringExtra("strname");
            // The chosen coin's lever info is fetched right away; e.g. coinId 5 sends coinid=5 in
            // the pre-apply request.
            requestQueue.add(createPreApplyRequest("" + coinId));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 请求杠杆信息请求
     */
    public JsonRequest<JSONObject> createPreApplyRequest(String coinid) {
        params = new TreeMap<>();
        // Only coinid is in the map when it is signed.
        params.put("coinid", coinid);
        //生成签名
        String sign = SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5");
        params.put("sign", sign);
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String s = CommonUtil.buildQueryString(params);

        String url = String.format("/app/v1/preapplylever.html?%s", s);
        url = ServerConfig.getInstance().getUrl(url);

        // Replies go to LeverInfoListener and LeverInfoErrorListener, both built with this
        // fragment.
        request = new com.android.volley.toolbox.JsonObjectRequest(0, url, new LeverInfoListener(this), new LeverInfoErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                String amount = amountInput.getText().toString();
                // Beyond this blank check, the amount is not parsed here; it is sent as typed.
                if (TextChecker.isBlank(amount)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.tip_null_amount));
                    break;
                }
                // A second tap while the request is pending is ignored.
                if (applyPending) {
                    break;
                }
                applyPending = true;
                // The current coinId is the activity's leverId until a coin is chosen in the
                // picker.
                requestQueue.add(createApplyRequest("" + coinId, amount));
                loadToast.show();
                break;

            case R.id.coin_type_view:
                intent = new Intent(context, ChoiceLeverTypeActivity.class);
                Bundle bundle = new Bundle();
                // The list created in initViews is an ArrayList, which is Serializable, so this
                // cast holds.
                bundle.putSerializable("data", (Serializable) coinList);
                intent.putExtras(bundle);

                // The result arrives in onActivityResult with request code 1000.
                startActivityForResult(intent, 1000);

                break;

            case R.id.layout_agreement:
                intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;

            case R.id.layout_outside:
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the root view's window token, so the keyboard is hidden whichever field had
                // focus.
                inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                break;

            default:
                break;
        }
    }


}
