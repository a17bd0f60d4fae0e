package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.teldedex.shoppingguide.ui.fragment.contract.DtkSearchView;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void search(Goods_Search_Hot_New hotSearch) {
    }
}
