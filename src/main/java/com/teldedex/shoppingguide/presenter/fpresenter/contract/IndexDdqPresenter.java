/*
 * Contract for flash-sale rounds: load them, then select one by position and key.
 */
package com.teldedex.shoppingguide.presenter.fpresenter.contract;

/**
 * 咚咚抢场次
 */
public interface IndexDdqPresenter {
    void loadRounds();

    void selectRound(int position, String key);
}
