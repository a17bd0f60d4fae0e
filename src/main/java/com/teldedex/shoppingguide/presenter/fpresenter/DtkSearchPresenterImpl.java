/*
 * Runs the in-app search screen. initViews wires the search triggers, a suggestion list fed by one
 * server request per text change, and the clear-history button. loadData fills the hot and
 * category tag sections and puts any keyword from the launching intent into the input. refreshData
 * redraws the history tags from a private SharedPreferences file, and search records the keyword,
 * hides the suggestions and opens the results page. When initViews has run first, the keyword set
 * by loadData passes through its text watcher and requests suggestions.
 */
package com.teldedex.shoppingguide.presenter.fpresenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldedex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.teldedex.shoppingguide.model.response.BaseResponse;
import com.teldedex.shoppingguide.net.ApiClient;
import com.teldedex.shoppingguide.net.ParamsHelper;
import com.teldedex.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.teldedex.shoppingguide.ui.activity.SearchActivity;
import com.teldedex.shoppingguide.ui.fragment.contract.DtkSearchView;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 站内搜索：热词、分类与历史标签，输入联想词，搜索并记录历史
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    /**
     * History keeps at most this many words; older ones are dropped when search saves.
     */
    private static final int MAX_HISTORY = 10;
    private final DtkSearchView view;
    private ArrayAdapter<String> relativeAdapter;
    /** 最近搜索的词：它已填入输入框，不再显示它的联想词 */
    private String searchedKeyword;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
        AllSearchPresenterImpl.wireSearch(view.getRightIconContainer(), view.getEditText(), new Runnable() {
            @Override
            public void run() {
                view.searchWithKeyword(view.getKeyword());
            }
        });
        // Starts empty and is refilled in place by each accepted suggestion reply.
        relativeAdapter = new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        view.getRelativeWordList().setAdapter(relativeAdapter);
        view.getRelativeWordList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A tapped suggestion is handed to the view like a typed keyword.
                view.searchWithKeyword(relativeAdapter.getItem(position));
            }
        });
        final TextView editText = view.getEditText();
        final View relativeLayout = view.getRelativeWordLayout();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String kw = s.toString().trim();
                // Hides the previous suggestions at once, so they never show for text they were
                // not fetched for; an empty or blank input sends no request.
                relativeLayout.setVisibility(View.GONE);
                if (kw.isEmpty()) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("r", ParamsHelper.encode("search/suggest"));
                params.put("kw", ParamsHelper.encode(kw));
                // Each change sends its own request, and replies can arrive in any order.
                ApiClient.create(ApiClient.BASE_URL)
                        .getWords(ParamsHelper.buildParams(params, view.getHostActivity()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<BaseResponse<List<String>>>() {
                            @Override
                            public void call(BaseResponse<List<String>> response) {
                                // Drops failed replies, replies for text that has since changed,
                                // and replies for the keyword just searched. Example: typing a
                                // then ab sends two requests; if the reply for a arrives after ab
                                // was typed, a no longer equals ab and the reply is ignored.
                                if (response.getStatus() != 0 || !kw.equals(editText.getText().toString().trim())
                                        || kw.equals(searchedKeyword)) {
                                    return;
                                }
                                relativeAdapter.clear();
                                relativeAdapter.addAll(response.getData());
                                relativeLayout.setVisibility(relativeAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                            }
                        }, new Action1<Throwable>() {
                            // An empty error action keeps RxJava from raising
                            // OnErrorNotImplementedException; a failed request just leaves the
                            // suggestions hidden.
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
            }
        });
        view.getClearHistoryView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every key in the history file; refreshData then reads the default empty
                // list and hides the history section.
                prefs().edit().clear().apply();
                refreshData();
            }
        });
    }

    @Override
    public void loadData() {
        loadTags("search/hot", view.getHotTagLayout(), view.getHotListView());
        loadTags("search/category", view.getCategoryTagLayout(), view.getCategoryListView());
        String keyword = view.getActivityIntent().getStringExtra(SearchActivity.EXTRA_KEYWORD);
        // With no keyword extra, the input is left as it is.
        if (keyword != null) {
            view.getEditText().setText(keyword);
        }
    }

    /**
     * Fetches a word list for a route into a tag layout: status 0 shows the section with the
     * words, while any other status or a network error hides it.
     */
    private void loadTags(String route, final TagFlowLayout tagLayout, final View section) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamsHelper.encode(route));
        ApiClient.create(ApiClient.BASE_URL)
                .getWords(ParamsHelper.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<String>>>() {
                    @Override
                    public void call(BaseResponse<List<String>> response) {
                        boolean ok = response.getStatus() == 0;
                        section.setVisibility(ok ? View.VISIBLE : View.GONE);
                        if (ok) {
                            showTags(tagLayout, response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        section.setVisibility(View.GONE);
                    }
                });
    }

    /** 标签：点击搜索该词 */
    private void showTags(TagFlowLayout tagLayout, final List<String> words) {
        tagLayout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                TextView tag = new TextView(parent.getContext());
                tag.setText(word);
                // Padding is in pixels: 20 left and right, 10 top and bottom.
                tag.setPadding(20, 10, 20, 10);
                return tag;
            }
        });
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View v, int position, TagFlowLayout parent) {
                // Uses the same list given to the adapter, so the position maps straight to the
                // clicked word.
                view.searchWithKeyword(words.get(position));
                return true;
            }
        });
    }

    private SharedPreferences prefs() {
        return view.getHostActivity().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    /** 搜索历史，最新在前 */
    private List<String> readHistory() {
        // The history is stored as a JSON array under "words", with "[]" when absent. It is
        // wrapped in an ArrayList because Arrays.asList is fixed-size and search removes and
        // inserts.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(prefs().getString("words", "[]"), String[].class)));
    }

    @Override
    public void refreshData() {
        List<String> history = readHistory();
        // The whole history section is hidden while the list is empty.
        view.getHistoryListView().setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        showTags(view.getHistoryTagLayout(), history);
    }

    @Override
    public void search(Goods_Search_Hot_New hotSearch) {
        String keyword = hotSearch.getName();
        // Set before anything else, so any suggestion reply still in flight for this keyword is
        // dropped.
        searchedKeyword = keyword;
        view.getRelativeWordLayout().setVisibility(View.GONE);
        List<String> history = readHistory();
        // Moves the keyword to the front without duplicates. Example: searching b in [a, b, c]
        // gives [b, a, c]. With ten words and a new one, eleven are built and subList keeps the
        // first ten, dropping the oldest.
        history.remove(keyword);
        history.add(0, keyword);
        prefs().edit().putString("words", new Gson().toJson(history.subList(0, Math.min(history.size(), MAX_HISTORY)))).apply();
        refreshData();
        AllSearchPresenterImpl.openResults(view.getHostActivity(), keyword);
    }
}
