/*
 * Singleton created when the class loads, holding the current AssetSummary. The summary starts all
 * zero, and setSummary replaces it whole.
 */
package com.ixrenix.trade.wallet.model;

import com.ixrenix.trade.wallet.data.AssetSummary;

public class SummaryHolder {
	private static SummaryHolder instance = new SummaryHolder();
	private AssetSummary summary = new AssetSummary();

	private SummaryHolder() {
	}

	public static SummaryHolder getInstance() {
		return instance;
	}

	public void setSummary(AssetSummary summary) {
		this.summary = summary;
	}

	public AssetSummary getSummary() {
		return summary;
	}
}
