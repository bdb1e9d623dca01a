/*
 * Tracks a user's remaining usage count, which is held by UserManager, and subtracts from it on
 * each use unless ChargeManager reports a VIP. A use that would push the count below zero is
 * ignored. The context it provides is always the application instance.
 */
package com.ixleno.original.api;

import android.content.Context;

import com.ixleno.original.BaseApplication;
import com.ixleno.original.adevent.ConsumeManager;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.callback.ContextProvider;

public class QuotaManager implements ContextProvider, ActivityCallback2 {
  private static volatile QuotaManager instance;

  private QuotaManager() {
  }

  public static QuotaManager getInstance() {

    if (instance == null) {
      synchronized (QuotaManager.class) {
        if (instance == null) {
          instance = new QuotaManager();
        }
      }
    }
    return instance;
  }

  @Override
  public Context getContext() {
    return BaseApplication.getInstance();
  }

  public void consumeQuota(boolean spendCoins) {
    int val = 1;
    consumeAmount(val, spendCoins);
  }

  /**
   * VIPs are never charged. Otherwise the amount is taken only if enough remains: a count of 3
   * minus 1 saves 2, but a count of 0 minus 1 gives -1 and saves nothing. spendCoins then consumes
   * a single coin whatever the amount.
   */
  public void consumeAmount(int amount, boolean spendCoins) {
    if (ChargeManager.getInstance().isVip()) {
      return;
    }
    int remaining = getCount() - amount;
    if (remaining >= 0) {
      saveCount(remaining);
      if (spendCoins) {
        new ConsumeManager(BaseApplication.getInstance())
            .consumeCoins(1, true);
      }
    }

  }

  public void saveCount(int i) {
    UserManager.getInstance().setCount(i);
  }

  public int getCount() {
    // Negative stored counts read as 0, so consumeAmount never starts from below zero.
    return Math.max(UserManager.getInstance().getCount(), 0);
  }

  public void setCountFromText(String trim) {
    try {
      // parseInt does not trim, so text such as " 5" or "abc" fails and resets the count to 0.
      int i = Integer.parseInt(trim);
      saveCount(i);
    } catch (Exception e) {
      saveCount(0);
    }
  }

  public void consumeOne() {
    consumeAmount(1, false);
  }
}
