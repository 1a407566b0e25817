/*
 * Shared list and one WalletInfo, created on the first getInstance call. clear empties the list
 * but keeps the same WalletInfo, whose rate InputDialogBuilder reads for its amount hint.
 */
package com.ixrenix.trade.wallet.model;

import com.ixrenix.trade.wallet.data.WalletInfo;

import java.util.ArrayList;
import java.util.List;

public class WalletStore {

	private static WalletStore instance;
	private List items = new ArrayList();
	private WalletInfo walletInfo= new WalletInfo();
	
	private WalletStore() {

	}

	public static WalletStore getInstance() {
		if (instance == null) {
			instance = new WalletStore();
		}

		synchronized (instance) {
			return instance;
		}
	}

	public List getItems() {
		return this.items;
	}

	public void clear() {
		this.items.clear();
	}
	
	public WalletInfo getWalletInfo(){
		return walletInfo;
	}

}
