package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.presenter.fpresenter.ipresenter.IndexDdqListPresenter;
import com.teldedex.shoppingguide.ui.fragment.iview.IndexDdqListView;

public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {
    private final IndexDdqListView view;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void resetList() {
    }

    @Override
    public void requestData(int type) {
    }

    @Override
    public void setPage(int page) {
    }
}
