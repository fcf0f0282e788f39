// Stand-in for Android-PickerView (com.bigkoo.pickerview.OptionsPickerView): written from this project's call sites, only the members it calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with up to three linked lists: the second shows the entries of the first
 * list's selection, the third those of the first and second selections. Choosing in a list
 * resets the lists after it to their first entry. 确定 closes the dialog and tells the listener
 * the three positions (0 for a level that is not shown); 取消 only closes it. Items show their
 * toString(). The selection is kept between shows until setPicker or setSelectOptions.
 */
public class OptionsPickerView extends Dialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private int selected1;
    private int selected2;
    private int selected3;
    private OnOptionsSelectListener listener;
    private final ListView list1;
    private final ListView list2;
    private final ListView list3;

    public OptionsPickerView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220,
                context.getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setPadding(pad, pad, pad, pad);
        cancelView.setOnClickListener(v -> dismiss());
        TextView okView = new TextView(context);
        okView.setText("确定");
        okView.setPadding(pad, pad, pad, pad);
        okView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onOptionsSelect(selected1, selected2, selected3);
            }
        });
        header.addView(cancelView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(new TextView(context), new LinearLayout.LayoutParams(0, 0, 1));
        header.addView(okView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        list1 = newList(context);
        list2 = newList(context);
        list3 = newList(context);
        lists.addView(list1, new LinearLayout.LayoutParams(0, height, 1));
        lists.addView(list2, new LinearLayout.LayoutParams(0, height, 1));
        lists.addView(list3, new LinearLayout.LayoutParams(0, height, 1));
        content.addView(lists, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);

        list1.setOnItemClickListener((parent, view, position, id) -> {
            selected1 = position;
            selected2 = 0;
            selected3 = 0;
            fillFrom(2);
        });
        list2.setOnItemClickListener((parent, view, position, id) -> {
            selected2 = position;
            selected3 = 0;
            fillFrom(3);
        });
        list3.setOnItemClickListener((parent, view, position, id) -> {
            selected3 = position;
        });
    }

    private static ListView newList(Context context) {
        ListView list = new ListView(context);
        list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        return list;
    }

    /**
     * Two linked levels. The lists are always linked (every caller passes true).
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /**
     * Three linked levels: options2.get(i) belongs to options1 entry i, options3.get(i).get(j) to
     * entry j of options2.get(i). The lists are always linked (every caller passes true).
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        selected1 = 0;
        selected2 = 0;
        selected3 = 0;
        fillFrom(1);
    }

    /**
     * The lists here never wrap around; every caller asks for no cycling.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
    }

    public void setSelectOptions(int option1, int option2) {
        selected1 = option1;
        selected2 = option2;
        selected3 = 0;
        fillFrom(1);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        fillFrom(1);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        super.show();
    }

    /** Entry i of a level, or an empty list when that level has no entry i. */
    private static List<?> entry(List<? extends List<?>> level, int i) {
        return level != null && i < level.size() ? level.get(i) : Collections.emptyList();
    }

    /** Refills the lists from the given level (1, 2 or 3) on, after a change before them. */
    private void fillFrom(int level) {
        if (level <= 1) {
            showItems(list1, options1, selected1);
        }
        if (level <= 2) {
            list2.setVisibility(options2 == null ? ListView.GONE : ListView.VISIBLE);
            showItems(list2, entry(options2, selected1), selected2);
        }
        list3.setVisibility(options3 == null ? ListView.GONE : ListView.VISIBLE);
        List<? extends List<?>> secondLevel = options3 != null && selected1 < options3.size()
                ? options3.get(selected1) : null;
        showItems(list3, entry(secondLevel, selected2), selected3);
    }

    private void showItems(ListView list, List<?> items, int selected) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(String.valueOf(item));
        }
        list.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_activated_1, texts));
        if (selected < texts.size()) {
            list.setItemChecked(selected, true);
            list.setSelection(selected);
        }
    }
}
