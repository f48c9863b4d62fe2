package com.daldevo.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.FileContentClass;

import java.io.File;

/**
 * Downloads one file content of a chapter into the study material folder and opens it through
 * FileContentClass, then closes. The link comes in the "fileNameLink" extra.
 */
public class BookletFileContentActivity extends ParentActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("contenttitle");
        String content = getIntent().getStringExtra("content");
        String fileNameLink = getIntent().getStringExtra("fileNameLink");
        if (fileNameLink == null) {
            finish();
            return;
        }
        // The local name is the last path segment of the link.
        String[] parts = fileNameLink.split("/");
        String fileName = parts[parts.length - 1];
        File direct = CommonUtils.getstudymaterialFile(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading file...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        // asyncType: 1 = started, 2 = progress, 3 = completed
        new FileContentClass(content, "", title, this, title, fileName, direct, fileNameLink, dataModel -> {
            if (dataModel == null) {
                return;
            }
            if (dataModel.asyncType == 1) {
                progressDialog.setProgress(0);
                progressDialog.show();
            } else if (dataModel.asyncType == 2) {
                progressDialog.setProgress(dataModel.progressValue);
            } else if (dataModel.asyncType == 3) {
                progressDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
