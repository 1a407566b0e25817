/*
 * Process-wide holder for level, score and first-charge values. All three read as 0 until set.
 * getInstance is synchronized, so concurrent first calls still share one instance.
 */
package com.ixrenix.trade.rlfr;

/**
 * 登录后取到的积分和会员等级
 */
public class ScoreManager {

    private static ScoreManager instance;

    private int level;
    private int score;
    private int firstCharge;

    public static synchronized ScoreManager getInstance() {
        if (instance == null) {
            instance = new ScoreManager();
        }
        return instance;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setFirstCharge(int firstCharge) {
        this.firstCharge = firstCharge;
    }
}
