/*
 * Keeps one process-wide list of feedback entries behind a lazily created singleton. Callers
 * append entries with addFeedback and empty the list with clear.
 */
package com.ixrenix.trade.user.model;

import java.util.ArrayList;
import java.util.List;

public class FeedbackManager {

    private static FeedbackManager instance;

    private final List<FeedbackInfo> feedbacks = new ArrayList<FeedbackInfo>();

    /**
     * Synchronized so that two threads racing on first use cannot build two instances.
     */
    public static synchronized FeedbackManager getInstance() {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;
    }

    public void clear() {
        feedbacks.clear();
    }

    public void addFeedback(FeedbackInfo info) {
        feedbacks.add(info);
    }
}
