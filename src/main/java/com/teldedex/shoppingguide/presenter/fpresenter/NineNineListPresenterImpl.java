package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.teldedex.shoppingguide.ui.fragment.contract.NineNineListView;

public class NineNineListPresenterImpl implements NineNineListPresenter {
    private final NineNineListView view;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
    }

    @Override
    public void fetchGoods(int type) {
    }

    @Override
    public void setScrollPosition(int position) {
    }
}
