/*
 * Shows the saved withdrawal addresses for one coin in a list. onCreate creates the Volley queue
 * and loading dialog, then initViews reads the coin extras, attaches an empty adapter and queues
 * requestAddresses. Its response goes to ChoiceCoinAddressSuccessListener or
 * ChoiceCoinAddressErrorListener, and row taps go to ChoiceCoinAddressItemClickListener.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.adapter.CoinAddressAdapter;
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

/**
 * 选择币种提现地址
 */
public class ChoiceCoinAddressActivity extends BaseActivity {

    public int coinId;
    public String coinName;

    Context context;
    private ListView addressListView;

    List<CoinAddressListModel> addresses;
    CoinAddressAdapter addressAdapter;
    private RequestQueue requestQueue;
    LoadingDialog loadingDialog;
    private String requestUrl;
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;
    View emptyView;

    private SortedMap<String, String> requestParams;

    /**
     * Reads the extras, sets up an empty list, and starts the address fetch. The fetch needs
     * requestQueue and loadingDialog, which onCreate creates first.
     */
    private void initViews() {
        if (getIntent() != null) {
            // The id extra is read as an int and falls back to 0 when absent.
            coinId = getIntent().getIntExtra("id", 0);
            coinName = getIntent().getStringExtra("coinname");
        }
        setTitle(coinName + getResources().getString(R.string.wallet_address));
        emptyView = findViewById(R.id.empty_view);
        // INVISIBLE hides the empty view at first but still keeps its layout space.
        emptyView.setVisibility(View.INVISIBLE);
        addressListView = (ListView) findViewById(R.id.list);
        addresses = new ArrayList<>();
        // The adapter is built over the addresses list created just above, which starts empty.
        addressAdapter = new CoinAddressAdapter(context, addresses);
        addressListView.setAdapter(addressAdapter);
        // coinId + "" turns the int into text, so 5 becomes "5", which is the only signed
        // parameter.
        requestQueue.add(requestAddresses(coinId + ""));
        // requestAddresses has already shown the dialog, so this second show call meets a dialog
        // that is already open.
        loadingDialog.show();
        addressListView.setOnItemClickListener(new ChoiceCoinAddressItemClickListener(this));

    }

    Handler addressHandler = new ChoiceCoinAddressHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_coin_address);
        context = this;
        requestQueue = Volley.newRequestQueue(context);
        loadingDialog = new LoadingDialog(context, R.style.FullHeightDialog);
        initViews();
    }

    /**
     * Only id is signed. sign, accessKey and created are added after signing. The URL and request
     * are kept in fields, and method 0 makes it a GET.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestAddresses(String coinid) {
        loadingDialog.show();
        requestParams = new TreeMap<String, String>();
        requestParams.put("id", CommonUtil.asString(coinid));
        String sign = SignUtils.sign(
                SessionManager.getInstance().getAccessKey(),
                SessionManager.getInstance().getSecretKey(),
                requestParams,
                "MD5"
        );
        requestParams.put("sign", sign);
        requestParams.put("accessKey", SessionManager.getInstance().getAccessKey());
        requestParams.put("created", CommonUtil.currentTimestamp());
        requestUrl = ServerConfig.getInstance().getUrl(
                String.format(
                        "/app/v1/getVirtualcoinWithdrawAddress.html?%s",
                        CommonUtil.buildQueryString(requestParams)
                )
        );
        request = new com.android.volley.toolbox.JsonObjectRequest(0, requestUrl, new ChoiceCoinAddressSuccessListener(this), new ChoiceCoinAddressErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }
}
