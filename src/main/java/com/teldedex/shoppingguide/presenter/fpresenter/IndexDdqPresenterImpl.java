package com.teldedex.shoppingguide.presenter.fpresenter;

import com.teldedex.shoppingguide.presenter.fpresenter.contract.IndexDdqPresenter;
import com.teldedex.shoppingguide.ui.fragment.view.IndexDdqView;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadRounds() {
    }

    @Override
    public void selectRound(int position, String key) {
    }
}
