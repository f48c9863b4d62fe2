/*
 * Shows a centred dialog with no title that lists menu entries with icons, and passes the text of
 * the tapped entry to a callback. showPopup builds a new dialog on every call, fills its list
 * through the inner adapter and sizes the window from the width given to the constructor. The
 * adapter treats an entry named Language specially: it shows the current language, read from a
 * static flag in one of two fragments chosen by the type passed to showPopup. Every other row
 * shows its icon from pop_image at the same index.
 */
package com.tech.sharInstitute;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsanix.Activity.ResultAnalysisCardFragment;
import com.velvoto.Activity.SuperAwesomeCardFragment;

public class CustomPopupMenuDialog {
    private final Context context;
    private final String[] menuList;
    private final int[] pop_image;
    private final OnMenuItemSelected onMenuItemSelected;
    private final int width;
    private Dialog mPopUpDialog;
    /**
     * Set by each showPopup call and read later by the adapter's getView, which uses it to choose
     * which fragment's language flag a Language row shows.
     */
    private int type;
    public CustomPopupMenuDialog(Context context, int width,String[] menuList,int[] pop_image, OnMenuItemSelected onMenuItemSelected) {
        this.context = context;
        this.width = width;
        this.menuList = menuList;
        this.pop_image = pop_image;
        this.onMenuItemSelected = onMenuItemSelected;

    }

    public void showPopup(View anchorView,int type) {
        this.type = type;


        // A new Dialog is created on every call and replaces the reference, so the click listener
        // below always dismisses the dialog this call showed.
        mPopUpDialog = new Dialog(context);
        mPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPopUpDialog.setContentView(R.layout.filter_listview);
        ListView listView = (ListView) mPopUpDialog.findViewById(R.id.gridViewfilter);


        listView.setAdapter(new Filter_Adapter(context,menuList,pop_image));
        // The callback gets the entry's text, not its position, so two entries with the same text
        // look the same to the listener.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onMenuItemSelected.onSelected(menuList[position]);
            mPopUpDialog.dismiss();
        });

        // Example: a width of 1200 gives a window 1000 wide, and the int cast drops any fraction.
        // The height wraps the list's content.
        mPopUpDialog.getWindow().setLayout((int) (width / 1.2), WindowManager.LayoutParams.WRAP_CONTENT);
        mPopUpDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        mPopUpDialog.show();
    }

    public class Filter_Adapter extends BaseAdapter
    {
        private final String[] menuItems;
        private final Context context;
        private final int[] pop_image;
        public Filter_Adapter(Context context,String[] menuItems,int[] pop_image)
        {
            this.menuItems = menuItems;
            this.context = context;
            this.pop_image = pop_image;


        }
        @Override
        public int getCount() {
            return menuItems.length;
        }

        @Override
        public Object getItem(int position) {
            return menuItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;

            // The ListView recycles rows. A row is inflated and its views are cached in a
            // ViewHolder tag only once, and later reuse reads that tag back instead of looking the
            // views up again.
            if(convertView==null)
            {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.testmenu_list_items, null);
                holder = new ViewHolder();
                holder.QuestionName = (TextView)convertView.findViewById(R.id.txt_QuestionName);
                holder.txt_chooseLanguage = (TextView)convertView.findViewById(R.id.txt_chooselang);
                holder.txt_languageName = (TextView)convertView.findViewById(R.id.txt_languagename);
                holder.image = (ImageView)convertView.findViewById(R.id.popup_image);
                convertView.setTag(holder);
            }
            else
            {
                holder= (ViewHolder)convertView.getTag();
            }

            // Both branches set visibility on all three views because a recycled row may have been
            // the other kind of row. The match ignores case, so language or LANGUAGE also counts.
            if(menuItems[i].equalsIgnoreCase("Language"))
            {
                holder.txt_chooseLanguage.setVisibility(View.VISIBLE);
                holder.txt_languageName.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                // Types 2 and 1 read the flags of different fragments. For any other type the
                // language text is not set and keeps whatever the recycled row held.
                if(type==2)
                {
                    if(SuperAwesomeCardFragment.isTextInHindi)
                    {
                        holder.txt_languageName.setText("Hindi");
                    }
                    else
                    {
                        holder.txt_languageName.setText("English");
                    }

                }
                else if(type==1)
                {
                    if(ResultAnalysisCardFragment.isTextInHindi)
                    {
                        holder.txt_languageName.setText("Hindi");
                    }
                    else
                    {
                        holder.txt_languageName.setText("English");
                    }
                }

            }
            else {
                holder.txt_chooseLanguage.setVisibility(View.GONE);
                holder.txt_languageName.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);

                // pop_image is indexed by the same position as menuItems, so it needs an entry for
                // every position that is not a Language row.
                holder.image.setImageResource(pop_image[i]);
            }
            holder.QuestionName.setText(menuItems[i]);
            return convertView;

        }

        public class ViewHolder {
            TextView QuestionName,txt_chooseLanguage,txt_languageName;
            ImageView image;
        }
    }
}
