/*
 * Fetches the student's exam groups from the REST API and lists them. Tapping an entry opens
 * StudyMaterialFromExamGroup for that group. The fetch runs from onCreate. Its success callback
 * rebuilds bookletList, then either attaches a new VideoEbooksListAdapter over that list or shows
 * a toast when the list is empty. bookletList is shared by the callback and the click handler,
 * which reads the tapped group from it by position.
 */
package com.daldevo.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldevo.Bean.Booklet_bean;
import com.tech.dips.R;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoEbooks extends ParentActivity {

    private RecyclerView videoList;
    private VideoEbooksListAdapter videoListAdapter;
    private ArrayList<Booklet_bean> bookletList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the request starts so that the response callback always has a list to
        // clear and fill.
        bookletList = new ArrayList<>();
        setContentView(R.layout.activity_video_ebooks);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headercolor)));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        videoList = findViewById(R.id.videoList);
        // Issued before the layout manager is set; the adapter itself is attached only inside the
        // success callback.
        getExamGroupOfStudyMaterial(true);
        videoList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(VideoEbooks.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoList.setLayoutManager(layoutManager);
    }

    public void getExamGroupOfStudyMaterial(boolean loader) {
        RestApiController apiController = RestApiController.getInstance(this);

        // Produces a query of the form "?PartnerId=<partner>&StudentId=<student>", which is
        // appended to the REST base plus the endpoint name.
        String url = "?PartnerId=" + partnerid.PartnerID + "&StudentId=" + SessionManager.getInstance(this).getStudentId();

        apiController.get(VideoEbooks.this, CommonUtils.REST_API + "GetExamGroupOfStudyMaterial" + url, new IResponseListener() {

            @Override
            public void onSuccessResponse(JSONArray response) {
                try {
                    // Clearing first means each response replaces the list instead of appending to
                    // earlier results.
                    bookletList.clear();
                    for (int a = 0; a < response.length(); a++) {
                        JSONObject jsonObject = response.getJSONObject(a);
                        // optString yields an empty string when ExamGroupID is absent. The
                        // getString below instead throws when ExamGroupName is missing. That stops
                        // the loop, so the catch leaves the list partly filled and attaches no
                        // adapter.
                        String ExamGroupID = jsonObject.optString("ExamGroupID");

                        String examGroupName = jsonObject.getString("ExamGroupName");

                        Booklet_bean bean = new Booklet_bean();

                        bean.ExamGroupId = ExamGroupID;
                        bean.ExamGroupName = examGroupName;

                        bookletList.add(bean);
                    }
                    if (bookletList != null && bookletList.size() > 0) {
                        // A new adapter is built for every successful response; it wraps
                        // bookletList itself, so the click handler sees the same items it shows.
                        videoListAdapter = new VideoEbooksListAdapter(VideoEbooks.this, bookletList, position -> {
                            Intent intent = new Intent(VideoEbooks.this, StudyMaterialFromExamGroup.class);
                            // The extras are keyed "examgroupid" and "name", and the opened
                            // activity reads them under those keys.
                            intent.putExtra("examgroupid", bookletList.get(position).ExamGroupId);
                            intent.putExtra("name", bookletList.get(position).ExamGroupName);
                            startActivity(intent);
                        });
                        videoList.setAdapter(videoListAdapter);
                    } else {
                        Toast.makeText(VideoEbooks.this, "No Data found.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String response) {
            }


        }, true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar's up arrow closes this activity; the item is still passed to the
                // superclass afterwards.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
