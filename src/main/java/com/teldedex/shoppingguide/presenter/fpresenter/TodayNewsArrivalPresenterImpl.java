package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.teldedex.shoppingguide.ui.fragment.contract.TodayNewsArrivalView;

public class TodayNewsArrivalPresenterImpl implements TodayNewsArrivalPresenter {
    private final TodayNewsArrivalView view;

    public TodayNewsArrivalPresenterImpl(TodayNewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
    }

    @Override
    public void loadGoods() {
    }

    @Override
    public void updateScrollPosition(int position) {
    }
}
