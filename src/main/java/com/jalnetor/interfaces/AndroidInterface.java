/*
 * Declares four no-argument hooks: share, rate, show credits and show full-screen ads.
 */
package com.jalnetor.interfaces;

public interface AndroidInterface {
  public void share();
    public void rate();
    public void showCredit();
    public void showFullAds();
}
