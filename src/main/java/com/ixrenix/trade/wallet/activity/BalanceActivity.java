/*
 * Shows a balance handed in by the launching screen and leads to the recharge or cashing screens.
 * onCreate reads the "balance" double extra and formats it to two decimals after a fixed currency
 * character. It makes this activity the click listener for both buttons and picks the wallet icon
 * from the configured currency type, while onClick only starts the next activity.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.util.ServerConfig;

public class BalanceActivity extends BaseActivity implements View.OnClickListener {
    private Button rechargeButton;
    private Button cashingButton;
    private TextView balanceText;
    private Intent intent;
    private Context context;
    private LoadingDialog loadingDialog;
    private ImageView iconView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_btn:
                intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.cashing_btn:
                intent = new Intent(this, CashingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        loadingDialog = new LoadingDialog(this, R.style.loadingDialogIndicator);
        setContentView(R.layout.activity_balance);

        super.setTitle(getResources().getString(R.string.balance));

        // A missing extra gives 0.00. The value is rounded to two decimals by %.2f, so 1234.5 is
        // shown as 1234.50.
        double balance = getIntent().getDoubleExtra("balance", 0.00);


        balanceText = (TextView) findViewById(R.id.balance_text);
        cashingButton = (Button) findViewById(R.id.cashing_btn);

        balanceText.setText("\uffe5" + String.format("%.2f", balance));
        rechargeButton = (Button) findViewById(R.id.recharge_btn);

        rechargeButton.setOnClickListener(this);
        cashingButton.setOnClickListener(this);

        iconView = (ImageView) findViewById(R.id.balance_icon_image);
        // Currency type 0 gets the drawable ending in cny and every other value gets the usd one.
        // The currency character in the balance text above is the same either way.
        if (ServerConfig.getInstance().getCurrencyType() == 0) {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_balance_wallet_cny));
        } else {
            iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_balance_wallet_usd));
        }
    }
}
