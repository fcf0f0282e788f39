/*
 * Shows a full-width popup for picking a city, filled by an areatree request that starts in the
 * constructor. When the reply has code 0, it builds a flat city list and binds it to
 * CitySelectView together with a hot-city model whose name is empty. A pick reports type 1 with
 * the city name and closes the popup. A location tap reports type 2 with an empty name.
 * setDetailsBean replaces the shown current city.
 */
package com.allavex.app.ui.info.ziliao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.allavex.app.R;
import com.allavex.app.apiurl6.JiDaiHttpPost;
import com.allavex.app.apiurl6.NewJiDaiHttpPost;
import com.allavex.app.bean.JiDaiCityBean;
import com.allavex.app.ui.info.ziliao.cityselect.callback.OnCitySelectListener;
import com.allavex.app.ui.info.ziliao.cityselect.callback.OnLocationListener;
import com.allavex.app.ui.info.ziliao.cityselect.model.CityModel;
import com.allavex.app.ui.info.ziliao.cityselect.view.CitySelectView;

import java.util.ArrayList;
import java.util.List;

public class CityPop extends PopupWindow {
    /**
     * Receiver for picks and location taps, set through setClickListener. It is read only when the
     * user acts, which can happen only after a successful load has set up the listeners.
     */
    ClickListener mClickListener;
    View inflateView;
    /**
     * Kept for the error toast, which runs in a callback after the constructor returns.
     */
    private Context context;
    private CitySelectView citySelectView;
    private ImageView iv_gb;

    public CityPop(Context context) {
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_cityselect, null);
        // Looks up the views and starts the request on the inflated view before it becomes the
        // content view. The reply can arrive after the constructor has returned.
        init(view);
        // 设置布局的参数
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take keyboard input for the city search field.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // Called before the background and animation are set, so it applies only the size and
        // focus settings made so far.
        this.update();
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(view.getResources().getDrawable(R.drawable.whiteshap));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.DialogStyle);
    }
    public void init(View view){
        citySelectView=view.findViewById(R.id.city_view);
        iv_gb=view.findViewById(R.id.iv_city_dialog_dis);
        iv_gb.setOnClickListener(v -> {
            dismiss();
        });
        citySelectView.setSearchTips("请输入城市名称或者拼音");
        // Created before the request and filled only inside the success callback, so it stays
        // empty until a code 0 reply arrives.
        List<CityModel> allCitys = new ArrayList<>();

        // On error, or on a code other than 0, no data is bound and no listeners are set. An error
        // shows a toast.
        NewJiDaiHttpPost.areatree(new JiDaiHttpPost.Get<JiDaiCityBean>() {
            @Override
            public void error(Throwable e) {
                Toast.makeText(context, "加载失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void success(JiDaiCityBean jiDaiCityBean) {
                if(jiDaiCityBean.getCode() == 0){
                    // Only second-level entries become cities. Example: two top-level entries with
                    // 3 and 5 children give 8 CityModels, and the top-level entries themselves are
                    // not added.
                    for(int i = 0; i < jiDaiCityBean.getData().size(); i++){
                        for (int j = 0; j < jiDaiCityBean.getData().get(i).getChildren().size(); j++) {
                            // Each CityModel takes the child's name and id, in reply order.
                            allCitys.add(new CityModel(jiDaiCityBean.getData().get(i).getChildren().get(j).getName(), jiDaiCityBean.getData().get(i).getChildren().get(j).getId()));
                        }
                    }


                    final CityModel hotModel = new CityModel("", "10000000");


                    citySelectView.bindData(allCitys, null, hotModel);
                    citySelectView.setOnCitySelectListener(new OnCitySelectListener() {
                        @Override
                        public void onCitySelect(CityModel cityModel) {
                            // mClickListener must be set before the user picks a city. Type 1
                            // carries the chosen name.
                            mClickListener.click(cityModel.getCityName(),1);
                            // Closes the popup only after the listener has received the name.
                            dismiss();
                        }

                        @Override
                        public void onSelectCancel() {

                        }
                    });

                    citySelectView.setOnLocationListener(new OnLocationListener() {
                        @Override
                        public void onLocation() {
                            // Unlike a pick, this does not dismiss the popup.
                            mClickListener.click("",2);
                        }
                    });
                }
            }
        });



    }
    /**
     * Wraps the given name in a CityModel with a fixed id and passes it to reBindCurrentCity,
     * without touching the loaded city list.
     */
    public void setDetailsBean(String city){
       citySelectView.reBindCurrentCity(new CityModel(city, "10000001"));
    }

    public interface ClickListener {
        /**
         * type 1 comes from a city pick with its name; type 2 comes from the location entry with
         * an empty name.
         */
        void click(String cityName,int type);
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
