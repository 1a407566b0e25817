/*
 * Shows the session user's real name and user id on the real-name verification page, reading
 * UserInfo from SessionManager once in onCreate.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;

/**
 * 实名认证成功页面
 */
public class HaveRealActivity extends BaseActivity {

    private UserInfo userInfo;

    private Context context;

    private TextView nameText;
    private TextView labelText;
    private TextView numberText;

    private void initViews() {
        nameText = (TextView) findViewById(R.id.name);
        // The view with id layout_bank_num holds the label text, and the number view err_number
        // holds the user id.
        labelText = (TextView) findViewById(R.id.layout_bank_num);
        numberText = (TextView) findViewById(R.id.err_number);
        userInfo = SessionManager.getInstance().getUserInfo();
        nameText.setText(userInfo.getRealName());
        labelText.setText(getResources().getString(R.string.layout_bank_num));
        // Adding "" turns the user id into a String, so setText shows the value rather than
        // treating it as a resource id.
        numberText.setText(userInfo.getUserId() + "");
        setTitle(getResources().getString(R.string.real_name_service));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        context = this;
        initViews();
    }
}
