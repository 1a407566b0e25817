/*
 * Shows the details of a recharge to be paid. It reads the recharge type and a BankMessageModel
 * from extras keyed by RechargeActivity and keeps the model's trade id as text. It fills the
 * account, owner, amount and available-balance views from the model and from the session's user
 * info. The first type shows the receiving bank block with its address; any other type hides that
 * block and leaves the address unset. The confirm button's listener is built with this activity,
 * which also stores itself in the static instance field.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;
import com.ixrenix.trade.wallet.model.BankMessageModel;

public class RemittanceActivity extends BaseActivity {
    public static RemittanceActivity instance = null;

    private TextView ownerNameView;
    private TextView bankNumberView;
    private TextView bankAddressView;
    private TextView moneyView;
    private TextView balanceView;
    private LinearLayout fbankLayout;
    private TextView statusView;
    private TextView tipView;
    private TextView totalView;

    Intent intent;
    Context context;


    private Button confirmButton;

    private BankMessageModel bankMessage;

    /**
     * Extra key under which SubmitRemittanceActivity reads the trade id.
     */
    public static String tradeIdKey = "TRADE_ID";
    String tradeId;

    /**
     * Stays 0, the value of TYPE_FIRST, when the extra is absent.
     */
    int type = 0;

    private void initViews() {
        ownerNameView = (TextView) findViewById(R.id.cardowner_name);
        bankNumberView = (TextView) findViewById(R.id.bank_number);
        bankAddressView = (TextView) findViewById(R.id.opening_bank_address);
        moneyView = (TextView) findViewById(R.id.you_should_pay);
        balanceView = (TextView) findViewById(R.id.balance);
        fbankLayout = (LinearLayout) findViewById(R.id.ll_choice_type);
        confirmButton = (Button) findViewById(R.id.btn_submit);
        statusView = (TextView) findViewById(R.id.recharge_tip);
        tipView = (TextView) findViewById(R.id.recharge_details);
        totalView = (TextView) findViewById(R.id.total_balance);
        setTitle(context.getResources().getString(
                R.string.title_confirm_recharge));
        type = getIntent().getIntExtra(RechargeActivity.cardTypeKey, 0);
        bankMessage = new BankMessageModel();
        // The model created on the line above is replaced at once by the extra, so the extra must
        // be present for getTradeId below to be called on an object.
        bankMessage = (BankMessageModel) getIntent().getSerializableExtra(
                RechargeActivity.cardMsgKey);
        // Concatenation with an empty string turns the id into text, whatever its type.
        tradeId = "" + bankMessage.getTradeId();

        // The session's current user supplies the balance shown in both branches.
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();

        // Only the first type shows the bank block and the bank address; the other branch sets
        // every view except the address.
        if (type == RechargeActivity.TYPE_FIRST) {
            statusView.setText(context.getResources().getString(
                    R.string.label_submit_recharge));
            tipView.setText(context.getString(R.string.desc_submit_recharge));
            fbankLayout.setVisibility(View.VISIBLE);
            bankNumberView.setText(bankMessage.getFbankNumber());
            ownerNameView.setText(bankMessage.getFownerName());
            bankAddressView.setText(bankMessage.getFbankAddress());
            moneyView.setText(bankMessage.getMoney());
            balanceView.setText("" + userInfo.getAvailableBalance());
            context.getResources().getString(
                    R.string.label_cny);
            totalView.setText(getResources().getString(
                    R.string.label_available_cny)
                    + userInfo.getAvailableBalance());
        } else {
            statusView.setText(getResources().getString(
                    R.string.label_submit_recharge_alpay));
            tipView.setText(context.getResources().getString(
                    R.string.desc_submit_recharge_alipay));
            // With the bank block hidden, only the number, owner and amount come from the model.
            fbankLayout.setVisibility(View.GONE);
            bankNumberView.setText(bankMessage.getFbankNumber());
            ownerNameView.setText(bankMessage.getFownerName());
            moneyView.setText(bankMessage.getMoney());
            balanceView.setText("" + userInfo.getAvailableBalance());
            context.getResources().getString(
                    R.string.label_cny_alipay);
            totalView.setText(getResources().getString(
                    R.string.label_available_cny_alipay)
                    + userInfo.getAvailableBalance());
        }

    }

    private void bindListeners() {

        confirmButton
                .setOnClickListener(new RemittanceSubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucenter_confrimrechargemsg);
        instance = this;
        context = this;

        initViews();

        bindListeners();
    }
}
