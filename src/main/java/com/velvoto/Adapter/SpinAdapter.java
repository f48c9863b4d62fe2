/*
 * Supplies spinner rows for a list of slot beans and shows each bean's SlotName in black text,
 * both in the closed spinner and in its drop-down. Both view methods let ArrayAdapter inflate or
 * reuse a view from the given resource and then overwrite its text. The root of that resource must
 * therefore be a TextView, or the casts fail.
 */
package com.velvoto.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvoto.Bean.Test_Slot_List_Bean;

import java.util.ArrayList;

public class SpinAdapter extends ArrayAdapter<Test_Slot_List_Bean> {
    private final ArrayList<Test_Slot_List_Bean> values;
    public SpinAdapter(@NonNull Context context, int resource, @NonNull ArrayList<Test_Slot_List_Bean> objects) {
        super(context, resource, objects);
        this.values = objects;
    }

    @Override
    public int getCount(){
        // The count comes from the list held here, so it matches the list that the labels are read
        // from.
        return values.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getView(position, convertView, parent);
        label.setTextColor(Color.BLACK);

        label.setText(values.get(position).SlotName);

        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        label.setTextColor(Color.BLACK);
        label.setText(values.get(position).SlotName);
        return label;
    }

    @Override
    public long getItemId(int position){
        // Item ids are just positions, so an id stays with a row index and not with a slot if the
        // list changes order.
        return position;
    }
}
