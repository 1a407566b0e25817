/*
 * Shows the recharge screen. Two tabs switch the amount field's label, hint, icon and tip title
 * and record the choice in tabType; a picker screen returns the chosen bank's name and id; and a
 * help link opens a web page. The confirm button sends no request and only shows a not-supported
 * message. onCreateView sets the context, calls initViews and then installs a watcher on the
 * amount field, and the other methods rely on that setup.
 */
package com.ixrenix.trade.charge.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.activity.WebViewActivity;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.wallet.activity.ChoiceBankActivity;
import com.ixrenix.trade.wallet.model.BankInfosModel;
import com.ixrenix.trade.wallet.model.BankMessageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RmbChargeFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code for the bank picker, used both when starting it and when matching its result.
     */
    public static int REQUEST_CHOOSE_BANK = 100;
    /**
     * Values stored in tabType: 2 for the second tab, 1 for the first.
     */
    public static int TYPE_SECOND = 2;
    public static int TYPE_FIRST = 1;
    public static String CARD_TYPE_KEY = "CARD_TYPE";
    public static String CARD_MSG_KEY = "CARD_MSG";


    /**
     * 第1和第二个按钮的UI, 充值金额输入,
     */
    EditText accountEdit;

    /**
     * 每笔充值限额文字显示
     */
    TextView limitText;

    TextView hintText;

    /**
     * Shows the chosen bank's name once the picker returns.
     */
    TextView chooseBankText;

    /**
     * 确定充值按钮
     */
    Button submitButton;


    /**
     * 首次充值提醒文字
     */
    private TextView helpText;

    private LinearLayout firstTabLayout;
    private LinearLayout secondTabLayout;

    private ImageView tabIcon;
    private ImageView firstTabIcon;
    private ImageView secondTabIcon;

    private TextView tabLabel;

    private TextView firstTabText;
    private TextView secondTabText;


    private TextView tipTitleText;


    /**
     * Declared as TextView though the view is cast to EditText; only setHint is called on it.
     */
    private TextView amountEdit;

    private LinearLayout footerLayout;


    Context context;
    Intent chargeIntent;
    BankMessageModel bankMessage;

    /**
     * Null until a bank is chosen. It is passed to the picker as the bankid extra and replaced by
     * the picker's result.
     */
    String bankId;
    private String bankName;

    Bundle bundle;

    /**
     * Created empty in initViews and handed to the picker as a Serializable extra.
     */
    List<BankInfosModel> bankInfoList;

    /**
     * Starts at 1, matching the first tab selected in initViews, and each tab click keeps it in
     * step with the visible tab.
     */
    int tabType = 1;
    int isSubmitting = 0;
    int selectedIndex;

    LoadingDialog loadingDialog;


    private boolean stateFlag = false;

    private com.android.volley.RequestQueue requestQueue;

    private Handler messageHandler = new RmbChargeHandler(this);
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_charge, null);
        // context is set before initViews, which uses it to build the dialog and the request
        // queue.
        context = getActivity();

        initViews(rootView);

        // Must follow initViews, which assigns accountEdit.
        bindAmountWatcher();
        return rootView;
    }


    private void bindAmountWatcher() {
        accountEdit.addTextChangedListener(new RmbChargeAmountWatcher(this));
    }



    private void initViews(View view) {

        tipTitleText = (TextView) view.findViewById(R.id.tipsTitle);

        amountEdit = (EditText) view.findViewById(R.id.account_charge);

        tabIcon = (ImageView) view.findViewById(R.id.left_icon);

        tabLabel = (TextView) view.findViewById(R.id.label_input_desc);

        firstTabText = (TextView) view.findViewById(R.id.ATM_text);

        secondTabText = (TextView) view.findViewById(R.id.BANK_text);

        accountEdit = (EditText) view.findViewById(R.id.rmb_recharge_et);

        limitText = (TextView) view.findViewById(R.id.amount_desc_text);

        footerLayout = (LinearLayout) view.findViewById(R.id.footerLayout);

        hintText = (TextView) view.findViewById(R.id.amount_hint_text);

        chooseBankText = (TextView) view.findViewById(R.id.recharge_choose_bank);

        submitButton = (Button) view.findViewById(R.id.confirm_recharge_Btn);

        helpText = (TextView) view.findViewById(R.id.confirm_recharge_help);

        firstTabLayout = (LinearLayout) view.findViewById(R.id.firstTabLayout);

        secondTabLayout = (LinearLayout) view.findViewById(R.id.secondTabLayout);

        firstTabIcon = (ImageView) view.findViewById(R.id.first_tab_icon);

        secondTabIcon = (ImageView) view.findViewById(R.id.second_tab_icon);

        firstTabLayout.setOnClickListener(this);
        secondTabLayout.setOnClickListener(this);


        chooseBankText.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        helpText.setOnClickListener(this);

        // This is the number class without the decimal flag, so only digits can be typed and the
        // amount is a whole number.
        accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The first tab starts selected, matching the initial tabType of 1.
        firstTabLayout.setSelected(true);

        secondTabLayout.setSelected(false);

        bankInfoList = new ArrayList<>();
        loadingDialog = new LoadingDialog(context, R.style.MyProgressDialog);
        requestQueue = Volley.newRequestQueue(context);

        // The hide-keyboard layout gets its own listener and has no case in onClick.
        view.findViewById(R.id.zConf_hideKeyBoard_layout).setOnClickListener(new RmbChargeHideKeyboardListener(this));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result from the bank picker with a non-null intent changes the choice. A
        // cancelled pick keeps the previous bank name and id.
        if (requestCode == RmbChargeFragment.REQUEST_CHOOSE_BANK && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                bankName = data.getStringExtra("bankname");
                bankId = data.getStringExtra("bankid");
                chooseBankText.setText(bankName);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each time the picker opens, the current list and the chosen id go with it.
            case R.id.recharge_choose_bank: {
                chargeIntent = new Intent(context, ChoiceBankActivity.class);
                bundle = new Bundle();

                // The cast succeeds because initViews stores an ArrayList, which is Serializable.
                // Storing a List type that is not Serializable there would make this cast throw
                // ClassCastException.
                bundle.putSerializable("data", (Serializable) bankInfoList);
                chargeIntent.putExtras(bundle);

                chargeIntent.putExtra("bankid", bankId);
                startActivityForResult(chargeIntent, REQUEST_CHOOSE_BANK);
                break;
            }
            case R.id.firstTabLayout: {
                // Each tab click sets both tabs' background, text, container and arrow state so
                // that just one tab looks selected. It then swaps the label, icon, hint and tip
                // text.
                firstTabLayout.setBackgroundResource(R.drawable.left_tab_bg_on);
                secondTabLayout.setBackgroundResource(R.drawable.middle_tab_bg_off);


                firstTabText.setSelected(true);
                secondTabText.setSelected(false);

                firstTabLayout.setSelected(true);
                secondTabLayout.setSelected(false);


                tabLabel.setText(getResources().getString(R.string.account_atm_label));

                firstTabIcon.setBackgroundResource(R.drawable.down_arrow_on);
                secondTabIcon.setBackgroundResource(R.drawable.down_arrow_off);

                tabIcon.setBackgroundResource(R.drawable.atm_on);

                amountEdit.setHint(getResources().getString(R.string.account_atm_hint));
                tipTitleText.setText(getResources().getString(R.string.atm_tips_title));

                tabType = TYPE_FIRST;

                break;
            }
            case R.id.secondTabLayout: {
                // Mirrors the first-tab case with on and off swapped, and sets tabType to 2.
                firstTabLayout.setBackgroundResource(R.drawable.left_tab_bg_off);
                secondTabLayout.setBackgroundResource(R.drawable.middle_tab_bg_on);

                firstTabText.setSelected(false);
                secondTabText.setSelected(true);

                firstTabLayout.setSelected(false);
                secondTabLayout.setSelected(true);

                tabLabel.setText(getResources().getString(R.string.account_bank_label));

                firstTabIcon.setBackgroundResource(R.drawable.down_arrow_off);
                secondTabIcon.setBackgroundResource(R.drawable.down_arrow_on);

                tabIcon.setBackgroundResource(R.drawable.bank_off);

                amountEdit.setHint(getResources().getString(R.string.account_bank_hint));

                tabType = TYPE_SECOND;

                tipTitleText.setText(getResources().getString(R.string.bank_note_title));

                break;
            }
            case R.id.confirm_recharge_Btn: {
                // Shows the not-supported message whatever tab, bank or amount is set; nothing is
                // sent.
                ToastUtil.showToast(context, getResources().getString(R.string.msg_cannot_support));
                break;
            }
            case R.id.confirm_recharge_help: {
                chargeIntent = new Intent(context, WebViewActivity.class);

                startActivity(chargeIntent);
                break;
            }
            default: {
                break;
            }
        }


    }
}
