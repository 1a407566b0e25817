/*
 * Shows either a prompt to bind a bank card or the details of the card already bound, chosen by an
 * int extra under WalletActivity.isBindBankKey. onCreate sets the layout, then initViews finds the
 * views and builds the loading dialog, Volley queue and model. initData then picks the mode and,
 * for the details mode, queues a signed GET whose response goes to BankDetailListener or
 * BankErrorListener. Both bind targets open BindBankCardActivity for a result, and a successful
 * result switches to the details mode and requests the card again.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.wallet.model.IsBindBankMessageModel;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class BankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static and overwritten by each onCreate, so it holds the most recently created instance.
     */
    public static BankActivity instance;
    private Intent intent = null;
    Context context;
    LoadingDialog loadingDialog;
    TextView nameText;
    TextView accountText;
    TextView typeText;
    TextView addressText;

    private Button bindButton;
    private RelativeLayout bindLayout;
    private LinearLayout bankInfoLayout;
    private int requestType = 0;
    IsBindBankMessageModel bindModel;
    private com.android.volley.RequestQueue requestQueue;
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;

    private SortedMap<String, String> params;
    Handler handler = new BankInfoHandler(this);

    private void initViews() {
        nameText = (TextView) findViewById(R.id.holder_name_text);
        accountText = (TextView) findViewById(R.id.account_number_text);
        typeText = (TextView) findViewById(R.id.bank_type_text);
        addressText = (TextView) findViewById(R.id.address_text);
        bindButton = (Button) findViewById(R.id.bind_button);

        bindLayout = (RelativeLayout) findViewById(R.id.bank_content_layout);
        bankInfoLayout = (LinearLayout) findViewById(R.id.bank_info_layout);
        bindLayout.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        loadingDialog = new LoadingDialog(context, R.style.loadingDialogIndicator);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        bindModel = new IsBindBankMessageModel();
    }

    private void initData() {
        // The extra defaults to 0 when absent, so a missing extra shows the bind prompt. Any
        // non-zero value shows the details layout, queues the request and shows the loading
        // dialog.
        requestType = getIntent().getIntExtra(WalletActivity.isBindBankKey, 0);
        if (requestType == 0) {
            setTitle(getResources().getString(R.string.add_bank_btn));
            bindLayout.setVisibility(View.VISIBLE);
            bankInfoLayout.setVisibility(View.GONE);
        } else {
            setTitle(getResources().getString(R.string.banks));
            bindLayout.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.VISIBLE);
            requestQueue.add(requestBankInfo());
            loadingDialog.show();
        }
    }

    public com.android.volley.toolbox.JsonRequest<JSONObject> requestBankInfo() {
        // A fresh TreeMap per call keeps the keys sorted for the query string. The signature is
        // computed while the map is still empty, so accessKey and created are added afterwards and
        // sent outside what is signed.
        params = new TreeMap<>();
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance()
                .getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String uri = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/getwithdrawCnyInfo.html?%s", CommonUtil.buildQueryString(params)));
        // Method 0 is Volley's GET. The RequestErrorHandler retry policy is applied before the
        // request is returned for the caller to queue.
        request = new com.android.volley.toolbox.JsonObjectRequest(0, uri,
                new BankDetailListener(this), new BankErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful bind the card details are shown and reloaded, so the screen reflects the new card.
        if (requestCode ==  RechargeActivity.bankRequestCode && resultCode == RESULT_OK) {
            setTitle(getResources().getString(R.string.banks));
            bindLayout.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.VISIBLE);
            // Unlike initData, this reload does not show the loading dialog.
            requestQueue.add(requestBankInfo());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_button:
                // The button and the whole prompt layout both open the same bind screen with the
                // same extra and request code, so onActivityResult handles either one.
                intent = new Intent(this, BindBankCardActivity.class);
                intent.putExtra(CashingActivity.bindBankTypeExtra, CashingActivity.bindBankTypeValue);
                startActivityForResult(intent, RechargeActivity.bankRequestCode);
                break;
            case R.id.bank_content_layout:
                intent = new Intent(this, BindBankCardActivity.class);
                intent.putExtra(CashingActivity.bindBankTypeExtra, CashingActivity.bindBankTypeValue);
                startActivityForResult(intent, RechargeActivity.bankRequestCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. context must be set before
        // initViews too, because the loading dialog is built from it. initViews must run before
        // initData, which uses the layouts and request queue it creates.
        setContentView(R.layout.activity_bank);
        context = this;
        instance = this;
        initViews();
        initData();
    }
}
