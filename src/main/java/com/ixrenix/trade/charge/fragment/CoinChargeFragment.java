/*
 * Deposit page for one coin inside NewChargeActivity that shows the deposit address as text and as
 * a QR code. The coin type and an initial address come from the arguments: type 1, 2 or 3 picks
 * the BTC, LTC or ETH label, and anything else gets the BTC label. onCreateView draws that
 * address, then queues a signed request for this type, handled by CoinChargeAddressListener and
 * CoinChargeErrorListener. showAddress redraws the text and code when a new address arrives, for
 * example from NewChargeHandler.
 */
package com.ixrenix.trade.charge.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.charge.activity.NewChargeActivity;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.wallet.model.CoinAddressModel;
import com.ixrenix.trade.zxing.encoding.QrCodeEncoder;
import com.google.zxing.WriterException;

import java.util.SortedMap;
import java.util.TreeMap;

public class CoinChargeFragment extends Fragment implements View.OnClickListener {
    private View rootView;

    private com.android.volley.RequestQueue requestQueue;
    Context context;
    private NewChargeActivity activity;
    ImageView qrImage;
    TextView addressText;
    private Button copyButton;
    private Button shareButton;
    private TextView typeLabel;
    /**
     * Read from the arguments. It stays 0 when there are none, which shows the BTC label and is
     * sent as the symbol.
     */
    private int type;
    CoinAddressModel addressModel;
    /**
     * Starts empty, so a fragment created without arguments skips the QR drawing in initViews.
     */
    String address = "";
    Handler handler = new CoinChargeHandler(this);

    private void initViews(View rootView) {
        qrImage = (ImageView) rootView.findViewById(R.id.iv_qr_view);
        addressText = (TextView) rootView.findViewById(R.id.tv_address_value);
        copyButton = (Button) rootView.findViewById(R.id.btn_copy);
        shareButton = (Button) rootView.findViewById(R.id.btn_share);
        typeLabel = (TextView) rootView.findViewById(R.id.tv_money_label);

        addressModel = new CoinAddressModel();

        copyButton.setOnClickListener(this);
        typeLabel.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString returns null when the key is absent, which replaces the empty
            // default.
            address = args.getString("address");
            type = args.getInt("type");
        }
        switch (type) {
            case 1:
                typeLabel.setText(getResources().getString(R.string.show_btc_address_tip));
                break;
            case 2:
                typeLabel.setText(getResources().getString(R.string.show_ltc_address_tip));
                break;
            case 3:
                typeLabel.setText(getResources().getString(R.string.show_eth_address_tip));
                break;
            default:
                typeLabel.setText(getResources().getString(R.string.show_btc_address_tip));
                break;
        }
        // QR drawing is skipped for a blank address, leaving the image view as inflated.
        if (!TextChecker.isBlank(address)) {
            addressText.setText("" + address);
            Bitmap bitmap = createQrBitmap(address);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The matrix scales the encoded bitmap to 300 x 300 pixels whatever its size; a
            // 400-pixel-wide code gets a factor of 300 / 400 = 0.75 on each axis.
            float scaleWidht = ((float) 300) / width;
            float scaleHeight = ((float) 300) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidht, scaleHeight);
            Bitmap tmpBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);
            qrImage.setImageBitmap(tmpBitmap);
            bitmap.recycle();
        }
    }

    /**
     * 生成二维码图片资源
     */
    Bitmap createQrBitmap(String content) {
        // Returns null for blank content, or when encoding throws WriterException, after printing
        // the stack trace.
        Bitmap bitmap = null;
        if (!TextChecker.isBlank(content)) {
            try {
                bitmap = QrCodeEncoder.encode(content, 400);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.coin_charge_layout, null);
        // Context comes from getContext() while the activity comes from getActivity(); the host must be
        // NewChargeActivity or the cast fails.
        context = getContext();
        activity = (NewChargeActivity) getActivity();

        requestQueue = Volley.newRequestQueue(context);
        initViews(rootView);
        // refreshData runs after initViews because it sends type, which initViews reads from the
        // arguments.
        refreshData();
        return rootView;
    }

    public void refreshData() {
        // symbol is the only signed parameter: sign is computed while the sorted map holds just
        // symbol, and accessKey and created are added afterwards.
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("symbol", CommonUtil.intToString(type));
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        // Method 0 makes this a GET with every parameter in the query string; the response
        // listener and error listener both receive this fragment.
        requestQueue.add(new JsonObjectRequest(0, ServerConfig.getInstance().getUrl(String.format("/app/v1/rechargeVirtualcoinUseType.html?%s",
                CommonUtil.buildQueryString(params))), new CoinChargeAddressListener(this), new CoinChargeErrorListener(this)));
    }

    // 更新二维码信息
    public void showAddress(String addressStr) {
        // The text is set before the null check below, so an address that yields no bitmap still
        // updates the label while the previous QR image stays.
        addressText.setText("" + addressStr);
        Bitmap bitmap = createQrBitmap(addressStr);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scaleWidht = ((float) 300) / width;
            float scaleHeight = ((float) 300) / height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidht, scaleHeight);
            Bitmap tmpBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);
            qrImage.setImageBitmap(tmpBitmap);
            bitmap.recycle();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks on the type label, which also uses this listener, reach the default branch and do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_copy:
                ToastUtil.showToast(context, getResources().getString(R.string.copy_address_failed));
                break;
            case R.id.btn_share:
                ToastUtil.showToast(context, getResources().getString(R.string.copy_address_failed));
                break;
            default:
                break;
        }
    }


}
