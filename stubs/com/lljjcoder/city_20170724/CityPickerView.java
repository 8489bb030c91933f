// Stand-in for the CityPicker library's CityPickerView (outside code that no registry serves): a
// dialog at the bottom of the screen with a wheel each for province, city and (unless only
// province and city are asked for) district, filled from china_city_data.json next to this class
// (a small list of real provinces, cities and districts); confirming hands the chosen beans to the
// listener, cancelling calls its onCancel.
package com.lljjcoder.city_20170724;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    /** A province, city or district with the places under it. */
    private static class Place {
        final String name;
        final List<Place> children = new ArrayList<>();

        Place(String name) {
            this.name = name;
        }
    }

    private static List<Place> provinces;

    private final Builder style;
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    private CityPickerView(Builder style) {
        this.style = style;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        List<Place> data = loadData();
        if (data.isEmpty()) {
            return;
        }
        Context context = style.context;
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(style.backgroundPop);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(panel, panelParams);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(parseColor(style.titleBackgroundColor, 0xFFEEEEEE));
        int pad = (int) (12 * density);
        titleBar.setPadding(pad, pad, pad, pad);
        TextView cancel = titleText(context, "取消", style.cancelTextColor);
        TextView title = titleText(context, style.title, style.titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView confirm = titleText(context, "确定", style.confirTextColor);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(confirm);
        panel.addView(titleBar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(wheels);
        provinceWheel = wheel(context, wheels);
        cityWheel = wheel(context, wheels);
        districtWheel = style.onlyShowProvinceAndCity ? null : wheel(context, wheels);

        setValues(provinceWheel, data, indexOf(data, style.province), style.provinceCyclic);
        provinceChanged(indexOf(currentProvince().children, style.city), style.district);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceChanged(0, null);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityChanged(0);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Place province = currentProvince();
                Place city = pick(province.children, cityWheel);
                DistrictBean district = null;
                if (districtWheel != null && city != null && !city.children.isEmpty()) {
                    district = new DistrictBean(pick(city.children, districtWheel).name);
                }
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(new ProvinceBean(province.name),
                            city == null ? null : new CityBean(city.name), district);
                }
            }
        });

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.show();
    }

    private Place currentProvince() {
        return loadData().get(provinceWheel.getValue());
    }

    private void provinceChanged(int cityIndex, String districtName) {
        List<Place> cities = currentProvince().children;
        setValues(cityWheel, cities, cityIndex, style.cityCyclic);
        if (districtWheel != null) {
            Place city = pick(cities, cityWheel);
            List<Place> districts = city == null ? new ArrayList<Place>() : city.children;
            cityChanged(indexOf(districts, districtName));
        }
    }

    private void cityChanged(int districtIndex) {
        if (districtWheel == null) {
            return;
        }
        List<Place> cities = currentProvince().children;
        Place city = pick(cities, cityWheel);
        List<Place> districts = city == null ? new ArrayList<Place>() : city.children;
        setValues(districtWheel, districts, districtIndex, style.districtCyclic);
    }

    private TextView titleText(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(parseColor(color, Color.BLACK));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        int pad = (int) (style.itemPadding * context.getResources().getDisplayMetrics().density);
        picker.setPadding(pad, 0, pad, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(style.textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.textSize,
                    context.getResources().getDisplayMetrics()));
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void setValues(NumberPicker picker, List<Place> places, int index, boolean cyclic) {
        String[] names = new String[Math.max(1, places.size())];
        names[0] = "";
        for (int i = 0; i < places.size(); i++) {
            names[i] = places.get(i).name;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.max(0, Math.min(index, names.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }

    private static Place pick(List<Place> places, NumberPicker wheel) {
        if (places.isEmpty()) {
            return null;
        }
        return places.get(Math.min(wheel.getValue(), places.size() - 1));
    }

    private static int indexOf(List<Place> places, String name) {
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i).name.equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static int parseColor(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private static synchronized List<Place> loadData() {
        if (provinces != null) {
            return provinces;
        }
        List<Place> result = new ArrayList<>();
        InputStream in = CityPickerView.class.getResourceAsStream("china_city_data.json");
        if (in != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
                for (int p = 0; p < provinceArray.length(); p++) {
                    JSONObject provinceJson = provinceArray.getJSONObject(p);
                    Place province = new Place(provinceJson.getString("name"));
                    JSONArray cityArray = provinceJson.getJSONArray("cities");
                    for (int c = 0; c < cityArray.length(); c++) {
                        JSONObject cityJson = cityArray.getJSONObject(c);
                        Place city = new Place(cityJson.getString("name"));
                        JSONArray districtArray = cityJson.getJSONArray("districts");
                        for (int d = 0; d < districtArray.length(); d++) {
                            city.children.add(new Place(districtArray.getString(d)));
                        }
                        province.children.add(city);
                    }
                    result.add(province);
                }
            } catch (IOException | JSONException e) {
                android.util.Log.e("CityPickerView", "cannot read china_city_data.json", e);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
        provinces = result;
        return result;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "";
        private int backgroundPop = 0xa0000000;
        private String titleBackgroundColor;
        private String titleTextColor;
        private String confirTextColor;
        private String cancelTextColor;
        private String province;
        private String city;
        private String district;
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int itemPadding;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        // The platform wheel always shows three rows, so the count asked for is not used.
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }
}
