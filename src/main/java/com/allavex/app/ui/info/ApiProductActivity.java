/*
 * Turns the "product" extra into a list of product names and shows them, one per row, in a
 * RecyclerView with a grey strip under each row. The extra's form is chosen by its content, and
 * each branch only adds names to one list that is handed to the adapter once at the end of
 * initView. Nothing changes the list afterwards.
 */
package com.allavex.app.ui.info;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allavex.app.R;
import com.allavex.app.Utils.SettingUtil;
import com.allavex.app.Utils.UniversalItemDecoration;
import com.allavex.app.apiurl27.TianXiaFenQiProductBean;
import com.allavex.app.apiurl7.SRProductBean;
import com.allavex.app.bean.ApiProductBean;
import com.allavex.app.ui.adapter.CommonAdapter;
import com.allavex.app.ui.adapter.ViewHolder;
import com.allavex.app.ui.base.BaseActivity;
import com.allavex.app.ui.base.TopTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the names of the matched products. The "product" extra comes in three forms: "api29"
 * (the TianXiaFenQi reply stored under that settings key), a JSON array of SRProductBean products,
 * or the JSON of ApiProductBean's data.
 */
public class ApiProductActivity extends BaseActivity {

    private RecyclerView rcl_product;

    @Override
    public void initView() {
        super.initView();
        TopTitleBar topTitleBar = findViewById(R.id.top_apiproduct);
        topTitleBar.setTitle("匹配产品");
        rcl_product = findViewById(R.id.rcl_apiproduct);

        // The extra must be present; the exact "api29" test runs first, then the leading "[" test,
        // and everything else falls to the single-object form.
        String product = getIntent().getExtras().getString("product");
        Gson gson = new Gson();
        List<String> names = new ArrayList<>();
        // Here the extra is not JSON but the settings key under which that reply was saved, and it
        // yields one name.
        if (product.equals("api29")) {
            names.add(gson.fromJson(SettingUtil.getString("api29"), TianXiaFenQiProductBean.class).getData().getProductName());
        } else if (product.startsWith("[")) {
            List<SRProductBean.ProductsDTO> products = gson.fromJson(product,
                    new TypeToken<List<SRProductBean.ProductsDTO>>(){}.getType());
            for (SRProductBean.ProductsDTO productsDTO : products) {
                names.add(productsDTO.getName());
            }
        } else {
            // Any other string is read as one object and gives exactly one row.
            names.add(gson.fromJson(product, ApiProductBean.DataDTO.class).getMatch_info().getProduct_info().getName());
        }

        rcl_product.setLayoutManager(new LinearLayoutManager(this));
        rcl_product.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                // Every row, the last included, gets the same bottom strip of 2 in the grey_1
                // colour.
                decoration.bottom = 2;
                decoration.decorationColor = getResources().getColor(R.color.grey_1);
                return decoration;
            }
        });
        CommonAdapter<String> adapter = new CommonAdapter<String>(R.layout.item_apiproduct) {
            @Override
            public void convert(ViewHolder holder, String name, int position) {
                holder.setText(R.id.tv_apiproduct_name, name);
            }
        };
        rcl_product.setAdapter(adapter);
        // clear and addAll return the adapter, so the list is replaced and redrawn in one chain.
        adapter.clear().addAll(names).notifyDataSetChanged();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_apiproduct;
    }
}
