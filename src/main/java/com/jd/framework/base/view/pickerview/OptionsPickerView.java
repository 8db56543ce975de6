package com.jd.framework.base.view.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.jd.framework.R;
import com.jd.framework.base.view.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One or two linked wheels of options: with linkage the second wheel shows the sub-list of the
 * option chosen on the first. Confirm hands the chosen indexes to the OnOptionsSelectListener
 * (options3 is always 0 here).
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<T> mOptions1Items;
    private List<? extends List<T>> mOptions2Items;
    private boolean mLinkage;
    private OnOptionsSelectListener mOptionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        mWheel1 = new NumberPicker(context);
        mWheel1.setId(R.id.pickerview_options1);
        mWheel2 = new NumberPicker(context);
        mWheel2.setId(R.id.pickerview_options2);
        getWheelContainer().addView(mWheel1);
        getWheelContainer().addView(mWheel2);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    fill(mWheel2, subList(newVal));
                }
            }
        });
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items, boolean linkage) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mLinkage = linkage;
        fill(mWheel1, options1Items);
        fill(mWheel2, subList(0));
    }

    private List<T> subList(int options1) {
        if (mOptions2Items == null || mOptions2Items.isEmpty()) {
            return null;
        }
        int index = mLinkage ? options1 : 0;
        return index < mOptions2Items.size() ? mOptions2Items.get(index) : null;
    }

    private void fill(NumberPicker wheel, List<T> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public void setCyclic(boolean cyclic) {
        mWheel1.setWrapSelectorWheel(cyclic);
        mWheel2.setWrapSelectorWheel(cyclic);
    }

    public void setSelectOptions(int option1, int option2) {
        mWheel1.setValue(option1);
        if (mLinkage) {
            fill(mWheel2, subList(option1));
        }
        mWheel2.setValue(option2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        mOptionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void onSubmit() {
        if (mOptionsSelectListener != null) {
            mOptionsSelectListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), 0);
        }
    }
}
