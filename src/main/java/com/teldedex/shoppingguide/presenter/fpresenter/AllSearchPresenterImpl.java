package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.teldedex.shoppingguide.ui.fragment.contract.AllSearchView;

public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void search(Goods_Search_Hot_New hotSearch) {
    }

    @Override
    public void searchFromClipboard(Goods_Search_Hot_New hotSearch) {
    }
}
