/*
 * Shows one agreement text. The "type" extra selects the lever agreement only when it is 2. Any
 * other value, including a missing extra (read as 0), shows the user agreement.
 */
package com.ixrenix.trade.newadd.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;

/**
 * 协议: type 2 为杠杆借款协议, 其余为用户协议
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        setTitle(getResources().getString(R.string.text_agree_bz));
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.user_agree)).setText(type == 2 ? R.string.agreement_lever : R.string.agreement_user);
    }
}
