/*
 * Loads coin types into a drawer list, fetches per-coin data through requestRechargeUsage, titles
 * the action bar by the chosen coin, shows a QR image and shares through the WeChat SDK. onCreate
 * runs initViews, initActionBar and initListView in that order. The first creates the queue,
 * dialog, coin list and WeChat API; the second enqueues the coin-type GET; the third wraps the
 * same coinTypes list in the drawer adapter. qrContent is the state every share path reads, and
 * shareMode, set by the two tab buttons, chooses between text and image sharing.
 */
package com.ixrenix.trade.wallet.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.wallet.ImageUtils;
import com.ixrenix.trade.wallet.adapter.CoinIconAdapter;
import com.ixrenix.trade.wallet.model.CoinAddressModel;
import com.ixrenix.trade.wallet.model.CoinItem;
import com.ixrenix.trade.zxing.encoding.QrCodeEncoder;
import com.google.zxing.WriterException;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class ChargeCoinActivity extends Activity implements View.OnClickListener {
    /**
     * App id passed both to createWXAPI and to registerApp in initViews.
     */
    private final String wxAppId = "YOUR_WECHAT_APP_ID";

    public static ChargeCoinActivity instance = null;

    CoinAddressModel addressModel;

    Context context;

    public ImageView recordImageView;

    /**
     * Created empty in initViews and handed to the adapter in initListView, so both refer to one
     * list.
     */
    List<CoinItem> coinTypes;
    // View
    private ListView listView = null;
    CoinIconAdapter adapter = null;
    private View actionBarView = null;

    private TextView actionBarTitle = null;
    private Button textTabButton;
    private Button imageTabButton;
    ImageView qrCodeImage;
    private ImageButton wechatSessionButton;
    private ImageButton wechatMomentsButton;
    TextView titleText;
    private View sharePanel;
    private LinearLayout ignoredLayout;
    DrawerLayout drawerLayout;
    LoadingDialog progressDialog;
    com.android.volley.RequestQueue requestQueue;
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;
    private SortedMap<String, String> params;

    private IWXAPI wxApi;

    int coinId = 0;
    int selectedIndex = -1;
    CoinItem coinType;
    /**
     * drawerOpen and panelVisible track whether the drawer and share panel are showing. onKeyDown
     * and onClick branch on them, so they must change whenever those views do.
     */
    boolean drawerOpen = false;
    private boolean panelVisible = false;

    /**
     * Read by every share path: sent as-is in text mode, and encoded into a QR bitmap for the
     * session image share.
     */
    String qrContent = "";
    /**
     * Set to 0 by the text tab and 1 by the QR tab; the share buttons send text for 0 and an image
     * otherwise.
     */
    private int shareMode = 0;
    int initialCoinId = 0;

    /**
     * Extra key under which onClick passes coinId to ChargeCoinRecordActivity.
     */
    public static String coinIdExtra = "COIN_ID";


    // Handler
    Handler qrHandler = new ChargeCoinAddressHandler(this);
    Handler shareHandler = new ChargeCoinAccountHandler(this);


    /**
     * Back never reaches super. With drawerOpen false the activity finishes; otherwise the drawers
     * close and the flag is cleared, so a second back press finishes. Every other key goes to the
     * default handling, whose result is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        if(keyCode == KeyEvent.KEYCODE_BACK) {

            if(drawerOpen == false) {
                this.finish();
            } else {
                drawerLayout.closeDrawers();
                drawerOpen = false;
            }

        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Needs context from onCreate because LoadingDialog is built from it. It creates the queue and
     * dialog that initActionBar uses right after it.
     */
    private void initViews() {
        this.drawerLayout = (DrawerLayout)findViewById(R.id.dl_btclist);
        this.textTabButton = (Button)findViewById(R.id.btn_charge_coin_text_mode);
        this.imageTabButton = (Button)findViewById(R.id.btn_charge_coin_qrcode_mode);
        this.qrCodeImage = (ImageView)findViewById(R.id.img_charge_coin_qrcode);
        // The drawing cache is enabled because shareScreenshotToMoments copies the QR image from
        // getDrawingCache.
        this.qrCodeImage.setDrawingCacheEnabled(true);
        this.wechatSessionButton = (ImageButton)findViewById(R.id.ib_wechat_share_session);
        this.wechatMomentsButton = (ImageButton)findViewById(R.id.ib_wechat_share_moments);
        this.titleText = (TextView)findViewById(R.id.tv_charge_coin_title);
        this.sharePanel = findViewById(R.id.ll_wechat_share_panel);
        this.progressDialog = new LoadingDialog(context, R.style.loading_dialog);
        this.requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        this.coinTypes = new ArrayList<CoinItem>();
        // The API object is created and registered with wxAppId here; every share method sends
        // through it.
        this.wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        this.wxApi.registerApp(wxAppId);
        this.progressDialog = new LoadingDialog(context, R.style.loading_dialog);

        this.addressModel = new CoinAddressModel();

        this.textTabButton.setOnClickListener(this);
        this.imageTabButton.setOnClickListener(this);
        this.wechatSessionButton.setOnClickListener(this);
        this.wechatMomentsButton.setOnClickListener(this);
        this.sharePanel.setOnClickListener(this);

        if(this.getIntent() != null) {
            // Reads the int extra named "id", which stays 0 when absent.
            this.initialCoinId = this.getIntent().getIntExtra("id", 0);
        }


        this.drawerLayout.closeDrawers();
        this.drawerLayout.setDrawerListener(new ChargeCoinDrawerListener(this));
        this.findViewById(R.id.ll_no_reander).setOnClickListener(new ChargeCoinPanelListener(this));
    }

    final void setAddressText(String address) {
        // actionBarTitle is assigned only in initActionBar, so this must not run before it.
        this.actionBarTitle.setText(address);
    }

    /**
     * Returns null for a blank address, or when encoding throws WriterException (after printing
     * the trace), so callers must check. Otherwise it returns a bitmap encoded with 300 as the
     * size argument.
     */
    final Bitmap createQrBitmap(String addressString) {

        Bitmap image = null;
        if(!TextChecker.isBlank(addressString)) {
            try {
                image = QrCodeEncoder.encode(addressString, 300);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

        return image;
    }

    @SuppressLint("NewApi")
    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        // -1 is MATCH_PARENT for both width and height, so the custom view fills the bar and is
        // centred.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(-1, -1, Gravity.CENTER);
        this.actionBarView = getLayoutInflater().inflate(R.layout.actionbar_with_dropdown_2, null);

        actionBar.setCustomView(actionBarView, layoutParams);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM alone.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        this.actionBarTitle = (TextView)actionBarView.findViewById(R.id.tv_coin_type_title);
        this.recordImageView = (ImageView)actionBarView.findViewById(R.id.img_charge_coin_record);
        this.ignoredLayout = (LinearLayout)actionBarView.findViewById(R.id.ll_charge_coin_record);
        this.recordImageView.setBackground(getResources().getDrawable(R.drawable.kc_1));
        this.recordImageView.setOnClickListener(this);
        this.recordImageView.setVisibility(View.VISIBLE);
        this.ignoredLayout.setOnClickListener(this);
        this.ignoredLayout.setVisibility(View.VISIBLE);
        this.actionBarView.findViewById(R.id.ll_coin_type_right_nav).setVisibility(View.VISIBLE);
        this.actionBarView.findViewById(R.id.img_coin_type_back).setOnClickListener(new ChargeCoinBackListener(this));
        this.actionBarView.findViewById(R.id.ll_drawer_btn).setOnClickListener(new ChargeCoinDrawerToggleListener(this));
        // The title starts empty until a coin is chosen.
        this.setAddressText("");
        this.progressDialog.show();
        // Enqueued from onCreate before initListView sets the adapter. Volley delivers the reply
        // on the main thread after onCreate has returned, so the adapter exists by then.
        this.requestQueue.add(this.requestCoinTypes());
    }

    /**
     * Appends the current time in milliseconds to the scene tag; for example, tag img at 12345 ms
     * gives img12345. A null tag yields just the digits.
     */
    private String buildTransactionId(String scene) {

        if(scene == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return scene + System.currentTimeMillis();
        }
    }

    private void initListView() {
        this.listView = (ListView)findViewById(R.id.lv_no_render_top);
        this.adapter = new CoinIconAdapter(this, this.coinTypes);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new CoinSelectListener(this));
    }

    final void updateCoinTitle() {
        // Needs coinType to be set; the title is the coin name, a space and the localised suffix.
        this.setAddressText(coinType.getName() + " " + this.getResources().getString(R.string.text_as_charging_address));
    }

    /**
     * Encodes qrContent anew rather than reading the ImageView, then sends the image with a 200 by
     * 200 thumbnail and scene 0.
     */
    private void shareQrToFriends() {
        Bitmap bitmap = this.createQrBitmap(this.qrContent);
        // no QR code before an address is loaded
        if(bitmap == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        // The full bitmap is recycled only after both the image object and the scaled thumbnail
        // have been made from it.
        bitmap.recycle();
        msg.thumbData = ImageUtils.toByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = 0;
        this.wxApi.sendReq(req);
    }

    /**
     * Copies the QR view's drawing cache with createBitmap, passes the copy through
     * ImageUtils.prepareShareBitmap and sends it to the timeline with 200 by 200 thumbnail bytes.
     */
    private void shareScreenshotToMoments() {
        Bitmap bitmap = Bitmap.createBitmap(this.qrCodeImage.getDrawingCache());
        bitmap = ImageUtils.prepareShareBitmap(bitmap);
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        msg.thumbData = ImageUtils.toByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 用内部的字符串标识，现在时间
        req.transaction = this.buildTransactionId("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    private void shareTextToFriends() {

        // Sends qrContent as plain text, with the same text as description, to a chat session.
        String text = qrContent;
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = this.buildTransactionId("textshare");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        this.wxApi.sendReq(req);
    }

    private void shareTextToMoments() {
        // Builds the same message as shareTextToFriends but sends it to the timeline with a
        // share-tagged transaction.
        String text = qrContent;
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = this.buildTransactionId("share");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        this.wxApi.sendReq(req);
    }

    /**
     * Shows the loading dialog itself, then builds a signed GET over an empty signed map, adding
     * accessKey and created after signing. The request is returned for the caller to enqueue.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestCoinTypes() {
        this.progressDialog.show();
        params = new TreeMap<String, String>();
        params.put("sign",
                SignUtils.sign(
                        SessionManager.getInstance().getAccessKey(),
                        SessionManager.getInstance().getSecretKey(),
                        params, "MD5")
        );

        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String url =
                ServerConfig.getInstance().getUrl(
                        String.format("/app/v1/virtualcoinTypes.html?%s", CommonUtil.buildQueryString(params)));
        request =
                new com.android.volley.toolbox.JsonObjectRequest(0,
                        url,
                        new CoinListResponseListener(this),
                        new CoinListErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }

    /**
     * Signed GET for one coin: only symbol, taken from coinName, is in the map when signing.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestRechargeUsage(String coinName) {
        params = new TreeMap<String, String>();
        params.put("symbol", CommonUtil.asString(coinName));
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());

        String url = ServerConfig.getInstance().getUrl(String.format("/app/v1/rechargeVirtualcoinUseType.html?%s", CommonUtil.buildQueryString(params)));
        this.request = new com.android.volley.toolbox.JsonObjectRequest(0, url, new PlatformAddressResponseListener(this), new PlatformAddressErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(this.request);

        return this.request;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // The record icon and its surrounding layout both open the record screen. This reads
            // coinType, so a coin must already be selected.
            case R.id.ll_charge_coin_record:
            case R.id.img_charge_coin_record:
                Intent intent = new Intent(context, ChargeCoinRecordActivity.class);
                intent.putExtra(coinIdExtra, this.coinId);
                intent.putExtra("coinName", this.coinType.getName());
                startActivity(intent);
                break;

            // Each tab sets the mode and toggles the panel. For example, pressing the text tab and
            // then the QR tab shows the panel in mode 0, then hides it with mode 1 remembered.
            case R.id.btn_charge_coin_text_mode:
                shareMode = 0;

                if(panelVisible) {
                    sharePanel.setVisibility(View.INVISIBLE);
                    panelVisible = false;
                } else {
                    sharePanel.setVisibility(View.VISIBLE);
                    panelVisible = true;
                }
                break;

            case R.id.btn_charge_coin_qrcode_mode:
                shareMode = 1;

                if(panelVisible) {
                    sharePanel.setVisibility(View.INVISIBLE);
                    panelVisible = false;
                } else {
                    sharePanel.setVisibility(View.VISIBLE);
                    panelVisible = true;
                }
                break;

            // Tapping the panel itself only hides it.
            case R.id.ll_wechat_share_panel:

                if(panelVisible) {
                    sharePanel.setVisibility(View.INVISIBLE);
                    panelVisible = false;
                }

                break;

            // Both share buttons dispatch on shareMode and then hide the panel.
            case R.id.ib_wechat_share_session:

                if(shareMode == 0) {
                    this.shareTextToFriends();
                } else {
                    this.shareQrToFriends();
                }

                if(panelVisible) {
                    sharePanel.setVisibility(View.INVISIBLE);
                    panelVisible = false;
                }

                break;

            case R.id.ib_wechat_share_moments:

                if(shareMode == 0) {
                    this.shareTextToMoments();
                } else {
                    this.shareScreenshotToMoments();
                }

                if(panelVisible) {
                    sharePanel.setVisibility(View.INVISIBLE);
                    panelVisible = false;
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_coin);
        // context must be assigned before initViews uses it; instance is the static field, reached
        // here through this.
        this.context = ChargeCoinActivity.this;
        this.instance = this;
        this.initViews();
        this.initActionBar();
        this.initListView();
    }
}
