package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.presenter.fpresenter.ipresenter.IndexPersonalPresenter;
import com.teldedex.shoppingguide.ui.fragment.iview.IndexPersonalView;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void shareApp() {
    }

    @Override
    public void checkUpdate() {
    }

    @Override
    public void toTradePage(int type) {
    }

    @Override
    public void toPersonalPage(int type) {
    }
}
