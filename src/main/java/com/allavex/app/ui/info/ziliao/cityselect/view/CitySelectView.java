/*
 * Holds three lists: allCitys, the full list from the last bindData; shownCitys, rebuilt from it
 * by filter() on each search edit and on bindData; and hotCitys for the grid. The two adapters are
 * given shownCitys and hotCitys in init, and the code always refills those same lists in place and
 * then notifies. Every tap, in either list or on the current row, ends in select(), which passes
 * the CityModel on only if a listener is set. The location button only forwards to
 * OnLocationListener; a new current city comes in through reBindCurrentCity.
 */
package com.allavex.app.ui.info.ziliao.cityselect.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavex.app.R;
import com.allavex.app.ui.info.ziliao.cityselect.adapter.HotRecyclerViewAdapter;
import com.allavex.app.ui.info.ziliao.cityselect.callback.OnCitySelectListener;
import com.allavex.app.ui.info.ziliao.cityselect.callback.OnLocationListener;
import com.allavex.app.ui.info.ziliao.cityselect.model.CityInfoModel;
import com.allavex.app.ui.info.ziliao.cityselect.model.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker: a search box that filters the list by name, a current-city row with a location
 * button, hot cities (when given) and the list of all cities. Tapping a city, or the current city
 * once it has a name, reports it to the OnCitySelectListener.
 */
public class CitySelectView extends LinearLayout {
    private EditText et_search;
    private TextView tv_current;
    private RecyclerView rv_hot;
    private final List<CityModel> allCitys = new ArrayList<>();
    private final List<CityInfoModel> shownCitys = new ArrayList<>();
    private final List<CityInfoModel> hotCitys = new ArrayList<>();
    private HotRecyclerViewAdapter listAdapter;
    private HotRecyclerViewAdapter hotAdapter;
    private CityModel currentCity;
    private OnCitySelectListener onCitySelectListener;
    private OnLocationListener onLocationListener;

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // This view is the parent, so the layout's children become children of this LinearLayout.
        inflate(context, R.layout.view_city_select, this);
        et_search = findViewById(R.id.et_city_select_search);
        tv_current = findViewById(R.id.tv_city_select_current);
        rv_hot = findViewById(R.id.rv_city_select_hot);
        RecyclerView rv_list = findViewById(R.id.rv_city_select_list);

        listAdapter = new HotRecyclerViewAdapter(context, shownCitys);
        listAdapter.setItemClickListener(cityInfoModel -> select(cityInfoModel.getCityModel()));
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(listAdapter);

        hotAdapter = new HotRecyclerViewAdapter(context, hotCitys);
        hotAdapter.setItemClickListener(cityInfoModel -> select(cityInfoModel.getCityModel()));
        // Hot cities are laid out three per row.
        rv_hot.setLayoutManager(new GridLayoutManager(context, 3));
        rv_hot.setAdapter(hotAdapter);

        tv_current.setOnClickListener(v -> {
            // Taps do nothing until reBindCurrentCity has set a city with a non-empty name.
            if (currentCity != null && !currentCity.getCityName().isEmpty()) {
                select(currentCity);
            }
        });
        findViewById(R.id.tv_city_select_location).setOnClickListener(v -> {
            if (onLocationListener != null) {
                onLocationListener.onLocation();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, clearing the box included, refilters the full list.
                filter();
            }
        });
    }

    public void setSearchTips(String tips) {
        et_search.setHint(tips);
    }

    /**
     * Shows allCitys. The hot section shows hotCitys and hotModel, leaving out a null list and a
     * hotModel with an empty name; it stays hidden when nothing is left.
     */
    public void bindData(List<CityModel> allCitys, List<CityModel> hotCitys, CityModel hotModel) {
        this.allCitys.clear();
        // The caller's list is copied, so later changes to it show only after another bindData; it
        // must not be null.
        this.allCitys.addAll(allCitys);
        // The current search text still applies, so a search typed before bindData filters the new
        // data.
        filter();

        this.hotCitys.clear();
        if (hotCitys != null) {
            for (CityModel city : hotCitys) {
                this.hotCitys.add(new CityInfoModel(city));
            }
        }
        // hotModel must not be null; an empty name keeps it out. For example, hotCitys null and a
        // hotModel named "" leave the hot list empty, so the grid below is hidden.
        if (!hotModel.getCityName().isEmpty()) {
            this.hotCitys.add(new CityInfoModel(hotModel));
        }
        rv_hot.setVisibility(this.hotCitys.isEmpty() ? View.GONE : View.VISIBLE);
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * Shows city in the current-city row; may be called before bindData.
     */
    public void reBindCurrentCity(CityModel city) {
        currentCity = city;
        // The row text changes at once; the stored city is only used on a later tap.
        tv_current.setText("当前城市：" + city.getCityName());
    }

    public void setOnCitySelectListener(OnCitySelectListener onCitySelectListener) {
        this.onCitySelectListener = onCitySelectListener;
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    private void select(CityModel city) {
        if (onCitySelectListener != null) {
            onCitySelectListener.onCitySelect(city);
        }
    }

    /**
     * Lists the cities whose name contains the search text (all of them for an empty search).
     */
    private void filter() {
        // Surrounding spaces are dropped and matching is a case-sensitive substring test, so an
        // empty key keeps every name; for example "an" keeps "Xi'an" but not "Anshan".
        String key = et_search.getText().toString().trim();
        shownCitys.clear();
        for (CityModel city : allCitys) {
            if (city.getCityName().contains(key)) {
                // Fresh row wrappers are built on every pass, so rows carry nothing over between
                // searches.
                shownCitys.add(new CityInfoModel(city));
            }
        }
        listAdapter.notifyDataSetChanged();
    }
}
