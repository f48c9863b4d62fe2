/*
 * Shows a dialog with a spinner of test slots; selecting a slot fills in its start and end times,
 * and confirming passes that slot's id back through the PickSlot callback and then dismisses.
 * onCreate inserts a placeholder at index 0 of the caller's list, so list index and spinner
 * position match and position 0 means nothing is picked yet. Cancel and the dismiss button close
 * the dialog without calling back.
 */
package com.velvoto.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.tech.dips.R;
import com.velvoto.Adapter.SpinAdapter;
import com.velvoto.Bean.Test_Slot_List_Bean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PickSlotDialog extends Dialog implements View.OnClickListener {
    /**
     * Holds the caller's own list, not a copy, so the placeholder added in onCreate also appears
     * in the caller's list.
     */
    private final ArrayList<Test_Slot_List_Bean> test_slot_list;
    private final PickSlot pickSlot;
    /**
     * Receives the chosen entry's SlotId, not its spinner position.
     */
    public interface PickSlot{
        public void slotId(int position);
    }

    private final Context mContext;
    private TextView starTime,endTime;
    private Spinner slotSpinner;

    public PickSlotDialog(Context context, ArrayList<Test_Slot_List_Bean>  slots,PickSlot pickSlotCall) {
        super(context);
        test_slot_list=slots;
        mContext=context;
        pickSlot=pickSlotCall;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pick_slot_dialog);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
       starTime= findViewById(R.id.tv_start_date_time);
       endTime= findViewById(R.id.tv_end_date_time);
       TextView cancel= findViewById(R.id.tv_cancel);
       TextView ok= findViewById(R.id.tv_confirm_slot);
       slotSpinner= findViewById(R.id.sp_slots);

        findViewById(R.id.ib_dismiss).setOnClickListener(this);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        // Placeholder entry with SlotId -1, shown as the spinner's prompt at index 0.
        Test_Slot_List_Bean spinData=new Test_Slot_List_Bean();
        spinData.SlotId=-1;
        spinData.SlotName="Pick your slot ...";
        test_slot_list.add(0,spinData);
        SpinAdapter spinAdapter=new SpinAdapter(mContext, android.R.layout.simple_spinner_item, test_slot_list);
        spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        slotSpinner.setAdapter(spinAdapter);
        slotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so both labels go back to their bare prefixes.
                if(position==0){
                    starTime.setText("Start Date Time : " );
                    endTime.setText("End Date Time : ");
                }else {
                    // A null time leaves the label as it was, which may still show an earlier
                    // slot's time.
                    if(test_slot_list.get(position).StartDateTime!=null) {
                        try {
                            // HH reads the hour in 24-hour form. parse ignores any text after the
                            // seconds. On failure the label shows an error text rather than
                            // keeping the previous slot's time.
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                            final Date date = sdf.parse(test_slot_list.get(position).StartDateTime);
                            // Output uses a 12-hour clock with AM or PM and a short month name
                            // from the default locale, so an hour of 14 shows as 02 PM.
                            String dateString = new SimpleDateFormat("dd-MMM-yy hh:mm a", Locale.getDefault()).format(date);
                            starTime.setText("Start Date Time : " + dateString);
                        } catch (Exception ex) {
                            starTime.setText("Start Date Time : " + "Something went wrong");
                            ex.printStackTrace();
                        }
                    }
                    if(test_slot_list.get(position).EndDateTime!=null) {
                        try {
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                            // Same parsing and display format as the start time, applied to
                            // EndDateTime.
                            final Date date = sdf.parse(test_slot_list.get(position).EndDateTime);
                            String dateString = new SimpleDateFormat("dd-MMM-yy hh:mm a", Locale.getDefault()).format(date);
                            endTime.setText("End Date Time : " + dateString);
                        } catch (Exception ex) {
                            endTime.setText("End Date Time : " + "Something went wrong");

                            ex.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.ib_dismiss || id == R.id.tv_cancel) {
                dismiss();
            } else if (id == R.id.tv_confirm_slot) {
                // Confirming with the placeholder still selected only shows a centred toast and
                // leaves the dialog open.
                if(slotSpinner.getSelectedItemPosition()==0){
                    Toast toast= Toast.makeText(mContext,"Pick your Slot for this Test",Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else{
                    // Because the placeholder shifted the list by one, the selected spinner
                    // position indexes the list directly.
                    pickSlot.slotId(test_slot_list.get(slotSpinner.getSelectedItemPosition()).SlotId);
                    dismiss();
                }
            }
    }

}
