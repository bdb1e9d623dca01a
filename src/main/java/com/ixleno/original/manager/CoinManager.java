/*
 * Holds the user's coin balance and spends it, keeping the number itself in LoginManager's
 * net-coin value, which every read clamps to zero or more. VIP users are never charged. A
 * deduction either stores the reduced balance or does nothing, and can also report the spend to
 * the server through ConsumeRepository.
 */
package com.ixleno.original.manager;

import android.content.Context;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.network.ConsumeRepository;

/**
 * 金币管理
 */
public class CoinManager implements CoinContract.ContextProvider, CoinContract.CoinService {

    private static volatile CoinManager instance;

    private CoinManager() {}

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static CoinManager getInstance() {
        if (instance == null) {
            synchronized (CoinManager.class) {
                //再检查一次
                if (instance == null) {
                    instance = new CoinManager();
                }
            }
        }
        return instance;
    }

    @Override
    public Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * 扣除指定数量金币
     *
     * @param count    扣除数量
     * @param isServer 服务器接口
     */
    public void deductCoins(int count, boolean isServer) {
        if (VipManager2.getVipInfo().isVip()) {
            return;
        }
        // Example: balance 5 and count 2 store 3; balance 1 and count 2 give -1, so nothing
        // changes and no server call is made.
        int balance = getCoinCount();
        int leftNum = balance - count;
        if (leftNum >= 0) {
            // addCoins overwrites the stored value with leftNum rather than adding to it.
            addCoins(leftNum);
            if (isServer) {
                // The server report always passes 1 and true, whatever count was.
                new ConsumeRepository(BaseApplication.getInstance()).consume(1, true);
            }
        }
    }

    // 获取可用金币数量

    public int getBalance() {
        return Math.max(LoginManager.getInstance().getNetCoins(), 0);
    }

    public void deductOne(boolean isServer) {
        this.deductCoins(1, isServer);
    }

    /**
     * 获取当前金币数量
     */
    public int getCoinCount() {
        return Math.max(LoginManager.getInstance().getNetCoins(), 0);
    }

    /**
     * 设置当前金币数量
     *
     * @param coins 金币数量
     */
    public void addCoins(int coins) {
        LoginManager.getInstance().setNetCoins(coins);
    }

    /**
     * Text that does not parse as an int, null included, resets the stored balance to 0.
     */
    public void addCoinsFromText(String coins) {
        try {
            addCoins(Integer.parseInt(coins));
        } catch (Exception e) {
            addCoins(0);
        }
    }

    public void deductOneCoin() {
        deductCoins(1, false);
    }
}
