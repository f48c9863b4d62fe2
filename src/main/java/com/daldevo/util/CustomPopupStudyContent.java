/*
 * Shows a popup dialog, placed near a given screen point, that lists one chapter's content items
 * read from the local Room database, and opens a viewer activity for the item the user taps. The
 * constructor stores the chapter and gets the database. popupChapterContentList records the
 * position and starts getChapterList, which runs the query on a background thread and then builds
 * the dialog on the main thread. A tap is routed by content type: files go to the booklet file
 * viewer; HTML goes to the web view when online, and otherwise through getContent, which first
 * checks that local content exists; videos go to a player chosen by which URL field holds an http
 * link. contentChapterList is shared by the tasks, the adapter and the click handler, which all
 * index it by list position.
 */
package com.daldevo.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.player.ExoPlayerActivity;
import com.daldevo.Activity.BookletChapterContent;
import com.daldevo.Activity.BookletFileContentActivity;
import com.daldevo.Activity.VimeoActivity;
import com.daldevo.Activity.WebViewHtmlContentActivity;
import com.daldevo.Bean.ChapterContent_Bean;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import java.util.ArrayList;

public class CustomPopupStudyContent {
    private Dialog mPopUpDialog;
    private Context context;
    private int width;
    private MainDatabase mainDatabase;
    /**
     * Starts empty and is replaced with the query result in doInBackground. Because the adapter
     * and the click handler read the same list, the position i of a tapped row is also its index
     * here.
     */
    private ArrayList<ChapterContent_Bean> contentChapterList=new ArrayList<>();
    /**
     * The -1 default is always overwritten by the constructor, so the query uses the caller's
     * chapter id.
     */
    private int chapterId=-1;
    private String chapterName;
    /**
     * Set by popupChapterContentList before the task starts, and read later in onPostExecute to
     * place the dialog window.
     */
    int y,x,btn_height;

    public CustomPopupStudyContent(Context context, int width, int chapterId,String chapterName) {
        this.context = context;
        this.width = width;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        mainDatabase = DatabaseManager.getInstance(context).getMainDatabase();

    }

    /**
     * Each call builds and shows a new dialog once the query ends. x and y are window offsets from
     * the top-left, and the popup is raised by btn_height; for example, y=600 and btn_height=80
     * give wlp.y=520.
     */
    public void popupChapterContentList(int x,int y,int btn_height) {
        this.x = x;
        this.y = y;
        this.btn_height = btn_height;
        new getChapterList().execute();
    }

    /**
     * for get all chapter list
     */
    private class getChapterList extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread, where Room rejects queries by default. The cast succeeds
            // only if the DAO's list is an ArrayList.
            contentChapterList = (ArrayList<ChapterContent_Bean>) mainDatabase.chapterContentDao().fetchAllContentListofHtmlContent(chapterId);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // The dialog is created here because view work must happen on the UI thread, after the
            // list is loaded.
            mPopUpDialog = new Dialog(context);

            // Top-left gravity makes wlp.x and wlp.y offsets from the screen's top-left corner
            // rather than from its center.
            mPopUpDialog.getWindow().setGravity(Gravity.START | Gravity.TOP);
            final Window window = mPopUpDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.x=x;
            wlp.y=y-btn_height;
            window.setAttributes(wlp);

            // The no-title feature has to be requested before setContentView; Android throws if it
            // is requested after the content is set.
            mPopUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopUpDialog.setContentView(R.layout.filter_listview);

            TextView tvHeader = (TextView) mPopUpDialog.findViewById(R.id.filter);
            tvHeader.setText(chapterName);
            ListView mListView=(ListView)mPopUpDialog.findViewById(R.id.gridViewfilter);
            mListView.setAdapter(new Filter_Adapter(context, contentChapterList));

           mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    try {
                      // Types are tested in the order file, HTML, video. Any other type opens
                      // nothing, but the dialog is still dismissed below.
                      if (contentChapterList.get(i).contenttypeid ==BookletChapterContent.CONTENTTYPE_FILE) {

                          Intent pdfContent = new Intent(context, BookletFileContentActivity.class);
                          pdfContent.putExtra("contenttitle", contentChapterList.get(i).ContentTitle);
                          pdfContent.putExtra("content", contentChapterList.get(i).Content);
                          pdfContent.putExtra("fileNameLink", contentChapterList.get(i).FileNames);
                          pdfContent.putExtra("position", i);
                          pdfContent.putExtra("chapterId", contentChapterList.get(i).ChapterID);
                          // After starting the viewer, the code finishes the host screen. This
                          // requires context to be an Activity; a failed cast is caught below.
                          context.startActivity(pdfContent);
                          ((Activity) context).finish();
                      }
                      else if (contentChapterList.get(i).contenttypeid ==BookletChapterContent.CONTENTTYPE_HTML ){

                          // When online, the web view gets the item's description and chapter
                          // name. When offline, the code first checks for locally saved content.
                          if (Connection.getInstance(context).isOnline()) {

                              Intent htmlContent = new Intent(context, WebViewHtmlContentActivity.class);
                              htmlContent.putExtra("contenttitle", contentChapterList.get(i).ContentTitle);

                              htmlContent.putExtra("chapterName", contentChapterList.get(i).ChapterName);
                              htmlContent.putExtra("contentid", contentChapterList.get(i).ContentID);
                              htmlContent.putExtra("chapterId", contentChapterList.get(i).ChapterID);
                              htmlContent.putExtra("desc", contentChapterList.get(i).ContentDescription);
                              htmlContent.putExtra("position", i);
                              context.startActivity(htmlContent);
                              ((Activity) context).finish();
                          } else {
                              // The lookup runs in the background while the dialog is dismissed at
                              // once; navigation or a toast follows when it ends.
                              new getContent(i).execute();

                          }

                      } else if (contentChapterList.get(i).contenttypeid ==BookletChapterContent.CONTENTTYPE_VIDEO || contentChapterList.get(i).contenttypeid ==BookletChapterContent.CONTENT_VIDEO) {

                          // A FileNames value containing "http" takes precedence over EOAURL. Only
                          // the FileNames path finishes the host screen.
                          if (contentChapterList.get(i).FileNames!=null &&  contentChapterList.get(i).FileNames.contains("http")) {
                              Intent intent = new Intent(context, ExoPlayerActivity.class);
                              intent.putExtra("contenttitle", contentChapterList.get(i).ContentTitle);
                              intent.putExtra("content", contentChapterList.get(i).Content);
                              intent.putExtra("filenamelink", contentChapterList.get(i).FileNames);
                              intent.putExtra("chapterId", contentChapterList.get(i).ChapterID);
                              context.startActivity(intent);
                              ((Activity) context).finish();
                          }else if (contentChapterList.get(i).EOAURL !=null &&  contentChapterList.get(i).EOAURL.contains("http")) {
                              Intent intent = new Intent(context, VimeoActivity.class);
                              // The rewritten URL is stored back into the list item, so a later
                              // tap starts from the already rewritten value.
                              contentChapterList.get(i).EOAURL = SessionManager.getInstance(context).withStudentId(contentChapterList.get(i).EOAURL);
                              // Adds a Time parameter set to the current epoch milliseconds, so
                              // each launch gets a different URL.
                              intent.putExtra("filenamelink", contentChapterList.get(i).EOAURL+"&Time="+(System.currentTimeMillis()));
                              intent.putExtra("orienport", true);
                              context.startActivity(intent);
                          }else {
                              // Reached when neither FileNames nor EOAURL contains "http".
                              Toast toast = Toast.makeText(context, "Something went wrong ! try again", Toast.LENGTH_LONG);
                              toast.setGravity(Gravity.CENTER, 0, 0);
                              toast.show();
                          }
                      }

                 }catch (Exception e){
                        // Any failure, such as a non-Activity context, is only logged; the dismiss
                        // below still runs.
                        e.printStackTrace();
                    }

                        // Runs after every branch and after any caught exception.
                        mPopUpDialog.dismiss();
               }
           });

            mPopUpDialog.show();
        }
    }

    /**
     * Binds ChapterContent_Bean items to rows. An item's id is simply its position.
     */
    public  class Filter_Adapter extends BaseAdapter {
        private ArrayList<ChapterContent_Bean> contents;
        private Context context;

        public Filter_Adapter(Context context, ArrayList<ChapterContent_Bean> contents) {
            this.contents=contents;
            this.context=context;
        }

        @Override
        public int getCount() {
            return contents.size();
        }

        @Override
        public Object getItem(int i) {
            return contents.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A new row is inflated only when there is no view to recycle; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    convertView = vi.inflate(R.layout.chapter_list_items, null);
                    holder = new ViewHolder();
                    holder.contentTitle = (TextView)convertView.findViewById(R.id.txt_QuestionName);
                    holder.txt_desc = (TextView)convertView.findViewById(R.id.txt_desc);
                    holder.txt_desc.setVisibility(View.VISIBLE);

                convertView.setTag(holder);
            }
            else{

                    holder = (ViewHolder) convertView.getTag();

            }
            holder.contentTitle.setText(contents.get(position).ContentTitle);
            String desc=contents.get(position).ContentDescription;
            // A description is shown only if it is non-null, is not the text "null" and has at
            // least 5 characters; "abc" is hidden. It is rendered as HTML. Visibility is set in
            // both branches because rows are recycled.
            if (desc!=null && !desc.equalsIgnoreCase("null")&&  desc.length() >= 5) {
                holder.txt_desc.setVisibility(View.VISIBLE);
                holder.txt_desc.setText(Html.fromHtml(desc));
            }else{
                holder.txt_desc.setVisibility(View.GONE);
            }

            return convertView;
        }

        public class ViewHolder {
            TextView contentTitle,txt_desc;

        }

    }

    /**
     * Async Task to get html content of selected position
     */
    private class getContent extends AsyncTask<Void, Void, String> {

        /**
         * Index into contentChapterList taken when the row was tapped.
         */
        int position;

        getContent(int position) {
            this.position = position;
        }


        @Override
        protected String doInBackground(Void... voids) {
            ChapterContent_Bean contentBean=null;

            String content=null;
            try {

                // Looks up the stored row by content id and chapter id. Any exception or a missing
                // row leaves content null.
                contentBean=mainDatabase.chapterContentDao().fetchContent(contentChapterList.get(position).ContentID,contentChapterList.get(position).ChapterID);
                if (contentBean!=null)
                    content=contentBean.Content;

            }catch (Exception e){
                e.printStackTrace();
            }
            return content;

        }
        @Override
        protected void onPostExecute(String content) {

            // A null result or the literal "null" counts as no local data. Unlike the online path,
            // this intent does not carry the description or the chapter name.
            if (content!=null &&  !content.equalsIgnoreCase("null")){

                    Intent intent = new Intent(context, WebViewHtmlContentActivity.class);
                    intent.putExtra("contenttitle", contentChapterList.get(position).ContentTitle);
                    intent.putExtra("contentid", contentChapterList.get(position).ContentID);
                    intent.putExtra("chapterId",  contentChapterList.get(position).ChapterID);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    ((Activity)context).finish();

            }
            else {
                Toast.makeText(context,"No Saved Local Data Found!",Toast.LENGTH_SHORT).show();
            }

        }

    }

}
