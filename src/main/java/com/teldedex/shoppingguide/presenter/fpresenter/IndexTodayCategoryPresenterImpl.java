package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.presenter.fpresenter.ipresenter.IndexTodayCategoryPresenter;
import com.teldedex.shoppingguide.ui.fragment.iview.IndexTodayCategoryView;

public class IndexTodayCategoryPresenterImpl implements IndexTodayCategoryPresenter {
    private final IndexTodayCategoryView view;

    public IndexTodayCategoryPresenterImpl(IndexTodayCategoryView view) {
        this.view = view;
    }

    @Override
    public void resetList() {
    }

    @Override
    public void prepareHeader() {
    }

    @Override
    public void requestData(int type) {
    }

    @Override
    public void setPage(int page) {
    }
}
