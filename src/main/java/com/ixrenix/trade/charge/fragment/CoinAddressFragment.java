/*
 * Lists the user's withdrawal addresses for one coin inside WalletAddressActivity. onCreateView
 * builds the request queue, loading dialog and list adapter, and reads an id from the arguments.
 * requestAddresses then queues a signed GET whose results go to CoinAddressResponseListener and
 * CoinAddressErrorListener, while CoinAddressHandler holds this fragment. Tapping the empty view
 * starts the add-address flow, and an OK result under request code 200 makes the host reload.
 */
package com.ixrenix.trade.charge.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.LoadingDialog;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.activity.WalletAddressActivity;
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

public class CoinAddressFragment extends Fragment {
    /**
     * Created in onCreateView, so requestAddresses must not be called before the view exists.
     */
    private com.android.volley.RequestQueue requestQueue;
    Context context;
    private View rootView;
    private ListView listView;
    private LinearLayout emptyView;
    LoadingDialog loadingDialog;
    /**
     * The adapter is built on this same list instance. The field is package-private so
     * collaborators in this package can reach the list the adapter shows.
     */
    List<CoinAddressListModel> addresses;
    CoinAddressAdapter adapter;
    private int addressId;

    private String url;
    private JsonRequest<JSONObject> request;
    /**
     * Reassigned on every createAddressRequest call, so it only ever holds the parameters of the
     * latest request.
     */
    private SortedMap<String, String> params;
    Intent intent = null;
    WalletAddressActivity activity;
    public static String BIND_BANK_TYPE = "BIND_BANK_TYPE";
    Handler handler = new CoinAddressHandler(this);


    private void bindListeners() {
        emptyView.setOnClickListener(new AddAddressClickListener(this));
    }

    private void initViews(View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, addressId keeps its default of 0.
            addressId = args.getInt("id");
        }
        listView = (ListView) rootView.findViewById(R.id.listview);
        emptyView = (LinearLayout) rootView.findViewById(R.id.listview_item_empty);

        addresses = new ArrayList<>();
        // The adapter uses this.context, so context must be assigned before initViews runs;
        // onCreateView sets it first.
        adapter = new CoinAddressAdapter(this.context, addresses);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters declared on the layout's root element
        // are not applied.
        rootView = inflater.inflate(R.layout.coin_address_list_layout, null);
        this.context = getActivity();
        requestQueue = Volley.newRequestQueue(context);
        loadingDialog = new LoadingDialog(context, R.style.Common_Dialog);
        // The cast requires the host to be WalletAddressActivity; any other host throws
        // ClassCastException here.
        activity = (WalletAddressActivity) getActivity();
        initViews(rootView);
        bindListeners();
        return rootView;
    }

    public void requestAddresses(int id) {
        // The int id becomes a string by concatenation; for example, 3 becomes "3".
        requestQueue.add(createAddressRequest(id + ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 with OK has the host request every tab's addresses again, presumably
        // after an address was added.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            activity.requestAddresses();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public JsonRequest<JSONObject> createAddressRequest(String id) {
        // Parameters live in a TreeMap, so they iterate in key order. sign is computed while the
        // map holds only id; accessKey and created are added afterwards and so are outside the
        // signed set.
        params = new TreeMap<>();
        params.put("id", CommonUtil.asString(id));
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());

        // All four parameters are appended to the path as a query string.
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/getVirtualcoinWithdrawAddress.html?%s", CommonUtil.buildQueryString(params)));
        // Method 0 is Volley's GET. The listeners receive this fragment so they can reach its
        // list, adapter and handler.
        request = new com.android.volley.toolbox.JsonObjectRequest(0, url, new CoinAddressResponseListener(this), new CoinAddressErrorListener(this));
        // The retry policy is applied before returning, so callers only need to add the request to
        // a queue.
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }
}
